package com.dranomex.dranomex.utils;

/**
 * Fixed display names. weeks is Sunday first, so Calendar.DAY_OF_WEEK - 1 indexes it; months is
 * January first, so a 1-based month - 1 indexes it.
 */
public class Constant {

    public static String[] weeks = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    public static String[] months = {"January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};

    private static String[] signsEn = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra",
            "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"};

    private static String[] signsHi = {"मेष", "वृषभ", "मिथुन", "कर्क", "सिंह", "कन्या", "तुला", "वृश्चिक",
            "धनु", "मकर", "कुम्भ", "मीन"};

    /**
     * num is 0-based, 0 being Aries. "en" gives the English name; any other language gives the
     * Hindi one, as the screens do with their own labels.
     */
    public static String getSignByNum(int num, String lang) {
        if ("en".equals(lang)) {
            return signsEn[num];
        }
        return signsHi[num];
    }
}
