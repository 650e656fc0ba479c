// Stand-in for android-youtube-player v8's YouTubePlayerFullScreenListener (not served; only 11.x+ with another API is).
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

public interface YouTubePlayerFullScreenListener {
    void onYouTubePlayerEnterFullScreen();

    void onYouTubePlayerExitFullScreen();
}
