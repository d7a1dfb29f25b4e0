// A plain stand-in for the Facebook SDK that lets the app's code run, with no sign-in.
package com.facebook.model;

public interface GraphUser {
}
