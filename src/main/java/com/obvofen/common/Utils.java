package com.obvofen.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obvofen.core.base.manager.SimiManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class Utils {

    public static int getValueDp(int value) {
        float density = SimiManager.getIntance().getCurrentContext().getResources()
                .getDisplayMetrics().density;
        return (int) (value * density);
    }

    public static boolean validateString(String content) {
        return content != null && !content.isEmpty();
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getPrice(double price) {
        return String.format(Locale.US, "$%.2f", price);
    }

    /**
     * Reads a JSON file shipped in res/raw.
     */
    public static JSONObject readJSON(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("unreadable resource " + rawId, e);
        }
    }
}
