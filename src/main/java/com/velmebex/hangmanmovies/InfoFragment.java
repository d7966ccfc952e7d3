/*
 * Shows the finish text for a game object and, when that object is an ImdbObj, also its IMDb
 * description and image. Tapping the image or the IMDb button opens the item's IMDb mobile page in
 * a browser. show stores the ImdbObj that both click handlers later read.
 */
package com.velmebex.hangmanmovies;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.velmebex.hangmanmovies.beans.GameObject;
import com.velmebex.hangmanmovies.beans.ImdbObj;

public class InfoFragment extends Fragment {
    
    private ViewGroup root;
    private AQuery aq;
    /**
     * Null until show receives an ImdbObj, so the IMDb taps do nothing before that.
     */
    private ImdbObj imdbObj;
    private StringBuilder sbImdb;
    private Bitmap placeholder;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = (ViewGroup) inflater.inflate(R.layout.info_fragment, null);
        super.onCreate(savedInstanceState);
        aq = new AQuery(root);
        sbImdb = new StringBuilder();
        // Decoded once and shown as the preset image while each remote image loads.
        placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.ic_image_placeholder);
        
        aq.id(R.id.imdbImage).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImdb(imdbObj);
            }
        });
        aq.id(R.id.imageButtonImdb).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImdb(imdbObj);
            }
        });
       
        return root;
    }

    public void show(GameObject gameObject) {
        if (gameObject instanceof ImdbObj) {
            imdbObj = (ImdbObj) gameObject;
            aq.id(R.id.description).visible().text(imdbObj.getImdbDescription());
            // The two true flags turn on AQuery's memory and file caching for the image.
            aq.id(R.id.imdbImage).visible().image(imdbObj.getImdbImage(), true, true, 0, 0, placeholder, -1);
        }
        // Set for every game object, whether or not it carries IMDb data.
        aq.id(R.id.info).visible().text(gameObject.getFinishString());
    }
    
    private void showImdb(ImdbObj imdbObj) {
        if (imdbObj != null) {
            // The builder is reused across taps, so it is cleared first.
            sbImdb.setLength(0);
            sbImdb.append("http://m.imdb.com/");
            if (imdbObj.getImdbId().startsWith("tt")) {
                sbImdb.append("title/");
            }
            else {
                sbImdb.append("name/");
            }
            sbImdb.append(imdbObj.getImdbId());
            sbImdb.append("/");
            
            String url = sbImdb.toString();
            Log.d("HangmanMovies", "url: " + url);
            
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            startActivity(browserIntent);
        }
    }

}
