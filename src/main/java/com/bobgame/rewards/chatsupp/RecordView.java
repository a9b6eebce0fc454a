/*
 * A horizontal strip of a chronometer and a Record button whose state is driven from outside.
 * stopTimer, playSound and resetRecord act on its children, and recordListener receives the
 * finish. JobsTest expects one finish to set isFinished, play one tone and clear
 * animationHelper.started.
 */
package com.bobgame.rewards.chatsupp;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.widget.Chronometer;
import android.widget.LinearLayout;

import listeners.OnRecordListener;

public class RecordView extends LinearLayout {

    public OnRecordListener recordListener;
    public boolean isFinished;
    public RecordButton recordButton;
    public int finishSound = ToneGenerator.TONE_PROP_ACK;
    public final AnimationHelper animationHelper = new AnimationHelper();
    public final Chronometer timer;


    public RecordView(Context context) {
        super(context);
        addView(timer = new Chronometer(context));
        addView(recordButton = new RecordButton(context));
    }

    public void stopTimer() {
        timer.stop();
    }

    public void playSound(int sound) {
        // Builds a new ToneGenerator on each call and plays the tone for 200 ms at full
        // notification volume.
        new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME).startTone(sound, 200);
    }

    public void resetRecord(RecordButton button) {
        button.setPressed(false);
    }

    public static class AnimationHelper {

        public boolean started;
    }
}
