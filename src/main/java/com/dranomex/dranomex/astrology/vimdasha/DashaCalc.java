/*
 * Computes a nine-lord, 120-year cycle of periods and four nested sub-levels from a birth
 * date-time and a Moon longitude, and returns each level as JSON rows. The constructor works out
 * once which 800-unit segment the longitude falls in, how much of it is left, and the birth Julian
 * day. calcMahaDasha lays out nine back-to-back major periods. Each deeper calc method first
 * recomputes the level above, picks the row of the requested lord and splits it into nine
 * proportional sub-periods that start with that lord. Every row is a double[3] of lord id, start
 * Julian day and end Julian day, which formatDashaDate turns into planet names and date strings.
 * getReadableMahadasha reads the list cached by the last calcMahaDasha call, so calcMahaDasha or
 * an antar-level or deeper method must run before it.
 */
package com.dranomex.dranomex.astrology.vimdasha;

import android.app.Activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashaCalc {
    /**
     * Fraction of the current segment still to run at birth, in (0, 1]; it is 1 minus bhukt.
     */
    private double bhogya;
    /**
     * Index into VIM_DASHA_PERIOD and VIM_DASHA_LORD for the segment's lord, not a lord id itself.
     */
    private int nakLord;
    private double DAYS_IN_YEAR = 365.25;
    private String[] dashaSeqName = {"major", "minor", "sub_minor", "sub_sub_minor", "sub_sub_sub_minor"};
    /**
     * Birth values as the constructor reads them: [day, month, year, hour, minute].
     */
    private int[] bd;
    private int nakNumber;
    private double nakDegree;
    private double birthJulianDay;
    private double moonDeg;
    private double bhukt;
    private Activity mActivity;


    public DashaCalc(int[] birthParams, double kattam, Activity activity) {
        this.mActivity = activity;
        this.bd = birthParams;
        this.moonDeg = kattam;
        // Example: moonDeg 20 gives 20*60/800 = 1.5, so nakNumber 1, bhukt 0.5, bhogya 0.5,
        // nakLord 1. That index gives a 20-year period and lord id 5.
        nakDegree = (moonDeg * 60) / (40 * 20); // 800
        nakNumber = (int) nakDegree;
        bhukt = nakDegree - nakNumber;
        bhogya = 1 - bhukt;
        nakLord = nakNumber % 9; // gives nak lords
        // Hour and minute are used as given, with no time-zone shift.
        birthJulianDay = gregorianToJDTime(bd[2], bd[1], bd[0], bd[3], bd[4]);


    }

    /**
     * Entry i of the period table pairs with entry i of the lord table. The periods sum to 120
     * years, so each sub-level's nine parts add up exactly to their parent. Lord ids index pNames
     * in formatDashaDate.
     */
    private int[] VIM_DASHA_PERIOD = {7, 20, 6, 10, 7, 18, 16, 19, 17};
    private int[] VIM_DASHA_LORD = {8, 5, 0, 1, 2, 7, 4, 6, 3};

    /**
     * Set only by calcMahaDasha and read by getReadableMahadasha.
     */
    private ArrayList<double[]> mahaDahsaDoule;
    private ArrayList<double[]> antarDahsaDoule;


    /**
     * Returns nine rows in cycle order starting from nakLord, each starting where the previous one
     * ended, so the whole list spans 120 years.
     */
    public ArrayList<double[]> calcMahaDasha() {
        int i = 0;
        int ind;
        double birthDate;
        ArrayList<double[]> result = new ArrayList<>();
        // Moves the first period's start back by the part already used at birth. Example: period
        // 20 and bhogya 0.5 give (20 - 10) * 365.25 = 3652.5 days before birth, so the first
        // period ends 10 years after birth.
        birthDate = (birthJulianDay)
                - (VIM_DASHA_PERIOD[nakLord] - bhogya * VIM_DASHA_PERIOD[nakLord]) * DAYS_IN_YEAR;
        for (i = 0; i < 9; i++) {
            double[] temp = new double[3];
            ind = fix9(nakLord + i);
            if (i == 0) {
                temp[0] = VIM_DASHA_LORD[ind];
                temp[1] = birthDate;
                temp[2] = birthDate + (VIM_DASHA_PERIOD[ind] * DAYS_IN_YEAR);
            } else {
                temp[0] = VIM_DASHA_LORD[ind];
                temp[1] = result.get(i - 1)[2];
                temp[2] = temp[1] + (VIM_DASHA_PERIOD[ind] * DAYS_IN_YEAR);
            }
            result.add(temp);
        }
        mahaDahsaDoule = result;
        return result;
    }

    public JSONArray getReadableMahadasha(String lang) {
        return formatDashaDate(lang,mahaDahsaDoule);
    }

    /**
     * MahaD must be a lord id from VIM_DASHA_LORD. searchDashaIndex finds its row in a freshly
     * recomputed major list, and the sub-periods start at that row's start, not at birth.
     */
    private ArrayList<double[]> calcAntarDasha(int MahaD) {
        ArrayList<double[]> result = calcMahaDasha();
        ArrayList<double[]> antar = new ArrayList<>();
        int mahaIndex = searchDashaIndex(result, MahaD);
        int mahaDIndex = findIndex(VIM_DASHA_LORD, MahaD);

        int ind;
        for (int i = 0; i < 9; i++) {
            double[] temp = new double[3];
            ind = fix9(mahaDIndex + i);
            if (i == 0) {
                try {
                    temp[0] = VIM_DASHA_LORD[ind];
                    temp[1] = result.get(mahaIndex)[1];
                    // Length in years is major period * sub period / 120. Example: 20 * 20 / 120 =
                    // 3.33 years, or 1217.5 days.
                    temp[2] = result.get(mahaIndex)[1] + VIM_DASHA_PERIOD[mahaDIndex] * (VIM_DASHA_PERIOD[ind] / (float) (20 * 6)) * DAYS_IN_YEAR;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    mActivity.finish();
                }
            } else {
                temp[0] = VIM_DASHA_LORD[ind];
                temp[1] = antar.get(i - 1)[2];
                temp[2] = temp[1] + VIM_DASHA_PERIOD[mahaDIndex] * (VIM_DASHA_PERIOD[ind] / (float) (20 * 6)) * DAYS_IN_YEAR;
            }
            antar.add(temp);
        }
        return antar;
    }

    public JSONArray getReadableAntarDasha(String lang, int MahaD) {
        antarDahsaDoule = calcAntarDasha(MahaD);
        return formatDashaDate(lang,antarDahsaDoule);
    }

    /**
     * Same splitting one level down. The antar row's start anchors the first part, and both parent
     * periods scale the length.
     */
    private ArrayList<double[]> calcPratyantarDasha(int MahaD, int AntarD) {
        ArrayList<double[]> pratyantar = new ArrayList<>();
        ArrayList<double[]> antar = calcAntarDasha(MahaD);
        int antarIndex = searchDashaIndex(antar, AntarD);
        int antarDIndex = findIndex(VIM_DASHA_LORD, AntarD);
        int mahaDIndex = findIndex(VIM_DASHA_LORD, MahaD);
        int ind;
        for (int i = 0; i < 9; i++) {
            double[] temp = new double[3];
            ind = fix9(antarDIndex + i);
            if (i == 0) {
                temp[0] = VIM_DASHA_LORD[ind];
                temp[1] = antar.get(antarIndex)[1];
                // Years = maha * antar * own / 120^2. Example: 20 * 20 * 20 / 14400 = 0.556 years,
                // about 202.9 days.
                temp[2] = temp[1] + (VIM_DASHA_PERIOD[mahaDIndex] * VIM_DASHA_PERIOD[antarDIndex] * (VIM_DASHA_PERIOD[ind] / (float) (120 * 120))) * DAYS_IN_YEAR;
            } else {
                temp[0] = VIM_DASHA_LORD[ind];
                temp[1] = pratyantar.get(i - 1)[2];
                temp[2] = temp[1] + (VIM_DASHA_PERIOD[mahaDIndex] * VIM_DASHA_PERIOD[antarDIndex] * (VIM_DASHA_PERIOD[ind] / (float) (120 * 120))) * DAYS_IN_YEAR;
            }
            pratyantar.add(temp);
        }
        return pratyantar;
    }

    public JSONArray getReadablePratyantarDasha(String lang, int MahaD, int AntarD) {
        return formatDashaDate(lang,calcPratyantarDasha(MahaD, AntarD));
    }

    /**
     * Third split, scaled by the three parent periods over 120^3 = 1,728,000.
     */
    private ArrayList<double[]> calcSookshmaDasha(int MahaD, int AntarD, int PratyantarD) {
        ArrayList<double[]> sookshma = new ArrayList<>();
        ArrayList<double[]> pratyantara = calcPratyantarDasha(MahaD, AntarD);
        int pratyantarIndex = searchDashaIndex(pratyantara, PratyantarD);
        int pratyantarDIndex = findIndex(VIM_DASHA_LORD, PratyantarD);
        int mahaDIndex = findIndex(VIM_DASHA_LORD, MahaD);
        int antarDIndex = findIndex(VIM_DASHA_LORD, AntarD);
        int ind;
        for (int i = 0; i < 9; i++) {
            double[] temp = new double[3];
            ind = fix9(pratyantarDIndex + i);
            if (i == 0) {
                temp[0] = VIM_DASHA_LORD[ind];
                temp[1] = pratyantara.get(pratyantarIndex)[1];
                temp[2] = temp[1] + (VIM_DASHA_PERIOD[mahaDIndex] * VIM_DASHA_PERIOD[antarDIndex] * VIM_DASHA_PERIOD[pratyantarDIndex] * (VIM_DASHA_PERIOD[ind] / (float) (120 * 120 * 120))) * DAYS_IN_YEAR;
            } else {
                temp[0] = VIM_DASHA_LORD[ind];
                temp[1] = sookshma.get(i - 1)[2];
                temp[2] = temp[1] + (VIM_DASHA_PERIOD[mahaDIndex] * VIM_DASHA_PERIOD[antarDIndex] * VIM_DASHA_PERIOD[pratyantarDIndex] * (VIM_DASHA_PERIOD[ind] / (float) (120 * 120 * 120))) * DAYS_IN_YEAR;
            }
            sookshma.add(temp);
        }
        return sookshma;
    }

    public JSONArray getReadableSookshmaDasha(String lang, int MahaD, int AntarD, int PratyantarD) {
        return formatDashaDate(lang,calcSookshmaDasha(MahaD, AntarD, PratyantarD));
    }


    /**
     * Fourth split. The divisor 120^4 = 207,360,000 still fits in an int, so the integer product
     * is not truncated before the float division.
     */
    private ArrayList<double[]> calcPranDasha(int MahaD, int AntarD, int PratyantarD, int SookshmaD) {
        ArrayList<double[]> pran = new ArrayList<>();
        ArrayList<double[]> sookshma = calcSookshmaDasha(MahaD, AntarD, PratyantarD);
        int sookshmaIndex = searchDashaIndex(sookshma, SookshmaD);
        int sookshmaDIndex = findIndex(VIM_DASHA_LORD, SookshmaD);
        int mahaDIndex = findIndex(VIM_DASHA_LORD, MahaD);
        int antarDIndex = findIndex(VIM_DASHA_LORD, AntarD);
        int pratyantarDIndex = findIndex(VIM_DASHA_LORD, PratyantarD);
        int ind;
        for (int i = 0; i < 9; i++) {
            double[] temp = new double[3];
            ind = fix9(sookshmaDIndex + i);
            if (i == 0) {
                temp[0] = VIM_DASHA_LORD[ind];
                temp[1] = sookshma.get(sookshmaIndex)[1];
                temp[2] = temp[1] + (VIM_DASHA_PERIOD[mahaDIndex] * VIM_DASHA_PERIOD[antarDIndex] * VIM_DASHA_PERIOD[pratyantarDIndex] * VIM_DASHA_PERIOD[sookshmaDIndex] * (VIM_DASHA_PERIOD[ind] / (float) (120 * 120 * 120 * 120))) * DAYS_IN_YEAR;
            } else {
                temp[0] = VIM_DASHA_LORD[ind];
                temp[1] = pran.get(i - 1)[2];
                temp[2] = temp[1] + (VIM_DASHA_PERIOD[mahaDIndex] * VIM_DASHA_PERIOD[antarDIndex] * VIM_DASHA_PERIOD[pratyantarDIndex] * VIM_DASHA_PERIOD[sookshmaDIndex] * (VIM_DASHA_PERIOD[ind] / (float) (120 * 120 * 120 * 120))) * DAYS_IN_YEAR;
            }
            pran.add(temp);
        }
        return pran;
    }

    public JSONArray getReadablePranDasha(String lang, int MahaD, int AntarD, int PratyantarD, int SookshmaD) {
        return formatDashaDate(lang,calcPranDasha(MahaD, AntarD, PratyantarD, SookshmaD));
    }

    /**
     * Returns the first row whose lord id equals lord. If no row matches it falls back to 0, the
     * first row.
     */
    private int searchDashaIndex(ArrayList<double[]> dasha, int lord) {
        int result = 0;
        try {
            for (int i = 0; i < dasha.size(); i++) {

                if (dasha.get(i)[0] == lord) {
                    result = i;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Turns a Gregorian date and time into a Julian day. Example: 2000-01-01 12:00 gives 734000 -
     * 3500 + 30 + 1 + 0.5 + 1721013.5 = 2451545.0.
     */
    private double gregorianToJDTime(int year, int month, int day, int hr, int min) {
        double A, B;
        double alpha;
        double jd;
        double gregFlag = 100 * year + month - 190002.5;
        A = (double) 367 * year;
        alpha = Math.floor((double) 7 * (year + Math.floor((double) (month + 9) / 12)) / 4);
        B = Math.floor((double) (275 * month) / 9);
        double temp_hour = (double) min / (double) (60);

        double time = ((double) hr + temp_hour) / (double) 24;

        // gregFlag's sign adds one day for dates before March 1900 and nothing from then on,
        // because the -0.5 and +0.5 cancel for positive values.
        jd = A - alpha + B + day + time + (1721013.5) - (0.5 * gregFlag / Math.abs(gregFlag)) + 0.5;
        return jd;
    }

    /**
     * Inverse of gregorianToJDTime, returning "dd-MM-yyyy HH:mm". Example: 2451545.0 gives f
     * 2451545 and F 0.5, which lead to day 1.5, month 1, year 2000, so "01-01-2000 12:00".
     */
    private String JDToGregorianWithTime(double jDate) {
        double a, b, c;
        double alpha, d, e;
        int f;
        double day, month;
        int year;

        jDate += 0.5;
        f = (int) Math.floor(jDate);
        double F = jDate - f;
        // Day numbers below 2299161 are read as Julian-calendar dates, so no century correction is
        // applied to them.
        if (f < 2299161) {
            a = f;
        } else {
            alpha = Math.floor((f - 1867216.25) / 36524.25);
            a = f + 1 + alpha - Math.floor(alpha / 4);
        }
        b = a + 1524;
        c = Math.floor((b - 122.1) / 365.25);
        d = Math.floor(365.25 * c);
        e = Math.floor((b - d) / 30.6001);
        day = b - d - Math.floor(30.6001 * e) + F;
        if (e < 13.5) {
            month = e - 1;
        } else {
            month = e - 13;
        }
        if (month > 2.5) {
            year = (int) (c - 4716);
        } else {
            year = (int) (c - 4715);
        }

        // Hour and minute come from the day's fractional part and are truncated, not rounded.
        int hour = (int) Math.floor((day - Math.floor(day)) * 24);
        int min = (int) Math.floor(((day - Math.floor(day)) - ((double) hour / (double) 24)) * 1440);

        String date = zeroPad((int) Math.floor(day)) + "-" + zeroPad((int) month) + "-" + zeroPad((int) year) + " " + zeroPad((int) hour) + ":" + zeroPad((int) min);
        return date;
    }

    private String zeroPad(int n) {
        return n < 10 ? "0" + n : n + "";
    }

    /**
     * Folds lord index plus offset into 0-8. Inputs here range from 0 to 16.
     */
    private int fix9(int n) {
        n = n < 0 ? n * -1 : n;
        return fix(9, n);
    }

    /**
     * Builds one JSON object per row with id, planet, start and end. Names are Hindi unless lang
     * is "en" in any case. Only the first nine names are reachable, because lord ids are 0-8.
     */
    private JSONArray formatDashaDate(String lang,ArrayList<double[]> dasha) {
        JSONArray array = new JSONArray();
        String[] pNames = new String[]{"सूर्य", "चन्द्र", "मंगल", "बुध", "गुरु", "शुक्र", "शनि",
                "राहु", "केतु", "यूरेनस", "नेप्चून", "प्लूटो"};
        if (lang.equalsIgnoreCase("en")) {
            pNames = new String[]{"Sun", "Moon", "Mars", "Mercury", "Jupiter", "Venus", "Saturn",
                    "Rahu", "Ketu", "Uranus", "Neptune", "Pluto"};
        }
        for (int i = 0; i < dasha.size(); i++) {
            JSONObject obj = new JSONObject();
            double[] object = dasha.get(i);
            // A JSONException drops just that row; the rest are still added.
            try {
                obj.put("id", (int) object[0]);
                obj.put("planet", pNames[(int) object[0]]);
                obj.put("start", JDToGregorianWithTime(object[1]));
                obj.put("end", JDToGregorianWithTime(object[2]));
                array.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    /**
     * Reduces n2 into [0, n1) by repeated adding or subtracting, so the step count grows with the
     * size of n2.
     */
    private int fix(int n1, int n2) {
        while (n2 < 0) {
            n2 += n1; // Correct for negative numbers
        }
        while (n2 >= n1) {
            n2 -= n1; // Subtract whole multiples of n1
        }
        return n2;
    }

    /**
     * Returns the first position of find, or -1 when it is absent.
     */
    private int findIndex(int[] array, int find) {
        int ind = -1;
        for (int i = 0; i < array.length; i++) {
            if (array[i] == find) {
                ind = i;
                break;
            }
        }
        return ind;
    }
}
