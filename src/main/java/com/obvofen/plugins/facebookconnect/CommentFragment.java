/*
 * Shows, in a dialog, a WebView loading the comments page for the URL given to the constructor,
 * from the configured base URL.
 */
package com.obvofen.plugins.facebookconnect;

import android.app.DialogFragment;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obvofen.config.Config;

/**
 * A dialog showing the comments page of a URL.
 */
public class CommentFragment extends DialogFragment {
    protected String mUrl;

    public CommentFragment(String url) {
        mUrl = url;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        WebView web = new WebView(getActivity());
        // Uri.encode escapes the whole URL, so its own "?", "&" or "/" stay inside the href value
        // and do not break the query.
        web.loadUrl(Config.getInstance().getFacebookUrl() + "comments?href=" + Uri.encode(mUrl));
        return web;
    }
}
