/*
 * Walks the master screens, which mirror the bachelor ones, and checks that choosing the master
 * list is remembered across starts of the main screen. One test switches to masters and back
 * through the two menu items and watches whether each new MainActivity finishes itself and
 * forwards. The other goes from the master field list through subject, details, cost type and
 * schedule to the university list, with its sorting, info toast and requirements dialogs.
 */
package com.torlevio.admin.felvi;

import static com.torlevio.admin.felvi.BachelorPathTest.dialogLines;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The master path, and the app remembering it as its start. */
public class MasterPathTest extends AppTest {
    @Test
    public void theMasterListIsRememberedUntilItsMenuGoesBackToBachelor() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The mester item starts the master list and finishes the main screen.
        shadowOf(main).clickMenuItem(R.id.mester);
        assertTrue(main.isFinishing());
        MainMesterActivity masters = start(shadowOf(main).getNextStartedActivity());
        assertEquals("Mesterképzések", masters.getTitle());

        // A fresh MainActivity, with the choice remembered, finishes at once and forwards to
        // MainMesterActivity.
        MainActivity restarted = start(MainActivity.class);
        assertTrue(restarted.isFinishing());
        assertEquals(MainMesterActivity.class.getName(),
                shadowOf(restarted).getNextStartedActivity().getComponent().getClassName());

        // The alap item returns to MainActivity and forgets the choice, so the next main screen
        // stays open and starts nothing.
        shadowOf(masters).clickMenuItem(R.id.alap);
        assertEquals(MainActivity.class.getName(), shadowOf(masters).getNextStartedActivity().getComponent().getClassName());
        MainActivity bachelor = start(MainActivity.class);
        assertFalse(bachelor.isFinishing());
        assertNull(shadowOf(bachelor).getNextStartedActivity());
    }

    @Test
    public void mastersLeadToUniversitiesAndTheirRequirements() throws Exception {
        MainMesterActivity masters = start(MainMesterActivity.class);
        assertEquals(Arrays.asList("Agrár", "Jogi"), rows(masters, R.id.tvName));
        SzakMesterActivity subjects = start(tap(masters, 0));
        assertEquals("Agrár", subjects.getTitle());
        assertEquals(Arrays.asList("Agrármérnök"), rows(subjects, R.id.txtName));

        DetailsMesterActivity details = start(tap(subjects, 0));
        assertEquals("Agrármérnökök mesterképzése.", ((TextView) details.findViewById(R.id.txtLeiras)).getText().toString());
        details.findViewById(R.id.card_view3).performClick();
        KoltsegMesterActivity costs = start(shadowOf(details).getNextStartedActivity());
        assertEquals(Arrays.asList("Állami", "Önköltséges"), rows(costs, R.id.txtName));
        MunkarendMesterActivity schedules = start(tap(costs, 0));
        assertEquals(Arrays.asList("Nappali"), rows(schedules, R.id.txtName));
        Intent opened = tap(schedules, 0);
        // The PATH built on the master path has the same four segments as on the bachelor one.
        assertEquals("Agrár/Agrármérnök/Állami/Nappali", opened.getStringExtra("PATH"));

        EgyetemekMesterActivity universities = start(opened);
        assertEquals(Arrays.asList("Alma Kar (angol)", "Föld Kar", "Kert Kar"), rows(universities, R.id.txtName));
        shadowOf(universities).clickMenuItem(R.id.pontcsokk);
        assertEquals(Arrays.asList("60 pont", "50 pont", "45 pont"), rows(universities, R.id.txtPoint));
        // The names are already in ascending order, so nevnov leaves the rows as they were.
        shadowOf(universities).clickMenuItem(R.id.nevnov);
        assertEquals(Arrays.asList("Alma Kar (angol)", "Föld Kar", "Kert Kar"), rows(universities, R.id.txtName));
        shadowOf(universities).clickMenuItem(R.id.action_info);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("2026. szeptemberében"));

        // Row 0 lists a header and one subject, while row 2, without requirements, shows only
        // "Nincs adat!".
        tap(universities, 0);
        assertEquals(Arrays.asList("Mester angolul", "Biológia"), dialogLines());
        tap(universities, 2);
        assertEquals(Arrays.asList("Nincs adat!"), dialogLines());
    }
}
