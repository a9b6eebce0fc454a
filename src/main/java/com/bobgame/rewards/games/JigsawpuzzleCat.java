/*
 * Result screen of a puzzle: three stacked text views left empty, plus count and elapsed values
 * filled in from outside. JobsTest expects count 12 and elapsed 42 to read "Puzzle solved!", "12"
 * and "You finished it in 42 seconds."
 */
package com.bobgame.rewards.games;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JigsawpuzzleCat extends Activity {

    public TextView statusText;
    public TextView countText;
    public TextView messageText;
    public int count;
    public long elapsed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(statusText = new TextView(this));
        layout.addView(countText = new TextView(this));
        layout.addView(messageText = new TextView(this));
        setContentView(layout);
    }
}
