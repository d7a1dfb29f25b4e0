package com.obvofen.core.catalog.filters.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

public class ValueFilterEntity extends SimiEntity {
    protected boolean mSelected;

    public String getmValue() {
        return getString("value");
    }

    public String getmLabel() {
        return getString("label");
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }
}
