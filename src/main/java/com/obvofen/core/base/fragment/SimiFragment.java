package com.obvofen.core.base.fragment;

import android.support.v4.app.Fragment;

public class SimiFragment extends Fragment {
    protected String mScreenName;

    public void setScreenName(String name) {
        mScreenName = name;
    }
}
