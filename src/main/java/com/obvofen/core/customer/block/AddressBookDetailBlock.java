/*
 * Builds an address form in code into the block's LinearLayout, one field per entry of
 * MyAddress.FIELDS, followed by a Save button. Fields are kept by their key without the "*". The
 * form moves data both ways: showAddress copies a MyAddress into the fields, and
 * getAddressBookDetail reads them back. Country and state cannot be typed; they are set through
 * setCountryName and setStateName after a choice, and choosing a country clears the state.
 * initView must run before any other method, because it creates the fields.
 */
package com.obvofen.core.customer.block;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvofen.config.Config;
import com.obvofen.core.base.block.SimiBlock;
import com.obvofen.core.customer.delegate.AddressBookDetailDelegate;
import com.obvofen.core.customer.entity.MyAddress;

import java.util.HashMap;

/**
 * An address form: one field a line of MyAddress.FIELDS, country and state chosen from lists,
 * then Save.
 */
public class AddressBookDetailBlock extends SimiBlock implements AddressBookDetailDelegate {
    /**
     * Keys are field names with the "*" removed, for example "city*" is stored under "city"; a
     * HashMap does not keep the FIELDS order.
     */
    protected HashMap<String, TextView> mFields = new HashMap<>();
    protected Button bt_save;

    public AddressBookDetailBlock(View view, Context context) {
        super(view, context);
    }

    @Override
    public void initView() {
        LinearLayout layout = (LinearLayout) mView;
        for (String field : MyAddress.FIELDS) {
            String key = field.replace("*", "");
            // Keys ending in "_name" (country_name, state_name) get a plain TextView the user
            // cannot type into, so their values come only from the choosers. "name" does not end
            // with "_name", so it stays editable.
            TextView input = key.endsWith("_name") ? new TextView(mContext) : new EditText(mContext);
            // A required field shows its translated label followed by " (*)".
            input.setHint(Config.getInstance().getText(key) + (field.endsWith("*") ? " (*)" : ""));
            // These paddings are raw pixels, not dp.
            input.setPadding(12, 16, 12, 16);
            mFields.put(key, input);
            layout.addView(input);
        }
        bt_save = new Button(mContext);
        bt_save.setText(Config.getInstance().getText("Save"));
        layout.addView(bt_save);
    }

    public void showAddress(MyAddress address) {
        for (String key : mFields.keySet()) {
            // A key the address lacks shows as empty, because getField returns "" for it.
            mFields.get(key).setText(address.getField(key));
        }
    }

    public void setClickers(View.OnClickListener save, View.OnClickListener country,
            View.OnClickListener state) {
        bt_save.setOnClickListener(save);
        // Tapping the country or state field opens its chooser; these lookups need the fields that
        // initView created.
        mFields.get("country_name").setOnClickListener(country);
        mFields.get("state_name").setOnClickListener(state);
    }

    @Override
    public MyAddress getAddressBookDetail() {
        MyAddress address = new MyAddress();
        for (String key : mFields.keySet()) {
            // Every field is copied, including the empty ones, so the result always holds all
            // seven keys.
            address.setField(key, mFields.get(key).getText().toString());
        }
        return address;
    }

    @Override
    public void setCountryName(String country) {
        mFields.get("country_name").setText(country);
        // The state is cleared so that a state chosen for the previous country is not kept.
        mFields.get("state_name").setText("");
    }

    @Override
    public void setStateName(String state) {
        mFields.get("state_name").setText(state);
    }
}
