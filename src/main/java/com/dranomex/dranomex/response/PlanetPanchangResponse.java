/*
 * Holds a parsed PLANET_PANCHANG answer. Gson maps each JSON key to the private field of the same
 * name, except the two lagna times, whose snake_case keys are mapped through SerializedName.
 * Callers read the planet and lagna lists through the getters, and nothing is computed here.
 */
package com.dranomex.dranomex.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson shape of the PLANET_PANCHANG answer: {status, planet[{name, isRetro, sign, degree,
 * nakshatra, house}], lagna[{lagna, start_time, end_time}]}. A missing status reads as false.
 */
public class PlanetPanchangResponse {

    private boolean status;
    private List<Planet> planet;
    private List<Lagna> lagna;

    public boolean getStatus() {
        return status;
    }

    public List<Planet> getPlanet() {
        return planet;
    }

    public List<Lagna> getLagna() {
        return lagna;
    }

    public static class Planet {
        private String name;
        /**
         * Read through getIsRetro. It is false when the key is absent, just as house is 0.
         */
        private boolean isRetro;
        private String sign;
        private String degree;
        private String nakshatra;
        private int house;

        public String getName() {
            return name;
        }

        public boolean getIsRetro() {
            return isRetro;
        }

        public String getSign() {
            return sign;
        }

        public String getDegree() {
            return degree;
        }

        public String getNakshatra() {
            return nakshatra;
        }

        public int getHouse() {
            return house;
        }
    }

    public static class Lagna {
        private String lagna;
        /**
         * Without this annotation Gson would look for a startTime key and leave the field null;
         * the same holds for endTime.
         */
        @SerializedName("start_time")
        private String startTime;
        @SerializedName("end_time")
        private String endTime;

        public String getLagna() {
            return lagna;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
