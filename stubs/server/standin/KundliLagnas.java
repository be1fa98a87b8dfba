package standin;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plain stand-in for the kundli's lagna answers (surdarshan_chakra, kundli, jamini,
 * bhava-chalit, get_ishat_devta, atmakaraka), computed from the birth the request sends with
 * the plain sky of Sky: signs and degrees of the grahas, of the ascendant, of the upagrahas (from
 * the Sun, or from the ascendant at the parts of the day or night) and of the special lagnas
 * (from the Sun at sunrise and the time since), the chara karakas by degree, the chara dasha
 * years by counting signs, and equal bhavas from the ascendant.
 */
final class KundliLagnas {
    static final String[] KARAKAS = {"Atmakaraka", "Amatyakaraka", "Bhratrukaraka", "Matrukaraka",
            "Putrakaraka", "Gnatikaraka", "Darakaraka"};
    /** The deity of each graha (order of Sky.PLANETS) for the ishta devta. */
    private static final String[] DEITY = {"Shiva and Rama", "Parvati and Krishna", "Kartikeya and Hanuman",
            "Vishnu", "Dattatreya", "Lakshmi", "Shani and Vishnu", "Durga", "Ganesha"};

    private KundliLagnas() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put("/api_panchang/v1/surdarshan_chakra", KundliLagnas::surdarshan);
        routes.put("/api_panchang/v1/kundli", KundliLagnas::kundli);
        routes.put("/api_panchang/v1/jamini", KundliLagnas::jamini);
        routes.put("/api_panchang/v1/bhava-chalit", KundliLagnas::bhavaChalit);
        routes.put("/api_panchang/v1/get_ishat_devta", KundliLagnas::ishatDevta);
        routes.put("/api_panchang/v1/atmakaraka", KundliLagnas::atmakaraka);
    }

    /** The twelve houses counted from the ascendant, the Moon and the Sun, with the grahas in each. */
    private static Object surdarshan(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        double[] l = sky.longitudes();
        int[] from = {Sky.sign(sky.ascendant()), Sky.sign(l[1]), Sky.sign(l[0])};
        StringBuilder chart = new StringBuilder("<table border='1'><tr><th>House</th><th>Lagna</th>"
                + "<th>Moon</th><th>Sun</th></tr>");
        for (int house = 0; house < 12; house++) {
            chart.append("<tr><td>").append(house + 1).append("</td>");
            for (int start : from) {
                int sign = (start + house) % 12;
                chart.append("<td>").append(Sky.SIGNS[sign]);
                for (int p = 0; p < 9; p++) {
                    if (Sky.sign(l[p]) == sign) {
                        chart.append(" <font color='#b22222'>").append(Sky.PLANETS[p]).append("</font>");
                    }
                }
                chart.append("</td>");
            }
            chart.append("</tr>");
        }
        Map<String, Object> answer = ok();
        answer.put("chart", chart.append("</table>").toString());
        return answer;
    }

    /** The upagrahas and the special lagnas, each as its sign and its degree in the sign. */
    private static Object kundli(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        double[] l = sky.longitudes();
        Map<String, Object> details = new LinkedHashMap<>();
        double dhuma = l[0] + 133 + 20 / 60.0;
        double vyatipata = 360 - dhuma;
        double parivesha = vyatipata + 180;
        double chapa = 360 - parivesha;
        details.put("dhumalagan", point(dhuma));
        details.put("vyatipatalagan", point(vyatipata));
        details.put("pariveshalagan", point(parivesha));
        details.put("chapalagan", point(chapa));
        details.put("upketulagan", point(chapa + 16 + 40 / 60.0));

        // the parts of the day (or night) of birth, each ruled by a graha from the weekday's lord
        double hour = sky.local.getHour() + sky.local.getMinute() / 60.0;
        double[] rise = sky.sunriseSunset();
        int weekday = sky.local.getDayOfWeek().getValue() % 7;
        double start;
        double part;
        int first;
        if (hour >= rise[0] && hour < rise[1]) {
            start = rise[0];
            part = (rise[1] - rise[0]) / 8;
            first = weekday;
        } else {
            if (hour < rise[0]) {
                weekday = (weekday + 6) % 7;
            }
            start = hour < rise[0] ? rise[1] - 24 : rise[1];
            part = (24 - rise[1] + rise[0]) / 8;
            first = (weekday + 4) % 7;
        }
        details.put("maandilagan", point(ascendantAt(sky, start + (partOf(first, 6) + 0.5) * part)));
        details.put("kaalalagan", point(ascendantAt(sky, start + partOf(first, 0) * part)));
        details.put("mrityulagan", point(ascendantAt(sky, start + partOf(first, 2) * part)));
        details.put("ardha_praharlagan", point(ascendantAt(sky, start + partOf(first, 3) * part)));
        details.put("yama_ghantaklagan", point(ascendantAt(sky, start + partOf(first, 4) * part)));
        details.put("gulikalagan", point(ascendantAt(sky, start + partOf(first, 6) * part)));

        // the special lagnas move from the Sun at sunrise at their own pace
        double since = hour - rise[0] < 0 ? hour - rise[0] + 24 : hour - rise[0];
        double sun = sky.longitudes(sky.days() - since / 24)[0];
        double asc = sky.ascendant();
        double hora = sun + 30 * since;
        double moonPart = Sky.norm(l[1]) % (360 / 27.0) / (360 / 27.0);
        details.put("bhaavlagn", point(sun + 15 * since));
        details.put("horalagn", point(hora));
        details.put("ghatilagn", point(sun + 75 * since));
        details.put("vighatilagn", point(sun + 4500 * since));
        details.put("sreelagn", point(asc + 360 * moonPart));
        details.put("varandalagn", point(varnada(asc, hora)));
        Map<String, Object> answer = ok();
        answer.put("details", details);
        return answer;
    }

    /** Which part (0-7) of the day or night the graha (0 Sun .. 6 Saturn, weekday order) rules. */
    private static int partOf(int first, int planet) {
        return (planet - first + 7) % 7;
    }

    /** The ascendant at local hours of the birth's date (hours may run past midnight either way). */
    private static double ascendantAt(Sky sky, double hours) {
        LocalDateTime at = sky.local.toLocalDate().atStartOfDay().plusMinutes(Math.round(hours * 60));
        Map<String, Object> moment = new LinkedHashMap<>();
        moment.put("year", at.getYear());
        moment.put("month", at.getMonthValue());
        moment.put("day", at.getDayOfMonth());
        moment.put("hour", at.getHour());
        moment.put("min", at.getMinute());
        moment.put("lat", sky.lat);
        moment.put("lon", sky.lon);
        moment.put("tzone", sky.tz);
        return Sky.of(moment).ascendant();
    }

    /**
     * Varnada lagna: the ascendant and the hora lagna counted from Aries (odd signs) or back from
     * Pisces (even signs), added when both are odd or both even, else the smaller taken from the
     * larger, and the result counted the ascendant's way.
     */
    private static double varnada(double asc, double hora) {
        int a = count(Sky.sign(asc));
        int h = count(Sky.sign(hora));
        boolean same = Sky.sign(asc) % 2 == Sky.sign(hora) % 2;
        int n = same ? a + h : Math.abs(a - h);
        n = (n + 11) % 12 + 1;
        int sign = Sky.sign(asc) % 2 == 0 ? n - 1 : 12 - n;
        return sign * 30 + Sky.norm(asc) % 30;
    }

    private static int count(int sign) {
        return sign % 2 == 0 ? sign + 1 : 12 - sign;
    }

    /** The chara karakas, the stronger of the co-lords of Aquarius and Scorpio, and the chara dasha years. */
    private static Object jamini(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        double[] l = sky.longitudes();
        Map<String, Object> karakas = new LinkedHashMap<>();
        Integer[] order = karakaOrder(l);
        for (int k = 0; k < order.length; k++) {
            karakas.put(KARAKAS[k], Sky.PLANETS[order[k]]);
        }
        Map<String, Object> years = new LinkedHashMap<>();
        int lagna = Sky.sign(sky.ascendant());
        for (int i = 0; i < 12; i++) {
            int sign = (lagna + i) % 12;
            int lord = Sky.sign(l[Sky.SIGN_LORD[sign]]);
            int n = sign % 2 == 0 ? (lord - sign + 12) % 12 : (sign - lord + 12) % 12;
            years.put(Sky.SIGNS[sign], n == 0 ? 12 : n);
        }
        Map<String, Object> answer = ok();
        answer.put("chara_karaka", karakas);
        answer.put("RstS", stronger(l, 7, 6));
        answer.put("KstM", stronger(l, 8, 2));
        answer.put("rY", years);
        return answer;
    }

    /** Sun..Saturn by their degree in the sign, highest first. */
    static Integer[] karakaOrder(double[] l) {
        Integer[] order = {0, 1, 2, 3, 4, 5, 6};
        Arrays.sort(order, (a, b) -> Double.compare(Sky.norm(l[b]) % 30, Sky.norm(l[a]) % 30));
        return order;
    }

    /** Of two co-lords, the one with more grahas in its sign, else the one further in its sign. */
    private static String stronger(double[] l, int node, int lord) {
        int withNode = 0;
        int withLord = 0;
        for (int p = 0; p < 9; p++) {
            withNode += p != node && Sky.sign(l[p]) == Sky.sign(l[node]) ? 1 : 0;
            withLord += p != lord && Sky.sign(l[p]) == Sky.sign(l[lord]) ? 1 : 0;
        }
        boolean nodeWins = withNode != withLord ? withNode > withLord : Sky.norm(l[node]) % 30 > Sky.norm(l[lord]) % 30;
        int strong = nodeWins ? node : lord;
        int weak = nodeWins ? lord : node;
        return Sky.PLANETS[strong] + " is stronger than " + Sky.PLANETS[weak] + " (" + (nodeWins ? withNode : withLord)
                + " grahas with " + Sky.PLANETS[strong] + ", " + (nodeWins ? withLord : withNode) + " with "
                + Sky.PLANETS[weak] + ").";
    }

    /** Equal bhavas from the ascendant: their beginnings (nbc_degree) and middles (bc_degree). */
    private static Object bhavaChalit(Map<String, Object> request) {
        double asc = Sky.of(request).ascendant();
        Map<String, Object> begin = new LinkedHashMap<>();
        Map<String, Object> middle = new LinkedHashMap<>();
        for (int house = 0; house < 12; house++) {
            double mid = Sky.norm(asc + 30 * house);
            double arambha = Sky.norm(mid - 15);
            begin.put(degrees(arambha), Sky.SIGNS[Sky.sign(arambha)]);
            middle.put(degrees(mid), Sky.SIGNS[Sky.sign(mid)]);
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("nbc_degree", begin);
        v.put("bc_degree", middle);
        Map<String, Object> answer = ok();
        answer.put("v", v);
        return answer;
    }

    /** The graha in (else the lord of) the 12th sign from the atmakaraka's navamsa, and its deity. */
    private static Object ishatDevta(Map<String, Object> request) {
        double[] l = Sky.of(request).longitudes();
        int atma = karakaOrder(l)[0];
        int karakamsa = navamsa(l[atma]);
        int twelfth = (karakamsa + 11) % 12;
        int planet = Sky.SIGN_LORD[twelfth];
        String how = "its lord";
        for (int p = 8; p >= 0; p--) {
            if (navamsa(l[p]) == twelfth) {
                planet = p;
                how = "the graha in it";
            }
        }
        Map<String, Object> answer = ok();
        answer.put("ishta_devta", DEITY[planet]);
        answer.put("ishta_devta_details1", "The atmakaraka " + Sky.PLANETS[atma] + " stands in the "
                + Sky.SIGNS[karakamsa] + " navamsa, the karakamsa.");
        answer.put("ishta_devta_details2", "The 12th sign from it is " + Sky.SIGNS[twelfth] + "; " + how + ", "
                + Sky.PLANETS[planet] + ", points to " + DEITY[planet] + ".");
        answer.put("ishta_code", Sky.PLANETS[planet].toLowerCase());
        return answer;
    }

    private static int navamsa(double longitude) {
        return (int) (Sky.norm(longitude) * 9 / 30) % 12;
    }

    /** The graha (Sun..Saturn) furthest in its sign. */
    private static Object atmakaraka(Map<String, Object> request) {
        double[] l = Sky.of(request).longitudes();
        int atma = karakaOrder(l)[0];
        Map<String, Object> answer = ok();
        answer.put("atmakaraka", Sky.PLANETS[atma]);
        answer.put("details", "<p>" + Sky.PLANETS[atma] + " is the furthest of the seven grahas in its sign: "
                + plain(l[atma]) + " in " + Sky.SIGNS[Sky.sign(l[atma])] + ".</p>");
        return answer;
    }

    private static Map<String, Object> ok() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        return answer;
    }

    /** {name: sign, long: degree in the sign} of a longitude. */
    private static Map<String, Object> point(double longitude) {
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("name", Sky.SIGNS[Sky.sign(longitude)]);
        point.put("long", degrees(Sky.norm(longitude) % 30));
        return point;
    }

    /** Degrees, minutes and seconds marked with the entities the screens turn into symbols. */
    static String degrees(double value) {
        long seconds = Math.round(value * 3600);
        return seconds / 3600 + "&#176 " + seconds / 60 % 60 + "&#8217 " + seconds % 60 + "&#8221";
    }

    /** Degrees and minutes in the sign, as "12°34'". */
    static String plain(double longitude) {
        long minutes = Math.round(Sky.norm(longitude) % 30 * 60);
        return minutes / 60 + "°" + minutes % 60 + "'";
    }

}
