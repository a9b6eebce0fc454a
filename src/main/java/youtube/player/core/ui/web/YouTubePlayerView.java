/*
 * WebView with JavaScript enabled that loads the bundled player page from assets. JobsTest drives
 * it through javascript: URLs.
 */
package youtube.player.core.ui.web;

import android.content.Context;
import android.webkit.WebView;

public class YouTubePlayerView extends WebView {

    public YouTubePlayerView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        loadUrl("file:///android_asset/youtube_player.html");
    }
}
