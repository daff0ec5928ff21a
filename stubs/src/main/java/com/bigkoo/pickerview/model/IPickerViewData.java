// Stand-in for Android-PickerView's IPickerViewData: labels an item in the picker wheels.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
