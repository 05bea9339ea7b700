/*
 * Walks the bachelor screens under Robolectric as a user would, launching each started intent by
 * hand; the PATH extra gains one segment per step, from field to subject, cost type, schedule and
 * university list. Helpers reach the universities of one fixed path, read the last requirements
 * dialog line by line and collect analytics event names from the log.
 */
package com.torlevio.admin.felvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The bachelor path, walked from MainActivity as a user taps through it. */
public class BachelorPathTest extends AppTest {
    /**
     * Robolectric keeps log lines per tag, and each FirebaseAnalytics line is cut to its first
     * word, so only event names are compared.
     */
    static List<String> analyticsEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg.split(" ")[0]);
        }
        return events;
    }

    /** Walks from the start to the universities of Informatika / Programtervező / Állami / Nappali. */
    static EgyetemekActivity universities() throws Exception {
        // The rows tapped are Informatika, then Programtervező; the details card opens the cost
        // types, and then Állami and Nappali are tapped.
        Intent subjects = tap(start(MainActivity.class), 0);
        Intent details = tap(start(subjects), 1);
        DetailsActivity detailsActivity = start(details);
        detailsActivity.findViewById(R.id.card_view3).performClick();
        Intent costs = shadowOf(detailsActivity).getNextStartedActivity();
        Intent schedules = tap(start(costs), 0);
        return start(tap(start(schedules), 1));
    }

    /** The lines of the requirements dialog shown last. */
    static List<String> dialogLines() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's view holds a ScrollView wrapping one TableLayout, and only the first cell
        // of each row is read.
        TableLayout table = (TableLayout) ((ScrollView) dialog.findViewById(R.id.dialog_layout)).getChildAt(0);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            lines.add(((TextView) ((TableRow) table.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return lines;
    }

    @Test
    public void subjectsCostTypesAndSchedulesOpenOneAnother() throws Exception {
        SzakActivity subjects = start(tap(start(MainActivity.class), 0));
        assertEquals("Informatika", subjects.getTitle());
        assertEquals(Arrays.asList("Mérnök", "Programtervező"), rows(subjects, R.id.txtName));

        Intent details = tap(subjects, 1);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // PATH joins the names tapped so far with slashes, and each later screen appends one more.
        assertEquals("Informatika/Programtervező", details.getStringExtra("PATH"));
        DetailsActivity detailsActivity = start(details);
        assertEquals("Programozók képzése.", ((TextView) detailsActivity.findViewById(R.id.txtLeiras)).getText().toString());
        detailsActivity.findViewById(R.id.card_view3).performClick();

        KoltsegActivity costs = start(shadowOf(detailsActivity).getNextStartedActivity());
        assertEquals(Arrays.asList("Állami", "Önköltséges"), rows(costs, R.id.txtName));
        MunkarendActivity schedules = start(tap(costs, 0));
        assertEquals("Informatika/Programtervező/Állami", schedules.getIntent().getStringExtra("PATH"));
        assertEquals(Arrays.asList("Esti", "Nappali"), rows(schedules, R.id.txtName));
        Intent universities = tap(schedules, 1);
        assertEquals(EgyetemekActivity.class.getName(), universities.getComponent().getClassName());
        assertEquals("Informatika/Programtervező/Állami/Nappali", universities.getStringExtra("PATH"));

        // Only the subject, cost type and schedule taps appear as events; opening the field list
        // adds none.
        assertEquals(Arrays.asList("Programtervező", "Állami", "Nappali"), analyticsEvents());
    }

    @Test
    public void universitiesShowTheirPointsSortAndTellTheYear() throws Exception {
        EgyetemekActivity universities = universities();
        // Before any menu choice the rows keep their initial order, with lowercase "beta Kar"
        // last, and each point string belongs to the name in the same row.
        assertEquals(Arrays.asList("Alfa Kar", "Corvinus Gazdálkodástudományi Kar", "Gamma Kar (angol)", "beta Kar"),
                rows(universities, R.id.txtName));
        assertEquals(Arrays.asList("450 pont", "420 pont", "300 pont", "400 pont"), rows(universities, R.id.txtPoint));

        // pontnov and pontcsokk sort by points up and down, and nevnov and novcsokk sort by name;
        // "beta" falls between "Alfa" and the names starting with C, so the name order ignores
        // case.
        shadowOf(universities).clickMenuItem(R.id.pontnov);
        assertEquals(Arrays.asList("300 pont", "400 pont", "420 pont", "450 pont"), rows(universities, R.id.txtPoint));
        shadowOf(universities).clickMenuItem(R.id.pontcsokk);
        assertEquals(Arrays.asList("450 pont", "420 pont", "400 pont", "300 pont"), rows(universities, R.id.txtPoint));
        shadowOf(universities).clickMenuItem(R.id.nevnov);
        assertEquals(Arrays.asList("Alfa Kar", "beta Kar", "Corvinus Gazdálkodástudományi Kar", "Gamma Kar (angol)"),
                rows(universities, R.id.txtName));
        shadowOf(universities).clickMenuItem(R.id.novcsokk);
        assertEquals(Arrays.asList("Gamma Kar (angol)", "Corvinus Gazdálkodástudományi Kar", "beta Kar", "Alfa Kar"),
                rows(universities, R.id.txtName));

        shadowOf(universities).clickMenuItem(R.id.action_info);
        // The info item shows a toast that starts with the admission-year notice.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("2026. szeptemberében induló szakok ponthatárai."));
    }

    @Test
    public void aUniversityTapShowsItsRequirementsOrNoData() throws Exception {
        EgyetemekActivity universities = universities();
        // Each row tap shows a dialog: rows 0 to 2 list a header line and subjects, row 0 adding
        // an "emelt szint" line before its second subject, and row 3, with no requirements, shows
        // only "Nincs adat!".
        tap(universities, 0);
        assertEquals(Arrays.asList("Az alábbi érettségi tárgyak közül egy:", "Matematika", "emelt szint", "Fizika"), dialogLines());

        tap(universities, 1);
        assertEquals(Arrays.asList("Tárgyak", "Matematika"), dialogLines());

        tap(universities, 2);
        assertEquals(Arrays.asList("Angol nyelven", "Matematika"), dialogLines());

        tap(universities, 3);
        assertEquals(Arrays.asList("Nincs adat!"), dialogLines());
    }

    @Test
    public void theSystemMessageIsShownOnce() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Új üzenet", shadowOf(message).getMessage().toString());

        // Clearing the shadow's record makes the null check below prove that restarting the same
        // activity brought no new alert.
        ShadowAlertDialog.reset();
        main.pause().stop().restart().start().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A fresh MainActivity's latest alert is the loading ProgressDialog, not the message, and
        // this message leaves descriptionsAvailable true.
        start(MainActivity.class);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        assertTrue(MainActivity.descriptionsAvailable);
    }

    @Test
    public void theMessageAboutDescriptionsTurnsTheLookUpIntoAnInfoDialog() throws Exception {
        // A database whose only message says university descriptions are unavailable, with one
        // field leading down to a single faculty.
        useDatabase("{\"Message\": {\"1\": \"Az egyetemekről szóló részletes leírások jelenleg nem elérhetőek a felvi.hu oldalon.\"},"
                + " \"Szakágak\": {\"Jogi\": {\"Jog\": {\"Állami\": {\"Nappali\": {\"Alfa Kar\": 400}}}}}}");
        start(MainActivity.class);
        assertFalse(MainActivity.descriptionsAvailable);
        MainActivity.descriptionsAvailable = true; // a new process, the message already read
        // Set back to true, the flag is cleared again by the next start, so it follows the
        // database content and not whether the dialog was seen.
        start(MainActivity.class);
        assertFalse(MainActivity.descriptionsAvailable);
        ShadowAlertDialog.reset();

        // The subject list is skipped here, so its static selectedSubject is set by hand to match
        // the PATH.
        SzakActivity.selectedSubject = "Jog";
        EgyetemekActivity universities = start(EgyetemekActivity.class,
                new Intent().putExtra("PATH", "Jogi/Jog/Állami/Nappali"));
        tap(universities, 0);
        // With descriptions unavailable, the row tap shows a "Rendszerüzenet" alert and writes no
        // "path" log line.
        assertEquals("Rendszerüzenet", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(ShadowLog.getLogsForTag("path").isEmpty());
    }

    @Test
    public void leavingAScreenReleasesItsLiveQueryAndReturningShowsTheDataAgain() {
        ActivityController<SzakActivity> controller = Robolectric.buildActivity(SzakActivity.class,
                new Intent().putExtra("PATH", "Informatika")).setup();
        assertEquals(Arrays.asList("Mérnök", "Programtervező"), rows(controller.get(), R.id.txtName));
        assertEquals(1, FirebaseDatabase.getInstance().repo.registrations.size());

        // Stopping must drop the registration, since a listener left behind would keep the query
        // live after the screen is gone.
        controller.pause().stop();
        assertTrue(FirebaseDatabase.getInstance().repo.registrations.isEmpty());

        // Restarting registers exactly one listener again, and the rows come back from the
        // database.
        controller.restart().start().resume();
        assertEquals(1, FirebaseDatabase.getInstance().repo.registrations.size());
        assertEquals(Arrays.asList("Mérnök", "Programtervező"), rows(controller.get(), R.id.txtName));
    }
}
