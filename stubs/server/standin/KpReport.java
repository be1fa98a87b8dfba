package standin;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain stand-in for the KP system's answers (KP_DETAILS, KP_DASHA on app_kp_data.php, and
 * HOROSCOPE_CHART on app_kundli_data.php), not a KP engine: the grahas and the ascendant of the
 * birth sent are moved from Lahiri to the KP ayanamsha sent ("ayanamsha": KP_NEW, the default,
 * KP, KP_KHULLAR or LAHERI/LAHIRI, each a fixed offset from Lahiri here); cusps are equal houses
 * from the ascendant; star, sub, sub-sub and sub-sub-sub lords divide each nakshatra by the
 * Vimshottari years; aspects are the angles between grahas (and cusps) within an orb; the
 * significators follow occupation and ownership of the cusps.
 */
final class KpReport {
    /** Short names as the charts show them. */
    private static final String[] SMALL = {"Su", "Mo", "Ma", "Me", "Ju", "Ve", "Sa", "Ra", "Ke"};
    /** Aspect angles, their names and orbs. */
    private static final int[] ANGLES = {0, 30, 60, 72, 90, 120, 150, 180};
    private static final String[] ASPECTS = {"Conjunction", "Semi Sextile", "Sextile", "Quintile", "Square",
            "Trine", "Quincunx", "Opposition"};
    private static final double[] ORBS = {8, 2, 5, 2, 6, 6, 2, 8};
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private KpReport() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put("/app/app_kp_data.php#KP_DETAILS", KpReport::details);
        routes.put("/app/app_kp_data.php#KP_DASHA", KpReport::dasha);
        routes.put("/app/app_kundli_data.php#HOROSCOPE_CHART", KpReport::charts);
    }

    /** Degrees the ayanamsha sent lies below Lahiri's (KP_NEW when none is sent). */
    static double offset(Map<String, Object> request) {
        Object sent = request.get("ayanamsha");
        switch (sent == null ? "KP_NEW" : sent.toString()) {
            case "KP":
                return 0.1003;
            case "KP_KHULLAR":
                return 0.0214;
            case "LAHERI":
            case "LAHIRI":
                return 0;
            default:
                return 0.0953;
        }
    }

    /** The nine grahas then the ascendant, sidereal by the ayanamsha sent. */
    private static double[] points(Sky sky, Map<String, Object> request) {
        double[] grahas = sky.longitudes();
        double[] points = new double[10];
        for (int i = 0; i < 9; i++) {
            points[i] = Sky.norm(grahas[i] + offset(request));
        }
        points[9] = Sky.norm(sky.ascendant() + offset(request));
        return points;
    }

    /** House (1-12) of a longitude among equal cusps from the ascendant. */
    private static int house(double longitude, double ascendant) {
        return (int) (Sky.norm(longitude - ascendant) / 30) + 1;
    }

    /**
     * Star lord, sub lord, sub-sub lord and sub-sub-sub lord of a longitude (indexes of
     * Sky.PLANETS): each span is cut into nine parts by the Vimshottari years, from its own lord.
     */
    static int[] lords(double longitude) {
        double span = 360 / 27.0;
        int at = Sky.nakshatra(longitude) % 9;
        double rest = Sky.norm(longitude) % span;
        int[] lords = new int[4];
        lords[0] = Sky.DASHA_LORD[at];
        for (int level = 1; level < 4; level++) {
            for (int j = 0; j < 9; j++) {
                int k = (at + j) % 9;
                double part = span * Sky.DASHA_YEARS[k] / 120;
                if (rest < part || j == 8) {
                    at = k;
                    span = part;
                    break;
                }
                rest -= part;
            }
            lords[level] = Sky.DASHA_LORD[at];
        }
        return lords;
    }

    /** The fields a planet row and a cusp row share. */
    private static Map<String, Object> place(double longitude) {
        int[] lords = lords(longitude);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("sign_name", Sky.SIGNS[Sky.sign(longitude)]);
        row.put("full_degree", longitude);
        row.put("norm_degree", longitude % 30);
        row.put("sign_lord", Sky.PLANETS[Sky.SIGN_LORD[Sky.sign(longitude)]]);
        row.put("nakshatra", Sky.NAKSHATRAS[Sky.nakshatra(longitude)]);
        row.put("nakshatra_lord", Sky.PLANETS[lords[0]]);
        row.put("sub_lord", Sky.PLANETS[lords[1]]);
        row.put("sub_sub_lord", Sky.PLANETS[lords[2]]);
        row.put("sub_sub_sub_lord", Sky.PLANETS[lords[3]]);
        return row;
    }

    /** The name of the aspect the angle between a and b makes, or null. */
    private static String aspect(double a, double b) {
        double apart = Sky.norm(a - b);
        apart = Math.min(apart, 360 - apart);
        for (int i = 0; i < ANGLES.length; i++) {
            if (Math.abs(apart - ANGLES[i]) <= ORBS[i]) {
                return ASPECTS[i];
            }
        }
        return null;
    }

    /** The houses whose cusp sign planet rules. */
    private static List<Object> owned(int planet, double ascendant) {
        List<Object> houses = new ArrayList<>();
        for (int h = 0; h < 12; h++) {
            if (Sky.SIGN_LORD[Sky.sign(ascendant + 30 * h)] == planet) {
                houses.add(h + 1);
            }
        }
        return houses;
    }

    private static Object details(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        double[] points = points(sky, request);
        double asc = points[9];

        List<Object> planets = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("planet_id", i);
            row.put("planet_name", Sky.PLANETS[i]);
            row.put("is_retro", sky.retro(i));
            row.putAll(place(points[i]));
            row.put("house", house(points[i], asc));
            planets.add(row);
        }

        List<Object> houses = new ArrayList<>();
        List<Object> chartData = new ArrayList<>();
        for (int h = 0; h < 12; h++) {
            double cusp = Sky.norm(asc + 30 * h);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("house_id", h + 1);
            row.putAll(place(cusp));
            houses.add(row);

            List<Object> small = new ArrayList<>();
            List<Object> signs = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                if (house(points[i], asc) == h + 1) {
                    small.add(SMALL[i]);
                    signs.add(Sky.sign(points[i]));
                }
            }
            Map<String, Object> cell = new LinkedHashMap<>();
            cell.put("signs", List.of(Sky.sign(cusp)));
            cell.put("planets_small", small);
            cell.put("planet_signs", signs);
            chartData.add(cell);
        }

        List<Object> planetAspects = new ArrayList<>();
        List<Object> houseAspects = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                String type = aspect(points[i], points[j]);
                if (i != j && type != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("aspecting_planet_id", i);
                    row.put("aspected_planet_id", j);
                    row.put("type", type);
                    planetAspects.add(row);
                }
            }
            for (int h = 0; h < 12; h++) {
                String type = aspect(points[i], asc + 30 * h);
                if (type != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("natal_planet_id", i);
                    row.put("natal_house_id", h);
                    row.put("type", type);
                    houseAspects.add(row);
                }
            }
        }
        Map<String, Object> aspects = new LinkedHashMap<>();
        aspects.put("planet_aspects", planetAspects);
        aspects.put("house_aspects", houseAspects);

        // A planet signifies the house of its star lord, its own house, the houses its star lord
        // owns and the houses it owns.
        List<Object> planetSignificator = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            int star = lords(points[i])[0];
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("planet", Sky.PLANETS[i]);
            row.put("level1", house(points[star], asc));
            row.put("level2", house(points[i], asc));
            row.put("level3", owned(star, asc));
            row.put("level4", owned(i, asc));
            planetSignificator.add(row);
        }

        // A house is signified by the grahas in the stars of its occupants, its occupants, the
        // grahas in the star of its owner, and its owner.
        List<Object> houseSignificator = new ArrayList<>();
        for (int h = 0; h < 12; h++) {
            int owner = Sky.SIGN_LORD[Sky.sign(asc + 30 * h)];
            List<Object> inStarOfOccupants = new ArrayList<>();
            List<Object> occupants = new ArrayList<>();
            List<Object> inStarOfOwner = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                if (house(points[i], asc) == h + 1) {
                    occupants.add(Sky.PLANETS[i]);
                }
                if (lords(points[i])[0] == owner) {
                    inStarOfOwner.add(Sky.PLANETS[i]);
                }
                for (int o = 0; o < 9; o++) {
                    if (house(points[o], asc) == h + 1 && lords(points[i])[0] == o
                            && !inStarOfOccupants.contains(Sky.PLANETS[i])) {
                        inStarOfOccupants.add(Sky.PLANETS[i]);
                    }
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("house", h + 1);
            row.put("level1", inStarOfOccupants);
            row.put("level2", occupants);
            row.put("level3", inStarOfOwner);
            row.put("level4", List.of(Sky.PLANETS[owner]));
            houseSignificator.add(row);
        }

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ayanamsha", sky.ayanamsha() - offset(request));
        data.put("planets", planets);
        data.put("houses", houses);
        data.put("chartData", chartData);
        data.put("aspects", aspects);
        data.put("planetSignificator", planetSignificator);
        data.put("houseSignificator", houseSignificator);
        return answer(data);
    }

    /** The Vimshottari mahadashas from birth, by the Moon's place in its nakshatra. */
    private static Object dasha(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        double moon = points(sky, request)[1];
        double span = 360 / 27.0;
        int at = Sky.nakshatra(moon) % 9;
        double left = 1 - Sky.norm(moon) % span / span;
        LocalDateTime start = sky.local.minusSeconds(
                Math.round((1 - left) * Sky.DASHA_YEARS[at] * 365.25 * 86400));
        List<Object> periods = new ArrayList<>();
        for (int j = 0; j < 9; j++) {
            int k = (at + j) % 9;
            LocalDateTime end = start.plusSeconds(Math.round(Sky.DASHA_YEARS[k] * 365.25 * 86400));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("planet", Sky.PLANETS[Sky.DASHA_LORD[k]]);
            row.put("start", start.format(DATE));
            row.put("end", end.format(DATE));
            periods.add(row);
            start = end;
        }
        return answer(periods);
    }

    /** D1 (whole signs from the ascendant) and D9 (navamsas), twelve houses of {sign, planet}. */
    private static Object charts(Map<String, Object> request) {
        double[] points = points(Sky.of(request), request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("D1", chart(points, 1));
        data.put("D9", chart(points, 9));
        return answer(data);
    }

    /** Houses from the ascendant's sign in the varga of the division (1 or 9). */
    private static List<Object> chart(double[] points, int division) {
        int first = (int) (Sky.norm(points[9]) * division / 30) % 12;
        List<Object> houses = new ArrayList<>();
        for (int h = 0; h < 12; h++) {
            int sign = (first + h) % 12;
            List<Object> planets = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                if ((int) (points[i] * division / 30) % 12 == sign) {
                    planets.add(SMALL[i]);
                }
            }
            Map<String, Object> house = new LinkedHashMap<>();
            house.put("sign", sign + 1);
            house.put("planet", planets);
            houses.add(house);
        }
        return houses;
    }

    private static Object answer(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", true);
        answer.put("data", data);
        return answer;
    }
}
