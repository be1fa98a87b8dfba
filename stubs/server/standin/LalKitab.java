/*
 * Answers six Lal Kitab requests from the whole-sign house of each graha, which housesOf takes
 * from Sky.house, and house h is always shown as sign h. A graha or house counts as asleep when
 * seventh(h) = (h + 5) % 12 + 1 is empty, so house 7 looks at house 1. Debts split the
 * space-separated graha indexes and houses in DEBTS and list a debt only when at least one of its
 * placements holds. The dasha walks CYCLE twice from the birth date, where each period's end
 * becomes the next period's start and its three sub-periods end 4 × years months apart. Every
 * answer except debts is wrapped by answer() with a status of true.
 */
package standin;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain stand-in for the Lal Kitab answers of app_lalkitab_data.php (LALKITAB_HOROSCOPE,
 * _PLANETS, _HOUSES, _DEBTS, _DASHA, _REMEDIES), not a Lal Kitab engine: each graha sits in its
 * whole-sign house from the ascendant of the birth sent, and house h holds sign h; a graha or an
 * empty house sleeps when the seventh house from it is empty; exaltation, debilitation and
 * permanent houses are looked up per graha; a debt is present when one of a few placements
 * holds; the dashas run the 35-year cycle from the birth date; the remedies name the chosen
 * graha's house.
 */
final class LalKitab {
    /** Houses (1-12) of exaltation, debilitation and the permanent house, in the order of Sky.PLANETS. */
    private static final int[] EXALTED = {1, 2, 10, 6, 4, 12, 7, 3, 9};
    private static final int[] DEBILITATED = {7, 8, 4, 12, 10, 6, 1, 9, 3};
    private static final int[] PAKKA = {1, 4, 3, 7, 2, 7, 10, 12, 6};
    /** The graha of each house's permanent seat (1-12), as indexes of Sky.PLANETS. */
    private static final int[] PAKKA_OF_HOUSE = {0, 4, 2, 1, 4, 8, 5, 6, 4, 6, 4, 7};
    /** The 35-year cycle: grahas and years. */
    private static final int[] CYCLE = {6, 7, 8, 4, 0, 1, 5, 3, 2};
    private static final int[] CYCLE_YEARS = {6, 6, 3, 6, 2, 1, 3, 2, 6};
    private static final String[] DAYS = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday",
            "Saturday", "Saturday", "Tuesday"};
    private static final String[] GIFTS = {"wheat", "rice", "red lentils", "green gram", "turmeric", "curd",
            "black sesame", "barley", "a blanket"};
    /** Debts: name, the grahas and the houses that make it, what it shows, what mends it. */
    private static final String[][] DEBTS = {
            {"Pitri Rin (debt of the ancestors)", "5 3 7", "2 5 9 12",
                    "Setbacks in matters of the father and the elders of the family.",
                    "Collect an equal share from every member of the family and give it away on one day."},
            {"Matri Rin (debt of the mother)", "8", "4",
                    "Money comes and goes without being kept.",
                    "Put a silver coin into running water."},
            {"Stri Rin (debt of a woman)", "0 7 8", "2 7",
                    "Quarrels at home and delays in marriage.",
                    "Feed cows on a Friday."},
            {"Behen Rin (debt of a sister)", "4 2", "3 6",
                    "Strained bonds with siblings and friends.",
                    "Give sweets to girls of the family on a Wednesday."},
    };
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private LalKitab() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        String path = "/app/app_lalkitab_data.php#LALKITAB_";
        routes.put(path + "HOROSCOPE", LalKitab::chart);
        routes.put(path + "PLANETS", LalKitab::planets);
        routes.put(path + "HOUSES", LalKitab::houses);
        routes.put(path + "DEBTS", LalKitab::debts);
        routes.put(path + "DASHA", LalKitab::dasha);
        routes.put(path + "REMEDIES", LalKitab::remedies);
    }

    /** The house (1-12) of each graha. */
    private static int[] housesOf(Sky sky) {
        double[] longitudes = sky.longitudes();
        int[] houses = new int[9];
        for (int i = 0; i < 9; i++) {
            houses[i] = sky.house(longitudes[i]);
        }
        return houses;
    }

    private static boolean occupied(int[] houses, int house) {
        for (int h : houses) {
            if (h == house) {
                return true;
            }
        }
        return false;
    }

    /** The house seventh from house. */
    private static int seventh(int house) {
        return (house + 5) % 12 + 1;
    }

    private static String nature(int planet, int house) {
        return house == EXALTED[planet] ? "Exalted" : house == DEBILITATED[planet] ? "Debilitated"
                : house == PAKKA[planet] ? "Pakka Ghar" : "Neutral";
    }

    private static Object chart(Map<String, Object> request) {
        int[] houses = housesOf(Sky.of(request));
        List<Object> data = new ArrayList<>();
        for (int h = 1; h <= 12; h++) {
            List<Object> small = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                if (houses[i] == h) {
                    small.add(Sky.PLANETS[i].substring(0, 2));
                }
            }
            Map<String, Object> house = new LinkedHashMap<>();
            house.put("sign", h);
            house.put("planet_small", small);
            data.add(house);
        }
        return answer(data);
    }

    private static Object planets(Map<String, Object> request) {
        int[] houses = housesOf(Sky.of(request));
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("planet", Sky.PLANETS[i]);
            row.put("rashi", Sky.SIGNS[houses[i] - 1]);
            row.put("nature", nature(i, houses[i]));
            row.put("soya", !occupied(houses, seventh(houses[i])));
            row.put("position", "House " + houses[i]);
            data.add(row);
        }
        return answer(data);
    }

    private static Object houses(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        int[] houses = housesOf(sky);
        int ascendant = Sky.sign(sky.ascendant());
        List<Object> data = new ArrayList<>();
        for (int h = 1; h <= 12; h++) {
            List<Object> exalted = new ArrayList<>();
            List<Object> debilitated = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                if (houses[i] == h && EXALTED[i] == h) {
                    exalted.add(Sky.PLANETS[i]);
                }
                if (houses[i] == h && DEBILITATED[i] == h) {
                    debilitated.add(Sky.PLANETS[i]);
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("khana_number", h);
            row.put("maalik", Sky.PLANETS[Sky.SIGN_LORD[h - 1]]);
            row.put("pakka_ghar", Sky.PLANETS[PAKKA_OF_HOUSE[h - 1]]);
            row.put("kismat", Sky.PLANETS[Sky.SIGN_LORD[(ascendant + h - 1) % 12]]);
            row.put("soya", !occupied(houses, h) && !occupied(houses, seventh(h)));
            row.put("exalt", exalted);
            row.put("debilitated", debilitated);
            data.add(row);
        }
        return answer(data);
    }

    private static Object debts(Map<String, Object> request) {
        int[] houses = housesOf(Sky.of(request));
        List<Object> data = new ArrayList<>();
        for (String[] debt : DEBTS) {
            List<Object> positions = new ArrayList<>();
            for (String planet : debt[1].split(" ")) {
                int i = Integer.parseInt(planet);
                if ((" " + debt[2] + " ").contains(" " + houses[i] + " ")) {
                    positions.add(Sky.PLANETS[i] + " in house " + houses[i]);
                }
            }
            if (!positions.isEmpty()) {
                List<Object> grahas = new ArrayList<>();
                for (String planet : debt[1].split(" ")) {
                    grahas.add(Sky.PLANETS[Integer.parseInt(planet)]);
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("debt_name", debt[0]);
                row.put("Indications", List.of(debt[3]));
                row.put("PlanetaryPositions", positions);
                row.put("Reason", List.of(String.join(" or ", grahas.toArray(new String[0]))
                        + " in house " + debt[2].replace(" ", " or ") + " brings this debt."));
                row.put("Remedies", List.of(debt[4]));
                data.add(row);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", !data.isEmpty());
        answer.put("data", data);
        return answer;
    }

    /** Two rounds of the 35-year cycle from the birth date; each period in three equal parts. */
    private static Object dasha(Map<String, Object> request) {
        LocalDate start = Sky.of(request).local.toLocalDate();
        List<Object> data = new ArrayList<>();
        for (int n = 0; n < 2 * CYCLE.length; n++) {
            int at = n % CYCLE.length;
            LocalDate end = start.plusYears(CYCLE_YEARS[at]);
            List<Object> parts = new ArrayList<>();
            for (int p = 1; p <= 3; p++) {
                Map<String, Object> part = new LinkedHashMap<>();
                part.put("id", Sky.PLANETS[CYCLE[(at + p - 1) % CYCLE.length]]);
                part.put("end", start.plusMonths(4L * CYCLE_YEARS[at] * p).format(DATE));
                parts.add(part);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", Sky.PLANETS[CYCLE[at]]);
            row.put("start", start.format(DATE));
            row.put("end", end.format(DATE));
            row.put("duration", CYCLE_YEARS[at]);
            row.put("sub_dasha", parts);
            data.add(row);
            start = end;
        }
        return answer(data);
    }

    private static Object remedies(Map<String, Object> request) {
        int planet = List.of(Sky.PLANETS).indexOf(ApiServer.text(request, "planet"));
        int[] houses = housesOf(Sky.of(request));
        int house = houses[planet];
        String name = Sky.PLANETS[planet];
        boolean asleep = !occupied(houses, seventh(house));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("planet", name);
        data.put("house", house);
        data.put("lal_kitab_desc", "<p><b>" + name + "</b> in house " + house + " (" + Sky.SIGNS[house - 1]
                + ") is " + nature(planet, house).toLowerCase() + " there and "
                + (asleep ? "asleep, as house " + seventh(house) + " is empty." : "awake.") + "</p>");
        data.put("lal_kitab_remedies", List.of(
                "Give " + GIFTS[planet] + " on a " + DAYS[planet] + ".",
                "Keep it up for 43 days while " + name + " stands in house " + house + "."));
        return answer(data);
    }

    private static Object answer(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", true);
        answer.put("data", data);
        return answer;
    }
}
