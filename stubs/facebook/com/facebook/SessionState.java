// A plain stand-in for the Facebook SDK that lets the app's code run, with no sign-in.
package com.facebook;

public enum SessionState {
    OPENED,
    CLOSED;

    public boolean isOpened() {
        return this == OPENED;
    }
}
