package com.pelmeria.helper.bean;

public class WindpowerBean {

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
