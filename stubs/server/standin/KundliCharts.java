package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain stand-in for the kundli's charts and planets: horoscope_chart (the twelve houses of the
 * asked chart with their signs and grahas; a divisional chart Dn puts a longitude in sign
 * floor(longitude * n / 30) mod 12), planets_details (each graha's and the ascendant's sign,
 * degree, nakshatra, lords and house) and vimsopak_bala (each graha's dignity in 23 divisional
 * charts, by the natural friendship of the sign's lord, and the weighted sums of the four schemes),
 * all from the Sky of the birth.
 */
final class KundliCharts {
    /** Natural relation of each graha (row, Sun..Saturn) to each sign lord: Own, Friend, Neutral, Enemy. */
    private static final String[] RELATION = {"OFFNFEE", "FONFNNN", "FFOEFNN", "FENONFN", "FFFEOEN", "EENFNOF",
            "EEEFNFO"};
    /** The divisional charts of the vimsopaka table, in the order of its rows. */
    private static final int[] VARGAS = {1, 2, 3, 9, 12, 30, 7, 10, 16, 60, 20, 24, 27, 4, 40, 45, 5, 6, 8, 11, 81,
            108, 144};
    /** Weights (adding up to 20) of the shad, sapta, dasa and shodasa schemes, for the first rows of VARGAS. */
    private static final double[][] WEIGHTS = {
            {6, 2, 4, 5, 2, 1},
            {5, 2, 3, 4.5, 2, 1, 2.5},
            {3, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5, 5},
            {3.5, 1, 1, 3, 0.5, 1, 0.5, 0.5, 2, 4, 0.5, 0.5, 0.5, 0.5, 0.5, 0.5}};

    private KundliCharts() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put("/#horoscope_chart", KundliCharts::chart);
        routes.put("/#planets_details", KundliCharts::planets);
        routes.put("/api_panchang/v1/vimsopak_bala", KundliCharts::vimsopaka);
    }

    /** The sign (0-11) of a longitude in the divisional chart Dn. */
    static int varga(double longitude, int n) {
        return (int) (Sky.norm(longitude) * n / 30) % 12;
    }

    /** Degrees as d°m's" within their sign's 30. */
    static String dms(double degrees) {
        long seconds = Math.round(degrees * 3600);
        return String.format("%d°%02d'%02d\"", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    @SuppressWarnings("unchecked")
    private static String chartId(Map<String, Object> request) {
        Object id = ((Map<String, Object>) ((Map<String, Object>) request.get("astro_api")).get("birth_detail"))
                .get("chart_id");
        return id == null ? "D1" : id.toString();
    }

    private static Object chart(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        double[] l = sky.longitudes();
        double asc = sky.ascendant();
        String id = chartId(request);
        int n = id.matches("D\\d+") ? Integer.parseInt(id.substring(1)) : 1;
        int first = id.equals("MOON") ? Sky.sign(l[1]) : id.equals("SUN") ? Sky.sign(l[0]) : varga(asc, n);
        List<Object> houses = new ArrayList<>();
        for (int h = 0; h < 12; h++) {
            List<String> grahas = new ArrayList<>();
            for (int p = 0; p < 9; p++) {
                int place = id.equals("CHALIT") ? (int) (Sky.norm(l[p] - asc + 15) / 30) : (varga(l[p], n) - first + 12) % 12;
                if (place == h) {
                    grahas.add(Sky.PLANETS[p].substring(0, 2));
                }
            }
            Map<String, Object> house = new LinkedHashMap<>();
            house.put("sign", String.valueOf((first + h) % 12 + 1));
            house.put("planet", grahas);
            houses.add(house);
        }
        return houses;
    }

    private static Object planets(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        double[] l = Arrays.copyOf(sky.longitudes(), 10);
        l[9] = sky.ascendant();
        List<Object> rows = new ArrayList<>();
        for (int p = 0; p < 10; p++) {
            int sign = Sky.sign(l[p]);
            int nak = Sky.nakshatra(l[p]);
            double fromSun = Math.abs(Sky.norm(l[p] - l[0] + 180) - 180);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", p < 9 ? Sky.PLANETS[p] : "Ascendant");
            row.put("fullDegree", Math.round(l[p] * 1e4) / 1e4);
            row.put("degree", dms(l[p] % 30));
            row.put("sign", Sky.SIGNS[sign]);
            row.put("signLord", Sky.PLANETS[Sky.SIGN_LORD[sign]]);
            row.put("nakshatra", Sky.NAKSHATRAS[nak]);
            row.put("nakshatraLord", Sky.PLANETS[Sky.DASHA_LORD[nak % 9]]);
            row.put("house", sky.house(l[p]));
            row.put("isRetro", p < 9 && sky.retro(p));
            row.put("isSet", p >= 2 && p <= 6 && fromSun < 10);
            rows.add(row);
        }
        return rows;
    }

    private static Object vimsopaka(Map<String, Object> request) {
        double[] l = Sky.of(request).longitudes();
        List<Object> viswa = new ArrayList<>();
        int[][] points = new int[VARGAS.length][7];
        for (int v = 0; v < VARGAS.length; v++) {
            List<Object> row = new ArrayList<>();
            for (int p = 0; p < 7; p++) {
                char relation = RELATION[p].charAt(Sky.SIGN_LORD[varga(l[p], VARGAS[v])]);
                points[v][p] = new int[]{20, 15, 10, 7}["OFNE".indexOf(relation)];
                row.add(points[v][p]);
            }
            viswa.add(row);
        }
        List<Object> bala = new ArrayList<>();
        double[] sum = new double[7];
        for (int s = 0; s < 4; s++) {
            List<Object> row = new ArrayList<>();
            for (int p = 0; p < 7; p++) {
                double total = 0;
                for (int k = 0; k < WEIGHTS[s].length; k++) {
                    total += WEIGHTS[s][k] * points[k][p];
                }
                sum[p] += total / 20;
                row.add(String.valueOf(Math.round(total / 20 * 100) / 100.0));
            }
            bala.add(row);
        }
        List<Object> average = new ArrayList<>();
        List<Object> percent = new ArrayList<>();
        for (int p = 0; p < 7; p++) {
            average.add(Math.round(sum[p] / 4 * 100) / 100.0);
            percent.add(Math.round(sum[p] / 4 / 20 * 10000) / 100.0);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        answer.put("viswa", viswa);
        answer.put("vimsopakaBalaplanet", bala);
        answer.put("avgVimsopakaBala", average);
        answer.put("perc", percent);
        return answer;
    }
}
