/*
 * Builds an alert dialog that shows the newline-separated text from the "details" argument as a
 * table inside the inflated layout's ScrollView. Fewer than two lines give a single placeholder
 * row. Otherwise each line becomes a row, styled by its position in a cycle of three, and the
 * cycle shifts by one when the first line contains a fixed marker text.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.torlevio.admin.felvi.R;

public class DetailsDialogFragment extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View view = inflater.inflate(R.layout.dialog_details, null);
        builder.setView(view)
                .setNegativeButton("Bez\u00e1r\u00e1s", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // getArguments() must be set before the dialog is created; a missing "details" key yields
        // "", which splits into one element and takes the placeholder branch.
        String valamicuccos = getArguments().getString("details", "");
        String[] values = valamicuccos.split("\n");
        if (values.length < 2) {
            TableLayout tl = new TableLayout(getActivity());
            ScrollView sv = view.findViewById(R.id.dialog_layout);
            TableRow tr = new TableRow(getActivity());
            TextView textView = new TextView(getActivity());
            textView.setText("Nincs adat!");
            tr.addView(textView);
            tl.addView(tr);
            // A ScrollView takes only one direct child, so all rows go into one TableLayout that
            // is added once.
            sv.addView(tl);
        } else {
            int nullhelyettek = 0;
            if (values[0].contains("Az al\u00e1bbi \u00e9retts\u00e9gi"))
                nullhelyettek = 1;

            TableLayout tl = new TableLayout(getActivity());
            ScrollView sv = view.findViewById(R.id.dialog_layout);

            for (int i = 0; i < values.length; i++) {
                TableRow tr = new TableRow(getActivity());
                TextView textView = new TextView(getActivity());
                textView.setText(values[i]);
                textView.setPadding(16, 8, 8, 8);
                TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, 1f);
                int index = (i % 3) - nullhelyettek;
                // Wraps -1 back to 2, the only negative value the subtraction can give.
                if (index < 0) index += 3;
                if (index == 0) {
                    tr.setBackgroundResource(R.color.dialogSzint);
                    textView.setTypeface(null, Typeface.BOLD);
                    textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                    textView.setGravity(Gravity.LEFT);
                }
                if (index == 1) {
                    textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    textView.setGravity(Gravity.RIGHT);
                }
                if (index == 2) {
                    textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    textView.setGravity(Gravity.CENTER);
                }
                // The colour and the weight-1 layout params apply to every row, whatever its
                // index.
                textView.setTextColor(Color.BLACK);
                textView.setLayoutParams(params);
                tr.addView(textView);
                tl.addView(tr);
            }
            sv.addView(tl);
        }
        builder.setTitle("K\u00f6vetelm\u00e9nyek");
        return builder.create();
    }
}
