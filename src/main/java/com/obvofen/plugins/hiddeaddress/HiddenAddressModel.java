/*
 * Requests the get_address_show endpoint and parses the reply into the inherited collection.
 * paserData reads the array under Constants.DATA and wraps only its first element as a
 * ConfigCustomerAddress entity.
 */
package com.obvofen.plugins.hiddeaddress;

import android.util.Log;

import com.obvofen.config.Constants;
import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.customer.entity.ConfigCustomerAddress;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HiddenAddressModel extends SimiModel {

	@Override
	protected void setUrlAction() {
		url_action = "hideaddress/api/get_address_show/";
	}
	
	@Override
	protected void paserData() {
		try {
			JSONArray list = mJSON.getJSONArray(Constants.DATA);
			// A fresh collection is made on each parse, so an empty array leaves it empty. If the
			// data key is missing, the JSONException at the line above is caught first and the old
			// collection stays.
			collection = new SimiCollection();
			if (list != null) {
				if (list.length() > 0) {
					// Any entries after the first are ignored.
					JSONObject item = list.getJSONObject(0);
					ConfigCustomerAddress setting = new ConfigCustomerAddress();
					setting.setJSONObject(item);
					Log.e("Hidden Address Model ", "-----> " + setting.getZipcode());
					collection.addEntity(setting);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
