/*
 * Tests the static Game round logic in-process under Robolectric against the app's real data and
 * preferences. setUp runs AsyncTasks inline, initialises Utils and DataFacade with the
 * application, then calls Game.init and startGame. Each test therefore opens rounds on loaded
 * data. Results are read back through Game's getters and the stored preferences, where pressed
 * letters, the hint index and the current key are kept.
 */
package com.velmebex.hangmanmovies.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.GamesClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Before
    public void setUp() {
        // Runs AsyncTask work on the calling thread at once, so data loading has finished before
        // the next line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Utils.init(RuntimeEnvironment.getApplication());
        DataFacade.initData(RuntimeEnvironment.getApplication());
        Game.init();
        Game.startGame(6);
    }

    private static void round(String key, int type) {
        // Opens a round with no saved letters; every round these tests open must start
        // successfully.
        assertTrue(Game.startRound(key, "", type, 0));
    }

    private static void press(String letters) {
        for (char c : letters.toCharArray()) {
            // Passes no games client; only the achievement test passes a connected one.
            Game.buttonPressed(String.valueOf(c), null);
        }
    }

    @Test
    public void aRepeatedLetterAndAnyLetterAfterTheRoundChangeNothing() {
        round("nm0000158", 1);
        press("ZZ");
        // The second Z was ignored: there is still one miss and one stored Z.
        assertEquals(1, Game.getMissed());
        assertEquals("Z", Utils.getPref(Utils.PREFS_PRESSED_LETTERS));
        press("TOMHANKS");
        // TOMHANKS wins the round (level 2, win coins paid), so the Q after it is neither counted
        // nor stored.
        press("Q");
        assertEquals(1, Game.getMissed());
        assertEquals(2, Game.getLevel());
        assertEquals(Game.START_COINS + Game.WIN_COINS, Game.getCoins());
        assertEquals("ZTOMHANKS", Utils.getPref(Utils.PREFS_PRESSED_LETTERS));
    }

    @Test
    public void anAccentedLetterIsFoundByItsPlainLetter() {
        round("nm0004851", 1);
        // A lower-case e also reveals é, and each letter keeps its own case and accent.
        press("e");
        assertEquals("_e_é___e ____", Game.getTestStringDisplay());
        assertEquals(0, Game.getMissed());
    }

    @Test
    public void theDisplayHidesOnlyLetters() {
        round("tt0062622", 2);
        // Digits, the colon and spaces show from the start, so 1+5+7 = 13 letters are hidden; S
        // then uncovers one S and two s, leaving 10.
        assertEquals("2001: _ _____ _______", Game.getTestStringDisplay());
        assertEquals(13, Game.getRemaining());
        press("S");
        assertEquals("2001: _ S____ ___ss__", Game.getTestStringDisplay());
        assertEquals(10, Game.getRemaining());
    }

    @Test
    public void undoAnswersNothingToTakeBackTooFewCoinsOrDone() {
        round("tt0034583", 2);
        press("C");
        // Answers 2 after only a correct letter (nothing to take back), 1 after the misses Z and Q
        // while at start coins, and 0 once 100 coins are added.
        assertEquals(2, Game.undo());
        press("ZQ");
        assertEquals(1, Game.undo());
        Game.addCoins(100);
        assertEquals(0, Game.undo());
        // The undo took back Q and cost the 100 added coins; one miss stays, Q leaves the stored
        // letters and can be missed again.
        assertEquals(1, Game.getMissed());
        assertEquals(Game.START_COINS, Game.getCoins());
        assertEquals("CZ", Utils.getPref(Utils.PREFS_PRESSED_LETTERS));
        press("Q");
        assertEquals(2, Game.getMissed());
    }

    @Test
    public void aHintStepCostsFiveCoinsAndTheResetIsFree() {
        Game.help(2);
        assertEquals(Game.START_COINS - 5, Game.getCoins());
        assertEquals(2, Utils.getPrefInt(Utils.PREFS_HELP_INDEX, 0));
        Game.help(0);
        assertEquals(Game.START_COINS - 5, Game.getCoins());
        // The default of -1 proves that the 0 read back was really stored by help(0).
        assertEquals(0, Utils.getPrefInt(Utils.PREFS_HELP_INDEX, -1));
    }

    @Test
    public void aWinCountsAndStepsTheAchievementAndALossResetsTheRow() {
        GamesClient signedIn = new GamesClient();
        // The stub's connect signs a local player in; the achievement step is logged under the
        // GamesClient tag, which ShadowLog collects.
        signedIn.connect();
        round("tt0034583", 2);
        for (char c : "CASBLN".toCharArray()) {
            Game.buttonPressed(String.valueOf(c), signedIn);
        }
        assertEquals(1, Game.getInARow());
        assertEquals(2, Game.getLevel());
        assertEquals("incrementAchievement achievement_movie_buff 1", ShadowLog.getLogsForTag("GamesClient").get(0).msg);
        // Running init again keeps the streak of 1, so it is reloaded rather than reset.
        Game.init();
        assertEquals(1, Game.getInARow());

        round("tt0034583", 2);
        press("ZQXW");
        // After four misses, U as the fifth miss answers false and Y as the sixth answers true,
        // ending the round lost: the streak drops to 0 and the level stays 2.
        assertFalse(Game.buttonPressed("U", null));
        assertTrue(Game.buttonPressed("Y", null));
        assertEquals(0, Game.getInARow());
        assertEquals(2, Game.getLevel());
    }

    @Test
    public void aSavedRoundOfAnUnknownKeyStartsANewRound() {
        // Saved letters TZ for this key do not resume: startRound answers false and opens a fresh
        // round with no misses, a full-length display and its key stored.
        assertFalse(Game.startRound("tt0068646", "TZ", 1, 1));
        assertNotNull(Game.getGameObject());
        assertEquals(0, Game.getMissed());
        assertEquals(Game.getTestStringValue().length(), Game.getTestStringDisplay().length());
        assertEquals(Game.getGameObject().getKey(), Utils.getPref(Utils.PREFS_KEY));
    }
}
