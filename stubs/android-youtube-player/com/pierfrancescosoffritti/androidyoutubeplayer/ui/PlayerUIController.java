// Stand-in for android-youtube-player v8's PlayerUIController (not served; only 11.x+ with another API is).
package com.pierfrancescosoffritti.androidyoutubeplayer.ui;

/** Which controls the player shows. */
public interface PlayerUIController {
    void showVideoTitle(boolean show);

    void showCurrentTime(boolean show);

    void showMenuButton(boolean show);

    void showFullscreenButton(boolean show);

    void showSeekBar(boolean show);

    void showYouTubeButton(boolean show);

    void showBufferingProgress(boolean show);

    void showDuration(boolean show);
}
