package com.obvofen.core.catalog.category.model;

import com.obvofen.config.Constants;
import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.catalog.filters.FilterEvent;
import com.obvofen.core.catalog.filters.entity.FilterEntity;
import com.obvofen.core.catalog.filters.entity.FilterState;
import com.obvofen.core.catalog.product.entity.Product;


/**
 * The products of a category, one page a request. Each page is added to the collection, and the
 * filters of the reply become the ones the filter screen offers.
 */
public class ListCategoryModel extends SimiModel {
    protected String mCategoryID;

    public void setCategoryID(String id) {
        mCategoryID = id;
    }

    @Override
    protected void setUrlAction() {
        url_action = "catalog/products";
    }

    @Override
    protected void paserData() {
        collection.getCollection().addAll(SimiEntity.parse(mJSON.optJSONArray(Constants.DATA), Product.class));
        FilterEvent.listFilter = SimiEntity.parse(mJSON.optJSONArray("filters"), FilterEntity.class);
        FilterEvent.listState = SimiEntity.parse(mJSON.optJSONArray("filter_state"), FilterState.class);
    }
}
