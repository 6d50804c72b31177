package com.dalrivio.bbbang.player.miniplayer;

/**
 * Interface get play url for audio, local or remote.
 */

public interface IAudioUrlStrategy {
    /**
     * Returns a playable url for the course id, or null when this strategy has none.
     */
    public String getPlayUrl(String courseId);
}
