package com.obvofen.core.base.delegate;

import com.obvofen.core.base.model.collection.SimiCollection;

public interface SimiDelegate {
    void updateView(SimiCollection collection);

    void showLoading();

    void dismissLoading();
}
