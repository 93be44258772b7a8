/*
 * Holds one weather response as plain data. It has current text values for a city, an hourly list
 * and a daily list. Each DailyBean pairs a week label with a DayBean and a NightBean: DayBean
 * carries the high, image and weather text, and NightBean carries only the low. The class never
 * assigns its fields and exposes getters only.
 */
package com.pelmeria.helper.bean;

import java.util.List;

public class WindpowerBean {
    private String city;
    private String weather;
    /**
     * Temperature, humidity and wind values are all strings, so any numeric use needs parsing by
     * the reader.
     */
    private String temp;
    private String img;
    private String winddirect;
    private String windpower;
    private String humidity;
    private List<HourlyBean> hourly;
    private List<DailyBean> daily;

    public String getCity() {
        return city;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemp() {
        return temp;
    }

    public String getImg() {
        return img;
    }

    public String getWinddirect() {
        return winddirect;
    }

    public String getWindpower() {
        return windpower;
    }

    public String getHumidity() {
        return humidity;
    }

    public List<HourlyBean> getHourly() {
        return hourly;
    }

    public List<DailyBean> getDaily() {
        return daily;
    }

    public static class HourlyBean {
        private String time;
        private String img;
        private String temp;

        public String getTime() {
            return time;
        }

        public String getImg() {
            return img;
        }

        public String getTemp() {
            return temp;
        }
    }

    public static class DailyBean {
        private String week;
        /**
         * day and night are separate objects, so a row's high and low are read from two places and
         * either may be null.
         */
        private DayBean day;
        private NightBean night;

        public String getWeek() {
            return week;
        }

        public DayBean getDay() {
            return day;
        }

        public NightBean getNight() {
            return night;
        }
    }

    public static class DayBean {
        private String img;
        private String temphigh;
        private String weather;

        public String getImg() {
            return img;
        }

        public String getTemphigh() {
            return temphigh;
        }

        public String getWeather() {
            return weather;
        }
    }

    public static class NightBean {
        private String templow;

        public String getTemplow() {
            return templow;
        }
    }
}
