package com.obvofen.core.customer.delegate;

import com.obvofen.core.customer.entity.MyAddress;

public interface AddressBookDetailDelegate {
    /**
     * The address as the form holds it now.
     */
    MyAddress getAddressBookDetail();

    void setCountryName(String country);

    void setStateName(String state);
}
