// Stand-in for a minified Facebook SDK internal: logs what it is handed.
package com.facebook.internal;

import android.util.Log;

public class k_2 {

    public static void f(k_2 target) {
        Log.i("StandIn", "k_2.f " + target);
    }
}
