// Stand-in for the minified Facebook SDK's app-event flush: logs the reason.
package com.facebook.appevents;

import android.util.Log;

public class f_2 {

    public static void d(FlushReason reason) {
        Log.i("StandIn", "f_2.d flush " + reason.name());
    }
}
