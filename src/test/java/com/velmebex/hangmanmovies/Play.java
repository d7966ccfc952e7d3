/*
 * Runs GameActivity headlessly as a manual driver. Robolectric builds it on a fixed 360×640 dp
 * screen with native graphics, so drawing gives real pixels of a known size. The billing binder is
 * registered before the activity exists. Letters then go in through dispatchKeyEvent, and the
 * paused main looper is advanced before anything is read. The printed word, coins, level and the
 * PNG all reflect the state after that idle.
 */
package com.velmebex.hangmanmovies;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.StoreStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not a test: its name keeps it out of the plain test run). It plays the phone's part:
 * registers the store stand-in for the billing bind intent, starts the launcher activity, presses
 * the keys given in -Dkeys as hardware keys, prints the round and writes the screen to
 * target/screen.png. Run: mvn -q test -Dtest=Play -Dkeys=ETAOIN
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Play {

    @Test
    public void play() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The action and package must match the app's own bind request exactly for the shadow to
        // answer it with the StoreStandIn binder. It is registered before the activity is built so
        // that a bind made during start-up already finds it.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND")
                .setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "StoreStandIn"), new StoreStandIn());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup drives create, start, resume and visible, so the views are laid out before any key
        // arrives.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, launch).setup().get();

        // An unset property gives no presses; letters are upper-cased, and anything outside A to Z
        // is skipped.
        for (char key : System.getProperty("keys", "").toUpperCase().toCharArray()) {
            if (key >= 'A' && key <= 'Z') {
                // Key codes for A to Z are consecutive, so 'E' gives KEYCODE_A + 4, which is
                // KEYCODE_E.
                int code = KeyEvent.KEYCODE_A + (key - 'A');
                game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            }
        }
        // The main looper is paused, so delayed posts run only when its clock is advanced; five
        // seconds lets timed UI work finish before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        StringBuilder word = new StringBuilder();
        ViewGroup letters = game.findViewById(R.id.wordContainer);
        for (int i = 0; i < letters.getChildCount(); i++) {
            // Each child is cast to a TextView holding one letter; joining with spaces and
            // trimming prints a word such as "T _ M".
            word.append(((TextView) letters.getChildAt(i)).getText()).append(' ');
        }
        System.out.println("Word:  " + word.toString().trim());
        System.out.println("Coins: " + ((TextView) game.findViewById(R.id.coins)).getText());
        System.out.println("Level: " + ((TextView) game.findViewById(R.id.level)).getText());

        View screen = game.getWindow().getDecorView();
        // The decor view's laid-out size sets the bitmap size, so the picture matches the
        // configured screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
    }
}
