/*
 * Computes ashtakvarga tables from the signs of the birth and serves them on three routes. signs()
 * takes the signs of Sun..Saturn and the ascendant. bindu() checks the house counted from each
 * giver against that giver's string in BINDUS, and rekha() adds up the eight givers for each graha
 * and sign. The ashtak and sarvashtak handlers lay those counts out by sign. The rekha handler
 * also returns the trikona and ekadhipatya reductions, the sums and the three pindas.
 */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain stand-in for the kundli's ashtakvarga: ashtak_varga (the bindus each of the eight
 * givers, Sun..Saturn and the ascendant, gives the asked graha in each sign, by the houses counted
 * from the giver), sarvashtak (every graha's bindus in each sign) and ashtak-varga (the rekha
 * table, its trikona and ekadhipatya reductions and the pindas), all from the signs of the birth.
 */
final class KundliAshtakvarga {
    private static final String[] NAMES = {"SUN", "MOON", "MARS", "MERCURY", "JUPITER", "VENUS", "SATURN", "ASCENDANT"};
    /** For each graha (row) and giver (Sun..Saturn, ascendant), the houses from the giver that get a bindu (hex 1-c). */
    private static final String[][] BINDUS = {
            {"124789ab", "36ab", "124789ab", "3569abc", "569b", "67c", "124789ab", "346abc"},
            {"3678ab", "1367ab", "23569ab", "134578ab", "1478abc", "34579ab", "356b", "36ab"},
            {"356ab", "36b", "12478ab", "356b", "6abc", "68bc", "14789ab", "136ab"},
            {"569bc", "2468ab", "124789ab", "13569abc", "68bc", "1234589b", "124789ab", "12468ab"},
            {"1234789ab", "2579b", "12478ab", "124569ab", "123478ab", "2569ab", "356c", "1245679ab"},
            {"8bc", "1234589bc", "3569bc", "3569b", "589ab", "1234589ab", "34589ab", "1234589b"},
            {"12478ab", "36b", "356abc", "689abc", "56bc", "6bc", "356b", "1346ab"},
            {"346abc", "36abc", "136ab", "12468ab", "1245679ab", "1234589", "1346ab", "36ab"}};
    /** Multipliers of the signs (rasi pinda) and of the grahas Sun..Saturn (graha pinda). */
    private static final int[] SIGN_FACTOR = {7, 10, 8, 4, 10, 5, 7, 8, 9, 5, 11, 12};
    private static final int[] GRAHA_FACTOR = {5, 5, 8, 5, 10, 7, 5};

    private KundliAshtakvarga() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put("/#ashtak_varga", KundliAshtakvarga::ashtak);
        routes.put("/#sarvashtak", KundliAshtakvarga::sarvashtak);
        routes.put("/api_panchang/v1/ashtak-varga", KundliAshtakvarga::rekha);
    }

    /** Signs (0-11) of the givers Sun..Saturn and the ascendant. */
    private static int[] signs(Sky sky) {
        double[] l = sky.longitudes();
        int[] signs = new int[8];
        for (int g = 0; g < 7; g++) {
            signs[g] = Sky.sign(l[g]);
        }
        signs[7] = Sky.sign(sky.ascendant());
        return signs;
    }

    /** Whether the giver in sign from gives the graha a bindu in sign. */
    private static boolean bindu(int graha, int giver, int from, int sign) {
        // The house counted from the giver runs 1-12 and is written as one hex digit (a, b, c for
        // 10-12). With the giver in sign 10 and the target in sign 1, (1 - 10 + 12) % 12 + 1 = 4,
        // so the bindu counts only if the giver's string holds '4'.
        return BINDUS[graha][giver].indexOf(Integer.toHexString((sign - from + 12) % 12 + 1).charAt(0)) >= 0;
    }

    /** [graha][sign] bindus of each graha's own table. */
    private static int[][] rekha(int[] signs) {
        int[][] rekha = new int[8][12];
        for (int graha = 0; graha < 8; graha++) {
            for (int sign = 0; sign < 12; sign++) {
                for (int giver = 0; giver < 8; giver++) {
                    rekha[graha][sign] += bindu(graha, giver, signs[giver], sign) ? 1 : 0;
                }
            }
        }
        return rekha;
    }

    @SuppressWarnings("unchecked")
    private static Object ashtak(Map<String, Object> request) {
        Map<String, Object> birth = (Map<String, Object>) ((Map<String, Object>) request.get("astro_api")).get("birth_detail");
        int graha = Arrays.asList(NAMES).indexOf(String.valueOf(birth.get("planet")).toUpperCase());
        if (graha < 0) {
            throw new IllegalArgumentException("no planet " + birth.get("planet"));
        }
        int[] signs = signs(Sky.of(request));
        List<Object> points = new ArrayList<>();
        for (int sign = 0; sign < 12; sign++) {
            List<Object> row = new ArrayList<>();
            for (int giver = 0; giver < 8; giver++) {
                row.add(bindu(graha, giver, signs[giver], sign) ? 1 : 0);
            }
            points.add(row);
        }
        return Map.of("type", NAMES[graha], "points", points);
    }

    private static Object sarvashtak(Map<String, Object> request) {
        int[][] rekha = rekha(signs(Sky.of(request)));
        List<Object> points = new ArrayList<>();
        for (int sign = 0; sign < 12; sign++) {
            List<Object> row = new ArrayList<>();
            for (int graha = 0; graha < 8; graha++) {
                row.add(rekha[graha][sign]);
            }
            points.add(row);
        }
        return Map.of("type", "SARVASHTAK", "points", points);
    }

    private static Object rekha(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        int[] signs = signs(sky);
        int[][] rekha = rekha(signs);
        int[][] trikona = new int[8][12];
        int[][] ekadhi = new int[8][12];
        boolean[] occupied = new boolean[12];
        for (int g = 0; g < 7; g++) {
            occupied[signs[g]] = true;
        }
        List<Object> rasiPinda = new ArrayList<>();
        List<Object> grahaPinda = new ArrayList<>();
        List<Object> yogaPinda = new ArrayList<>();
        for (int g = 0; g < 8; g++) {
            for (int sign = 0; sign < 12; sign++) {
                int least = Math.min(rekha[g][sign % 4], Math.min(rekha[g][sign % 4 + 4], rekha[g][sign % 4 + 8]));
                trikona[g][sign] = rekha[g][sign] - least;
            }
            ekadhi[g] = trikona[g].clone();
            // the two signs of each lord: Aries-Scorpio, Taurus-Libra, Gemini-Virgo, Sagittarius-Pisces, Capricorn-Aquarius
            for (int[] pair : new int[][]{{0, 7}, {1, 6}, {2, 5}, {8, 11}, {9, 10}}) {
                reduce(ekadhi[g], occupied, pair[0], pair[1]);
            }
            int rasi = 0;
            int grahas = 0;
            for (int sign = 0; sign < 12; sign++) {
                rasi += ekadhi[g][sign] * SIGN_FACTOR[sign];
            }
            for (int p = 0; p < 7; p++) {
                grahas += ekadhi[g][signs[p]] * GRAHA_FACTOR[p];
            }
            rasiPinda.add(rasi);
            grahaPinda.add(grahas);
            yogaPinda.add(rasi + grahas);
        }
        Map<String, Object> tables = new LinkedHashMap<>();
        tables.put("rekha", lists(rekha));
        tables.put("sarvaRekha", sums(rekha, 7));
        tables.put("trikona", lists(trikona));
        tables.put("sarvaTrikona", sums(trikona, 7));
        tables.put("sarvaTrikona2", sums(trikona, 8));
        tables.put("ekadhi", lists(ekadhi));
        tables.put("sarvaEkadhi", sums(ekadhi, 7));
        tables.put("sarvaEkadhi2", sums(ekadhi, 8));
        tables.put("rasiPinda", rasiPinda);
        tables.put("grahaPinda", grahaPinda);
        tables.put("yogaPinda", yogaPinda);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        answer.put("rekha", tables);
        return answer;
    }

    /** The ekadhipatya reduction of one lord's two signs a and b. */
    private static void reduce(int[] row, boolean[] occupied, int a, int b) {
        if (occupied[a] && occupied[b] || row[a] == 0 || row[b] == 0) {
            return;
        }
        if (!occupied[a] && !occupied[b]) {
            int least = row[a] == row[b] ? 0 : Math.min(row[a], row[b]);
            row[a] = least;
            row[b] = least;
        } else {
            int full = occupied[a] ? a : b;
            int empty = full == a ? b : a;
            row[empty] = row[full] >= row[empty] ? 0 : row[full];
        }
    }

    private static List<Object> lists(int[][] table) {
        List<Object> rows = new ArrayList<>();
        for (int[] row : table) {
            List<Object> cells = new ArrayList<>();
            for (int cell : row) {
                cells.add(cell);
            }
            rows.add(cells);
        }
        return rows;
    }

    /** Each sign's sum over the first n grahas. */
    private static List<Object> sums(int[][] table, int n) {
        List<Object> sums = new ArrayList<>();
        for (int sign = 0; sign < 12; sign++) {
            int sum = 0;
            for (int g = 0; g < n; g++) {
                sum += table[g][sign];
            }
            sums.add(sum);
        }
        return sums;
    }
}
