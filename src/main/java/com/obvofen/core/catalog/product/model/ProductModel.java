package com.obvofen.core.catalog.product.model;

import com.obvofen.config.Constants;
import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.catalog.product.entity.Product;

/**
 * One product's detail, with its related products.
 */
public class ProductModel extends SimiModel {

    @Override
    protected void setUrlAction() {
        url_action = "catalog/product_detail";
    }

    @Override
    protected void paserData() {
        collection = new SimiCollection();
        collection.getCollection().addAll(parse(mJSON.optJSONArray(Constants.DATA), Product.class));
    }
}
