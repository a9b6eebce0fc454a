/*
 * Support chat for the conversation id passed in the intent, stacking a progress bar, the
 * conversation text and a voice-record view. onCreate hides the bar and posts the poll runnable on
 * a main-thread handler at once. ChatResponseListener later clears isLoading and the bar and
 * writes the server's text. onDestroy removes the poll from the handler, so no poll stays queued
 * once the screen goes away.
 */
package com.bobgame.rewards.chatsupp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.player.MultiCaseRunnable;

import listeners.OnRecordListener;

public class Chat extends Activity {

    /**
     * Static, so the queued poll and pollRunnable can be reached from outside an instance. Each
     * new Chat overwrites pollRunnable.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Runnable pollRunnable;

    public boolean isLoading;
    public String conversationId;
    public ProgressBar progressBar;
    public TextView messagesText;
    public RecordView recordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        conversationId = getIntent().getStringExtra("conversationId");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(progressBar = new ProgressBar(this));
        layout.addView(messagesText = new TextView(this));
        layout.addView(recordView = new RecordView(this));
        recordView.recordListener = new RecordListener();
        setContentView(layout);
        setLoading(false);
        pollRunnable = new MultiCaseRunnable(this, 6);
        handler.post(pollRunnable);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(pollRunnable);
        super.onDestroy();
    }

    /**
     * Only changes the bar's visibility. The isLoading flag is separate, and ChatResponseListener
     * resets both.
     */
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public class RecordListener implements OnRecordListener {

        @Override
        public void onFinish(boolean limitReached) {
            // For example, limitReached true appends "\nVoice note sent (time limit)".
            messagesText.append("\nVoice note sent" + (limitReached ? " (time limit)" : ""));
        }
    }
}
