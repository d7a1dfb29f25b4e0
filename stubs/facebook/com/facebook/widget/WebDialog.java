// A plain stand-in for the Facebook SDK that lets the app's code run, with no sign-in.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.Session;

public class WebDialog extends Dialog {

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    private WebDialog(Context context, String text) {
        super(context);
        TextView textView = new TextView(context);
        textView.setText(text);
        setContentView(textView);
    }

    public static class FeedDialogBuilder {
        private Context context;
        private Session session;
        private Bundle params;
        private OnCompleteListener listener;

        public FeedDialogBuilder(Context context, Session session, Bundle params) {
            this.context = context;
            this.session = session;
            this.params = params;
        }

        public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The SDK loads the feed dialog web page; this stub only shows the name and link as text
         * and never calls the listener.
         */
        public WebDialog build() {
            return new WebDialog(context, "Would share: " + params.getString("name")
                    + "\n" + params.getString("link"));
        }
    }
}
