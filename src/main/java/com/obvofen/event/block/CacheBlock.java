package com.obvofen.event.block;

import android.content.Context;
import android.view.View;

import com.obvofen.core.base.block.SimiBlock;
import com.obvofen.core.base.model.collection.SimiCollection;

/**
 * What a screen hands a block event: its view, context and data; a handler may leave a block in it.
 */
public class CacheBlock {
    private SimiCollection mSimiCollection;
    private View mView;
    private Context mContext;
    private SimiBlock mBlock;

    public CacheBlock(View view, Context context, SimiCollection collection) {
        mView = view;
        mContext = context;
        mSimiCollection = collection;
    }

    public SimiCollection getSimiCollection() {
        return mSimiCollection;
    }

    public View getView() {
        return mView;
    }

    public Context getContext() {
        return mContext;
    }

    public SimiBlock getBlock() {
        return mBlock;
    }

    public void setBlock(SimiBlock block) {
        mBlock = block;
    }
}
