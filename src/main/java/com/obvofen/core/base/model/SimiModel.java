package com.obvofen.core.base.model;

import android.os.Handler;
import android.os.Looper;

import com.obvofen.config.Config;
import com.obvofen.config.Constants;
import com.obvofen.core.base.delegate.ModelDelegate;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * POSTs its params as one JSON object to the base URL + url_action. The reply
 * {"status", "message", "data"} is parsed off the main thread; the delegate is called on it.
 */
public abstract class SimiModel {
    protected String url_action;
    protected JSONObject mJSON;
    protected SimiCollection collection = new SimiCollection();
    protected JSONObject mParams = new JSONObject();
    protected ModelDelegate mDelegate;

    public SimiModel() {
        setUrlAction();
    }

    protected abstract void setUrlAction();

    protected String getUrl() {
        return Config.getInstance().getBaseUrl() + url_action;
    }

    /**
     * Each object of data becomes one entity of a new collection.
     */
    protected void paserData() {
        collection = new SimiCollection();
        collection.getCollection().addAll(
                SimiEntity.parse(mJSON.optJSONArray(Constants.DATA), getEntityType()));
    }

    /**
     * The type each object of data is parsed into.
     */
    protected Class<? extends SimiEntity> getEntityType() {
        return SimiEntity.class;
    }

    public void addParam(String key, String value) {
        putParam(key, value);
    }

    public void addParam(String key, JSONObject value) {
        putParam(key, value);
    }

    protected void putParam(String key, Object value) {
        try {
            mParams.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setDelegate(ModelDelegate delegate) {
        mDelegate = delegate;
    }

    public SimiCollection getCollection() {
        return collection;
    }

    public void request() {
        final Handler main = new Handler(Looper.getMainLooper());
        final String body = mParams.toString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                boolean success = false;
                try {
                    JSONObject json = post(getUrl(), body);
                    JSONArray messages = json.optJSONArray("message");
                    message = messages != null && messages.length() > 0 ? messages.optString(0) : null;
                    success = "SUCCESS".equalsIgnoreCase(json.optString("status"));
                    mJSON = json;
                } catch (Exception e) {
                    message = e.toString();
                }
                final String result = message;
                final boolean isSuccess = success;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            paserData();
                        }
                        if (mDelegate != null) {
                            mDelegate.callBack(result, isSuccess);
                        }
                    }
                });
            }
        }).start();
    }

    protected static JSONObject post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                return new JSONObject(bytes.toString(StandardCharsets.UTF_8.name()));
            }
        } finally {
            connection.disconnect();
        }
    }
}
