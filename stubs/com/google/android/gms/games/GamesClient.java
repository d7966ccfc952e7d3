/*
 * Stand-in for the games services' client, which no registry serves and whose server can't be
 * reached: connect signs a local player in; scores and achievement steps go to the log; the
 * leaderboard and achievements screens are plain intents.
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

public class GamesClient {
    private static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    private static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    private static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
    private static final String TAG = "GamesClient";

    private Player currentPlayer = null;

    public void connect() {
        currentPlayer = new Player("Local player");
    }

    public void disconnect() {
        currentPlayer = null;
    }

    public boolean isConnected() {
        return currentPlayer != null;
    }

    public Player getCurrentPlayer() {
        return currentPlayer;
    }

    public Intent getLeaderboardIntent(String leaderboardId) {
        return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
    }

    public Intent getAchievementsIntent() {
        return new Intent(ACTION_SHOW_ACHIEVEMENTS);
    }

    public void submitScore(String leaderboardId, long score) {
        Log.i(TAG, "submitScore " + leaderboardId + " " + score);
    }

    public void incrementAchievement(String achievementId, int numSteps) {
        Log.i(TAG, "incrementAchievement " + achievementId + " " + numSteps);
    }
}
