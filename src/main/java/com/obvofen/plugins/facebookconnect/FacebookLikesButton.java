/*
 * Asks a like-count endpoint for the number of likes of a URL. The progress bar is shown while the
 * request runs, and the count is written into the text view once it arrives. The progress bar and
 * the text view are passed in by the caller; this class only toggles and fills them.
 */
package com.obvofen.plugins.facebookconnect;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvofen.config.Config;
import com.obvofen.core.base.delegate.ModelDelegate;
import com.obvofen.core.base.model.SimiModel;

/**
 * Fetches how many likes a URL has and shows the count, shortened, in place of the progress.
 */
public class FacebookLikesButton {
    protected Context mContext;
    protected ProgressBar mProgress;
    protected TextView mText;

    public FacebookLikesButton(Context context, ProgressBar progress, TextView text) {
        mContext = context;
        mProgress = progress;
        mText = text;
    }

    public void downloadLikes(String url) {
        // Shown at the start of each request and hidden in the callback, whether the request
        // succeeds or fails.
        mProgress.setVisibility(View.VISIBLE);
        final SimiModel model = new SimiModel() {
            @Override
            protected void setUrlAction() {
                url_action = "likes";
            }

            @Override
            protected String getUrl() {
                // Overridden so that the request goes to the configured base URL plus "likes",
                // instead of the model's usual address.
                return Config.getInstance().getFacebookUrl() + url_action;
            }
        };
        model.addParam("url", url);
        model.setDelegate(new ModelDelegate() {
            @Override
            public void callBack(String message, boolean isSuccess) {
                mProgress.setVisibility(View.GONE);
                if (isSuccess) {
                    // Reads "likes" from the first entity of the answer; a missing value gives 0.
                    long likes = model.getCollection().getCollection().get(0).getJSONObject().optLong("likes");
                    // Only a success writes the text, so after a failure the text view keeps what
                    // it showed before.
                    mText.setText(FBUIUtils.numberToShortenedString(mContext, likes));
                }
            }
        });
        model.request();
    }
}
