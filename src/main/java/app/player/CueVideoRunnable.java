/*
 * Cues a video in the web player by running the page's cueVideo JavaScript function, built from
 * the escaped id and the start offset, when the runnable is run.
 */
package app.player;

import youtube.player.core.ui.web.YouTubePlayerView;

public final class CueVideoRunnable implements Runnable {

    public final YouTubePlayerView player;
    public final String videoId;
    public final float startSeconds;


    public CueVideoRunnable(YouTubePlayerView player, String videoId, float startSeconds) {
        this.player = player;
        this.videoId = videoId;
        this.startSeconds = startSeconds;
    }

    @Override
    public void run() {
        // escape the id so it stays inside the JavaScript string literal
        String safeVideoId = videoId.replace("\\", "\\\\").replace("'", "\\'");
        // Backslashes are doubled before quotes are escaped, or the quotes' new backslashes would
        // be doubled too; an id a'b with startSeconds 12.5f becomes javascript:cueVideo('a\'b',
        // 12.5).
        player.loadUrl("javascript:cueVideo('" + safeVideoId + "', " + startSeconds + ")");
    }
}
