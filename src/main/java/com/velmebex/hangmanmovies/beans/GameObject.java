package com.velmebex.hangmanmovies.beans;

import java.util.List;

/**
 * One thing to guess: an actor (type 1) or a movie (type 2), its hints and the text shown once
 * the round is over.
 */
public class GameObject {
    private final String key;
    private final int type;
    private final String answer;
    private final List<String> helpList;
    private final String finishString;

    public GameObject(String key, int type, String answer, List<String> helpList,
            String finishString) {
        this.key = key;
        this.type = type;
        this.answer = answer;
        this.helpList = helpList;
        this.finishString = finishString;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public String getAnswer() {
        return answer;
    }

    public List<String> getHelpList() {
        return helpList;
    }

    public String getFinishString() {
        return finishString;
    }
}
