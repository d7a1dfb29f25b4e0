package com.obvofen.theme.matrixtheme.category.model;

import com.obvofen.core.catalog.category.model.ListCategoryModel;

/**
 * The products of a home-screen spot, paged as a category's.
 */
public class SpotProductTheme1Model extends ListCategoryModel {

    @Override
    protected void setUrlAction() {
        url_action = "catalog/spot_products";
    }
}
