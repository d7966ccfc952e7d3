/*
 * Decides when to ask the player for a rating, keeping its counters in a private preferences file
 * of its own rather than in the game's prefs. app_launched runs once per launch: it raises the
 * stored count, stamps the first launch time if none is stored, commits, and then shows the
 * dialog. It shows only when the player hasn't opted out, at least seven launches are counted and
 * three days have passed since the stamp. The dialog's buttons write back to the same file: rate
 * and no-thanks set the opt-out flag, while later restarts the three-day wait.
 */
package com.velmebex.hangmanmovies.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.velmebex.hangmanmovies.R;

/**
 * Counts the launches and, after a few launches and days, asks the player to rate the app.
 */
public class AppRater {
    private static final String PREFS_NAME = "apprater";
    private static final String PREFS_LAUNCH_COUNT = "launch_count";
    private static final String PREFS_FIRST_LAUNCH = "date_firstlaunch";
    private static final String PREFS_DONT_SHOW_AGAIN = "dontshowagain";
    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 7;
    /**
     * 86,400,000 ms per day, so DAYS_UNTIL_PROMPT * DAY_MILLIS is a long of 259,200,000 ms, the
     * wait measured from the first-launch stamp.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Counts this launch, shows the rate dialog when it is due, and returns the launch count (1 on
     * the first launch).
     */
    public static long app_launched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long launchCount = prefs.getLong(PREFS_LAUNCH_COUNT, 0) + 1;
        long firstLaunch = prefs.getLong(PREFS_FIRST_LAUNCH, 0);
        SharedPreferences.Editor editor = prefs.edit().putLong(PREFS_LAUNCH_COUNT, launchCount);
        // A stored 0 means no stamp yet, so the time is taken only on the first launch; the Later
        // button is the other writer of this key.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
            editor.putLong(PREFS_FIRST_LAUNCH, firstLaunch);
        }
        // The count is saved before the prompt check, so every launch is counted, including one
        // that shows the dialog.
        editor.commit();

        // Example: a stored count of 6 becomes 7 here; with a stamp four days old both limits are
        // met and the dialog shows.
        if (!prefs.getBoolean(PREFS_DONT_SHOW_AGAIN, false)
                && launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * DAY_MILLIS) {
            showRateDialog(context, prefs);
        }
        return launchCount;
    }

    private static void showRateDialog(final Context context, final SharedPreferences prefs) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_text)
                .setPositiveButton(R.string.rate_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(PREFS_DONT_SHOW_AGAIN, true).commit();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    }
                })
                .setNeutralButton(R.string.later, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // wait the days again before the next prompt
                        prefs.edit().putLong(PREFS_FIRST_LAUNCH, System.currentTimeMillis()).commit();
                    }
                })
                .setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(PREFS_DONT_SHOW_AGAIN, true).commit();
                    }
                })
                .show();
    }
}
