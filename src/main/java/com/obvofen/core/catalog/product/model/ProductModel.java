package com.obvofen.core.catalog.product.model;

import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.base.model.entity.SimiEntity;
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
    protected Class<? extends SimiEntity> getEntityType() {
        return Product.class;
    }
}
