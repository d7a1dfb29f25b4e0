package com.obvofen.config;

import android.content.Context;

import com.obvofen.core.base.manager.SimiManager;

/**
 * Looks resources up by name in the app package.
 */
public class Rconfig {
    private static Rconfig instance;

    public static Rconfig getInstance() {
        if (instance == null) {
            instance = new Rconfig();
        }
        return instance;
    }

    protected int getIdentifier(String name, String type) {
        Context context = SimiManager.getIntance().getCurrentContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public int id(String name) {
        return getIdentifier(name, "id");
    }

    public int layout(String name) {
        return getIdentifier(name, "layout");
    }

    public int drawable(String name) {
        return getIdentifier(name, "drawable");
    }

    public int getIdDraw(String name) {
        return drawable(name);
    }
}
