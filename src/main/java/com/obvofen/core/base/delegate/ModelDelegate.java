package com.obvofen.core.base.delegate;

public interface ModelDelegate {
    void callBack(String message, boolean isSuccess);
}
