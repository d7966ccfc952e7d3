/*
 * Static helpers built around one default SharedPreferences instance, which init must load before
 * any getPref, savePref or progress call. Until then dataStorage is null and isInitialized returns
 * false. Reads run synchronously on the caller's thread. savePref, saveGameProgress and
 * clearGameProgress each start an AsyncTask that edits and commits in the background. The four
 * PREFS_ keys hold a saved game's key, pressed letters, object type and miss count, and the class
 * also holds text helpers and a width-based font-size formula.
 */
package com.velmebex.hangmanmovies.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;

import java.text.Normalizer;

public class Utils {
    public static final String LOG_TAG = "HangmanMovies";
    public static final String PREFS_KEY = "KEY";
    public static final String PREFS_PRESSED_LETTERS = "PRESSED_LETTERS";
    public static final String PREFS_OBJECT_TYPE = "OBJECT_TYPE";
    public static final String PREFS_MISSED = "MISSED";
    public static final String PREFS_HELP_INDEX = "HELP_INDEX";

    private static final String SPACE = " ";
    private static SharedPreferences dataStorage;

    /**
     * NFD splits "é" into "e" plus a combining accent, which the regex then deletes, so "Amélie"
     * becomes "Amelie". Characters with no ASCII base letter, such as "ß" or CJK text, are deleted
     * entirely.
     */
    public static String getNoAccents (String input)
    {
        // Decompose accented characters and drop the non-ASCII marks
        return Normalizer
                .normalize(input, Normalizer.Form.NFD)
                .replaceAll("[^\\p{ASCII}]", "");
    }

    private static Context staticContext = null;

    /**
     * Must run before any pref method, since every one of them dereferences dataStorage.
     */
    public static void init(Context context) {
        Utils.staticContext = context;
        dataStorage = PreferenceManager.getDefaultSharedPreferences(staticContext);
    }


    /**
     * Returns defVal when the key is absent, and throws ClassCastException if the key holds a
     * non-String value.
     */
    public static String getPref(final String name, String defVal) {
        return dataStorage.getString(name, defVal);
    }

    public static String getPref(final String name) {
        return dataStorage.getString(name, null);
    }

    public static boolean getPrefBool(final String name, final boolean defVal) {
        return dataStorage.getBoolean(name, defVal);
    }

    public static long getPrefLong(final String name, long defVal) {
        return dataStorage.getLong(name, defVal);
    }

    public static int getPrefInt(final String name, int defVal) {
        return dataStorage.getInt(name, defVal);
    }

    /**
     * The write happens on a background thread, so a getPrefInt issued right after this call can
     * still return the old value.
     */
    public static void savePref(final String name, final int value) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(final Void... params) {
                SharedPreferences.Editor editor = dataStorage.edit();
                editor.putInt(name, value);
                editor.commit();

                return null;
            }
        }.execute();
    }

    /**
     * Spaces go only between characters, because the first append is skipped while the buffer is
     * empty: "ABC" with 2 gives "A  B  C". An empty input gives "", and numSpaces of 0 or less
     * inserts nothing.
     */
    public static String getSpaced(String input, int numSpaces)
    {
        StringBuffer spaced = new StringBuffer();
        for(int i = 0; i < input.length(); i++)
        {
            if(spaced.length() > 0)
            {
                for(int j = 0; j < numSpaces; j++)
                    spaced.append(SPACE);
            }
            spaced.append(input.charAt(i));
        }

        return  spaced.toString();

    }

    /**
     * Takes the screen width minus a 120 dp margin and divides it by the letter count, then
     * divides further by 1.2 × density in landscape. Example: 1080 px wide at density 3 leaves
     * 1080 − 360 = 720; 8 letters give 90; in landscape 90 / 3.6 = 25.
     */
    public static int getWordFontSize(Activity activity, int lenOfWinner)
    {
        Display mDisplay;
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mDisplay = activity.getWindowManager().getDefaultDisplay();
        mDisplay.getMetrics(mDisplayMetrics);
        float WIDE = (activity.getResources().getDisplayMetrics().widthPixels - 120 * activity.getResources().getDisplayMetrics().density);
        // determine font size
        int valueWide;
        valueWide = (int)(WIDE / lenOfWinner);
        if (Configuration.ORIENTATION_LANDSCAPE == activity.getResources().getConfiguration().orientation)
        {
            valueWide = (int) (valueWide / (1.2 * activity.getResources().getDisplayMetrics().density));
        }

        return valueWide;
    }

    /**
     * Converts pixels to sp by dividing by the density scale: 90 px at 3.0 gives 30.
     */
    public static float getWordFontSizeInSp(float densityScale, float sizeInPixels){
        return sizeInPixels / densityScale;
    }


    /**
     * All four keys go through one editor and one commit, so they are written together. The
     * synchronized modifier covers only starting the task, not the background write.
     */
    public static synchronized void saveGameProgress(final String key, final String pressedStr, final int objectType, final int missed) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(final Void... params) {
                SharedPreferences.Editor editor = dataStorage.edit();
                editor.putString(PREFS_KEY, key);
                editor.putString(PREFS_PRESSED_LETTERS, pressedStr);
                editor.putInt(PREFS_OBJECT_TYPE, objectType);
                editor.putInt(PREFS_MISSED, missed);
                editor.commit();

                return null;
            }
        }.execute();
    }

    /**
     * Removes the same four keys that saveGameProgress writes, in one commit.
     */
    public static synchronized void clearGameProgress() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(final Void... params) {
                SharedPreferences.Editor editor = dataStorage.edit();
                editor.remove(PREFS_KEY);
                editor.remove(PREFS_PRESSED_LETTERS);
                editor.remove(PREFS_OBJECT_TYPE);
                editor.remove(PREFS_MISSED);
                editor.commit();

                return null;
            }
        }.execute();
    }

    public static SharedPreferences getSharedPrefs() {
        return dataStorage;
    }

    public static boolean isInitialized(){
        return dataStorage!=null;
    }

}
