/*
 * Shows a fixed help text inside a ScrollView, then posts a type 5 MultiCaseRunnable to that view.
 * View.post holds it until the view is attached, and JobsTest expects the view scrolled down
 * afterwards.
 */
package com.bobgame.rewards;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import app.player.MultiCaseRunnable;

public class Support extends Activity {

    public ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Need help?\n\nClaimed coins reach your balance at once.\n\nAsk us anything in the chat.");
        scrollView = new ScrollView(this);
        scrollView.addView(text);
        setContentView(scrollView);
        scrollView.post(new MultiCaseRunnable(this, 5));
    }
}
