// Stand-in for a minified OkSpin SDK internal: logs what it is handed.
package com.spin.ok.gp.code;

import android.util.Log;

import com.spin.ok.gp.OkSpin;

public class u2bbu2beu2bfu2c8 {

    public static void c(OkSpin.QueryRewardsCallback callback) {
        Log.i("StandIn", "u2bbu2beu2bfu2c8.c " + callback);
    }
}
