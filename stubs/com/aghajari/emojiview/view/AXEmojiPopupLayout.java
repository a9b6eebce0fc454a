// Stand-in for the emoji library's AXEmojiPopupLayout: the members a minified build uses.
package com.aghajari.emojiview.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class AXEmojiPopupLayout extends FrameLayout {

    public final a_2 f;

    public AXEmojiPopupLayout(Context context, View anchor) {
        super(context);
        f = new a_2(this, anchor);
    }

    // the popup showing the layout at the anchor b
    public static class a_2 extends PopupWindow {

        public final View b;

        public a_2(View layout, View anchor) {
            super(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            b = anchor;
        }
    }
}
