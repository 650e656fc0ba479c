// Stand-in for android-youtube-player v8's YouTubePlayerInitListener (not served; only 11.x+ with another API is).
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;

public interface YouTubePlayerInitListener {
    void onInitSuccess(YouTubePlayer initializedYouTubePlayer);
}
