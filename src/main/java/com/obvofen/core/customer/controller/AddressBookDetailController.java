/*
 * Shared logic for address forms. onRequestCountryAllowed loads the countries with their states
 * into two parallel lists: the entities, and the country names for the chooser.
 * getStateFromCountry looks up the states of one country by name. changeFragmentCountry shows a
 * list dialog and writes the picked name into the form through the delegate. isCompleteRequired
 * checks the required fields before saving. The three listeners are null until a subclass assigns
 * them, and the delegate must be set before a choice is made.
 */
package com.obvofen.core.customer.controller;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.obvofen.common.Utils;
import com.obvofen.config.Config;
import com.obvofen.core.base.controller.SimiController;
import com.obvofen.core.base.delegate.ModelDelegate;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.customer.delegate.AddressBookDetailDelegate;
import com.obvofen.core.customer.entity.MyAddress;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * An address form's logic: the countries with their states to choose from, and the check of the
 * required fields. Subclasses set what the form's buttons do.
 */
public abstract class AddressBookDetailController extends SimiController {
    protected AddressBookDetailDelegate mDelegate;
    /**
     * Set by subclasses; the getters return whatever they hold, which is null if a subclass never
     * assigned it.
     */
    protected View.OnClickListener mClickSave, mChooseCountry, mChooseStates;
    /**
     * The country entities, each one holding "country_name" and a "states" array; they are in the
     * same order as list_country_adapter.
     */
    protected ArrayList<SimiEntity> country = new ArrayList<>();
    protected ArrayList<String> list_country_adapter = new ArrayList<>();

    public void setDelegate(AddressBookDetailDelegate delegate) {
        mDelegate = delegate;
    }

    public View.OnClickListener getClickSave() {
        return mClickSave;
    }

    public View.OnClickListener getChooseCountry() {
        return mChooseCountry;
    }

    public View.OnClickListener getChooseStates() {
        return mChooseStates;
    }

    /**
     * Loads the countries the store ships to, with their states.
     */
    protected void onRequestCountryAllowed() {
        // An anonymous model that only sets the path "address/countries".
        mModel = new SimiModel() {
            @Override
            protected void setUrlAction() {
                url_action = "address/countries";
            }
        };
        mModel.setDelegate(new ModelDelegate() {
            @Override
            public void callBack(String message, boolean isSuccess) {
                if (isSuccess) {
                    // Only a successful answer replaces the lists; a failure leaves the previous
                    // ones and shows no notice.
                    country = mModel.getCollection().getCollection();
                    // The names are cleared first, so loading again does not list each country
                    // twice.
                    list_country_adapter.clear();
                    for (SimiEntity entity : country) {
                        list_country_adapter.add(entity.getJSONObject().optString("country_name"));
                    }
                }
            }
        });
        mModel.request();
    }

    /**
     * The state names of the country named countryName; empty when it has none.
     */
    protected ArrayList<String> getStateFromCountry(String countryName, ArrayList<SimiEntity> countries) {
        ArrayList<String> states = new ArrayList<>();
        for (SimiEntity entity : countries) {
            // Names must match exactly. If two entries had the same name, their states would all
            // be added one after another.
            if (entity.getJSONObject().optString("country_name").equals(countryName)) {
                JSONArray list = entity.getJSONObject().optJSONArray("states");
                // A country without a "states" array yields an empty list.
                for (int i = 0; list != null && i < list.length(); i++) {
                    states.add(list.optJSONObject(i).optString("state_name"));
                }
            }
        }
        return states;
    }

    /**
     * Lets the user choose one of list: a country (type 0) or a state (type 1) for the form.
     */
    protected void changeFragmentCountry(final int type, final ArrayList<String> list) {
        // A list dialog on the current activity, titled with the translation of "Country" or
        // "State".
        new AlertDialog.Builder(SimiManager.getIntance().getCurrentActivity())
                .setTitle(Config.getInstance().getText(type == 0 ? "Country" : "State"))
                .setItems(list.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type == 0) {
                            // The picked name comes from the same list the dialog shows, at the
                            // index tapped; for a country, the block also clears the state.
                            mDelegate.setCountryName(list.get(which));
                        } else {
                            mDelegate.setStateName(list.get(which));
                        }
                    }
                }).show();
    }

    /**
     * True when every field marked "*" in MyAddress.FIELDS is filled.
     */
    protected boolean isCompleteRequired(MyAddress address) {
        for (String field : MyAddress.FIELDS) {
            // The "*" is cut off to get the key, so "phone*" checks "phone". Optional fields such
            // as "state_name" are never checked, and the first required field that fails ends the
            // loop with false.
            if (field.endsWith("*")
                    && !Utils.validateString(address.getField(field.substring(0, field.length() - 1)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing, so returning to the form does not reload the countries.
     */
    @Override
    public void onResume() {
    }
}
