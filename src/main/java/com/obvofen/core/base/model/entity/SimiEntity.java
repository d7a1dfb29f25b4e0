package com.obvofen.core.base.model.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One object of a server reply; subclasses read their fields from it.
 */
public class SimiEntity {
    protected JSONObject mJSON = new JSONObject();

    public void setJSONObject(JSONObject json) {
        mJSON = json;
    }

    public JSONObject getJSONObject() {
        return mJSON;
    }

    public Object getData(String key) {
        return mJSON.opt(key);
    }

    protected String getString(String key) {
        return mJSON.optString(key, null);
    }

    /**
     * Each object of list as an entity of type.
     */
    public static <T extends SimiEntity> ArrayList<T> parse(JSONArray list, Class<T> type) {
        ArrayList<T> entities = new ArrayList<>();
        for (int i = 0; list != null && i < list.length(); i++) {
            try {
                T entity = type.getDeclaredConstructor().newInstance();
                entity.setJSONObject(list.optJSONObject(i));
                entities.add(entity);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return entities;
    }
}
