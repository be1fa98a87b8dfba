/*
 * Answers the current vimshottari dasha route. It finds the Dashas period that holds the present
 * clock time in the birth's vimshottari cycle, then splits that mahadasha into nine antardashas
 * with Dashas.split over a 120-year total. Dates are formatted as dd-MM-yyyy, and the start and
 * end times are always the fixed text midnight.
 */
package standin;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A plain stand-in for the kundli's current_vimshottari_dasha answer (dasha phala): of Dashas'
 * vimshottari periods for the birth the request sends, the mahadasha running today, with its nine
 * antardashas (each the mahadasha's years times the antar lord's years over 120); the texts say
 * the lengths and dates.
 */
final class KundliDashaPhala {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private KundliDashaPhala() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put("/api_panchang/v1/current_vimshottari_dasha", KundliDashaPhala::current);
    }

    private static Object current(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        double moon = sky.longitudes()[1];
        Dashas.Period maha = Dashas.holding(Dashas.vimshottariCycle(sky), LocalDateTime.now());
        int years = Sky.DASHA_YEARS[maha.lord];
        String planet = Sky.PLANETS[Sky.DASHA_LORD[maha.lord]];
        LocalDateTime start = maha.start;
        LocalDateTime end = maha.end();
        List<Object> antar = new ArrayList<>();
        for (Dashas.Period sub : Dashas.split(start, years, maha.lord, Sky.DASHA_YEARS, 120)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("display_name", Sky.PLANETS[Sky.DASHA_LORD[sub.lord]]);
            row.put("antar_start_date", sub.start.format(DATE));
            row.put("antar_end_date", sub.end().format(DATE));
            row.put("details", "The " + Sky.PLANETS[Sky.DASHA_LORD[sub.lord]] + " antardasha lasts "
                    + String.format(Locale.ROOT, "%.1f", sub.years * 12) + " months.");
            antar.add(row);
        }
        Map<String, Object> dasha = new LinkedHashMap<>();
        dasha.put("planet", planet);
        dasha.put("display_name", planet);
        dasha.put("details", "The Moon of the birth is in " + Sky.NAKSHATRAS[Sky.nakshatra(moon)] + "; counted from it, the "
                + years + " years of the " + planet + " mahadasha run from " + start.format(DATE) + " to "
                + end.format(DATE) + ".");
        dasha.put("other_planets_effect_heading", "The nine antardashas of the " + planet + " mahadasha, from "
                + planet + " on:");
        dasha.put("start", Map.of("date", start.format(DATE) + " 00:00:00.000000"));
        dasha.put("end", Map.of("date", end.format(DATE) + " 00:00:00.000000"));
        dasha.put("antar", antar);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        answer.put("current_vimshottari", dasha);
        return answer;
    }
}
