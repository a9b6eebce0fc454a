/*
 * Scratch-card screen showing one image from the intent's imageUrl. The type 8 runnable runs on a
 * new thread, off the main one. bitmaps is a one-slot holder that DispatchRunnable reads to show
 * the image.
 */
package com.bobgame.rewards.games;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import app.player.MultiCaseRunnable;

public class Scratcher extends Activity {

    public String imageUrl;
    public final Bitmap[] bitmaps = new Bitmap[1];
    public ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrl = getIntent().getStringExtra("imageUrl");
        imageView = new ImageView(this);
        setContentView(imageView);
        new Thread(new MultiCaseRunnable(this, 8)).start();
    }
}
