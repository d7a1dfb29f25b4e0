/*
 * Lists a checkout's shipping and billing addresses, one after the other. Each has a title, the
 * non-empty fields joined with commas, and an Edit button that opens an edit fragment. The view is
 * built in code into one vertical layout. Both edit fragments are created when the view is made,
 * and each one receives its own address first and the other address second.
 */
package com.obvofen.plugins.paypalexpress.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvofen.config.Config;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.customer.entity.MyAddress;

/**
 * The shipping and billing addresses of a PayPal Express checkout, each with Edit.
 */
public class FragmentAddress extends SimiFragment {
    protected MyAddress mShipping, mBilling;
    protected LinearLayout mLayout;

    public FragmentAddress(MyAddress shipping, MyAddress billing) {
        mShipping = shipping;
        mBilling = billing;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Names this screen "Address Screen".
        setScreenName("Address Screen");
        mLayout = new LinearLayout(getActivity());
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setPadding(16, 16, 16, 16);
        // For shipping, the shipping address comes first; for billing, the arguments are swapped.
        addAddress("Shipping Address", new FragmentEditAddressExpress(
                FragmentEditAddressExpress.SHIPPING, mShipping, mBilling), mShipping);
        addAddress("Billing Address", new FragmentEditAddressExpress(
                FragmentEditAddressExpress.BILLING, mBilling, mShipping), mBilling);
        return mLayout;
    }

    protected void addAddress(String title, final FragmentEditAddressExpress edit, MyAddress address) {
        TextView tv_title = new TextView(getActivity());
        tv_title.setText(Config.getInstance().getText(title));
        mLayout.addView(tv_title);
        StringBuilder text = new StringBuilder();
        for (String field : MyAddress.FIELDS) {
            // Fields are read in FIELDS order with the "*" removed.
            String value = address.getField(field.replace("*", ""));
            if (!value.isEmpty()) {
                // Empty fields are skipped and the others are separated by ", ". For example, name
                // "X", street "Y" and an empty zip give "X, Y".
                text.append(text.length() > 0 ? ", " : "").append(value);
            }
        }
        TextView tv_address = new TextView(getActivity());
        tv_address.setText(text);
        mLayout.addView(tv_address);
        Button bt_edit = new Button(getActivity());
        bt_edit.setText(Config.getInstance().getText("Edit"));
        bt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the current screen with the edit fragment that was built along with
                // this view.
                SimiManager.getIntance().replaceFragment(edit);
            }
        });
        mLayout.addView(bt_edit);
    }
}
