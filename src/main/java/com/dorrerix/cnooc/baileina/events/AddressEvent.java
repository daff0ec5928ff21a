/*
 * Immutable carrier: getAddressBean returns the AddressBean given to the constructor, unchanged,
 * and there is no setter.
 */
package com.dorrerix.cnooc.baileina.events;

import com.dorrerix.cnooc.baileina.bean.AddressBean;

/**
 * Des：选中收货地址的广播，带着所选的地址
 */
public class AddressEvent {
    private AddressBean addressBean;

    public AddressEvent(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }
}
