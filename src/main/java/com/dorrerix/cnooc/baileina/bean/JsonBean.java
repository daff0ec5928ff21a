/*
 * Province entry for the picker view library: getPickerViewText returns name as the label shown in
 * the picker. getCityList returns the cities, each with its area names as plain Strings.
 */
package com.dorrerix.cnooc.baileina.bean;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.List;

/**
 * assets/province.json 里的一个省：市及其区县
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
