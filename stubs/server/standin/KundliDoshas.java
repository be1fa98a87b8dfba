/*
 * Computes four yes-or-no dosha answers from the birth chart built by Sky.of(request), each
 * handler returning its fields in a LinkedHashMap so they keep their insertion order. Kaal sarp
 * counts how many of the first seven longitudes lie less than 180 degrees ahead of index 7, and is
 * present only at a count of 0 or 7. Manglik checks the house of longitude 2 against
 * MANGLIK_HOUSES. Sadhesati builds a second Sky for today's date at the birth place, so its answer
 * changes with the day it runs, and it holds when Saturn's sign is 11, 0 or 1 signs on from the
 * natal Moon's sign.
 */
package standin;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain stand-in for the kundli's dosha answers (kalsarpa_dosha, manglik_dosha,
 * sadhesati_dosha, pitra_dosha), each found by a plain rule on the signs and houses of the birth
 * the request sends (Sky): kaal sarp when the seven grahas all lie on one side of the Rahu-Ketu
 * axis, manglik when Mars is in the 1st, 2nd, 4th, 7th, 8th or 12th house, sadhesati when Saturn
 * today is in the 12th, 1st or 2nd sign from the natal Moon, pitra when any of its rules holds.
 */
final class KundliDoshas {
    private static final int[] MANGLIK_HOUSES = {1, 2, 4, 7, 8, 12};

    private KundliDoshas() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put("/#kalsarpa_dosha", KundliDoshas::kalsarpa);
        routes.put("/#manglik_dosha", KundliDoshas::manglik);
        routes.put("/#sadhesati_dosha", KundliDoshas::sadhesati);
        routes.put("/#pitra_dosha", KundliDoshas::pitra);
    }

    private static Object kalsarpa(Map<String, Object> request) {
        double[] l = Sky.of(request).longitudes();
        int ahead = 0;
        for (int p = 0; p < 7; p++) {
            ahead += Sky.norm(l[p] - l[7]) < 180 ? 1 : 0;
        }
        boolean present = ahead == 0 || ahead == 7;
        String rahu = Sky.SIGNS[Sky.sign(l[7])];
        String ketu = Sky.SIGNS[Sky.sign(l[8])];
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("present", present);
        answer.put("one_line", present
                ? "All seven grahas lie on one side of the axis of Rahu in " + rahu + " and Ketu in " + ketu
                + ": the kaal sarp dosha is present."
                : ahead + " of the seven grahas lie on one side of the axis of Rahu in " + rahu + " and Ketu in " + ketu
                + ", " + (7 - ahead) + " on the other: there is no kaal sarp dosha.");
        if (present) {
            answer.put("report", Json.write(Map.of("report", "<p>From Rahu in " + rahu + " to Ketu in " + ketu
                    + " the " + (ahead == 7 ? "signs ahead" : "signs behind") + " hold all seven grahas.</p>")));
        }
        return answer;
    }

    private static Object manglik(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        int house = sky.house(sky.longitudes()[2]);
        boolean present = false;
        for (int h : MANGLIK_HOUSES) {
            present |= h == house;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("is_present", present);
        answer.put("manglik_report", "Mars is in house " + house + " from the "
                + Sky.SIGNS[Sky.sign(sky.ascendant())] + " ascendant"
                + (present ? ": the manglik dosha is present." : ": there is no manglik dosha."));
        return answer;
    }

    private static Object sadhesati(Map<String, Object> request) {
        Sky birth = Sky.of(request);
        int moon = Sky.sign(birth.longitudes()[1]);
        LocalDate today = LocalDate.now();
        Map<String, Object> now = new LinkedHashMap<>();
        now.put("year", today.getYear());
        now.put("month", today.getMonthValue());
        now.put("day", today.getDayOfMonth());
        now.put("lat", birth.lat);
        now.put("lon", birth.lon);
        now.put("tzone", birth.tz);
        Sky sky = Sky.of(now);
        int saturn = Sky.sign(sky.longitudes()[6]);
        int from = (saturn - moon + 12) % 12;
        boolean present = from == 11 || from == 0 || from == 1;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("sadhesati_status", present);
        answer.put("is_undergoing_sadhesati", present
                ? "Saturn is in the " + KundliReports.ordinal(from + 1) + " sign from the Moon: sadhesati is running."
                : "Saturn is in the " + KundliReports.ordinal(from + 1) + " sign from the Moon: no sadhesati.");
        answer.put("consideration_date", today.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        answer.put("is_saturn_retrograde", sky.retro(6));
        answer.put("moon_sign", Sky.SIGNS[moon]);
        answer.put("saturn_sign", Sky.SIGNS[saturn]);
        return answer;
    }

    private static Object pitra(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        double[] l = sky.longitudes();
        List<Object> rules = new ArrayList<>();
        for (int node = 7; node <= 8; node++) {
            if (Sky.sign(l[0]) == Sky.sign(l[node])) {
                rules.add("The Sun and " + Sky.PLANETS[node] + " are together in " + Sky.SIGNS[Sky.sign(l[0])] + ".");
            }
        }
        if (Sky.sign(l[0]) == Sky.sign(l[6])) {
            rules.add("The Sun and Saturn are together in " + Sky.SIGNS[Sky.sign(l[0])] + ".");
        }
        for (int p : new int[]{0, 6, 7, 8}) {
            if (sky.house(l[p]) == 9) {
                rules.add(Sky.PLANETS[p] + " is in the 9th house, " + Sky.SIGNS[Sky.sign(l[p])] + ".");
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("is_pitri_dosha_present", !rules.isEmpty());
        answer.put("rules_matched", rules);
        return answer;
    }
}
