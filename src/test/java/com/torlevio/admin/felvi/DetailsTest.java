/*
 * Checks the subject details screens: the description, the two pictures Glide loads and their
 * captions, the offline notice and double-tap zoom. A started load is seen through the tag Glide
 * keeps on its target view, a picture arriving later is awaited by polling the main looper, and
 * synthetic MotionEvents give the Attacher real double taps.
 */
package com.torlevio.admin.felvi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import photoview.Attacher;

/** The subject details screen: text, pictures loaded with Glide and made zoomable, offline notice. */
public class DetailsTest extends AppTest {
    /**
     * Glide stores its request on a target view under this tag id, so a non-null tag means a load
     * was started.
     */
    static final int GLIDE_REQUEST = com.bumptech.glide.R.id.glide_custom_view_target_tag;
    /**
     * The caption shown in place of a picture that the path does not have.
     */
    static final String NO_RESULTS = "A szakon végzettekről jelenleg még nem rendelkezünk diplomás pályakövetési eredményekkel, vagy a hallgatók alacsony létszáma miatt az eredményekből nem kapható releváns információ.";

    static DetailsActivity details(String path) {
        return start(DetailsActivity.class, new Intent().putExtra("PATH", path));
    }

    static String text(Activity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void onlineThePicturesAreRequestedAndTheirCaptionsHidden() {
        DetailsActivity details = details("Informatika/Programtervező");
        assertEquals("Programozók képzése.", text(details, R.id.txtLeiras));
        assertNotNull(details.dprView.getTag(GLIDE_REQUEST));
        assertNotNull(details.schoolMapView.getTag(GLIDE_REQUEST));
        assertEquals(View.GONE, details.findViewById(R.id.txtImg1).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.txtImg2).getVisibility());

        // A path with no pictures puts the no-results text into both captions.
        DetailsActivity withoutPictures = details("Ismeretlen/Alszak");
        assertEquals(NO_RESULTS, text(withoutPictures, R.id.txtImg1));
        assertEquals(NO_RESULTS, text(withoutPictures, R.id.txtImg2));
    }

    /** Opens the screen twice: the second time Glide's memory cache sets the picture at once. */
    static <T extends Activity> T secondVisit(Class<T> screen, String path, int picture) throws InterruptedException {
        ImageView first = start(screen, new Intent().putExtra("PATH", path)).findViewById(picture);
        // Polls at most 200 times at 50 ms each, about 10 seconds, idling the main looper each
        // round so that Glide's result reaches the view.
        for (int i = 0; i < 200 && first.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // The second screen is checked right after start with no waiting, so its picture must come
        // from the memory cache.
        T again = start(screen, new Intent().putExtra("PATH", path));
        assertNotNull(((ImageView) again.findViewById(picture)).getDrawable());
        return again;
    }

    @Test
    public void theMissingPictureIsToldInItsOwnCaption() throws Exception {
        // For Mérnök the awaited picture is the map, and txtImg1 is shown with the no-results
        // text; for the master Jogász path the awaited picture is imgDpr, and txtImg2 carries the
        // text.
        DetailsActivity mapOnly = secondVisit(DetailsActivity.class, "Informatika/Mérnök", R.id.imgSzakmaterkep);
        assertEquals(View.VISIBLE, mapOnly.findViewById(R.id.txtImg1).getVisibility());
        assertEquals(NO_RESULTS, text(mapOnly, R.id.txtImg1));

        DetailsMesterActivity dprOnly = secondVisit(DetailsMesterActivity.class, "Jogi/Jogász", R.id.imgDpr);
        assertEquals(View.VISIBLE, dprOnly.findViewById(R.id.txtImg2).getVisibility());
        assertEquals(NO_RESULTS, text(dprOnly, R.id.txtImg2));
    }

    @Test
    public void offlineBothCaptionsAskForAConnectionAndNoPictureIsRequested() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Both mobile and Wi-Fi are marked disconnected, so the screen finds no network of either
        // type.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        DetailsActivity details = details("Informatika/Programtervező");
        assertEquals("A Képek betöltéséhez internetkapcsolat szükséges!", text(details, R.id.txtImg1));
        assertEquals("A Képek betöltéséhez internetkapcsolat szükséges!", text(details, R.id.txtImg2));
        assertNull(details.dprView.getTag(GLIDE_REQUEST));
        assertNull(details.schoolMapView.getTag(GLIDE_REQUEST));
    }

    static void doubleTap(ImageView view, long time) {
        // Two down/up pairs at offsets 0, 50, 150 and 200 ms, all at (10, 20), with the second
        // down close enough to count as a double tap; callers space their base times 1 s apart so
        // that separate double taps are not joined.
        int[][] events = {{0, MotionEvent.ACTION_DOWN}, {50, MotionEvent.ACTION_UP}, {150, MotionEvent.ACTION_DOWN}, {200, MotionEvent.ACTION_UP}};
        for (int[] event : events) {
            long at = time + event[0];
            view.dispatchTouchEvent(MotionEvent.obtain(at, at, event[1], 10, 20, 0));
        }
    }

    @Test
    public void aDoubleTapZoomsThePictureOneThenOneAndThreeQuartersThenThreeThenBack() {
        ImageView picture = details("Informatika/Programtervező").dprView;
        Attacher attacher = (Attacher) shadowOf(picture).getOnTouchListener();
        assertEquals(ImageView.ScaleType.MATRIX, picture.getScaleType());
        assertEquals(1f, attacher.getScale(), 0.001f);
        // Starting from 1, each double tap moves to the next scale of the cycle: 1.75, then 3,
        // then back to 1.
        float[] cycle = {1.75f, 3f, 1f};
        for (int i = 0; i < cycle.length; i++) {
            doubleTap(picture, 1000L * (i + 1));
            assertEquals(cycle[i], attacher.getScale(), 0.001f);
            float[] tapped = {10, 20};
            // The zoom matrix must map the tapped point back onto itself, because scaling about
            // that point leaves it fixed under the finger.
            attacher.zoomMatrix.mapPoints(tapped);
            assertEquals(10f, tapped[0], 0.001f);
            assertEquals(20f, tapped[1], 0.001f);
        }

        // A fourth double tap zooms again, but update() resets the zoom matrix, so the scale reads
        // 1 whatever that zoom was.
        doubleTap(picture, 5000L);
        attacher.update();
        assertEquals(1f, attacher.getScale(), 0.001f);
    }
}
