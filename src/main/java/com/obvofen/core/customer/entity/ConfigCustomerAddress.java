package com.obvofen.core.customer.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

/**
 * Which address fields a form shows: "req" (required), "opt" (optional) or "" (hidden).
 */
public class ConfigCustomerAddress extends SimiEntity {

    public String getZipcode() {
        return getString("zipcode");
    }
}
