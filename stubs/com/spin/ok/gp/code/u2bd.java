// Stand-in for a minified OkSpin SDK internal: logs what it is handed.
package com.spin.ok.gp.code;

import android.content.Context;
import android.util.Log;

public class u2bd {

    public static void a(Context context) {
        Log.i("StandIn", "code.u2bd.a " + context.getPackageName());
    }
}
