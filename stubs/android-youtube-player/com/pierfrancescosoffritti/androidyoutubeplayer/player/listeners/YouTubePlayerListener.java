// Stand-in for android-youtube-player v8's YouTubePlayerListener (not served; only 11.x+ with another API is).
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;

public interface YouTubePlayerListener {
    /** The player can take commands. */
    void onReady();

    void onStateChange(PlayerConstants.PlayerState state);
}
