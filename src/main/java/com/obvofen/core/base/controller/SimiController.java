package com.obvofen.core.base.controller;

import com.obvofen.core.base.model.SimiModel;

public abstract class SimiController {
    protected SimiModel mModel;

    public abstract void onStart();

    public abstract void onResume();
}
