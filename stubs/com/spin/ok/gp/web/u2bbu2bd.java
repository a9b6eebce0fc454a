// Stand-in for a minified OkSpin SDK web internal: logs what it is handed.
package com.spin.ok.gp.web;

import android.util.Log;

public class u2bbu2bd {

    public static void d(u2bd target) {
        Log.i("StandIn", "u2bbu2bd.d " + target);
    }
}
