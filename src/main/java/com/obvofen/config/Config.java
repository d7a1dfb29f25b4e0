package com.obvofen.config;

import android.content.Context;
import android.graphics.Color;

import com.obvofen.R;
import com.obvofen.common.Utils;

import org.json.JSONObject;

/**
 * Settings read from res/raw/settings.json: server URLs, main colour, image size and texts.
 */
public class Config {
    private static Config instance;
    private JSONObject mSettings = new JSONObject();

    public static Config getInstance() {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }

    public void loadSettings(Context context) {
        mSettings = Utils.readJSON(context, R.raw.settings);
    }

    public String getBaseUrl() {
        return mSettings.optString("base_url");
    }

    public String getFacebookUrl() {
        return mSettings.optString("facebook_url");
    }

    /**
     * The translation of key from the settings' texts, else key itself.
     */
    public String getText(String key) {
        JSONObject texts = mSettings.optJSONObject("texts");
        if (texts == null) {
            return key;
        }
        return texts.optString(key, key);
    }

    public int getColorMain() {
        return Color.parseColor(mSettings.optString("color_main", "#000000"));
    }

    public String getWidthImage() {
        return mSettings.optString("width_image");
    }

    public String getHeightImage() {
        return mSettings.optString("height_image");
    }
}
