// Stand-in for a minified Chartboost ad SDK internal: logs what it is handed.
package com.chartboost.sdk.impl;

import android.util.Log;

public class h3_2 {

    public static void b(h3_2 target) {
        Log.i("StandIn", "h3_2.b " + target);
    }
}
