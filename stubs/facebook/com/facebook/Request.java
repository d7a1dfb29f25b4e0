// A plain stand-in for the Facebook SDK that lets the app's code run, with no sign-in.
package com.facebook;

import com.facebook.model.GraphUser;

public class Request {
    private Session session;
    private GraphUserCallback callback;

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    private Request(Session session, GraphUserCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        return new Request(session, callback);
    }

    public void executeAsync() {
        // No one is signed in, so the user is null.
        callback.onCompleted(null, new Response());
    }
}
