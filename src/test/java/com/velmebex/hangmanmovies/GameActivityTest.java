/*
 * Drives the game screen end to end through the shared support. It covers starting and restoring
 * rounds, letter presses and the gallows drawing, wins and losses, hints, undo, sign-in and cloud
 * state, sharing and IMDB links, the rate prompt, and rotation on phones and tablets. Tests that
 * need a known answer start on a fixed saved round with startGameOn; the others use a random round
 * and the answer helpers. Gallows progress is read from HangmanView's status value: 400 on a fresh
 * round, 100 more per miss, and 1000 once the round is lost.
 */
package com.velmebex.hangmanmovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.velmebex.hangmanmovies.utils.Game;
import com.velmebex.hangmanmovies.utils.Utils;
import com.velmebex.hangmanmovies.views.HangmanView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class GameActivityTest extends AppTestSupport {

    private static float drawing(GameActivity a) {
        return ((HangmanView) a.findViewById(R.id.custView)).getStatusValue();
    }

    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void answerDialog(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    /** The trailer panel inside the fragment's frame. */
    private static android.view.View trailer(GameActivity a) {
        // The fragment frame holds the trailer panel as its first child, and a click on it toggles
        // full screen in the tests below.
        return ((android.view.ViewGroup) a.findViewById(R.id.youtube_fragment)).getChildAt(0);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startsOnARoundWithTheSignInDialog() {
        GameActivity a = startGame();
        String answer = Game.getTestStringValue();
        assertEquals(answer.length(), word(a).length());
        // Every letter shows as an underscore, accented ones included since \p{L} matches them,
        // while spaces and punctuation stay visible.
        assertEquals(answer.replaceAll("\\p{L}", "_"), word(a));
        assertEquals("50", text(a, R.id.coins));
        assertEquals("1", text(a, R.id.level));
        // 400 is the drawing's value for zero misses.
        assertEquals(400f, drawing(a), 0f);
        assertTrue(((android.widget.ImageView) a.findViewById(R.id.imageViewType)).getDrawable() != null);
        assertTrue(shown(a, R.id.keyboard) && key(a, "A").isEnabled() && key(a, "Z").isEnabled());
        assertTrue(shown(a, R.id.sign_in_bar) && !shown(a, R.id.sign_out_bar));
        assertTrue(shown(a, R.id.imageButtonHelp) && !shown(a, R.id.bottomActions));
        assertEquals(app.getString(R.string.sign_in_why), dialogMessage().trim());

        a.finish();
        // The dialog record is reset so that a second launch can be checked for showing no sign-in
        // dialog.
        ShadowAlertDialog.reset();
        startGame();
        assertNull("the sign-in dialog shows on the first launch only", ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aRightLetterShowsEveryPlaceAndAWrongOneGrowsTheDrawing() {
        GameActivity a = startGameOn(GODFATHER, 2);
        key(a, "T").performClick();
        idle();
        // The shown text keeps the answer's own case, so the capital T at the start and the small
        // t later both appear.
        assertEquals("T__ _____t___", word(a));
        assertFalse(key(a, "T").isEnabled());
        press(a, "Z");
        assertEquals(1, Game.getMissed());
        // One miss adds 100 to the drawing: 400 becomes 500.
        assertEquals(500f, drawing(a), 0f);
        assertFalse(key(a, "Z").isEnabled());
        // Each press is saved at once, in press order, along with the miss count.
        assertEquals("TZ", Utils.getPref(Utils.PREFS_PRESSED_LETTERS));
        assertEquals(1, Utils.getPrefInt(Utils.PREFS_MISSED, 0));
    }

    @Test
    public void aMissAfterAnUnanimatedStartAddsOnePartToTheGallows() {
        // A view built outside the layout and initialized with these arguments must still reach
        // 500 after one increment, as the laid-out drawing does.
        HangmanView view = new HangmanView(startGame(), null);
        view.initialize(0, false);
        view.incStatus();
        idle();
        assertEquals(500f, view.getStatusValue(), 0f);
    }

    @Test
    public void aWonRoundLevelsUpAndShowsTheInfoAndTrailer() {
        GameActivity a = startGameOn(GODFATHER, 2);
        win(a);
        // Winning reveals the answer; the level goes from 1 to 2 and the coins from 50 to 60,
        // since WIN_COINS is 10.
        assertEquals("The Godfather", word(a));
        assertEquals("2", text(a, R.id.level));
        assertEquals("60", text(a, R.id.coins));
        assertEquals(1, Game.getInARow());
        assertTrue(shown(a, R.id.bottomActions) && shown(a, R.id.infoFragment) && !shown(a, R.id.keyboard));
        assertEquals(Game.getGameObject().getFinishString(), text(a, R.id.info));
        assertTrue(text(a, R.id.description).startsWith("The ageing head"));
        assertTrue(shown(a, R.id.youtube_fragment));
        // The trailer panel shows the YouTube id stored for this movie.
        assertEquals("Trailer: sampleTrlr1", ((android.widget.TextView) trailer(a)).getText().toString());
    }

    @Test
    public void aWinWhenSignedInGoesToTheLeaderboardAchievementsAndCloud() {
        GameActivity a = startGameOn(GODFATHER, 2);
        click(a, R.id.sign_in_button);
        win(a);
        // The games client logs its calls under the GamesClient tag, and the levels board receives
        // the new level 2.
        assertTrue(ShadowLog.getLogsForTag("GamesClient").stream().anyMatch(l -> l.msg.equals("submitScore levels 2")));
        assertTrue(ShadowLog.getLogsForTag("GamesClient").stream().anyMatch(l -> l.msg.startsWith("incrementAchievement")));
        byte[][] saved = new byte[1][];
        cloud.loadState(new StateCatcher(saved), 0);
        // After one win the saved cloud text ends in coins 60, level 2 and a row of 1; the first
        // field is the time stamp that the conflict test compares.
        assertTrue(new String(saved[0]).endsWith(";60;2;1"));
    }

    @Test
    public void aLostRoundRevealsTheAnswerAndResetsTheRow() {
        // A row of 3 stored wins, which the loss must reset to 0.
        setPref("IN_A_ROW", 3);
        GameActivity a = startGame();
        lose(a);
        // Losing draws the full gallows, 1000.
        assertEquals(1000f, drawing(a), 0f);
        assertEquals(Game.getTestStringValue(), word(a));
        assertEquals(0, Game.getInARow());
        assertTrue(shown(a, R.id.infoFragment) && shown(a, R.id.bottomActions));
    }

    @Test
    public void nextStartsANewRoundAndClearsTheSavedOne() {
        GameActivity a = startGame();
        win(a);
        click(a, R.id.imageButtonNext);
        // A fresh round has hidden letters again, every key enabled and the saved pressed letters
        // cleared.
        assertTrue(Game.getRemaining() > 0);
        assertTrue(shown(a, R.id.keyboard) && key(a, "E").isEnabled());
        assertEquals("", Utils.getPref(Utils.PREFS_PRESSED_LETTERS));
    }

    @Test
    public void dpadRightStartsTheNextRoundOnlyOnceTheRoundIsOver() {
        GameActivity a = startGame();
        press(a, wrongLetters(1));
        // After one miss the round is still on, so DPAD_RIGHT changes nothing and the miss count
        // stays 1.
        a.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(1, Game.getMissed());
        // Five more distinct wrong letters bring the misses to six and end the round, after which
        // the same key starts a new round with 0 misses.
        press(a, wrongLetters(6).substring(1));
        a.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        idle();
        assertEquals(0, Game.getMissed());
        assertTrue(shown(a, R.id.keyboard));
    }

    @Test
    public void aHintCostsFiveCoinsAndTheKeyGoesWhenTheyRunOut() {
        GameActivity a = startGameOn(GODFATHER, 2);
        click(a, R.id.imageButtonHelp);
        // The first hint is the first entry of the movie's hint list; it costs HELP_COST, so 50 -
        // 5 = 45, and the shown count of 1 is saved.
        assertEquals("1972", text(a, R.id.help));
        assertEquals("45", text(a, R.id.coins));
        assertEquals(1, Utils.getPrefInt(Utils.PREFS_HELP_INDEX, 0));
        click(a, R.id.imageButtonHelp);
        click(a, R.id.imageButtonHelp);
        // Opened hints are joined with commas; after the third, with none left, the help button
        // hides.
        assertEquals("1972, Crime drama, A New York crime family", text(a, R.id.help));
        assertFalse(shown(a, R.id.imageButtonHelp));
    }

    @Test
    public void aHintWithFewerThanFiveCoinsOffersTheShop() {
        // Four coins is one short of a hint, so no hint shows and the dialog offers the shop.
        setPref("COINS", 4);
        GameActivity a = startGameOn(GODFATHER, 2);
        click(a, R.id.imageButtonHelp);
        assertEquals("", text(a, R.id.help));
        assertTrue(dialogMessage().contains(app.getString(R.string.x_coins_needed_to_show_help, 5)));
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(BuyCoinsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void undoTakesBackTheLastWrongLetterForAHundredCoins() {
        // With 150 coins, undo costs 100 and leaves 50; it takes back the second wrong letter, so
        // misses go from 2 to 1 and the drawing from 600 to 500.
        setPref("COINS", 150);
        GameActivity a = startGame();
        press(a, wrongLetters(2));
        click(a, R.id.buttonUndo);
        assertEquals(1, Game.getMissed());
        assertEquals(500f, drawing(a), 0f);
        assertEquals("50", text(a, R.id.coins));
    }

    @Test
    public void undoWithFewerThanAHundredCoinsShowsTheDialog() {
        GameActivity a = startGame();
        // With the starting 50 coins undo refuses, the miss stays, and the dialog names the 100
        // needed.
        press(a, wrongLetters(1));
        click(a, R.id.buttonUndo);
        assertEquals(1, Game.getMissed());
        assertTrue(dialogMessage().contains(app.getString(R.string.x_coins_needed_to_undo_last_turn, 100)));
    }

    @Test
    public void anUnfinishedRoundComesBackAfterARestart() {
        GameActivity a = startGame();
        String answer = Game.getTestStringValue();
        // One right letter, two misses and a hint, all saved by the game as they happen.
        press(a, plainAnswer().substring(0, 1) + wrongLetters(2));
        click(a, R.id.imageButtonHelp);
        String shown = word(a);
        String hint = text(a, R.id.help);
        a.finish();
        // The new screen reads the saved round back: the same answer, shown letters, misses and
        // hint, and the first wrong key still disabled.
        a = startGame();
        assertEquals(answer, Game.getTestStringValue());
        assertEquals(shown, word(a));
        assertEquals(2, Game.getMissed());
        assertEquals(hint, text(a, R.id.help));
        assertFalse(key(a, wrongLetters(1)).isEnabled());
    }

    @Test
    public void coinsAndLevelAreKeptAndLoadedFromTheCloudAfterSignIn() {
        GameActivity a = startGame();
        win(a);
        a.finish();
        // Coins and level come back from the preferences after a restart.
        a = startGame();
        assertEquals("60", text(a, R.id.coins));
        assertEquals("2", text(a, R.id.level));

        // The cloud text is a leading time-stamp field followed by coins 500, level 7 and a row of
        // 3; signing in through the small button loads it over the local values.
        cloud.updateState(0, "1;500;7;3".getBytes());
        click(a, R.id.sign_in_button_small);
        assertEquals("500", text(a, R.id.coins));
        assertEquals("7", text(a, R.id.level));
        assertEquals(3, Game.getInARow());
    }

    @Test
    public void cloudStateOfOtherThanFourSegmentsIsIgnored() {
        // Three fields instead of four, so the state is dropped and the coins stay at 50.
        startGame().onStateLoaded(0, 0, "1;500;7".getBytes());
        assertEquals(50, Game.getCoins());
    }

    @Test
    public void aConflictIsSettledByTheNewerTimeStamp() {
        GameActivity a = startGame();
        // Each text starts with a time stamp, and the side with the larger one wins: 200 beats
        // 100, giving coins 10 from the local side and then 20 from the server side; a stamp that
        // is not a number leaves the coins at 20.
        a.onStateConflict(0, "v1", "200;10;3;1".getBytes(), "100;20;4;2".getBytes());
        assertEquals(10, Game.getCoins());
        a.onStateConflict(0, "v2", "100;10;3;1".getBytes(), "200;20;4;2".getBytes());
        assertEquals(20, Game.getCoins());
        a.onStateConflict(0, "v3", "bad;30;5;1".getBytes(), "100;20;4;2".getBytes());
        assertEquals(20, Game.getCoins());
    }

    @Test
    public void shareSendsTheAnswerWithItsLinks() {
        GameActivity a = startGameOn(GODFATHER, 2);
        win(a);
        click(a, R.id.imageButtonShare);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share this movie", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The share text starts with the answer, a blank line and the finish text, and also
        // carries the IMDB title link and the trailer link.
        assertTrue(text.startsWith("The Godfather\n\n" + Game.getGameObject().getFinishString()));
        assertTrue(text.contains("IMDB: http://www.imdb.com/title/tt0068646/"));
        assertTrue(text.contains("YouTube: www.youtube.com/watch?v=sampleTrlr1"));
    }

    @Test
    public void theImdbButtonOpensTheNamePage() {
        GameActivity a = startGameOn(HANKS, 1);
        win(a);
        click(a, R.id.imageButtonImdb);
        // An id starting with nm opens a name page, and both the IMDB button and the image open
        // it.
        assertEquals("http://m.imdb.com/name/nm0000158/", nextStarted().getDataString());
        click(a, R.id.imdbImage);
        assertEquals("http://m.imdb.com/name/nm0000158/", nextStarted().getDataString());
    }

    @Test
    public void signInAndOutSwapTheBarsAndTheButtonsOpenTheirScreens() {
        GameActivity a = startGame();
        click(a, R.id.sign_in_button);
        // Signing in swaps the top bars and shows the leaderboard and achievement buttons; signing
        // out brings the sign-in bar back.
        assertTrue(shown(a, R.id.sign_out_bar) && !shown(a, R.id.sign_in_bar));
        assertTrue(shown(a, R.id.imageButtonLeaderboards) && !shown(a, R.id.sign_in_button_small));
        click(a, R.id.leaderboards_button);
        Intent leaderboard = nextStarted();
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARD", leaderboard.getAction());
        // The leaderboard intent names the levels board.
        assertEquals("levels", leaderboard.getStringExtra("leaderboardId"));
        click(a, R.id.imageButtonAchievments);
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", nextStarted().getAction());
        click(a, R.id.sign_out_button);
        assertTrue(shown(a, R.id.sign_in_bar) && !shown(a, R.id.sign_out_bar));
        assertFalse(shown(a, R.id.imageButtonAchievments));
    }

    @Test
    public void theRateDialogComesAfterEnoughLaunchesAndDays() {
        SharedPreferences rater = app.getSharedPreferences("apprater", 0);
        // Six launches are stored with a first launch four days back; this launch makes seven, so
        // the rate dialog shows.
        rater.edit().putLong("launch_count", 6).putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 86400000L).commit();
        startGame();
        assertEquals(app.getString(R.string.rate_text), dialogMessage());
        // Rate sets the opt-out flag and opens the store page for this package.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.velmebex.hangmanmovies", nextStarted().getDataString());
        assertTrue(rater.getBoolean("dontshowagain", false));
    }

    @Test
    public void laterWaitsAndNoThanksStopsTheRatePrompt() {
        SharedPreferences rater = app.getSharedPreferences("apprater", 0);
        // Nine launches and a stamp of 1 ms, so both limits are already met on the next launch.
        rater.edit().putLong("launch_count", 9).putLong("date_firstlaunch", 1).commit();
        startGame().finish();
        // Later restarts the three-day wait, so the next launch shows nothing.
        answerDialog(DialogInterface.BUTTON_NEUTRAL);
        ShadowAlertDialog.reset();
        startGame().finish();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The stamp is set back again, so only the opt-out flag can stop the prompt, and No thanks
        // sets that flag.
        rater.edit().putLong("date_firstlaunch", 1).commit();
        startGame().finish();
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        ShadowAlertDialog.reset();
        rater.edit().putLong("date_firstlaunch", 1).commit();
        startGame();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The four launches in this test, added to the stored 9, give 13.
        assertEquals(13, rater.getLong("launch_count", 0));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void aTabletReloadsOnRotationAndKeepsTheRound() {
        GameActivity a = startGame();
        press(a, wrongLetters(1));
        String answer = Game.getTestStringValue();
        rotate(a, Configuration.ORIENTATION_LANDSCAPE);
        // On a tablet, rotation finishes the screen and starts it again with wasReloaded set, and
        // the relaunched screen restores the round with its one miss.
        assertTrue(a.isFinishing());
        Intent reload = nextStarted();
        assertTrue(reload.getBooleanExtra("wasReloaded", false));
        a = start(GameActivity.class, reload);
        assertEquals(answer, Game.getTestStringValue());
        assertEquals(1, Game.getMissed());
        assertEquals(500f, drawing(a), 0f);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void aFullScreenTrailerHoldsTheRotationBackUntilItCloses() {
        GameActivity a = startGameOn(GODFATHER, 2);
        win(a);
        trailer(a).performClick();
        rotate(a, Configuration.ORIENTATION_LANDSCAPE);
        assertFalse(a.isFinishing());
        trailer(a).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backLeavesTheFullScreenTrailerFirstThenClosesTheGame() {
        GameActivity a = startGameOn(GODFATHER, 2);
        win(a);
        trailer(a).performClick();
        // The first back press leaves full screen and the second finishes the game.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aPhoneStaysInPortrait() {
        GameActivity a = startGame();
        // A phone is locked to portrait, so rotating it does not reload.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        rotate(a, Configuration.ORIENTATION_LANDSCAPE);
        assertFalse(a.isFinishing());
    }

    private static void rotate(GameActivity a, int orientation) {
        // +land or +port changes only the orientation qualifier, and the change is then delivered
        // by hand.
        RuntimeEnvironment.setQualifiers(orientation == Configuration.ORIENTATION_LANDSCAPE ? "+land" : "+port");
        a.onConfigurationChanged(a.getResources().getConfiguration());
        idle();
    }

    /** Catches what the cloud answers. */
    private static class StateCatcher implements com.google.android.gms.appstate.OnStateLoadedListener {
        /**
         * A one-slot array, so the test can read what the callback stored after loadState returns.
         */
        private final byte[][] into;

        StateCatcher(byte[][] into) {
            this.into = into;
        }

        public void onStateLoaded(int statusCode, int stateKey, byte[] data) {
            into[0] = data;
        }

        /**
         * Conflicts are ignored here.
         */
        public void onStateConflict(int stateKey, String version, byte[] local, byte[] server) {
        }
    }
}
