/*
 * Checks the bachelor start screen on the test database: its title, the field rows with their
 * icons, the loading dialog that is dismissed once the data arrives, and a row tap that opens the
 * subject list for that field.
 */
package com.torlevio.admin.felvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class MainActivityTest extends AppTest {
    @Test
    public void showsTheFieldsWithTheirIconsAndOpensTheTappedOne() {
        MainActivity main = start(MainActivity.class);

        assertEquals("Alapképzések", main.getTitle());
        assertEquals(Arrays.asList("Informatika", "Ismeretlen"), rows(main, R.id.tvName));
        // The loading dialog is the first one shown, and it is no longer showing once the rows are
        // in.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
        assertFalse(loading.isShowing());
        ImageView icon = list(main).getChildAt(0).findViewById(R.id.ivPicture);
        assertEquals(R.drawable.informatika, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Ismeretlen has no icon, so its image view stays empty.
        assertNull(((ImageView) list(main).getChildAt(1).findViewById(R.id.ivPicture)).getDrawable());

        Intent opened = tap(main, 0);
        assertEquals(SzakActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Informatika", opened.getStringExtra("PATH"));
    }
}
