package com.obvofen.core.catalog.search.model;

import com.obvofen.core.catalog.category.model.ListCategoryModel;

/**
 * The products whose name holds the keyword, paged and filtered as a category's.
 */
public class SearchModel extends ListCategoryModel {

    @Override
    protected void setUrlAction() {
        url_action = "catalog/search";
    }
}
