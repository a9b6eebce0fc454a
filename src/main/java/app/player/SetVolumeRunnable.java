/*
 * Sets the web player's volume by running the page's setVolume JavaScript function with the int
 * value passed as given, so 40 becomes javascript:setVolume(40).
 */
package app.player;

import youtube.player.core.ui.web.YouTubePlayerView;

public final class SetVolumeRunnable implements Runnable {

    public final YouTubePlayerView player;
    public final int volume;


    public SetVolumeRunnable(YouTubePlayerView player, int volume) {
        this.player = player;
        this.volume = volume;
    }

    @Override
    public void run() {
        player.loadUrl("javascript:setVolume(" + volume + ")");
    }
}
