/*
 * Reward popup showing "You won N coins" for the intent's amount, or 0 when the extra is missing.
 * Callback ties a claim to this popup. Its ResponseHandler rewrites the same text with the
 * server's balance or "Claim failed".
 */
package com.bobgame.rewards.helper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import requests.RequestRunner;

import java.io.IOException;

public class PopupAr extends Activity {

    public int amount;
    public TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        amount = getIntent().getIntExtra("amount", 0);
        text = new TextView(this);
        text.setText("You won " + amount + " coins");
        setContentView(text);
    }

    public static class Callback {

        public final PopupAr popup;


        public Callback(PopupAr popup) {
            this.popup = popup;
        }

        public static class ResponseHandler implements RequestRunner.Listener {

            public final Callback callback;


            public ResponseHandler(Callback callback) {
                this.callback = callback;
            }

            @Override
            public void onResponse(String body, IOException failure) {
                // RequestRunner calls this on the main thread, so touching the view is allowed.
                // For example, body "10" with no failure shows "Balance: 10".
                callback.popup.text.setText(failure == null ? "Balance: " + body : "Claim failed");
            }
        }
    }
}
