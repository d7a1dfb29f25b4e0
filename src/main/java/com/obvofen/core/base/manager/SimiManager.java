package com.obvofen.core.base.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.obvofen.config.Config;
import com.obvofen.config.Rconfig;

/**
 * Holds the running activity and swaps the screens in its container.
 */
public class SimiManager {
    private static SimiManager instance;
    private FragmentActivity mCurrentActivity;

    public static SimiManager getIntance() {
        if (instance == null) {
            instance = new SimiManager();
        }
        return instance;
    }

    public void setCurrentActivity(FragmentActivity activity) {
        mCurrentActivity = activity;
    }

    public FragmentActivity getCurrentActivity() {
        return mCurrentActivity;
    }

    public Context getCurrentContext() {
        return mCurrentActivity;
    }

    /**
     * Shows fragment in the main container; back returns to the screen before.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager manager = mCurrentActivity.getSupportFragmentManager();
        boolean first = manager.findFragmentById(Rconfig.getInstance().id("container")) == null;
        FragmentTransaction transaction = manager.beginTransaction()
                .replace(Rconfig.getInstance().id("container"), fragment);
        if (!first) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Shows fragment in the sub container of the screen now shown.
     */
    public void addFragmentSub(Fragment fragment) {
        Fragment current = mCurrentActivity.getSupportFragmentManager()
                .findFragmentById(Rconfig.getInstance().id("container"));
        current.getChildFragmentManager().beginTransaction()
                .replace(Rconfig.getInstance().id("container_sub"), fragment).commit();
    }

    public void showNotify(String message) {
        showNotify(null, message, "OK");
    }

    public void showNotify(String title, String message, String button) {
        new AlertDialog.Builder(mCurrentActivity).setTitle(title)
                .setMessage(Config.getInstance().getText(message))
                .setPositiveButton(Config.getInstance().getText(button), null).show();
    }
}
