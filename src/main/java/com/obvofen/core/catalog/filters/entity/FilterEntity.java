package com.obvofen.core.catalog.filters.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An attribute the list can be filtered on, with its values.
 */
public class FilterEntity extends SimiEntity {
    protected ArrayList<ValueFilterEntity> mValueFilters = new ArrayList<>();

    @Override
    public void setJSONObject(JSONObject json) {
        super.setJSONObject(json);
        mValueFilters = parse(json.optJSONArray("values"), ValueFilterEntity.class);
    }

    public String getmAttribute() {
        return getString("attribute");
    }

    public String getmTitle() {
        return getString("title");
    }

    public ArrayList<ValueFilterEntity> getmValueFilters() {
        return mValueFilters;
    }
}
