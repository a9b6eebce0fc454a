// Stand-in for Firebase's FirebaseMessaging: the field a minified build reads.
package com.google.firebase.messaging;

import android.content.Context;

public class FirebaseMessaging {

    public final Context d;

    public FirebaseMessaging(Context context) {
        d = context;
    }
}
