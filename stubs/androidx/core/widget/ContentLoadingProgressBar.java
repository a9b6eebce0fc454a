// Stand-in for androidx.core's ContentLoadingProgressBar: the members a minified build calls.
package androidx.core.widget;

import android.content.Context;
import android.widget.ProgressBar;

public class ContentLoadingProgressBar extends ProgressBar {

    public ContentLoadingProgressBar(Context context) {
        super(context);
    }

    public static void b(ContentLoadingProgressBar bar) {
        bar.setVisibility(GONE);
    }

    public static void d(ContentLoadingProgressBar bar) {
        bar.setVisibility(VISIBLE);
    }
}
