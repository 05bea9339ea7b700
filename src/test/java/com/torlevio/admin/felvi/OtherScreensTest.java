/*
 * Robolectric tests of the app's lesser screens, each launching an activity through the inherited
 * start helper and checking what Robolectric's shadows recorded. The database test reads the stub
 * Firebase config, whose frozen flag the first getReference call sets, so the order of its steps
 * matters. The web screen tests share loadedUrl, which reads back the URL last loaded by the
 * WebView with id webview.
 */
package com.torlevio.admin.felvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Offline mode at start, the web screens, the points calculator and the search screen. */
public class OtherScreensTest extends AppTest {
    @Test
    public void persistenceIsSwitchedOnAtStartAndALateCallThrows() {
        // Application start has already run, so this flag shows that start switched persistence on
        // before anything else used the database.
        assertTrue(FirebaseDatabase.getInstance().config.persistenceEnabled);
        // Puts the database in use and freezes its config; without this step the repeated onCreate
        // below would not be refused.
        FirebaseDatabase.getInstance().getReference("Year");
        DatabaseException late = assertThrows(DatabaseException.class, () -> ((AppConfig) RuntimeEnvironment.getApplication()).onCreate());
        assertEquals("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.",
                late.getMessage());
    }

    static String loadedUrl(android.app.Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void webActivityLoadsTheUrlOfTheLastChildAtItsPath() {
        // The path is looked up in the JSON tree of the file that the system property
        // felvi.database names; "last" follows the stub's key order, with integer keys first in
        // numeric order and then the other keys as strings.
        WebActivity web = start(WebActivity.class, new Intent().putExtra("path", "Linkek/Oldal"));
        assertEquals("https://example.org/uj", loadedUrl(web));
    }

    @Test
    public void web2ActivityOpensTheTeacherTrainingSelector() {
        Web2Activity web = start(Web2Activity.class);
        assertEquals("Tanárképzés-választó", web.getTitle());
        assertEquals("https://www.felvi.hu/felveteli/szakok_kepzesek/tanarkepzes_valaszto", loadedUrl(web));
    }

    @Test
    public void theMenuOpensThePointsCalculator() throws Exception {
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_settings);
        // getNextStartedActivity returns the intent MainActivity fired for the menu item, and
        // start launches it as an activity so its title and WebView can be checked.
        CalcActivity calc = start(shadowOf(main).getNextStartedActivity());
        assertEquals("Pontszámítás", calc.getTitle());
        assertEquals("https://www.felvi.hu/felveteli/pontszamitas", loadedUrl(calc));
    }

    @Test
    public void searchActivityShowsItsLayout() {
        SearchActivity search = start(SearchActivity.class);
        FrameLayout content = search.findViewById(android.R.id.content);
        // One child means the activity set exactly one content layout.
        assertEquals(1, content.getChildCount());
    }
}
