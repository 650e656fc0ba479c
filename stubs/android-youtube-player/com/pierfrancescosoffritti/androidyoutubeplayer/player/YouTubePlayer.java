// Stand-in for android-youtube-player v8's YouTubePlayer (not served; only 11.x+ with another API is).
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);

    void pause();

    void addListener(YouTubePlayerListener listener);
}
