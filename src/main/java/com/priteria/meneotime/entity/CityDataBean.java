/*
 * Holds a three-level place tree. Each CityDataBean has its text, a pickerViewText and a list of
 * CitySecond children, and each CitySecond has text and CityThird children that carry only text.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class CityDataBean {
    private List<CitySecond> citySeconds;
    /**
     * A field of its own; getPickerViewText returns it as stored and does not derive it from text.
     */
    private String pickerViewText;
    private String text;

    public List<CitySecond> getCitySeconds() {
        return citySeconds;
    }

    public String getPickerViewText() {
        return pickerViewText;
    }

    public String getText() {
        return text;
    }

    public static class CitySecond {
        private String text;
        private List<CityThird> cityThirds;

        public String getText() {
            return text;
        }

        public List<CityThird> getCityThirds() {
            return cityThirds;
        }

        public static class CityThird {
            private String text;

            public String getText() {
                return text;
            }
        }
    }
}
