/*
 * Stand-in for the games services' sample base activity, which no registry serves: it holds the
 * games client and signs a local player in at once when the user asks. Nothing signs in by
 * itself at start.
 */
package com.google.example.games.basegameutils;

import android.support.v4.app.FragmentActivity;

import com.google.android.gms.games.GamesClient;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGameActivity extends FragmentActivity {
    public static final int CLIENT_GAMES = 1;
    public static final int CLIENT_PLUS = 2;
    public static final int CLIENT_APPSTATE = 4;

    private final int requestedClients;
    private final GamesClient gamesClient = new GamesClient();

    protected BaseGameActivity(int requestedClients) {
        this.requestedClients = requestedClients;
    }

    protected GamesClient getGamesClient() {
        return gamesClient;
    }

    protected void beginUserInitiatedSignIn() {
        gamesClient.connect();
        onSignInSucceeded();
    }

    protected void signOut() {
        gamesClient.disconnect();
    }

    protected String[] getScopesArray() {
        List<String> scopes = new ArrayList<String>();
        if ((requestedClients & CLIENT_GAMES) != 0) {
            scopes.add("https://www.googleapis.com/auth/games");
        }
        if ((requestedClients & CLIENT_PLUS) != 0) {
            scopes.add("https://www.googleapis.com/auth/plus.login");
        }
        if ((requestedClients & CLIENT_APPSTATE) != 0) {
            scopes.add("https://www.googleapis.com/auth/appstate");
        }
        return scopes.toArray(new String[0]);
    }

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();
}
