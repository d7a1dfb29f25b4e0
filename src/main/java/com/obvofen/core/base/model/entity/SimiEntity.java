package com.obvofen.core.base.model.entity;

import org.json.JSONObject;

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
}
