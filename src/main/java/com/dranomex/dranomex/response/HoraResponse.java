/*
 * Holds a parsed HORA answer in the same layout as the chaughadiya one, but with its own nested
 * types. Gson fills the private fields by key name, and the getters only hand them back.
 */
package com.dranomex.dranomex.response;

import java.util.List;

/**
 * Gson shape of the HORA answer: {status, data{day[{time, muhurta}], night[{time,
 * muhurta}]}}. A missing status reads as false.
 */
public class HoraResponse {

    private boolean status;
    private Data data;

    public boolean getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Either list is null when its key is missing from the JSON, so a reader checks before
         * iterating.
         */
        private List<Day> day;
        private List<Night> night;

        public List<Day> getDay() {
            return day;
        }

        public List<Night> getNight() {
            return night;
        }
    }

    public static class Day {
        private String time;
        private String muhurta;

        public String getTime() {
            return time;
        }

        public String getMuhurta() {
            return muhurta;
        }
    }

    public static class Night {
        private String time;
        private String muhurta;

        public String getTime() {
            return time;
        }

        public String getMuhurta() {
            return muhurta;
        }
    }
}
