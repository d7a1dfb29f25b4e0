package com.obvofen.core.base.block;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.obvofen.config.Config;
import com.obvofen.core.base.delegate.SimiDelegate;
import com.obvofen.core.base.model.collection.SimiCollection;

/**
 * The view part of a screen: it looks its views up in mView and draws what a controller hands it.
 */
public class SimiBlock implements SimiDelegate {
    protected View mView;
    protected Context mContext;
    protected ProgressDialog mLoading;

    public SimiBlock(View view, Context context) {
        mView = view;
        mContext = context;
    }

    public void initView() {
    }

    public void drawView(SimiCollection collection) {
    }

    @Override
    public void updateView(SimiCollection collection) {
        drawView(collection);
    }

    @Override
    public void showLoading() {
        if (mLoading == null) {
            mLoading = ProgressDialog.show(mContext, null, Config.getInstance().getText("Loading..."));
        }
    }

    @Override
    public void dismissLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
            mLoading = null;
        }
    }
}
