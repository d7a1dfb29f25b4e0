/*
 * Reads the plug-in registry from res/raw/plugins.json into two static lists: itemsList gets every
 * item, and EventListener.listSku gets the enabled skus.
 */
package com.obvofen.event.base;

import android.content.Context;

import com.obvofen.R;
import com.obvofen.common.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class UtilsEvent {
    public static ArrayList<ItemMaster> itemsList = new ArrayList<>();

    /**
     * Fills itemsList and the enabled skus from res/raw/plugins.json.
     */
    public static void loadRegistry(Context context) {
        JSONObject registry = Utils.readJSON(context, R.raw.plugins);
        // Both lists are cleared before filling, so calling this again replaces the registry
        // instead of appending to it.
        itemsList.clear();
        JSONArray items = registry.optJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            itemsList.add(new ItemMaster(item.optString("name"), item.optString("sku"),
                    item.optString("package"), item.optString("class"),
                    item.optString("method", null)));
        }
        // For example, "enabled": ["a","b"] makes only items with sku "a" or "b" dispatchable.
        EventListener.listSku.clear();
        JSONArray enabled = registry.optJSONArray("enabled");
        for (int i = 0; i < enabled.length(); i++) {
            EventListener.listSku.add(enabled.optString(i));
        }
    }
}
