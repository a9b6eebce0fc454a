// Stand-in for the minified Facebook SDK's logger: e.b logs a message under a tag.
package com.facebook.internal;

import android.util.Log;

import com.facebook.LoggingBehavior;

public class b0_2 {

    public static final b0_2 e = new b0_2();

    public void b(LoggingBehavior behavior, String tag, String message) {
        Log.d(tag, behavior + ": " + message);
    }
}
