package standin;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A plain stand-in for the kundli's current_vimshottari_dasha answer (dasha phala): the
 * vimshottari mahadasha running today, counted from the nakshatra of the Moon of the birth the
 * request sends (Sky) and the part of it already passed, with its nine antardashas (each the
 * mahadasha's years times the antar lord's years over 120); the texts say the lengths and dates.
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
        double span = 360 / 27.0;
        int lord = Sky.nakshatra(moon) % 9;
        double passed = Sky.norm(moon) % span / span;
        LocalDateTime start = plusYears(sky.local, -passed * Sky.DASHA_YEARS[lord]);
        LocalDateTime now = LocalDateTime.now();
        while (!plusYears(start, Sky.DASHA_YEARS[lord]).isAfter(now)) {
            start = plusYears(start, Sky.DASHA_YEARS[lord]);
            lord = (lord + 1) % 9;
        }
        int years = Sky.DASHA_YEARS[lord];
        String planet = Sky.PLANETS[Sky.DASHA_LORD[lord]];
        LocalDateTime end = plusYears(start, years);
        List<Object> antar = new ArrayList<>();
        LocalDateTime from = start;
        for (int k = 0; k < 9; k++) {
            int sub = (lord + k) % 9;
            double length = years * Sky.DASHA_YEARS[sub] / 120.0;
            LocalDateTime to = plusYears(from, length);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("display_name", Sky.PLANETS[Sky.DASHA_LORD[sub]]);
            row.put("antar_start_date", from.format(DATE));
            row.put("antar_end_date", to.format(DATE));
            row.put("details", "The " + Sky.PLANETS[Sky.DASHA_LORD[sub]] + " antardasha lasts "
                    + String.format(Locale.ROOT, "%.1f", length * 12) + " months.");
            antar.add(row);
            from = to;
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

    private static LocalDateTime plusYears(LocalDateTime at, double years) {
        return at.plusSeconds(Math.round(years * 365.25 * 86400));
    }
}
