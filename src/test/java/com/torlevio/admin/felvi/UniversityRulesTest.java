/*
 * Tests of the list sorting, the requirements dialog and the retry after an empty database answer.
 * pairs and names convert between flat name and points arguments and the [name, points] arrays
 * that EgyetemekActivity sorts. showDialog shows a DetailsDialogFragment over a SearchActivity and
 * returns its table, which cell and isTitleRow inspect. The retry test feeds UniversityObserver an
 * empty snapshot and reads the path it logged under tag path.
 */
package com.torlevio.admin.felvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ScrollView;
import android.widget.TableLayout;

import app.ui.DetailsDialogFragment;
import app.ui.UniversityObserver;

import c.d.b.i.a_2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the university list and its requirements dialog rest on. */
public class UniversityRulesTest extends AppTest {
    static ArrayList<String[]> pairs(String... namesAndPoints) {
        ArrayList<String[]> pairs = new ArrayList<>();
        // Steps by two, so an odd argument count makes namesAndPoints[i + 1] overrun and throw.
        // For example, pairs("b", "2", "a", "1") gives [["b", "2"], ["a", "1"]].
        for (int i = 0; i < namesAndPoints.length; i += 2) {
            pairs.add(new String[]{namesAndPoints[i], namesAndPoints[i + 1]});
        }
        return pairs;
    }

    static List<String> names(List<String[]> pairs) {
        List<String> names = new ArrayList<>();
        for (String[] pair : pairs) {
            names.add(pair[0]);
        }
        return names;
    }

    @Test
    public void sortsKeepTiesInOrderAndPointsMustBeNumbers() {
        EgyetemekActivity activity = new EgyetemekActivity();
        ArrayList<String[]> byName = pairs("b", "2", "a", "1", "A", "3");
        activity.sortByName(byName);
        // "a" and "A" tie, so the sort ignores case and keeps tied names in input order; a
        // case-sensitive compareTo would put "A" first.
        assertEquals(Arrays.asList("a", "A", "b"), names(byName));

        ArrayList<String[]> byPoints = pairs("x", "20", "y", "3", "z", "20");
        activity.sortByPoints(byPoints);
        // The sort is numeric and ascending: "3" comes before "20", which a string comparison
        // would reverse, and the tied x and z keep their input order.
        assertEquals(Arrays.asList("y", "x", "z"), names(byPoints));

        // A points value that is not a number is not skipped: the parse failure reaches the
        // caller.
        assertThrows(NumberFormatException.class, () -> activity.sortByPoints(pairs("x", "20", "y", "sok")));
    }

    static TableLayout showDialog(String details) {
        SearchActivity activity = start(SearchActivity.class);
        DetailsDialogFragment dialog = new DetailsDialogFragment();
        Bundle args = new Bundle();
        args.putString("details", details);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "Dialog");
        // Showing the dialog commits its fragment through the main looper; without idling it,
        // getLatestDialog would not yet see this dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // dialog_layout is a ScrollView whose first child holds the rows.
        return (TableLayout) ((ScrollView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_layout)).getChildAt(0);
    }

    static TextView cell(TableLayout table, int row) {
        return (TextView) ((TableRow) table.getChildAt(row)).getChildAt(0);
    }

    /**
     * A title row needs both bold text and a solid colour background.
     */
    static boolean isTitleRow(TableLayout table, int row) {
        return cell(table, row).getTypeface().getStyle() == Typeface.BOLD
                && table.getChildAt(row).getBackground() instanceof ColorDrawable;
    }

    @Test
    public void dialogRowsCycleThroughThreeStylesShiftedByTheMarkerLine() {
        // Rows 0 to 3 trace the cycle: a title, a right-aligned row, a centred row, then a title
        // again for the fourth line.
        TableLayout plain = showDialog("Matematika\nemelt\nközép\nFizika");
        assertTrue(isTitleRow(plain, 0));
        assertEquals(Gravity.RIGHT, cell(plain, 1).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(Gravity.CENTER_HORIZONTAL, cell(plain, 2).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertTrue(isTitleRow(plain, 3));
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.dialogSzint),
                ((ColorDrawable) plain.getChildAt(0).getBackground()).getColor());

        // When the first line is the marker, it becomes a centred row that is not a title, and the
        // cycle starts after it, so row 1 is the title.
        TableLayout marked = showDialog("Az alábbi érettségi tárgyak közül egy:\nMatematika\nemelt");
        assertFalse(isTitleRow(marked, 0));
        assertEquals(Gravity.CENTER_HORIZONTAL, cell(marked, 0).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertTrue(isTitleRow(marked, 1));

        TableLayout oneLine = showDialog("Csak egy sor");
        // A one-line text yields this placeholder row instead of the line itself.
        assertEquals("Nincs adat!", cell(oneLine, 0).getText().toString());
    }

    @Test
    public void anEmptyAnswerIsRetriedOnTheAlteredPath() {
        // The PATH extra only lets the activity start; each observer is given its own path.
        EgyetemekActivity activity = start(EgyetemekActivity.class, new Intent().putExtra("PATH", "x"));
        String[][] retries = {
                {"K/S/C/M/Budapesti Corvinus Egyetem Gazdálkodástudományi Kar", "K/S/C/M/Budapesti Corvinus Egyetem"},
                {"K/S/C/M/Budapesti Metropolitan Egyetem (Budapest)", "K/S/C/M/Budapesti Metropolitan Egyetem"},
                {"K/S/C/M/Alfa Kar", "K/S/C/M/Alfa Kar "},
                {"K/S/C/M/Alfa Kar ", "K/S/C/M/Alfa Kar"},
        };
        for (String[] retry : retries) {
            // A snapshot with a null node stands for the empty answer. The rows trace the retries:
            // the faculty name is cut back to the university, the city in brackets is dropped, and
            // a trailing space is added or removed.
            new UniversityObserver(activity, retry[0]).onChanged(new a_2("Alfa Kar", null));
            List<ShadowLog.LogItem> paths = ShadowLog.getLogsForTag("path");
            // Earlier rounds left their own entries, so only the last log line belongs to this
            // round.
            assertEquals(retry[1], paths.get(paths.size() - 1).msg);
        }
    }
}
