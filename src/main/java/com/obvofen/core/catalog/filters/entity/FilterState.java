package com.obvofen.core.catalog.filters.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

/**
 * A filter applied to the list.
 */
public class FilterState extends SimiEntity {

    public String getAttribute() {
        return getString("attribute");
    }

    public String getTitle() {
        return getString("title");
    }

    public String getLabel() {
        return getString("label");
    }
}
