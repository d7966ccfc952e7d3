package com.velmebex.hangmanmovies.utils;

import com.google.android.gms.games.GamesClient;
import com.velmebex.hangmanmovies.beans.GameObject;

/**
 * The rules of the game: the round being played, and the coins, level and wins in a row, which
 * are kept in the prefs.
 */
public class Game {
    public static final int START_COINS = 50;
    public static final int WIN_COINS = 10;
    public static final int HELP_COST = 5;
    public static final int UNDO_COST = 100;
    public static final String ACHIEVEMENT_MOVIE_BUFF = "achievement_movie_buff";

    private static final String PREFS_COINS = "COINS";
    private static final String PREFS_LEVEL = "LEVEL";
    private static final String PREFS_IN_A_ROW = "IN_A_ROW";

    private static int coins;
    private static int level;
    private static int inARow;
    private static int maxMissed;
    private static int missed;
    private static GameObject gameObject;
    /** The answer in capitals without accents, to find the pressed letters in. */
    private static String plainAnswer;
    private static String pressedLetters;

    public static void init() {
        coins = Utils.getPrefInt(PREFS_COINS, START_COINS);
        level = Utils.getPrefInt(PREFS_LEVEL, 1);
        inARow = Utils.getPrefInt(PREFS_IN_A_ROW, 0);
    }

    public static void startGame(int maxMissed) {
        Game.maxMissed = maxMissed;
    }

    /**
     * Starts a round on a random object, and saves it as the round in progress.
     */
    public static void startRound() {
        setRound(DataFacade.getRandomObject(), "", 0);
        Utils.saveGameProgress(gameObject.getKey(), pressedLetters, gameObject.getType(), missed);
        Utils.savePref(Utils.PREFS_HELP_INDEX, 0);
    }

    /**
     * Brings a saved round back. Where its object can't be found, a new round starts and false is
     * returned.
     */
    public static boolean startRound(String key, String pressedLetters, int type, int missed) {
        GameObject object = DataFacade.getObject(key, type);
        if (object == null) {
            startRound();
            return false;
        }
        setRound(object, pressedLetters, missed);
        return true;
    }

    private static void setRound(GameObject object, String pressed, int missedCount) {
        gameObject = object;
        plainAnswer = Utils.getNoAccents(object.getAnswer()).toUpperCase();
        pressedLetters = pressed;
        missed = missedCount;
    }

    /**
     * Plays one letter. A letter pressed before, or any letter once the round is over, changes
     * nothing. Returns whether the misses reached the maximum.
     */
    public static boolean buttonPressed(String key, GamesClient gamesClient) {
        String letter = key.toUpperCase();
        if (getRemaining() > 0 && missed < maxMissed && !pressedLetters.contains(letter)) {
            pressedLetters += letter;
            if (!plainAnswer.contains(letter)) {
                missed++;
            }
            Utils.saveGameProgress(gameObject.getKey(), pressedLetters, gameObject.getType(),
                    missed);
            if (getRemaining() == 0) {
                level++;
                coins += WIN_COINS;
                inARow++;
                saveScore();
                if (gamesClient != null && gamesClient.isConnected()) {
                    gamesClient.incrementAchievement(ACHIEVEMENT_MOVIE_BUFF, 1);
                }
            } else if (missed >= maxMissed) {
                inARow = 0;
                Utils.savePref(PREFS_IN_A_ROW, inARow);
            }
        }
        return missed >= maxMissed;
    }

    /**
     * Whether a character of the answer is a letter not found yet. Accented letters match their
     * plain letter; digits, spaces and punctuation are never hidden.
     */
    private static boolean isHidden(char c) {
        String plain = Utils.getNoAccents(String.valueOf(c)).toUpperCase();
        return plain.length() == 1 && plain.charAt(0) >= 'A' && plain.charAt(0) <= 'Z'
                && !pressedLetters.contains(plain);
    }

    public static String getTestStringValue() {
        return gameObject.getAnswer();
    }

    /**
     * The answer with "_" for each letter not found yet; other characters stand as they are.
     */
    public static String getTestStringDisplay() {
        String answer = gameObject.getAnswer();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < answer.length(); i++) {
            sb.append(isHidden(answer.charAt(i)) ? '_' : answer.charAt(i));
        }
        return sb.toString();
    }

    /**
     * The number of letters in the answer that are not found yet.
     */
    public static int getRemaining() {
        String answer = gameObject.getAnswer();
        int remaining = 0;
        for (int i = 0; i < answer.length(); i++) {
            if (isHidden(answer.charAt(i))) {
                remaining++;
            }
        }
        return remaining;
    }

    public static int getMissed() {
        return missed;
    }

    public static GameObject getGameObject() {
        return gameObject;
    }

    public static int getCoins() {
        return coins;
    }

    public static int getLevel() {
        return level;
    }

    public static int getInARow() {
        return inARow;
    }

    public static void addCoins(int amount) {
        coins += amount;
        Utils.savePref(PREFS_COINS, coins);
        BusProvider.getInstance().post(new RefreshViewsEvent());
    }

    /**
     * Saves how many hints are shown. A step above 0 costs HELP_COST coins.
     */
    public static void help(int helpIndex) {
        if (helpIndex > 0) {
            coins -= HELP_COST;
            Utils.savePref(PREFS_COINS, coins);
        }
        Utils.savePref(Utils.PREFS_HELP_INDEX, helpIndex);
    }

    /**
     * Takes back the last wrong letter for UNDO_COST coins. Returns 0 when it did, 1 when the
     * coins are too few, 2 when there is no wrong letter to take back.
     */
    public static int undo() {
        for (int i = pressedLetters.length() - 1; i >= 0; i--) {
            String letter = pressedLetters.substring(i, i + 1);
            if (!plainAnswer.contains(letter)) {
                if (coins < UNDO_COST) {
                    return 1;
                }
                coins -= UNDO_COST;
                missed--;
                pressedLetters = pressedLetters.substring(0, i) + pressedLetters.substring(i + 1);
                Utils.savePref(PREFS_COINS, coins);
                Utils.saveGameProgress(gameObject.getKey(), pressedLetters, gameObject.getType(),
                        missed);
                return 0;
            }
        }
        return 2;
    }

    public static void initFromCloud(int coins, int level, int inARow) {
        Game.coins = coins;
        Game.level = level;
        Game.inARow = inARow;
        saveScore();
    }

    private static void saveScore() {
        Utils.savePref(PREFS_COINS, coins);
        Utils.savePref(PREFS_LEVEL, level);
        Utils.savePref(PREFS_IN_A_ROW, inARow);
    }
}
