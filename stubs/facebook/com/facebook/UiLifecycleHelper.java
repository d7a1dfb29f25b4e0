// A plain stand-in for the Facebook SDK that lets the app's code run, with no sign-in.
package com.facebook;

import android.app.Activity;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
    private Activity activity;
    private Session.StatusCallback callback;
    private FacebookDialog.PendingCall pendingCall;

    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void trackPendingDialogCall(FacebookDialog.PendingCall pendingCall) {
        this.pendingCall = pendingCall;
    }
}
