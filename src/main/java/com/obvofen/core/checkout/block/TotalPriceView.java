/*
 * Rebuilds a table with one row per entry of TotalPrice.ROWS, in that order: the translated label
 * followed by a colon, then the amount from the TotalPrice, formatted by Utils.getPrice.
 */
package com.obvofen.core.checkout.block;

import android.content.Context;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.obvofen.common.Utils;
import com.obvofen.config.Config;
import com.obvofen.core.checkout.entity.TotalPrice;

/**
 * Draws the rows of a TotalPrice into a table: label, then value.
 */
public class TotalPriceView {

    public static void show(Context context, TableLayout table, TotalPrice total) {
        // Old rows are removed first, so calling this again after each cart change replaces the
        // totals instead of stacking a second set beneath them.
        table.removeAllViews();
        for (String[] row : TotalPrice.ROWS) {
            TableRow tableRow = new TableRow(context);
            TextView label = new TextView(context);
            label.setText(Config.getInstance().getText(row[1]) + ":");
            TextView value = new TextView(context);
            // row[0] is the JSON key and row[1] is the label text; a key the server left out shows
            // as 0, because getValue falls back to 0.
            value.setText(Utils.getPrice(total.getValue(row[0])));
            value.setGravity(Gravity.RIGHT);
            value.setPadding(Utils.getValueDp(12), 0, 0, 0);
            tableRow.addView(label);
            tableRow.addView(value);
            table.addView(tableRow);
        }
    }
}
