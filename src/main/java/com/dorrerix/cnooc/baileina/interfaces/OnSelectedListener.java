/*
 * Callback reporting a chosen entry's label, value and position.
 */
package com.dorrerix.cnooc.baileina.interfaces;

public interface OnSelectedListener {
    void onSelected(String item,String value,int index);
}
