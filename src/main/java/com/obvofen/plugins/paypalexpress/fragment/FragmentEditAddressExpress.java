/*
 * Builds the edit screen for one PayPal Express address by putting an AddressBookDetailBlock form
 * inside a ScrollView and driving the form with an EditAddressExpresscontroller. The form is set
 * up and filled with the edited address first. The controller then gets the block as its delegate,
 * the address type and the address from the other slot, and is started. Only after that are its
 * Save, country and state listeners read and attached to the block.
 */
package com.obvofen.plugins.paypalexpress.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.customer.block.AddressBookDetailBlock;
import com.obvofen.core.customer.entity.MyAddress;
import com.obvofen.plugins.paypalexpress.controller.EditAddressExpresscontroller;

/**
 * Edits the shipping or the billing address of a PayPal Express checkout; Save returns to both
 * addresses.
 */
public class FragmentEditAddressExpress extends SimiFragment {
    /**
     * Values passed to the controller's setAddressType to say which slot is being edited.
     */
    public static final int SHIPPING = 0;
    public static final int BILLING = 1;

    protected int mType;
    /**
     * mAddress fills the form; mOther goes to the controller unchanged so the slot not being
     * edited is kept.
     */
    protected MyAddress mAddress, mOther;

    /**
     * address is the one edited; other is the one kept in the other slot.
     */
    public FragmentEditAddressExpress(int type, MyAddress address, MyAddress other) {
        mType = type;
        mAddress = address;
        mOther = other;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        setScreenName("Edit Address Screen");
        LinearLayout form = new LinearLayout(getActivity());
        form.setOrientation(LinearLayout.VERTICAL);
        // The block builds its views inside the vertical form, and initView runs before
        // showAddress puts the address into them.
        AddressBookDetailBlock block = new AddressBookDetailBlock(form, getActivity());
        block.initView();
        block.showAddress(mAddress);
        EditAddressExpresscontroller controller = new EditAddressExpresscontroller();
        controller.setDelegate(block);
        controller.setAddressType(mType);
        controller.setAddressbookTemp(mOther);
        controller.onStart();
        // The listeners are read from the controller only after onStart has run, then given to the
        // block for Save, the country chooser and the state chooser, in that order.
        block.setClickers(controller.getClickSave(), controller.getChooseCountry(),
                controller.getChooseStates());
        // A ScrollView takes a single direct child, which is why the form is wrapped in one
        // LinearLayout; this lets a long form scroll on small screens.
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(form);
        return scroll;
    }
}
