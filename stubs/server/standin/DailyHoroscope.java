package standin;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A plain stand-in for the daily horoscope by sign (app_d_h.php, JSON {name, lang, d, m, y}):
 * the day's tropical signs of the Moon, Venus, Jupiter, Saturn and Mars at noon, each counted
 * from the asked sign, and a rating of the day from that count, told in plain sentences.
 */
final class DailyHoroscope {
    /** Ratings (1-5) of a planet's place counted from the sign (1st-12th). */
    private static final int[] RATING = {4, 2, 3, 2, 5, 2, 3, 1, 5, 3, 4, 1};

    private DailyHoroscope() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put("/app/app_d_h.php", DailyHoroscope::daily);
    }

    /** {status, data: {short_details, love, finance, career, health}} of the sign on the date. */
    private static Object daily(Map<String, Object> request) {
        String name = ApiServer.text(request, "name");
        int sign = -1;
        for (int i = 0; i < 12; i++) {
            sign = Sky.SIGNS[i].toLowerCase(Locale.ROOT).equals(name) ? i : sign;
        }
        Map<String, Object> day = new LinkedHashMap<>();
        day.put("date", ApiServer.text(request, "d"));
        day.put("month", ApiServer.text(request, "m"));
        day.put("year", ApiServer.text(request, "y"));
        Sky sky = Sky.of(day);
        double[] lon = sky.longitudes();
        String date = day.get("date") + "-" + day.get("month") + "-" + day.get("year");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("short_details", "<p>" + Sky.SIGNS[sign] + " on " + date + ": "
                + part(sign, "the Moon", lon[1] + sky.ayanamsha(), "the mood of the day") + "</p>");
        data.put("love", part(sign, "Venus", lon[5] + sky.ayanamsha(), "love"));
        data.put("finance", part(sign, "Jupiter", lon[4] + sky.ayanamsha(), "money"));
        data.put("career", part(sign, "Saturn", lon[6] + sky.ayanamsha(), "work"));
        data.put("health", part(sign, "Mars", lon[2] + sky.ayanamsha(), "health"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", true);
        answer.put("data", data);
        return answer;
    }

    /** "Venus is in Libra, the 7th sign from Aries: love rates 3 of 5 today." */
    private static String part(int sign, String planet, double longitude, String area) {
        int place = (Sky.sign(longitude) - sign + 12) % 12 + 1;
        String nth = place == 1 ? "1st" : place == 2 ? "2nd" : place == 3 ? "3rd" : place + "th";
        return planet + " is in " + Sky.SIGNS[Sky.sign(longitude)] + ", the " + nth + " sign from "
                + Sky.SIGNS[sign] + ": " + area + " rates " + RATING[place - 1] + " of 5 today.";
    }
}
