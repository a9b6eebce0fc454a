// Stand-in for a minified AppLovin ad SDK internal: logs what it is handed.
package com.applovin.exoplayer2.ui;

import android.util.Log;

public class d_2 {

    public static void a(d_2 target) {
        Log.i("StandIn", "d_2.a " + target);
    }
}
