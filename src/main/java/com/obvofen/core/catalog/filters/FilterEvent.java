package com.obvofen.core.catalog.filters;

import android.view.View;

import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.catalog.category.delegate.FilterRequestDelegate;
import com.obvofen.core.catalog.filters.entity.FilterEntity;
import com.obvofen.core.catalog.filters.entity.FilterState;

import java.util.ArrayList;

/**
 * The Filter button of a list: it opens the filter screen for the filters of the last list
 * response, and the choice there goes to the list's delegate.
 */
public class FilterEvent implements View.OnClickListener {
    public static ArrayList<FilterEntity> listFilter = new ArrayList<>();
    public static ArrayList<FilterState> listState = new ArrayList<>();

    protected FilterRequestDelegate mDelegate;

    public FilterEvent(FilterRequestDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public void onClick(View v) {
        SimiManager.getIntance().replaceFragment(new FilterFragment(mDelegate));
    }
}
