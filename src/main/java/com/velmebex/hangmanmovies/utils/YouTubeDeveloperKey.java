package com.velmebex.hangmanmovies.utils;

/**
 * Class to hold the YouTube Data API developer key.
 */
public class YouTubeDeveloperKey {
    /**
     * Compile-time constant, so its value is inlined into classes that read it.
     */
    public static final String DEVELOPER_KEY = "YOUR_YOUTUBE_DEVELOPER_KEY";
}
