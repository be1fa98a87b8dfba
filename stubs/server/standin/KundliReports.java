/*
 * Builds the HOROSCOPE_REPORT answer from one Sky made from the request: ascendant, Moon nakshatra
 * and Moon sign reports, then a house report and a sign report for each of the nine grahas, keyed
 * by their upper-case names. Each report is a {report: list} holding a title followed by
 * sentences. Ordinal picks "th" whenever the tens digit is 1, so 11, 12 and 13 come out as 11th,
 * 12th and 13th, while 21 gives 21st.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A plain stand-in for the kundli's HOROSCOPE_REPORT answer (app_kundli_data.php): the ascendant,
 * nakshatra, moon sign, sign and house reports, each a title and plain sentences that follow
 * from the signs, degrees, nakshatras and whole-sign houses of the birth the request sends (Sky).
 */
final class KundliReports {

    private KundliReports() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put("/app/app_kundli_data.php#HOROSCOPE_REPORT", KundliReports::report);
    }

    private static Object report(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        double[] l = sky.longitudes();
        double asc = sky.ascendant();
        int lagna = Sky.sign(asc);
        int lord = Sky.SIGN_LORD[lagna];
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ascendant", report(Sky.SIGNS[lagna] + " ascendant",
                "The ascendant is at " + KundliLagnas.plain(asc) + " in " + Sky.SIGNS[lagna] + ", in the "
                        + Sky.NAKSHATRAS[Sky.nakshatra(asc)] + " nakshatra, pada " + Sky.pada(asc) + ".",
                "Its lord " + Sky.PLANETS[lord] + " stands in " + Sky.SIGNS[Sky.sign(l[lord])] + ", the "
                        + ordinal(sky.house(l[lord])) + " house."));
        int nak = Sky.nakshatra(l[1]);
        data.put("nakshatra", report("Moon in " + Sky.NAKSHATRAS[nak],
                "The Moon is in " + Sky.NAKSHATRAS[nak] + ", pada " + Sky.pada(l[1]) + ", the "
                        + ordinal(nak + 1) + " nakshatra.",
                "Its dasha lord is " + Sky.PLANETS[Sky.DASHA_LORD[nak % 9]] + "."));
        int moon = Sky.sign(l[1]);
        data.put("moon_sign", report("Moon in " + Sky.SIGNS[moon],
                "The Moon is at " + KundliLagnas.plain(l[1]) + " in " + Sky.SIGNS[moon] + ", a sign ruled by "
                        + Sky.PLANETS[Sky.SIGN_LORD[moon]] + ".",
                "It stands in the " + ordinal(sky.house(l[1])) + " house from the " + Sky.SIGNS[lagna]
                        + " ascendant."));
        Map<String, Object> houses = new LinkedHashMap<>();
        Map<String, Object> signs = new LinkedHashMap<>();
        for (int p = 0; p < 9; p++) {
            String key = Sky.PLANETS[p].toUpperCase(Locale.ROOT);
            String sign = Sky.SIGNS[Sky.sign(l[p])];
            int house = sky.house(l[p]);
            houses.put(key, List.of(Sky.PLANETS[p] + " in the " + ordinal(house) + " house",
                    "Counting whole signs from the " + Sky.SIGNS[lagna] + " ascendant, " + Sky.PLANETS[p] + " in "
                            + sign + " stands in the " + ordinal(house) + " house."));
            signs.put(key, List.of(Sky.PLANETS[p] + " in " + sign,
                    Sky.PLANETS[p] + " is at " + KundliLagnas.plain(l[p]) + " in " + sign + ", a sign ruled by "
                            + Sky.PLANETS[Sky.SIGN_LORD[Sky.sign(l[p])]] + (sky.retro(p) ? ", moving backwards." : ".")));
        }
        data.put("house_report", Map.of("report", houses));
        data.put("sign_report", Map.of("report", signs));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", data);
        return answer;
    }

    /** {report: [title, sentences...]} */
    private static Map<String, Object> report(String title, String... sentences) {
        List<Object> lines = new ArrayList<>();
        lines.add(title);
        lines.addAll(List.of(sentences));
        return Map.of("report", lines);
    }

    /** 1st, 2nd, 3rd, 4th ... 11th, 12th ... 21st ... */
    static String ordinal(int n) {
        int tens = n % 100 / 10;
        int unit = n % 10;
        String suffix = tens == 1 || unit == 0 || unit > 3 ? "th" : unit == 1 ? "st" : unit == 2 ? "nd" : "rd";
        return n + suffix;
    }
}
