// A plain stand-in for the Facebook SDK that lets the app's code run, with no sign-in.
package com.facebook;

public class Session {

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static Session getActiveSession() {
        return null;
    }
}
