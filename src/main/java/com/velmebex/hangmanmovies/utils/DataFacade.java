/*
 * Loads every game object from a JSON array in the app's assets into one static list, and serves
 * random or looked-up objects from it. initData must have succeeded before getRandomObject or
 * getObject are called. On a read or parse failure it only logs and leaves the list as it was,
 * null at first, which isInitialized reports. Each array entry becomes a GameObject, ImdbObj or
 * YouTubeObj depending on which id fields it has. unInitialize drops the list so that a later
 * initData reloads it.
 */
package com.velmebex.hangmanmovies.utils;

import android.content.Context;
import android.util.Log;

import com.velmebex.hangmanmovies.beans.GameObject;
import com.velmebex.hangmanmovies.beans.ImdbObj;
import com.velmebex.hangmanmovies.beans.YouTubeObj;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The movies and actors of the game, read from the data file in the assets.
 */
public class DataFacade {
    private static final String DATA_FILE = "data.json";
    private static final Random random = new Random();
    private static List<GameObject> objects = null;

    public static void initData(Context context) {
        try {
            InputStream in = context.getAssets().open(DATA_FILE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream; the loop stops on any count not above 0.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The bytes are gathered first and decoded once as UTF-8, so a multi-byte character
            // split across two reads stays whole.
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            List<GameObject> list = new ArrayList<GameObject>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toGameObject(array.getJSONObject(i)));
            }
            // Assigned only after every entry has converted, so one bad entry leaves the previous
            // list, or null, in place rather than a partial one.
            objects = list;
        } catch (IOException e) {
            Log.e(Utils.LOG_TAG, "Unable to read " + DATA_FILE, e);
        } catch (JSONException e) {
            Log.e(Utils.LOG_TAG, "Unable to parse " + DATA_FILE, e);
        }
    }

    private static GameObject toGameObject(JSONObject o) throws JSONException {
        String key = o.getString("key");
        int type = o.getInt("type");
        String answer = o.getString("answer");
        List<String> help = new ArrayList<String>();
        JSONArray helpArray = o.getJSONArray("help");
        for (int i = 0; i < helpArray.length(); i++) {
            help.add(helpArray.getString(i));
        }
        String finish = o.getString("finish");
        // Without imdbId the entry is a plain GameObject; description and image are optional, and
        // optString gives an empty string when one is absent.
        if (!o.has("imdbId")) {
            return new GameObject(key, type, answer, help, finish);
        }
        String imdbId = o.getString("imdbId");
        String description = o.optString("imdbDescription");
        String image = o.optString("imdbImage");
        if (!o.has("youTubeId")) {
            return new ImdbObj(key, type, answer, help, finish, imdbId, description, image);
        }
        return new YouTubeObj(key, type, answer, help, finish, imdbId, description, image,
                o.getString("youTubeId"));
    }

    public static boolean isInitialized() {
        return objects != null;
    }

    public static void unInitialize() {
        objects = null;
    }

    public static GameObject getRandomObject() {
        // The same object can come up twice in a row, and an empty list makes nextInt throw.
        return objects.get(random.nextInt(objects.size()));
    }

    /**
     * The object of this key and type, or null when the data has none.
     */
    public static GameObject getObject(String key, int type) {
        // Linear scan; key and type must both match, so the same key can appear once per type.
        for (GameObject o : objects) {
            if (o.getKey().equals(key) && o.getType() == type) {
                return o;
            }
        }
        return null;
    }
}
