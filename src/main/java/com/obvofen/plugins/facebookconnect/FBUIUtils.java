/*
 * Formats a count for display: values under 1000 stay as is, larger ones become thousands plus the
 * configured text for "k".
 */
package com.obvofen.plugins.facebookconnect;

import android.content.Context;

import com.obvofen.config.Config;

import java.text.DecimalFormat;

public class FBUIUtils {

    public static String numberToShortenedString(Context context,
                                          Long number) {
        String numberString;

        if (number < 1000) {
            numberString = number.toString();
        } else {
            String pattern = "###,###.#";

            // 1500 gives 1.5k and 2000 gives 2k under the one-decimal pattern; above 9999 decimals
            // drop, so 12345 gives 12k.
            if (number > 9999) {
                pattern = "###,###";
            }

            DecimalFormat format = new DecimalFormat(pattern);

            numberString = format.format(number.longValue() / 1000.0)
                    + Config.getInstance().getText("k");
        }

        return numberString;
    }

}
