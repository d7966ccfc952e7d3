/*
 * Adds a YouTube trailer id to an IMDB-linked game object. DataFacade builds one only for a data
 * entry that has both an imdbId and a youTubeId.
 */
package com.velmebex.hangmanmovies.beans;

import java.util.List;

/**
 * A movie with its IMDB entry and a trailer on YouTube.
 */
public class YouTubeObj extends ImdbObj {
    private final String youTubeId;

    public YouTubeObj(String key, int type, String answer, List<String> helpList,
            String finishString, String imdbId, String imdbDescription, String imdbImage,
            String youTubeId) {
        super(key, type, answer, helpList, finishString, imdbId, imdbDescription, imdbImage);
        this.youTubeId = youTubeId;
    }

    public String getYouTubeId() {
        return youTubeId;
    }
}
