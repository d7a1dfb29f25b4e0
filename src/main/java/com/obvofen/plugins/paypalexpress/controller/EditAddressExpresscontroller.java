/*
 * Handles saving an address edited during the PayPal Express flow. onStart asks for the allowed
 * countries and installs handlers for save, country choice and state choice. On save, required
 * fields are checked and FragmentAddress is opened with the edited address and addressbookTemp,
 * ordered by addressType. Both setters should be called before a save click, since the handler
 * reads these fields only when clicked.
 */
package com.obvofen.plugins.paypalexpress.controller;

import android.view.View;

import com.obvofen.common.Utils;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.customer.controller.AddressBookDetailController;
import com.obvofen.core.customer.entity.MyAddress;
import com.obvofen.plugins.paypalexpress.fragment.FragmentAddress;
import com.obvofen.plugins.paypalexpress.fragment.FragmentEditAddressExpress;

public class EditAddressExpresscontroller extends AddressBookDetailController {

	/**
	 * Compared only against FragmentEditAddressExpress.BILLING, and any other value takes the
	 * non-billing branch.
	 */
	int addressType;

	public void setAddressType(int addressType) {
		this.addressType = addressType;
	}

	MyAddress addressbookTemp;

	public void setAddressbookTemp(MyAddress addressbookTemp) {
		this.addressbookTemp = addressbookTemp;
	}

	@Override
	public void onStart() {
		this.onRequestCountryAllowed();
		mClickSave = new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Utils.hideKeyboard(view);
				MyAddress addressbookDetail = mDelegate.getAddressBookDetail();
				if (isCompleteRequired(addressbookDetail)) {
					// For BILLING the stored temp address goes first and the edited one second;
					// otherwise the order is swapped.
					if (addressType == FragmentEditAddressExpress.BILLING) {
						FragmentAddress fragment = new FragmentAddress(
								addressbookTemp,
								addressbookDetail);
						SimiManager.getIntance().replaceFragment(fragment);
					} else {
						FragmentAddress fragment = new FragmentAddress(
								addressbookDetail,
								addressbookTemp);
						SimiManager.getIntance().replaceFragment(fragment);
					}
				} else {
					SimiManager.getIntance().showNotify(null,
							"Please select all (*) fields", "OK");
				}
			}
		};

		mChooseCountry = new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				changeFragmentCountry(0, list_country_adapter);
			}
		};

		mChooseStates = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MyAddress addressbookDetail = mDelegate.getAddressBookDetail();
				// States are looked up from the country name currently in the form, so the list
				// follows the latest country choice.
				changeFragmentCountry(1, getStateFromCountry(
						addressbookDetail.getCountryName(), country));
			}
		};
	}
}
