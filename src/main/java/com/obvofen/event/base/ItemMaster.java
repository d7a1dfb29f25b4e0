/*
 * Holds one entry of the event registry; it cannot be changed after construction. The name is the
 * event it handles, the sku switches it on, and the package, class and method identify the code to
 * run.
 */
package com.obvofen.event.base;

/**
 * One plug-in item of the registry: the event it answers, its sku, its class and method.
 */
public class ItemMaster {
    private final String mName;
    private final String mSku;
    private final String mPackageName;
    private final String mClassName;
    /**
     * Null when the registry entry has no "method"; EventBlock turns that into "".
     */
    private final String mMethod;

    /**
     * Values are stored as given, and nothing is checked.
     */
    public ItemMaster(String name, String sku, String packageName, String className, String method) {
        mName = name;
        mSku = sku;
        mPackageName = packageName;
        mClassName = className;
        mMethod = method;
    }

    public String getName() {
        return mName;
    }

    public String getSku() {
        return mSku;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getClassName() {
        return mClassName;
    }

    public String getMethod() {
        return mMethod;
    }
}
