/*
 * Each route builds a new Year from the request, so no Year is kept between calls. A Year finds
 * the return moment by taking the sky at the birth clock time in the requested year and stepping
 * it with sunAt, at the Sun's mean daily motion, until the Sun reaches its birth longitude. The
 * chart, planet, strength, saham and mudda answers all read that one return sky and its
 * longitudes. Its day flag is true when the Sun is in houses 7 to 12. The monthly charts run sunAt
 * again from each earlier month's moment plus a twelfth of YEAR. The planet report works only from
 * the posted planet and sign names, and throws when either name is not found.
 */
package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A plain stand-in for the varshaphal (annual chart) answers, not an astrology engine: from the
 * birth data and the varshaphal_year of the JSON body, the year's solar return (the moment the
 * stand-in sky's Sun comes back to its birth longitude), its chart and grahas, the month charts
 * (each further 30 degrees of the Sun), plain strength tables, sahams and the year's mudda dasha
 * (the Vimshottari order squeezed into one year); and the planet report (form post) from the
 * planet and sign sent.
 */
final class Varshphal {
    private static final String[] SHORT = {"Su", "Mo", "Ma", "Me", "Ju", "Ve", "Sa", "Ra", "Ke"};
    /** Exaltation sign and deepest exaltation degree of Sun..Saturn. */
    private static final int[] EXALT = {0, 1, 9, 5, 3, 11, 6};
    private static final double[] DEEP = {10, 33, 298, 165, 95, 357, 200};
    /** Natural friendship of Sun..Saturn: 1 friend, 0 neutral, -1 enemy. */
    private static final int[][] FRIEND = {
            {0, 1, 1, 0, 1, -1, -1}, {1, 0, 0, 1, 0, 0, 0}, {1, 1, 0, -1, 1, 0, 0},
            {1, -1, 0, 0, 0, 1, 0}, {1, 1, 1, -1, 0, -1, 0}, {-1, -1, 0, 1, 0, 0, 1},
            {-1, -1, -1, 1, 0, 1, 0}};
    /** Combustion distance from the Sun of Sun..Saturn. */
    private static final double[] ORB = {0, 12, 17, 14, 11, 10, 15};
    /** House of each of Sun..Saturn's joy (harsha). */
    private static final int[] JOY = {9, 3, 6, 1, 11, 5, 12};
    /** Lords of the five 6-degree terms, rotated by sign: a plain stand-in for the terms. */
    private static final int[] TERM = {4, 5, 3, 2, 6};
    private static final double YEAR = 365.2564;
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private Varshphal() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put("/#varshaphal_details", r -> new Year(r).details());
        routes.put("/#varshaphal_yearly_chart", r -> chart(new Year(r).sky));
        routes.put("/#varshaphal_planets_details", r -> new Year(r).planets());
        routes.put("/#varshaphal_monthly_chart", r -> new Year(r).months());
        routes.put("/#varshaphal_panchavargeeya_bala_details", r -> new Year(r).panchavargeeya());
        routes.put("/#varshaphal_harsha_bala_details", r -> new Year(r).harsha());
        routes.put("/#varshaphal_saham_points_details", r -> new Year(r).sahams());
        routes.put("/#varshaphal_mudda_dasha_details", r -> new Year(r).mudda());
        routes.put("/app/app_varshaphal_planet_report.php", Varshphal::report);
    }

    /** The birth and the solar return of the year sent. */
    private static final class Year {
        final Sky birth;
        final int year;
        final int age;
        /** Days from J2000 of the return, and the sky of that moment at the birth place. */
        final double at;
        final Sky sky;
        final double[] lon;
        final boolean day;

        @SuppressWarnings("unchecked")
        Year(Map<String, Object> request) {
            birth = Sky.of(request);
            Map<String, Object> detail = (Map<String, Object>) ((Map<String, Object>) request.get("astro_api"))
                    .get("birth_detail");
            year = Integer.parseInt(ApiServer.text(detail, "varshaphal_year"));
            age = year - birth.local.getYear();
            LocalDate birthday = birth.local.toLocalDate();
            Sky guess = skyAt(birth, LocalDateTime.of(birthday.withYear(year), birth.local.toLocalTime()));
            at = sunAt(guess, guess.days(), birth.longitudes()[0]);
            sky = skyAt(birth, local(at, birth.tz));
            lon = sky.longitudes();
            day = sky.house(lon[0]) >= 7;
        }

        Object details() {
            int muntha = (Sky.sign(birth.ascendant()) + age) % 12;
            int[] lords = {Sky.SIGN_LORD[muntha], Sky.SIGN_LORD[Sky.sign(birth.ascendant())],
                    Sky.SIGN_LORD[Sky.sign(sky.ascendant())], Sky.SIGN_LORD[Sky.sign(lon[day ? 0 : 1])],
                    Sky.SIGN_LORD[(Sky.sign(sky.ascendant()) + (day ? 4 : 8)) % 12]};
            int yearLord = lords[2];
            for (int lord : lords) {
                if ((sky.house(lon[lord]) - 1) % 3 == 0) {
                    yearLord = lord;
                    break;
                }
            }
            Map<String, Object> panch = new LinkedHashMap<>();
            String[] keys = {"muntha_lord", "birth_ascendant_lord", "year_ascendant_lord", "dinratri_lord",
                    "trirashi_lord"};
            for (int i = 0; i < keys.length; i++) {
                panch.put(keys[i], Sky.PLANETS[lords[i]]);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("varshaphala_year", year);
            answer.put("age_of_native", age);
            answer.put("ayanamsha_name", "Lahiri");
            answer.put("ayanamsha_degree", fixed(sky.ayanamsha(), 4));
            answer.put("native_birth_date", birth.local.format(DATE_TIME));
            answer.put("varshaphala_date", local(at, birth.tz).format(DATE_TIME));
            answer.put("panchadhikari", panch);
            answer.put("varshaphala_year_lord", Sky.PLANETS[yearLord]);
            answer.put("varshaphala_muntha", Map.of("muntha_sign", Sky.SIGNS[muntha]));
            return answer;
        }

        Object planets() {
            List<Object> rows = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                int sign = Sky.sign(lon[i]);
                int nak = Sky.nakshatra(lon[i]);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("sign", Sky.SIGNS[sign]);
                row.put("signLord", Sky.PLANETS[Sky.SIGN_LORD[sign]]);
                row.put("name", Sky.PLANETS[i]);
                row.put("nakshatra", Sky.NAKSHATRAS[nak]);
                row.put("nakshatraLord", Sky.PLANETS[Sky.DASHA_LORD[nak % 9]]);
                row.put("isSet", String.valueOf(i > 0 && i < 7 && distance(lon[i], lon[0]) < ORB[i]));
                row.put("isRetro", sky.retro(i));
                row.put("normDegree", fixed(lon[i] % 30, 2));
                row.put("house", sky.house(lon[i]));
                rows.add(row);
            }
            return rows;
        }

        /** Twelve charts, each when the Sun has moved on 30 degrees more from its return. */
        Object months() {
            List<Object> charts = new ArrayList<>();
            double sun = lon[0];
            double d = at;
            for (int k = 0; k < 12; k++) {
                d = sunAt(sky, d, sun + 30 * k);
                charts.add(chart(skyAt(birth, local(d, birth.tz))));
                d += YEAR / 12;
            }
            return charts;
        }

        Object panchavargeeya() {
            String[] keys = {"kshetra_bala", "uccha_bala", "hadda_bala", "drekkana_bala", "navmansha_bala",
                    "total_bala", "final_bala"};
            Map<String, Object> answer = new LinkedHashMap<>();
            for (String key : keys) {
                answer.put(key, new ArrayList<>());
            }
            for (int p = 0; p < 7; p++) {
                int sign = Sky.sign(lon[p]);
                double degree = lon[p] % 30;
                double[] bala = {
                        30 * share(p, Sky.SIGN_LORD[sign]),
                        20 * (180 - distance(lon[p], DEEP[p])) / 180,
                        15 * share(p, TERM[(sign + (int) (degree / 6)) % 5]),
                        10 * share(p, Sky.SIGN_LORD[(sign + 4 * (int) (degree / 10)) % 12]),
                        5 * share(p, Sky.SIGN_LORD[(int) (lon[p] / (30 / 9.0)) % 12])};
                double total = 0;
                for (int i = 0; i < bala.length; i++) {
                    total += bala[i];
                    list(answer, keys[i]).add(fixed(bala[i], 2));
                }
                list(answer, "total_bala").add(fixed(total, 2));
                list(answer, "final_bala").add(fixed(total / 4, 2));
            }
            return answer;
        }

        Object harsha() {
            String[] keys = {"sthana_bala", "ucchaswachetri_bala", "gender_bala", "dinratri_bala", "total_bala"};
            Map<String, Object> answer = new LinkedHashMap<>();
            for (String key : keys) {
                answer.put(key, new ArrayList<>());
            }
            for (int p = 0; p < 7; p++) {
                int house = sky.house(lon[p]);
                int sign = Sky.sign(lon[p]);
                boolean male = p == 0 || p == 2 || p == 4;
                int[] bala = {house == JOY[p] ? 5 : 0, sign == EXALT[p] || Sky.SIGN_LORD[sign] == p ? 5 : 0,
                        male == ((house - 1) % 6 < 3) ? 5 : 0, male == day ? 5 : 0};
                int total = 0;
                for (int i = 0; i < bala.length; i++) {
                    total += bala[i];
                    list(answer, keys[i]).add(bala[i]);
                }
                list(answer, "total_bala").add(total);
            }
            return answer;
        }

        /** Sahams as A - B + C of the year's longitudes, A and B swapped in a night chart. */
        Object sahams() {
            double asc = sky.ascendant();
            double punya = saham(lon[1], lon[0], asc);
            Object[][] table = {
                    {"Punya", punya}, {"Vidya", saham(lon[0], lon[1], asc)},
                    {"Yashas", saham(lon[4], punya, asc)}, {"Mitra", saham(lon[4], punya, lon[5])},
                    {"Mahatmya", saham(punya, lon[2], asc)}, {"Karma", saham(lon[2], lon[3], asc)}};
            List<Object> rows = new ArrayList<>();
            for (int i = 0; i < table.length; i++) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("saham_id", i + 1);
                row.put("saham_name", table[i][0] + " Saham");
                row.put("saham_degree", fixed((Double) table[i][1], 2));
                rows.add(row);
            }
            return rows;
        }

        private double saham(double a, double b, double c) {
            return Sky.norm(day ? a - b + c : b - a + c);
        }

        /** The nine Vimshottari lords from the birth star moved on by the age, over one year. */
        Object mudda() {
            int first = (Sky.nakshatra(birth.longitudes()[1]) + age) % 9;
            List<Object> rows = new ArrayList<>();
            double start = at;
            for (int j = 0; j < 9; j++) {
                int k = (first + j) % 9;
                double length = Sky.DASHA_YEARS[k] * YEAR / 120;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("planet", Sky.PLANETS[Sky.DASHA_LORD[k]]);
                row.put("dasha_start", local(start, birth.tz).format(DATE));
                row.put("dasha_end", local(start + length, birth.tz).format(DATE));
                row.put("duration", fixed(length, 1));
                rows.add(row);
                start += length;
            }
            return rows;
        }

        private double share(int planet, int lord) {
            return lord == planet ? 1 : FRIEND[planet][lord] > 0 ? 0.5 : FRIEND[planet][lord] == 0 ? 0.25 : 0.125;
        }
    }

    /** The report of a planet in a sign: its lord and the planet's dignity there. */
    private static Object report(Map<String, Object> request) {
        int planet = Arrays.asList(Sky.PLANETS).indexOf(ApiServer.text(request, "planet"));
        int sign = Arrays.asList(Sky.SIGNS).indexOf(ApiServer.text(request, "sign"));
        if (planet < 0 || sign < 0) {
            throw new IllegalArgumentException("no such planet or sign");
        }
        String name = Sky.PLANETS[planet];
        String lord = Sky.PLANETS[Sky.SIGN_LORD[sign]];
        String dignity;
        if (planet < 7 && EXALT[planet] == sign) {
            dignity = name + " is exalted in " + Sky.SIGNS[sign] + ": its matters go well this year.";
        } else if (planet < 7 && (EXALT[planet] + 6) % 12 == sign) {
            dignity = name + " is debilitated in " + Sky.SIGNS[sign] + ": its matters need care this year.";
        } else if (Sky.SIGN_LORD[sign] == planet) {
            dignity = name + " is in its own sign: its matters are steady this year.";
        } else if (planet < 7) {
            int friend = FRIEND[planet][Sky.SIGN_LORD[sign]];
            dignity = name + " is in the sign of " + (friend > 0 ? "a friend" : friend < 0 ? "an enemy" : "a neutral")
                    + ", " + lord + ".";
        } else {
            dignity = name + " works through " + lord + ", the lord of " + Sky.SIGNS[sign] + ".";
        }
        return "<b>" + name + " in " + Sky.SIGNS[sign] + "</b><br>" + Sky.SIGNS[sign] + " is ruled by " + lord
                + ". " + dignity;
    }

    /** Twelve houses from the ascendant: sign number and the grahas in each. */
    private static Object chart(Sky sky) {
        double[] lon = sky.longitudes();
        List<Object> houses = new ArrayList<>();
        for (int h = 0; h < 12; h++) {
            List<Object> planets = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                if (sky.house(lon[i]) == h + 1) {
                    planets.add(SHORT[i]);
                }
            }
            Map<String, Object> house = new LinkedHashMap<>();
            house.put("sign", String.valueOf((Sky.sign(sky.ascendant()) + h) % 12 + 1));
            house.put("planet", planets);
            houses.add(house);
        }
        return Map.of("chart", houses);
    }

    /** The days from J2000, near d, when the sky's Sun stands at longitude. */
    private static double sunAt(Sky sky, double d, double longitude) {
        for (int i = 0; i < 5; i++) {
            double off = Sky.norm(sky.longitudes(d)[0] - longitude + 180) - 180;
            d -= off / 0.9856474;
        }
        return d;
    }

    /** The sky of a local moment at the place of another. */
    private static Sky skyAt(Sky place, LocalDateTime local) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("year", local.getYear());
        fields.put("month", local.getMonthValue());
        fields.put("day", local.getDayOfMonth());
        fields.put("hour", local.getHour());
        fields.put("min", local.getMinute());
        fields.put("lat", place.lat);
        fields.put("lon", place.lon);
        fields.put("tzone", place.tz);
        return Sky.of(fields);
    }

    /** The local moment, tz hours east, of days from J2000. */
    private static LocalDateTime local(double d, double tz) {
        return LocalDateTime.ofEpochSecond(Math.round((d + 10957.5) * 86400 + tz * 3600), 0, ZoneOffset.UTC);
    }

    private static double distance(double a, double b) {
        double d = Sky.norm(a - b);
        return d > 180 ? 360 - d : d;
    }

    private static String fixed(double value, int places) {
        return String.format(Locale.ROOT, "%." + places + "f", value);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> answer, String key) {
        return (List<Object>) answer.get(key);
    }
}
