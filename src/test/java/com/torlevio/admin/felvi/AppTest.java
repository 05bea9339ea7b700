package com.torlevio.admin.felvi;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Runs the app in Robolectric on the tests' own database file, and walks its screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void useTestDatabase() {
        System.setProperty("felvi.database", "src/test/resources/test-database.json");
    }

    /** Robolectric makes a new AppConfig for every test, but static state lives on. */
    @After
    public void resetStaticState() {
        FirebaseDatabase.instance = null;
        MainActivity.descriptionsAvailable = true;
    }

    static void useDatabase(String json) throws IOException {
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("felvi.database", file.getPath());
    }

    static <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent());
    }

    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return started;
    }

    /** Starts the activity that the intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** The texts of the view textId in each row of the activity's list. */
    static List<String> rows(Activity activity, int textId) {
        List<String> texts = new ArrayList<>();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Taps row position of the activity's list; returns the intent it started, if any. */
    static Intent tap(Activity activity, int position) {
        shadowOf(getMainLooper()).idle();
        list(activity).getChildAt(position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
