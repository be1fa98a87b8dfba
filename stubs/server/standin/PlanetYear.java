package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.DoublePredicate;

/**
 * A plain stand-in for the planets' yearly tables, not an ephemeris: from the year and
 * table_name sent, the periods of the stand-in sky touching that year when the planet is combust
 * (asta: within its plain distance of the Sun) or retrograde (vakri), each as a start row and an
 * end row, and the planet's sign changes (transit) in the year; times in Indian time, as no place
 * is sent.
 */
final class PlanetYear {
    private static final List<String> NAMES = Arrays.asList("surya", "chandra", "mangal", "budha", "guru",
            "shukra", "shani");
    /** Combustion distance from the Sun, by index of Sky.PLANETS. */
    private static final double[] ORB = {0, 12, 17, 14, 11, 10, 15};
    private static final double IST = 5.5;
    private static final DateTimeFormatter MOMENT = DateTimeFormatter.ofPattern("EEEE, dd MMMM yyyy HH:mm");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMMM yyyy, EEEE");
    private static final double STEP = 0.25;

    private PlanetYear() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put("/api_panchang/v1/get_planet_details", PlanetYear::periods);
        routes.put("/api_panchang/v1/get_planet_transit_details", PlanetYear::transits);
    }

    /** Start and end rows of each combust or retrograde period touching the year. */
    private static Object periods(Map<String, Object> request) {
        int year = (int) ApiServer.number(request, "year");
        String[] table = ApiServer.text(request, "table_name").split("_");
        int planet = planet(table[0]);
        Sky sky = start(year);
        DoublePredicate in;
        if (table.length == 2 && table[1].equals("asta") && planet > 0) {
            in = d -> {
                double gap = Sky.norm(sky.longitudes(d)[planet] - sky.longitudes(d)[0]);
                return Math.min(gap, 360 - gap) < ORB[planet];
            };
        } else if (table.length == 2 && table[1].equals("vakri") && planet > 1) {
            in = d -> Sky.norm(sky.longitudes(d + 0.5)[planet] - sky.longitudes(d - 0.5)[planet]) > 180;
        } else {
            throw new IllegalArgumentException("no such table");
        }
        double from = sky.days();
        double to = from + LocalDate.of(year, 1, 1).lengthOfYear();
        List<Object> rows = new ArrayList<>();
        double begin = Double.NaN;
        boolean was = in.test(from - 200);
        for (double d = from - 200; d < to + 200; d += STEP) {
            boolean is = in.test(d + STEP);
            if (is != was) {
                double edge = edge(in, d, d + STEP);
                if (is) {
                    begin = edge;
                } else if (!Double.isNaN(begin) && edge > from && begin < to) {
                    rows.add(Map.of("data", local(begin).format(MOMENT)));
                    rows.add(Map.of("data", local(edge).format(MOMENT)));
                }
                was = is;
            }
        }
        return answer(year, rows);
    }

    /** Each time in the year the planet enters another sign. */
    private static Object transits(Map<String, Object> request) {
        int year = (int) ApiServer.number(request, "year");
        String table = ApiServer.text(request, "table_name");
        if (!table.startsWith("panchang_transit_")) {
            throw new IllegalArgumentException("no such table");
        }
        String name = table.substring("panchang_transit_".length());
        int planet = planet(name);
        Sky sky = start(year);
        double from = sky.days();
        double to = from + LocalDate.of(year, 1, 1).lengthOfYear();
        List<Object> rows = new ArrayList<>();
        for (double d = from; d < to; d += STEP) {
            int sign = Sky.sign(sky.longitudes(d)[planet]);
            if (Sky.sign(sky.longitudes(Math.min(d + STEP, to))[planet]) != sign) {
                double edge = edge(x -> Sky.sign(sky.longitudes(x)[planet]) == sign, d, Math.min(d + STEP, to));
                LocalDateTime at = local(edge);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("date", at.format(DATE));
                row.put("name", Character.toUpperCase(name.charAt(0)) + name.substring(1) + " enters "
                        + Sky.SIGNS[Sky.sign(sky.longitudes(edge + 1e-4)[planet])]);
                row.put("puja_time", "From " + Sky.clock(at.getHour() + at.getMinute() / 60.0).substring(0, 5));
                rows.add(row);
            }
        }
        return answer(year, rows);
    }

    private static Map<String, Object> answer(int year, List<Object> rows) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("for_year", String.valueOf(year));
        answer.put("error", false);
        answer.put("planet_data", rows);
        return answer;
    }

    private static int planet(String name) {
        int planet = NAMES.indexOf(name);
        if (planet < 0) {
            throw new IllegalArgumentException("no such planet " + name);
        }
        return planet;
    }

    /** The sky of 1 January of the year, 00:00 Indian time. */
    private static Sky start(int year) {
        return Sky.of(Map.of("year", year, "month", 1, "day", 1, "hour", 0, "tzone", IST));
    }

    /** Where the predicate changes between a and b, to about a minute. */
    private static double edge(DoublePredicate in, double a, double b) {
        boolean first = in.test(a);
        while (b - a > 0.0005) {
            double mid = (a + b) / 2;
            if (in.test(mid) == first) {
                a = mid;
            } else {
                b = mid;
            }
        }
        return b;
    }

    private static LocalDateTime local(double d) {
        return LocalDateTime.ofEpochSecond(Math.round((d + 10957.5) * 86400 + IST * 3600), 0, ZoneOffset.UTC);
    }
}
