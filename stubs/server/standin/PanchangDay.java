package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.chrono.HijrahChronology;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A plain stand-in for the daily panchang answers, not an ephemeris: the day's panchang
 * (get_p_mobile), chaughadiya, hora, the planet and lagna table and the month grid
 * (app_panchang_data.php by api_name), computed from the date, time and place sent. Sunrise and
 * sunset come from the date and position (Sky), the day and night are split into their
 * chaughadiya and hora periods by the real arithmetic, and tithi, nakshatra, yoga and karana with
 * their start and end follow from Sky's mean sun and moon; the other values are plain but follow
 * from these.
 */
final class PanchangDay {
    static final String FORM = "/app/app_panchang_data.php";
    /** Daily motions (degrees) of Sky's mean sun, moon, their difference and their sum. */
    static final double SUN = 0.9856474;
    static final double MOON = 13.176396;
    static final double ELONGATION = MOON - SUN;
    static final double YOGA = MOON + SUN;
    static final double NAK = 360 / 27.0;
    static final String[] TITHIS = {"Pratipada", "Dwitiya", "Tritiya", "Chaturthi", "Panchami", "Shashthi",
            "Saptami", "Ashtami", "Navami", "Dashami", "Ekadashi", "Dwadashi", "Trayodashi", "Chaturdashi"};
    static final String[] LUNAR_MONTHS = {"Chaitra", "Vaishakha", "Jyeshtha", "Ashadha", "Shravana",
            "Bhadrapada", "Ashwin", "Kartika", "Margashirsha", "Pausha", "Magha", "Phalguna"};
    private static final String[] YOGAS = {"Vishkambha", "Priti", "Ayushman", "Saubhagya", "Shobhana",
            "Atiganda", "Sukarma", "Dhriti", "Shula", "Ganda", "Vriddhi", "Dhruva", "Vyaghata", "Harshana",
            "Vajra", "Siddhi", "Vyatipata", "Variyana", "Parigha", "Shiva", "Siddha", "Sadhya", "Shubha",
            "Shukla", "Brahma", "Indra", "Vaidhriti"};
    private static final String[] KARANAS = {"Bava", "Balava", "Kaulava", "Taitila", "Garaja", "Vanija", "Vishti"};
    private static final String[] ANANDADI = {"Ananda", "Kaladanda", "Dhumra", "Dhata", "Saumya", "Dhwanksha",
            "Ketu", "Shrivatsa", "Vajra", "Mudgara", "Chhatra", "Mitra", "Manasa", "Padma", "Lumbaka", "Utpata",
            "Mrityu", "Kana", "Siddhi", "Shubha", "Amrita", "Musala", "Gada", "Matanga", "Rakshasa", "Chara",
            "Sthira", "Vardhamana"};
    private static final String[] DIRECTIONS = {"East", "South-East", "South", "South-West", "West",
            "North-West", "North", "North-East"};
    /** The cycle of chaughadiya names and hora lords (Sun, Venus, Mercury, Moon, Saturn, Jupiter, Mars). */
    private static final String[] CHAUGHADIYA = {"Udveg", "Char", "Labh", "Amrit", "Kaal", "Shubh", "Rog"};
    private static final String[] HORA = {"Sun", "Venus", "Mercury", "Moon", "Saturn", "Jupiter", "Mars"};
    /** The place in that cycle of each weekday's lord, Sunday first. */
    private static final int[] LORD_AT = {0, 3, 6, 2, 5, 1, 4};

    private PanchangDay() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put("/api_panchang/v1/get_p_mobile", PanchangDay::daily);
        routes.put(FORM + "#CHAUGHADIYA", request -> periods(Sky.of(request), CHAUGHADIYA, 8));
        routes.put(FORM + "#HORA", request -> periods(Sky.of(request), HORA, 12));
        routes.put(FORM + "#PLANET_PANCHANG", PanchangDay::planets);
        routes.put(FORM + "#MONTHLY_PANCHANG", PanchangDay::month);
    }

    // ---- shared with PanchangYear ----

    /** The sky at a local moment at the place of sky. */
    static Sky at(LocalDateTime local, Sky place) {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("year", local.getYear());
        request.put("month", local.getMonthValue());
        request.put("day", local.getDayOfMonth());
        request.put("hour", local.getHour());
        request.put("min", local.getMinute());
        request.put("lat", place.lat);
        request.put("lon", place.lon);
        request.put("tzone", place.tz);
        return Sky.of(request);
    }

    /** Days from J2000.0 (UT) of a local moment. */
    static double days(LocalDateTime local, double tz) {
        return (local.toEpochSecond(ZoneOffset.UTC) - tz * 3600) / 86400.0 + 2440587.5 - 2451545.0;
    }

    /** The local moment of days d from J2000.0 (UT). */
    static LocalDateTime local(double d, double tz) {
        return LocalDateTime.ofEpochSecond(Math.round((d + 2451545.0 - 2440587.5) * 86400 + tz * 3600), 0,
                ZoneOffset.UTC);
    }

    /** Moon less sun, 0-360. */
    static double elongation(double[] longitudes) {
        return Sky.norm(longitudes[1] - longitudes[0]);
    }

    /** Name of tithi t (0-29). */
    static String tithi(int t) {
        return t == 14 ? "Purnima" : t == 29 ? "Amavasya" : (t < 15 ? "Shukla " : "Krishna ") + TITHIS[t % 15];
    }

    /** The amanta lunar month (0 = Chaitra) at days d: the month after the sun's sign at the last new moon. */
    static int lunarMonth(double[] longitudes) {
        double sunAtNewMoon = longitudes[0] - SUN * elongation(longitudes) / ELONGATION;
        return (Sky.sign(sunAtNewMoon) + 1) % 12;
    }

    /** Vikram samvat: the Gregorian year + 57 from Chaitra, + 56 before it. */
    static int vikram(LocalDate date, int lunarMonth) {
        return date.getYear() + (date.getMonthValue() <= 4 && lunarMonth >= 9 ? 56 : 57);
    }

    /** Sunday = 0. */
    static int weekday(LocalDate date) {
        return date.getDayOfWeek().getValue() % 7;
    }

    static String dayName(LocalDate date) {
        return date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }

    static String monthName(int month) {
        return java.time.Month.of(month).getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }

    // ---- the answers ----

    /** The day's panchang at the moment and place sent. */
    private static Object daily(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        LocalDate date = sky.local.toLocalDate();
        double d = sky.days();
        double[] l = sky.longitudes();
        double sun = l[0];
        double moon = l[1];
        double elong = elongation(l);
        int w = weekday(date);
        int t = (int) (elong / 12);
        int n = Sky.nakshatra(moon);
        int y = (int) (Sky.norm(sun + moon) / NAK);
        int k = (int) (elong / 6);
        double[] tithi = segment(d, elong, 12, ELONGATION);
        double[] nak = segment(d, moon, NAK, MOON);
        double[] yoga = segment(d, Sky.norm(sun + moon), NAK, YOGA);
        double[] karana = segment(d, elong, 6, ELONGATION);
        double[] rs = sky.sunriseSunset();
        double rise = rs[0];
        double set = rs[1];
        double nextRise = at(sky.local.plusDays(1), sky).sunriseSunset()[0] + 24;
        double dm = (set - rise) / 15;
        double nm = (nextRise - set) / 15;
        int month = lunarMonth(l);
        int vikram = vikram(date, month);
        double tropicalSun = Sky.norm(sun + sky.ayanamsha());
        long jdn = date.toEpochDay() + 2440588;

        Map<String, Object> p = new LinkedHashMap<>();
        p.put("phase", t < 15 ? "Shukla Paksha" : "Krishna Paksha");
        put(p, "tithi", tithi(t), tithi, sky);
        put(p, "next_tithi", tithi((t + 1) % 30), next(tithi), sky);
        put(p, "nakshatra", Sky.NAKSHATRAS[n], nak, sky);
        put(p, "next_nakshatra", Sky.NAKSHATRAS[(n + 1) % 27], next(nak), sky);
        put(p, "yoga", YOGAS[y], yoga, sky);
        p.put("next_yoga_name", YOGAS[(y + 1) % 27]);
        put(p, "karna", karana(k), karana, sky);
        put(p, "next_karna", karana((k + 1) % 60), next(karana), sky);
        p.put("day", dayName(date));
        p.put("rashi", Sky.SIGNS[Sky.sign(moon)]);
        p.put("saka_year", String.valueOf(vikram - 135));
        p.put("iSamvatasaras", "Samvatsara " + ((vikram - 135 + 11) % 60 + 1));
        p.put("vikram_year", String.valueOf(vikram));
        p.put("iSamvatasara", "Samvatsara " + ((vikram + 9) % 60 + 1));
        p.put("krishanaSamvatam", String.valueOf(vikram + 3169));
        p.put("GataKaliYear", String.valueOf(vikram + 3044));
        p.put("IslamicDate", DateTimeFormatter.ofPattern("d MMMM y", Locale.ENGLISH)
                .withChronology(HijrahChronology.INSTANCE).format(date));
        p.put("PersianDate", persian(date));
        p.put("HebrewDate", "Year " + (date.getYear() + (date.getMonthValue() >= 10 ? 3761 : 3760)));
        p.put("chandra_masa", LUNAR_MONTHS[(month + (t >= 15 ? 1 : 0)) % 12]);
        p.put("amanta", LUNAR_MONTHS[month]);
        p.put("moon_sign", Sky.SIGNS[Sky.sign(moon)]);
        p.put("sun_sign", Sky.SIGNS[Sky.sign(sun)]);
        p.put("sun_nakshatra", Sky.NAKSHATRAS[Sky.nakshatra(sun)]);
        p.put("sun_nakshatra_pada", String.valueOf(Sky.pada(sun)));
        p.put("moon_nakshatra", Sky.NAKSHATRAS[n]);
        p.put("moon_nakshatra_pada", String.valueOf(Sky.pada(moon)));
        String[] padas = {"first", "second", "third", "fourth"};
        for (int i = 0; i < 4; i++) {
            double start = nak[0] + i * (nak[1] - nak[0]) / 4;
            p.put(padas[i] + "_pada_nakshatra", Sky.NAKSHATRAS[n]);
            p.put(padas[i] + "_pada_nakshatra_start_date", stamp(start, sky));
            p.put(padas[i] + "_pada_nakshatra_end_date", stamp(start + (nak[1] - nak[0]) / 4, sky));
        }
        int ritu = (int) (Sky.norm(tropicalSun + 30) / 60);
        p.put("drik_ritu", new String[]{"Vasanta", "Grishma", "Varsha", "Sharad", "Hemanta", "Shishira"}[ritu]);
        p.put("drik_ritu_name", new String[]{"(Spring)", "(Summer)", "(Monsoon)", "(Autumn)", "(Pre-winter)",
                "(Winter)"}[ritu]);
        p.put("drik_ayana", tropicalSun >= 90 && tropicalSun < 270 ? "Dakshinayana" : "Uttarayana");
        p.put("dinamana", length(set - rise));
        p.put("ratrimana", length(nextRise - set));
        p.put("madhyahna", Sky.clock((rise + set) / 2));
        span(p, "brahma_muhurta", rise - 2 * nm, rise - nm);
        span(p, "abhijit_muhurta", rise + 7 * dm, rise + 8 * dm);
        span(p, "godhuli_muhurta", set - dm / 2, set + dm / 2);
        double nakLength = nak[1] - nak[0];
        double amrit = nak[0] + nakLength * (0.6 + n % 9 * 0.03);
        p.put("amrit_kalam_start", stamp(amrit, sky));
        p.put("amrit_kalam_end", stamp(amrit + nakLength / 15, sky));
        span(p, "pratah_sandhya", rise - nm, rise);
        span(p, "vijaya_muhurta", rise + 10 * dm, rise + 11 * dm);
        span(p, "sayahna_sandhya", set, set + nm);
        span(p, "nishita_muhurta", set + 7 * nm, set + 8 * nm);
        double eighth = (set - rise) / 8;
        int[] rahu = {8, 2, 7, 5, 6, 4, 3};
        int[] yama = {5, 4, 3, 2, 1, 7, 6};
        span(p, "rahu_kalam", rise + (rahu[w] - 1) * eighth, rise + rahu[w] * eighth);
        span(p, "yamaganda", rise + (yama[w] - 1) * eighth, rise + yama[w] * eighth);
        span(p, "gulikai_kalam", rise + (6 - w) * eighth, rise + (7 - w) * eighth);
        p.put("dur_muhurtam", muhurta(rise, dm, new int[]{14, 9, 4, 8, 6, 4, 1}[w]));
        double varjyam = nak[0] + nakLength * (0.2 + n % 9 * 0.05);
        p.put("varjyam", stamp(varjyam, sky) + " to " + stamp(varjyam + nakLength / 15, sky));
        int sinceSankranti = ((int) ((sun % 30) / SUN) + 1) % 9;
        p.put("baana", new String[]{"Mrityu", "None", "Roga", "None", "Agni", "None", "Raja", "None", "Chora"}
                [sinceSankranti]);
        flag(p, "isBhadra", "bhadra", k % 7 == 0 && k > 0 && k < 57, karana, sky);
        flag(p, "isPan", "pan", moon >= 22.5 * NAK, segment(d, moon - 22.5 * NAK, 4.5 * NAK, MOON), sky);
        p.put("kulikMuhurtha", muhurta(rise, dm, 14 - 2 * w));
        p.put("yanghantMuhurtha", muhurta(rise, dm, (w * 2 + 3) % 15 + 1));
        p.put("kaalvelaMuhurtha", muhurta(rise, dm, (w * 3 + 5) % 15 + 1));
        p.put("kantakMuhurtha", muhurta(rise, dm, (w * 4 + 7) % 15 + 1));
        flag(p, "isVidaalYoga", "vidaalYoga", (n - Sky.nakshatra(sun) + 27) % 9 == 1, nak, sky);
        int anandadi = (n - new int[]{0, 4, 8, 12, 16, 20, 23}[w] + 27) % 27;
        p.put("anandadi_yoga", ANANDADI[anandadi]);
        p.put("anandadi_yoga_upto", stamp(nak[1], sky));
        p.put("anandadi_yoga_next", ANANDADI[anandadi + 1]);
        String[] tamil = {"Siddha", "Amrita", "Marana"};
        p.put("tamil_yoga", tamil[(w + n) % 3]);
        p.put("tamil_yoga_upto", stamp(nak[1], sky));
        p.put("tamil_yoga_next", tamil[(w + n + 1) % 3]);
        p.put("homahuti", Sky.PLANETS[Sky.nakshatra(sun) % 9]);
        String[] agni = {"Prithvi", "Akasha", "Patala", "Prithvi"};
        p.put("agnivasa", agni[(t + w + 3) % 4]);
        p.put("agnivasa_upto", stamp(tithi[1], sky));
        p.put("next_agnivasa", agni[(t + w + 4) % 4]);
        p.put("next_agnivasa_upto", stamp(next(tithi)[1], sky));
        String[] shiva = {"Shmashana", "Kailash", "Gauri Sannidhi", "Vrishabha", "Sabha", "Kreeda", "Bhojana"};
        p.put("shivavasa", shiva[(2 * (t + 1) + 5) % 7]);
        p.put("shivavasa_upto", stamp(tithi[1], sky));
        p.put("next_shivavasa", shiva[(2 * (t + 2) + 5) % 7]);
        p.put("next_shivavasa_upto", stamp(next(tithi)[1], sky));
        p.put("disha_shool", new String[]{"West", "East", "North", "North", "South", "West", "East"}[w]);
        String shool = n == 17 ? "East" : n == 24 ? "South" : n == 3 ? "West" : n == 11 ? "North" : null;
        p.put("isNakshatraShool", shool == null ? "0" : "1");
        p.put("nakshatraShool", shool == null ? "" : shool);
        p.put("nakshatraShool_upto", stamp(nak[1], sky));
        p.put("chandraNivas", new String[]{"East", "South", "West", "North"}[Sky.sign(moon) % 4]);
        p.put("rahu_vasa", DIRECTIONS[(w + 5) % 8]);
        p.put("yogni_niwas", DIRECTIONS[(t + 1) % 8]);
        p.put("yogni_niwas_upto", stamp(tithi[1], sky));
        p.put("kali_ahargana", String.valueOf(jdn - 588465));
        p.put("julian_date", julian(jdn));
        p.put("nationalCivilDate", saka(date));
        p.put("ayanamsa", dms(sky.ayanamsha()));
        p.put("rata_die", String.valueOf(date.toEpochDay() + 719163));
        p.put("julian_days", String.format(Locale.ROOT, "%.5f", d + 2451545.0));
        p.put("modifiedJulianDay", String.format(Locale.ROOT, "%.5f", d + 51544.5));
        List<Object> chandrabalam = new ArrayList<>();
        for (int s = 0; s < 12; s++) {
            int house = (Sky.sign(moon) - s + 12) % 12 + 1;
            if (house == 1 || house == 3 || house == 6 || house == 7 || house == 10 || house == 11) {
                chandrabalam.add(Sky.SIGNS[s]);
            }
        }
        p.put("Chandrabalam", chandrabalam);
        List<Object> tarabalam = new ArrayList<>();
        for (int b = 0; b < 27; b++) {
            int tara = (n - b + 27) % 27 % 9 + 1;
            if (tara == 2 || tara == 4 || tara == 6 || tara == 8 || tara == 9) {
                tarabalam.add(Sky.NAKSHATRAS[b]);
            }
        }
        p.put("Tarabalam", tarabalam);
        List<Object> lagan = new ArrayList<>();
        for (String[] row : lagnas(sky, rise)) {
            lagan.add(row("lagan_name", row[0], "lagan_start", row[1], "lagan_end", row[2]));
        }
        p.put("Lagan", row("lagan_data", lagan));
        List<Object> udaya = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            udaya.add(row("planet", Sky.PLANETS[i], "sign", Sky.SIGNS[Sky.sign(l[i])],
                    "nakshtra", Sky.NAKSHATRAS[Sky.nakshatra(l[i])]));
        }
        p.put("udaya_lagan_data", row("udaya_lagan_data", udaya));

        double noon = (rise + set) / 2;
        Map<String, Object> sunTimes = new LinkedHashMap<>();
        sunTimes.put("sunrise", Sky.clock(rise));
        sunTimes.put("sunset", Sky.clock(set));
        double moonrise = rise + elong / 15 * (1 + ELONGATION / 360);
        sunTimes.put("moonrise", Sky.clock(moonrise));
        sunTimes.put("moonset", Sky.clock(moonrise + 12.4));
        double[] altitudes = {0, -6, -12, -18, 6};
        String[][] names = {{"hinduSunrise", "hinduSunset"}, {"dawn", "dusk"}, {"nauticalDawn", "nauticalDusk"},
                {"nightEnd", "night"}, {"goldenHourEnd", "goldenHour"}};
        for (int i = 0; i < altitudes.length; i++) {
            double half = halfDay(sky, altitudes[i]);
            sunTimes.put(names[i][0], Sky.clock(noon - half));
            sunTimes.put(names[i][1], Sky.clock(noon + half));
        }
        sunTimes.put("solarNoon", Sky.clock(noon));
        sunTimes.put("nadir", Sky.clock(noon + 12));

        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        answer.put("dayFor", dayName(date) + ", " + date.getDayOfMonth() + " " + monthName(date.getMonthValue())
                + " " + date.getYear());
        answer.put("sun", List.of(sunTimes));
        answer.put("panchang_data", List.of(p));
        return answer;
    }

    /**
     * The day and the night of the request's date split into count periods named along the cycle;
     * the chaughadiya night steps five places on along it from one period to the next.
     */
    private static Object periods(Sky sky, String[] cycle, int count) {
        double[] rs = sky.sunriseSunset();
        double nextRise = at(sky.local.plusDays(1), sky).sunriseSunset()[0] + 24;
        int w = weekday(sky.local.toLocalDate());
        int nightFirst = count == 8 ? LORD_AT[(w + 4) % 7] : LORD_AT[w] + 12;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("day", split(rs[0], rs[1], count, cycle, LORD_AT[w], 1));
        data.put("night", split(rs[1], nextRise, count, cycle, nightFirst, count == 8 ? 5 : 1));
        return row("status", true, "data", data);
    }

    private static List<Object> split(double from, double to, int count, String[] cycle, int first, int step) {
        List<Object> periods = new ArrayList<>();
        double part = (to - from) / count;
        for (int i = 0; i < count; i++) {
            periods.add(row("time", hm(from + i * part) + " - " + hm(from + (i + 1) * part),
                    "muhurta", cycle[(first + i * step) % 7]));
        }
        return periods;
    }

    /** The grahas (Sun, Moon, Mercury, Venus, Mars, Jupiter, Saturn, Rahu, Ketu, Ascendant) and the day's lagnas. */
    private static Object planets(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        double[] l = sky.longitudes();
        List<Object> planets = new ArrayList<>();
        for (int i : new int[]{0, 1, 3, 5, 2, 4, 6, 7, 8, -1}) {
            double lon = i < 0 ? sky.ascendant() : l[i];
            planets.add(row("name", i < 0 ? "Ascendant" : Sky.PLANETS[i], "isRetro", i >= 0 && sky.retro(i),
                    "sign", Sky.SIGNS[Sky.sign(lon)], "degree", dms(lon % 30),
                    "nakshatra", Sky.NAKSHATRAS[Sky.nakshatra(lon)] + "-" + Sky.pada(lon), "house", sky.house(lon)));
        }
        List<Object> lagna = new ArrayList<>();
        for (String[] row : lagnas(sky, sky.sunriseSunset()[0])) {
            lagna.add(row("lagna", row[0], "start_time", row[1], "end_time", row[2]));
        }
        return row("status", true, "planet", planets, "lagna", lagna);
    }

    /** Each day of the requested month at the requested time: tithi, nakshatra and moon sign. */
    private static Object month(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        LocalDate first = sky.local.toLocalDate().withDayOfMonth(1);
        List<Object> days = new ArrayList<>();
        String from = null;
        String to = null;
        for (LocalDate date = first; date.getMonth() == first.getMonth(); date = date.plusDays(1)) {
            double[] l = at(date.atTime(sky.local.toLocalTime()), sky).longitudes();
            days.add(row("day", date.getDayOfMonth(), "tithi", (int) (elongation(l) / 12),
                    "nak", Sky.nakshatra(l[1]), "moonSign", Sky.sign(l[1])));
            to = LUNAR_MONTHS[lunarMonth(l)];
            from = from == null ? to : from;
        }
        double[] l = sky.longitudes();
        return row("data", row("month_name", monthName(first.getMonthValue()) + " " + first.getYear()
                        + " (" + (from.equals(to) ? from : from + " - " + to) + ")",
                "samvat", String.valueOf(vikram(first, lunarMonth(l))), "panchang", days));
    }

    // ---- helpers ----

    /** The lagnas rising from the local hour from on, each with its start and end: twelve rows. */
    private static List<String[]> lagnas(Sky sky, double from) {
        LocalDateTime start = sky.local.toLocalDate().atStartOfDay().plusMinutes(Math.round(from * 60));
        List<String[]> rows = new ArrayList<>();
        int sign = Sky.sign(at(start, sky).ascendant());
        LocalDateTime since = start;
        for (int minute = 1; rows.size() < 12 && minute <= 2880; minute++) {
            LocalDateTime now = start.plusMinutes(minute);
            int next = Sky.sign(at(now, sky).ascendant());
            if (next != sign) {
                rows.add(new String[]{Sky.SIGNS[sign], since.toLocalTime() + "", now.toLocalTime() + ""});
                sign = next;
                since = now;
            }
        }
        return rows;
    }

    /** Start and end (days) of the part of size (degrees) that value lies in, moving at rate. */
    static double[] segment(double d, double value, double size, double rate) {
        double start = d - (Sky.norm(value) % size) / rate;
        return new double[]{start, start + size / rate};
    }

    private static double[] next(double[] segment) {
        return new double[]{segment[1], 2 * segment[1] - segment[0]};
    }

    private static String karana(int k) {
        return k == 0 ? "Kimstughna" : k < 57 ? KARANAS[(k - 1) % 7] : new String[]{"Shakuni", "Chatushpada",
                "Naga"}[k - 57];
    }

    private static void put(Map<String, Object> p, String key, String name, double[] segment, Sky sky) {
        p.put(key + "_name", name);
        p.put(key + "_start", stamp(segment[0], sky));
        p.put(key + "_end", stamp(segment[1], sky));
    }

    private static void span(Map<String, Object> p, String key, double from, double to) {
        p.put(key + "_start", Sky.clock(from));
        p.put(key + "_end", Sky.clock(to));
    }

    private static void flag(Map<String, Object> p, String flag, String key, boolean on, double[] segment, Sky sky) {
        p.put(flag, on ? "1" : "0");
        p.put(key + "_start", stamp(segment[0], sky));
        p.put(key + "_end", stamp(segment[1], sky));
    }

    /** The number-th (1-15) muhurta of the day. */
    private static String muhurta(double rise, double dm, int number) {
        return Sky.clock(rise + (number - 1) * dm) + " to " + Sky.clock(rise + number * dm);
    }

    static String stamp(double d, Sky sky) {
        return local(d, sky.tz).format(DateTimeFormatter.ofPattern("dd MMM HH:mm", Locale.ENGLISH));
    }

    static String hm(double hours) {
        return Sky.clock(hours).substring(0, 5);
    }

    private static String length(double hours) {
        long minutes = Math.round(hours * 60);
        return minutes / 60 + " Hours " + minutes % 60 + " Mins";
    }

    static String dms(double degrees) {
        long seconds = Math.round(degrees * 3600);
        return String.format(Locale.ROOT, "%02d°%02d'%02d\"", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Half the time (hours) the sun's centre stays above altitude (degrees) on the day. */
    private static double halfDay(Sky sky, double altitude) {
        double noonDays = sky.local.toLocalDate().toEpochDay() - 10957 - sky.lon / 360.0;
        double sun = Math.toRadians(Sky.norm(280.460 + 0.9856474 * noonDays));
        double decl = Math.asin(Math.sin(Math.toRadians(23.4393)) * Math.sin(sun));
        double phi = Math.toRadians(sky.lat);
        double cosH = (Math.sin(Math.toRadians(altitude)) - Math.sin(phi) * Math.sin(decl))
                / (Math.cos(phi) * Math.cos(decl));
        return Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH)))) / 15;
    }

    /** The Julian calendar date of a Julian day number. */
    private static String julian(long jdn) {
        long c = jdn + 32082;
        long d = (4 * c + 3) / 1461;
        long e = c - 1461 * d / 4;
        long m = (5 * e + 2) / 153;
        return (e - (153 * m + 2) / 5 + 1) + " " + monthName((int) (m + 3 - 12 * (m / 10))) + " "
                + (d - 4800 + m / 10);
    }

    /** The Indian national (Saka) date: Chaitra 1 on 22 March (21 in leap years). */
    private static String saka(LocalDate date) {
        String[] months = {"Chaitra", "Vaishakha", "Jyaishtha", "Ashadha", "Shravana", "Bhadra", "Ashvina",
                "Kartika", "Agrahayana", "Pausha", "Magha", "Phalguna"};
        int year = date.getYear();
        LocalDate newYear = LocalDate.of(year, 3, date.isLeapYear() ? 21 : 22);
        if (date.isBefore(newYear)) {
            year--;
            newYear = LocalDate.of(year, 3, LocalDate.of(year, 1, 1).isLeapYear() ? 21 : 22);
        }
        long day = date.toEpochDay() - newYear.toEpochDay();
        int month = 0;
        int[] lengths = {newYear.isLeapYear() ? 31 : 30, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 30};
        while (day >= lengths[month]) {
            day -= lengths[month++];
        }
        return (day + 1) + " " + months[month] + " " + (year - 78);
    }

    /** The Persian solar date, its year starting on 21 March. */
    private static String persian(LocalDate date) {
        String[] months = {"Farvardin", "Ordibehesht", "Khordad", "Tir", "Mordad", "Shahrivar", "Mehr", "Aban",
                "Azar", "Dey", "Bahman", "Esfand"};
        int year = date.getYear();
        LocalDate newYear = LocalDate.of(year, 3, 21);
        if (date.isBefore(newYear)) {
            newYear = LocalDate.of(--year, 3, 21);
        }
        long day = date.toEpochDay() - newYear.toEpochDay();
        int month = day < 186 ? (int) (day / 31) : 6 + (int) ((day - 186) / 30);
        long inMonth = day < 186 ? day % 31 : (day - 186) % 30;
        return (inMonth + 1) + " " + months[Math.min(month, 11)] + " " + (year - 621);
    }

    /** A map of alternating keys and values, in order. */
    static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        return row;
    }
}
