/*
 * A plain Button labelled Record, hosted by RecordView.
 */
package com.bobgame.rewards.chatsupp;

import android.content.Context;
import android.widget.Button;

public class RecordButton extends Button {

    public RecordButton(Context context) {
        super(context);
        setText("Record");
    }
}
