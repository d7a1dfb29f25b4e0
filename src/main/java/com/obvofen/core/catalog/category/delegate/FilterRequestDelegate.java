package com.obvofen.core.catalog.category.delegate;

import com.obvofen.core.catalog.filters.entity.FilterEntity;
import com.obvofen.core.catalog.filters.entity.FilterState;

public interface FilterRequestDelegate {
    void requestFilter(FilterEntity filter);

    void clearAllFilter();

    void clearFilter(FilterState filter);
}
