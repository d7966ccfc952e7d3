/*
 * Checks under Robolectric that MainApplication.onLowMemory empties the in-memory bitmap cache of
 * BitmapAjaxCallback, judging by the object identity of a bitmap decoded from a drawable resource.
 */
package com.velmebex.hangmanmovies;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.androidquery.callback.BitmapAjaxCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void lowMemoryClearsTheImageCache() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Bitmap cached = BitmapAjaxCallback.getMemoryCached(app, R.drawable.ic_actor);
        // Getting the same instance twice shows that the first call put the bitmap in the cache.
        assertSame(cached, BitmapAjaxCallback.getMemoryCached(app, R.drawable.ic_actor));
        app.onLowMemory();
        // A different instance means the bitmap had to be decoded again, so its cache entry was
        // cleared.
        assertNotSame(cached, BitmapAjaxCallback.getMemoryCached(app, R.drawable.ic_actor));
    }
}
