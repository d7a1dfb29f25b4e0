package com.obvofen.core.catalog.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obvofen.config.Config;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.catalog.category.delegate.FilterRequestDelegate;
import com.obvofen.core.catalog.filters.entity.FilterEntity;
import com.obvofen.core.catalog.filters.entity.FilterState;
import com.obvofen.core.catalog.filters.entity.ValueFilterEntity;

/**
 * Lists the applied filters (each removable), Clear All and the values to filter on. Each choice
 * goes to the delegate and returns to the list, which then reloads.
 */
public class FilterFragment extends SimiFragment {
    protected FilterRequestDelegate mDelegate;
    protected LinearLayout mLayout;

    public FilterFragment(FilterRequestDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        setScreenName("Filter Screen");
        mLayout = new LinearLayout(getActivity());
        mLayout.setOrientation(LinearLayout.VERTICAL);
        for (final FilterState state : FilterEvent.listState) {
            addRow(state.getTitle() + ": " + state.getLabel() + "  " + Config.getInstance().getText("Remove"),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDelegate.clearFilter(state);
                            back();
                        }
                    });
        }
        if (!FilterEvent.listState.isEmpty()) {
            addRow(Config.getInstance().getText("Clear All"), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDelegate.clearAllFilter();
                    back();
                }
            });
        }
        for (final FilterEntity filter : FilterEvent.listFilter) {
            TextView title = new TextView(getActivity());
            title.setText(filter.getmTitle());
            mLayout.addView(title);
            for (final ValueFilterEntity value : filter.getmValueFilters()) {
                addRow(value.getmLabel(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        value.setSelected(true);
                        mDelegate.requestFilter(filter);
                        back();
                    }
                });
            }
        }
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(mLayout);
        return scroll;
    }

    protected void addRow(String text, View.OnClickListener clicker) {
        Button row = new Button(getActivity());
        row.setText(text);
        row.setOnClickListener(clicker);
        mLayout.addView(row);
    }

    protected void back() {
        getFragmentManager().popBackStack();
    }
}
