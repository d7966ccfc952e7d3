/*
 * Base for the Robolectric tests. Before each test it makes background tasks run inline, binds the
 * billing intent to a fresh StoreStandIn, and creates a cloud client with slot 0 emptied. After
 * each test it tears down every activity it started. Tests start screens through start, which
 * records the controller and drains the main looper. They then drive the screens with press,
 * click, win and lose, and read them back with word, text, shown and key. The answer helpers read
 * the round from Game, so they work only after a screen has started a round.
 */
package com.velmebex.hangmanmovies;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.vending.billing.StoreStandIn;
import com.google.android.gms.appstate.AppStateClient;
import com.velmebex.hangmanmovies.utils.Game;
import com.velmebex.hangmanmovies.utils.Utils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the screens as the phone does: the store stand-in answers the billing bind intent and
 * the game starts from the manifest's launcher intent. Background saves run at once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    static final String GODFATHER = "tt0068646";
    static final String AMELIE = "tt0211915";
    static final String HANKS = "nm0000158";

    Application app;
    StoreStandIn store;
    AppStateClient cloud;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void setUpPhone() {
        // Runnable::run executes each background task on the calling thread, so saves finish
        // before the next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Reset so that the static flag starts as it would on a fresh launch.
        GameActivity.isMaxMissed = false; // each test is a new process
        app = RuntimeEnvironment.getApplication();
        store = new StoreStandIn();
        // Any bindService for exactly this intent, package included, connects to the store object
        // created above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "Store"), store);
        cloud = new AppStateClient.Builder(app, null, null).create();
        // Slot 0 starts empty, so a sign-in loads nothing unless the test writes state first.
        cloud.updateState(0, null);
    }

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> c : started) {
            // Only live activities are torn down; one that a test already destroyed is left alone.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the activity through create, start, resume and visible, so the screen is as
        // it is after a real launch.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        idle();
        return c.get();
    }

    GameActivity startGame() {
        // Uses the manifest's launcher intent, as a tap on the home screen icon would.
        return start(GameActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the game on a saved, untouched round of this object. */
    GameActivity startGameOn(String key, int type) {
        // Writes the keys of a saved round with no pressed letters, so the round starts untouched
        // on the given object.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(Utils.PREFS_KEY, key)
                .putString(Utils.PREFS_PRESSED_LETTERS, "").putInt(Utils.PREFS_OBJECT_TYPE, type).commit();
        return startGame();
    }

    void setPref(String name, int value) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(name, value).commit();
    }

    static void idle() {
        // Runs posted work and any delayed posts due within five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    static void press(Activity a, String letters) {
        for (char c : letters.toCharArray()) {
            // The KEYCODE_A to KEYCODE_Z codes are consecutive, so capitals map directly; for
            // example 'T' gives KEYCODE_A + 19.
            int code = KeyEvent.KEYCODE_A + (c - 'A');
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        idle();
    }

    static String plainAnswer() {
        return Utils.getNoAccents(Game.getTestStringValue()).toUpperCase();
    }

    static void win(Activity a) {
        StringBuilder letters = new StringBuilder();
        // Accents removed and non-letters dropped, each letter is pressed once in first-seen
        // order; for example "The Godfather" gives THEGODFAR.
        for (char c : plainAnswer().replaceAll("[^A-Z]", "").toCharArray()) {
            if (letters.indexOf(String.valueOf(c)) < 0) {
                letters.append(c);
            }
        }
        press(a, letters.toString());
    }

    static String wrongLetters(int count) {
        StringBuilder sb = new StringBuilder();
        // Counts down from Z, skipping letters of the answer; the count must leave enough letters
        // that are outside the answer.
        for (char c = 'Z'; sb.length() < count; c--) {
            if (plainAnswer().indexOf(c) < 0) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    static void lose(Activity a) {
        // Presses exactly maxMissed wrong letters, the number that ends the round as lost.
        press(a, wrongLetters(GameActivity.maxMissed));
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static Button key(Activity a, String letter) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so the exact text check below
        // picks the key itself.
        a.findViewById(R.id.keyboard).findViewsWithText(found, letter, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((Button) v).getText().toString().equals(letter)) {
                return (Button) v;
            }
        }
        return null;
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String word(Activity a) {
        StringBuilder sb = new StringBuilder();
        // Joins the one-character views of the word container, in order, into the answer as shown.
        android.view.ViewGroup letters = a.findViewById(R.id.wordContainer);
        for (int i = 0; i < letters.getChildCount(); i++) {
            sb.append(((TextView) letters.getChildAt(i)).getText());
        }
        return sb.toString();
    }
}
