/*
 * An address stored as a JSON object whose keys are the FIELDS names without "*"; values are
 * always read and written as strings.
 */
package com.obvofen.core.customer.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONException;

public class MyAddress extends SimiEntity {
    /** The fields of an address form, the required ones marked with "*". */
    public static final String[] FIELDS = {"name*", "street*", "city*", "country_name*",
            "state_name", "zip", "phone*"};

    public String getCountryName() {
        return getString("country_name");
    }

    public String getField(String key) {
        // A missing key gives "", never null.
        return mJSON.optString(key);
    }

    public void setField(String key, String value) {
        try {
            // Replaces any earlier value for the key; if put throws, the error is printed and the
            // value is not stored.
            mJSON.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
