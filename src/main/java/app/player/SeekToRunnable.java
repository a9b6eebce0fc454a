/*
 * Seeks the web player by running the page's seekTo JavaScript function with the float seconds, so
 * 30.5f becomes javascript:seekTo(30.5).
 */
package app.player;

import youtube.player.core.ui.web.YouTubePlayerView;

public final class SeekToRunnable implements Runnable {

    public final YouTubePlayerView player;
    public final float seconds;


    public SeekToRunnable(YouTubePlayerView player, float seconds) {
        this.player = player;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        player.loadUrl("javascript:seekTo(" + seconds + ")");
    }
}
