package standin;

import java.time.Duration;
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
 * A plain stand-in for the kundli's dashas: the current vimshottari periods (from the Moon's
 * nakshatra and the part of it left at birth), the yogini dasha (eight yoginis of 1..8 years from
 * the Moon's nakshatra), the char and narayana dashas (signs from the ascendant, each lasting the
 * count from the sign to its lord's sign) and the ashtottari dasha (eight lords of 108 years from
 * the Moon's nakshatra counted from Ardra), each period split into sub-periods in proportion to
 * their lengths; "current" is the period holding this moment.
 */
final class Dashas {
    private static final double YEAR = 365.25 * 86400;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final String[] YOGINIS = {"Mangla", "Pingla", "Dhanya", "Bhramari", "Bhadrika", "Ulka", "Siddha", "Sankata"};
    private static final int[] YOGINI_YEARS = {1, 2, 3, 4, 5, 6, 7, 8};
    private static final String[] ASHTOTTARI = {"Sun", "Moon", "Mars", "Mercury", "Saturn", "Jupiter", "Rahu", "Venus"};
    private static final int[] ASHTOTTARI_YEARS = {6, 15, 8, 17, 10, 19, 12, 21};
    /** How many nakshatras, from Ardra on, each ashtottari lord holds. */
    private static final int[] ASHTOTTARI_NAKSHATRAS = {4, 3, 4, 3, 3, 3, 4, 3};

    /** One period: its lord (an index into its dasha's names) and its start and length. */
    static final class Period {
        final int lord;
        final LocalDateTime start;
        final double years;

        Period(int lord, LocalDateTime start, double years) {
            this.lord = lord;
            this.start = start;
            this.years = years;
        }

        LocalDateTime end() {
            return start.plusSeconds(Math.round(years * YEAR));
        }

        boolean holds(LocalDateTime moment) {
            return !moment.isBefore(start) && moment.isBefore(end());
        }
    }

    private Dashas() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put("/#vimshottari_dasha", Dashas::vimshottari);
        routes.put("/api_panchang/v1/get_current_yogini_dasha", Dashas::currentYogini);
        routes.put("/api_panchang/v1/get_yogini_dasha", Dashas::yogini);
        routes.put("/api_panchang/v1/get_current_char_dasha", Dashas::currentChar);
        routes.put("/api_panchang/v1/char_dasha_mobile", Dashas::charDasha);
        routes.put("/api_panchang/v1/current_ashottari_dasha_data", Dashas::currentAshtottari);
        routes.put("/api_panchang/v1/ashottari_dasha_data_mobile", Dashas::ashtottari);
        routes.put("/api_panchang/v1/ashtottari_dasha_handler_mobile", Dashas::ashtottariLevel);
        routes.put("/api_panchang/v1/narayana_dasha", Dashas::narayana);
    }

    /** Periods one after another from start, of the given lords and lengths. */
    static List<Period> chain(LocalDateTime start, int[] lords, double[] years) {
        List<Period> periods = new ArrayList<>();
        for (int i = 0; i < lords.length; i++) {
            Period period = new Period(lords[i], start, years[i]);
            periods.add(period);
            start = period.end();
        }
        return periods;
    }

    /** A period split among all lords in turn from first, each by its share of total. */
    static List<Period> split(LocalDateTime start, double span, int first, int[] lengths, int total) {
        int n = lengths.length;
        int[] lords = new int[n];
        double[] years = new double[n];
        for (int i = 0; i < n; i++) {
            lords[i] = (first + i) % n;
            years[i] = span * lengths[lords[i]] / total;
        }
        return chain(start, lords, years);
    }

    /** The first period (of lords, from first) started before birth by the part of the nakshatra the Moon had passed. */
    private static List<Period> cycle(Sky sky, int first, int[] lengths, int total, double passed) {
        LocalDateTime start = sky.local.minusSeconds(Math.round(passed * lengths[first] * YEAR));
        return split(start, total, first, lengths, total);
    }

    /** The period of periods that holds moment. */
    static Period holding(List<Period> periods, LocalDateTime moment) {
        for (Period period : periods) {
            if (period.holds(moment)) {
                return period;
            }
        }
        throw new IllegalStateException("no period holds " + moment);
    }

    private static double nakshatraPassed(double moon) {
        return Sky.norm(moon) % (360 / 27.0) / (360 / 27.0);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> stamp(LocalDateTime moment) {
        return map("date", STAMP.format(moment));
    }

    // vimshottari

    /** The nine mahadashas from birth: the Moon's nakshatra lord first, less the part already passed. */
    static List<Period> vimshottariCycle(Sky sky) {
        double moon = sky.longitudes()[1];
        return cycle(sky, Sky.nakshatra(moon) % 9, Sky.DASHA_YEARS, 120, nakshatraPassed(moon));
    }

    private static Object vimshottari(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        int[] years = Sky.DASHA_YEARS;
        List<Period> periods = vimshottariCycle(sky);
        LocalDateTime now = LocalDateTime.now(ZoneOffset.ofTotalSeconds((int) Math.round(sky.tz * 3600)));
        Map<String, Object> current = new LinkedHashMap<>();
        for (String level : new String[]{"major", "minor", "sub_minor", "sub_sub_minor", "sub_sub_sub_minor"}) {
            Period period = holding(periods, now);
            current.put(level, map("planet", Sky.PLANETS[Sky.DASHA_LORD[period.lord]],
                    "start", julian(sky, period.start), "end", julian(sky, period.end())));
            periods = split(period.start, period.years, period.lord, years, 120);
        }
        return map("current", current);
    }

    /** The Julian day (UT) of a local moment of the sky's zone. */
    private static double julian(Sky sky, LocalDateTime local) {
        return (local.toEpochSecond(ZoneOffset.UTC) - sky.tz * 3600) / 86400.0 + 2440587.5;
    }

    // yogini

    private static List<Period> yoginis(Sky sky) {
        double moon = sky.longitudes()[1];
        List<Period> periods = new ArrayList<>();
        int first = (Sky.nakshatra(moon) + 3) % 8;
        List<Period> cycle = cycle(sky, first, YOGINI_YEARS, 36, nakshatraPassed(moon));
        for (int round = 0; round < 3; round++) {
            periods.addAll(cycle);
            Period last = cycle.get(cycle.size() - 1);
            cycle = split(last.end(), 36, first, YOGINI_YEARS, 36);
        }
        return periods;
    }

    private static Object yogini(Map<String, Object> request) {
        List<Object> list = new ArrayList<>();
        for (Period maha : yoginis(Sky.of(request))) {
            List<Object> antar = new ArrayList<>();
            for (Period part : split(maha.start, maha.years, maha.lord, YOGINI_YEARS, 36)) {
                antar.add(map("name", YOGINIS[part.lord], "antar_start_date", stamp(part.start),
                        "antar_date", stamp(part.end())));
            }
            list.add(map("name", YOGINIS[maha.lord], "start", stamp(maha.start), "end", stamp(maha.end()),
                    "antar", antar));
        }
        return map("error", false, "yogni_dasha", list);
    }

    private static Object currentYogini(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        LocalDateTime now = LocalDateTime.now(ZoneOffset.ofTotalSeconds((int) Math.round(sky.tz * 3600)));
        Period maha = holding(yoginis(sky), now);
        Period antar = holding(split(maha.start, maha.years, maha.lord, YOGINI_YEARS, 36), now);
        List<Object> current = new ArrayList<>();
        for (Period period : new Period[]{maha, antar}) {
            current.add(map("name", YOGINIS[period.lord], "start", stamp(period.start), "end", stamp(period.end())));
        }
        return map("error", false, "current_yogni_dasha", current);
    }

    // char and narayana: signs

    /** The count from sign to its lord's sign, forwards or backwards, less one (none is 12). */
    private static int signYears(int sign, double[] longitudes, boolean forwards) {
        int lordSign = Sky.sign(longitudes[Sky.SIGN_LORD[sign]]);
        int count = ((lordSign - sign) * (forwards ? 1 : -1) + 12) % 12;
        return count == 0 ? 12 : count;
    }

    /** Savya (counted forwards) signs of the char dasha: Aries, Taurus, Gemini, Libra, Scorpio, Sagittarius. */
    private static boolean savya(int sign) {
        return Arrays.asList(0, 1, 2, 6, 7, 8).contains(sign);
    }

    /** Twelve signs from first in the direction step, split over span. */
    private static List<Period> signs(LocalDateTime start, int first, int step, double[] years) {
        int[] lords = new int[12];
        for (int i = 0; i < 12; i++) {
            lords[i] = ((first + i * step) % 12 + 12) % 12;
        }
        return chain(start, lords, years);
    }

    private static List<Period> subSigns(Period period, int step) {
        double[] years = new double[12];
        Arrays.fill(years, period.years / 12);
        return signs(period.start, period.lord + step, step, years);
    }

    /** The char dasha's two cycles of signs from the ascendant's, and the direction of its steps. */
    private static List<Period> charCycles(Sky sky, int[] step) {
        double[] l = sky.longitudes();
        int lagna = Sky.sign(sky.ascendant());
        step[0] = savya((lagna + 8) % 12) ? 1 : -1;
        double[] first = new double[12];
        double[] second = new double[12];
        for (int i = 0; i < 12; i++) {
            int sign = ((lagna + i * step[0]) % 12 + 12) % 12;
            first[i] = signYears(sign, l, savya(sign));
            second[i] = 12 - first[i];
        }
        List<Period> periods = signs(sky.local, lagna, step[0], first);
        periods.addAll(signs(periods.get(11).end(), lagna, step[0], second));
        periods.removeIf(period -> period.years == 0);
        return periods;
    }

    private static Map<String, Object> charRow(Period period) {
        return map("planet", Sky.SIGNS[period.lord], "start_date", stamp(period.start), "end_date", stamp(period.end()));
    }

    private static Object charDasha(Map<String, Object> request) {
        int[] step = new int[1];
        List<Object> list = new ArrayList<>();
        for (Period maha : charCycles(Sky.of(request), step)) {
            List<Object> antar = new ArrayList<>();
            for (Period part : subSigns(maha, step[0])) {
                List<Object> pariantar = new ArrayList<>();
                for (Period small : subSigns(part, step[0])) {
                    pariantar.add(charRow(small));
                }
                Map<String, Object> row = charRow(part);
                row.put("pariantar", pariantar);
                antar.add(row);
            }
            Map<String, Object> row = charRow(maha);
            row.put("antar", antar);
            list.add(row);
        }
        return map("error", false, "char_dasha", list);
    }

    private static Object currentChar(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        LocalDateTime now = LocalDateTime.now(ZoneOffset.ofTotalSeconds((int) Math.round(sky.tz * 3600)));
        int[] step = new int[1];
        Period maha = holding(charCycles(sky, step), now);
        Period antar = holding(subSigns(maha, step[0]), now);
        Period pariantar = holding(subSigns(antar, step[0]), now);
        return map("error", false, "current_char_dasha", List.of(charRow(maha), charRow(antar), charRow(pariantar)));
    }

    private static Object narayana(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        double[] l = sky.longitudes();
        int lagna = Sky.sign(sky.ascendant());
        int step = lagna % 2 == 0 ? 1 : -1;
        double[] first = new double[12];
        double[] second = new double[12];
        for (int i = 0; i < 12; i++) {
            int sign = ((lagna + i * step) % 12 + 12) % 12;
            first[i] = signYears(sign, l, sign % 2 == 0);
            second[i] = 12 - first[i];
        }
        List<Period> one = signs(sky.local, lagna, step, first);
        List<Period> two = signs(one.get(11).end(), lagna, step, second);
        two.removeIf(period -> period.years == 0);
        return map("error", false, "dasha_first_cycle", narayanaRows(one), "dasha_second_cycle", narayanaRows(two));
    }

    private static List<Object> narayanaRows(List<Period> periods) {
        List<Object> rows = new ArrayList<>();
        for (Period period : periods) {
            rows.add(map("rashi", Sky.SIGNS[period.lord], "length", (int) period.years,
                    "period", DAY.format(period.start) + " - " + DAY.format(period.end())));
        }
        return rows;
    }

    // ashtottari

    private static List<Period> ashtottariCycle(Sky sky) {
        double moon = sky.longitudes()[1];
        int k = (Sky.nakshatra(moon) - 5 + 27) % 27;
        int lord = 0;
        while (k >= ASHTOTTARI_NAKSHATRAS[lord]) {
            k -= ASHTOTTARI_NAKSHATRAS[lord++];
        }
        double passed = (k + nakshatraPassed(moon)) / ASHTOTTARI_NAKSHATRAS[lord];
        return cycle(sky, lord, ASHTOTTARI_YEARS, 108, passed);
    }

    private static Map<String, Object> ashRow(Period period) {
        return map("planet", ASHTOTTARI[period.lord], "start", DAY.format(period.start), "end", DAY.format(period.end()));
    }

    private static Object ashtottari(Map<String, Object> request) {
        List<Object> list = new ArrayList<>();
        for (Period maha : ashtottariCycle(Sky.of(request))) {
            List<Object> antar = new ArrayList<>();
            for (Period part : split(maha.start, maha.years, maha.lord, ASHTOTTARI_YEARS, 108)) {
                Map<String, Object> row = ashRow(part);
                row.put("eej1", STAMP.format(part.start));
                row.put("eej2", STAMP.format(part.end()));
                antar.add(row);
            }
            Map<String, Object> row = ashRow(maha);
            row.put("antar", antar);
            list.add(row);
        }
        return map("error", false, "ashottari", list);
    }

    /** The sub-periods of the antar period of lord s running from e1 to e2. */
    private static Object ashtottariLevel(Map<String, Object> request) {
        String name = ApiServer.text(request, "s");
        int lord = Arrays.asList(ASHTOTTARI).indexOf(name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1));
        LocalDateTime from = LocalDateTime.parse(ApiServer.text(request, "e1"), STAMP);
        LocalDateTime to = LocalDateTime.parse(ApiServer.text(request, "e2"), STAMP);
        double span = Duration.between(from, to).getSeconds() / YEAR;
        List<Object> list = new ArrayList<>();
        for (Period period : split(from, span, lord, ASHTOTTARI_YEARS, 108)) {
            list.add(ashRow(period));
        }
        return map("error", false, "v", list);
    }

    private static Object currentAshtottari(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        LocalDateTime now = LocalDateTime.now(ZoneOffset.ofTotalSeconds((int) Math.round(sky.tz * 3600)));
        Period maha = holding(ashtottariCycle(sky), now);
        Period antar = holding(split(maha.start, maha.years, maha.lord, ASHTOTTARI_YEARS, 108), now);
        Period least = holding(split(antar.start, antar.years, antar.lord, ASHTOTTARI_YEARS, 108), now);
        return map("error", false, "current_ashotarri_dasha", List.of(ashRow(maha), ashRow(antar), ashRow(least)));
    }
}
