package com.velmebex.hangmanmovies.beans;

import java.util.List;

/**
 * A game object with its IMDB entry: the id is "tt…" for a title and "nm…" for a name.
 */
public class ImdbObj extends GameObject {
    private final String imdbId;
    private final String imdbDescription;
    private final String imdbImage;

    public ImdbObj(String key, int type, String answer, List<String> helpList, String finishString,
            String imdbId, String imdbDescription, String imdbImage) {
        super(key, type, answer, helpList, finishString);
        this.imdbId = imdbId;
        this.imdbDescription = imdbDescription;
        this.imdbImage = imdbImage;
    }

    public String getImdbId() {
        return imdbId;
    }

    public String getImdbDescription() {
        return imdbDescription;
    }

    public String getImdbImage() {
        return imdbImage;
    }
}
