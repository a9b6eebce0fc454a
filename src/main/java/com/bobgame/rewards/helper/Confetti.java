/*
 * Drops a magenta full-screen view from 500 px above its place to 2000 px below it over two
 * seconds, then runs the type 9 runnable. The post delay equals the 2000 ms duration, so the close
 * follows the fall.
 */
package com.bobgame.rewards.helper;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.player.MultiCaseRunnable;

public class Confetti extends Activity {

    public Animation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(Color.MAGENTA);
        setContentView(view);
        animation = new TranslateAnimation(0, 0, -500, 2000);
        animation.setDuration(2000);
        view.startAnimation(animation);
        view.postDelayed(new MultiCaseRunnable(this, 9), 2000);
    }
}
