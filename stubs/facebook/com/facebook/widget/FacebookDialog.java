// A plain stand-in for the Facebook SDK that lets the app's code run, with no sign-in.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;

public class FacebookDialog {
    private ShareDialogBuilder builder;

    public enum ShareDialogFeature {
        SHARE_DIALOG
    }

    public static class PendingCall {
    }

    private FacebookDialog(ShareDialogBuilder builder) {
        this.builder = builder;
    }

    /**
     * Always false in this stub, so callers take their other path; the SDK answers true when an
     * installed Facebook app supports the feature.
     */
    public static boolean canPresentShareDialog(Context context, ShareDialogFeature feature) {
        return false;
    }

    public PendingCall present() {
        return new PendingCall();
    }

    public static class ShareDialogBuilder {
        private Activity activity;
        private String link;
        private String name;
        private String picture;
        private String description;

        public ShareDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareDialogBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        public ShareDialogBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public ShareDialogBuilder setPicture(String picture) {
            this.picture = picture;
            return this;
        }

        public ShareDialogBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(this);
        }
    }
}
