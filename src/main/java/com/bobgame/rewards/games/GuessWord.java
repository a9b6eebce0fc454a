/*
 * Shows a "Guess the word" label that starts locked. A one-second fade from transparent to opaque
 * is prepared here but not attached to the label. The type 7 runnable is posted to the label, so
 * it runs only once the label is attached.
 */
package com.bobgame.rewards.games;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import app.player.MultiCaseRunnable;

public class GuessWord extends Activity {

    public TextView animatedView;
    public Animation animation;
    public boolean isLocked = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        animatedView = new TextView(this);
        animatedView.setText("Guess the word");
        animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(1000);
        setContentView(animatedView);
        animatedView.post(new MultiCaseRunnable(this, 7));
    }
}
