// Stand-in for a minified Facebook SDK conversions-API internal: logs what it is handed.
package com.facebook.appevents.cloudbridge;

import android.util.Log;

import com.facebook.GraphRequest;

public class a_2 {

    public static void a(GraphRequest request) {
        Log.i("StandIn", "a_2.a " + request.getGraphPath());
    }
}
