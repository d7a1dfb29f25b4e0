package com.obvofen.core.catalog.category.delegate;

import com.obvofen.core.base.delegate.SimiDelegate;

public interface CategoryDetailDelegate extends SimiDelegate {
    void setVisibilityMenuBotton(boolean show);

    void setQty(String qty);

    void addFooterView();

    void removeFooterView();
}
