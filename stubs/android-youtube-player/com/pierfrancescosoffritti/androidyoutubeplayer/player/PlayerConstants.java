// Stand-in for android-youtube-player v8's PlayerConstants (not served; only 11.x+ with another API is).
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

public final class PlayerConstants {
    private PlayerConstants() {
    }

    public enum PlayerState {
        UNSTARTED,
        PLAYING,
        PAUSED
    }
}
