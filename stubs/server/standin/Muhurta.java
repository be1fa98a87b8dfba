package standin;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A plain stand-in for the muhurta answers, not an astrology engine: the yearly vivah, griha
 * pravesh, property and vehicle purchase dates (each day of the year sent whose sunrise at New
 * Delhi, as no place is sent, has a Moon nakshatra of the kind's plain list, no rikta tithi or
 * amavasya and an allowed weekday; timing from sunrise until the nakshatra ends or the sun sets),
 * and the do-ghati muhurtas of a date and place: the day from sunrise to sunset and the night
 * until the next sunrise, each cut into fifteen equal parts.
 */
final class Muhurta {
    static final String[] TITHIS = {"Pratipada", "Dwitiya", "Tritiya", "Chaturthi", "Panchami", "Shashthi",
            "Saptami", "Ashtami", "Navami", "Dashami", "Ekadashi", "Dwadashi", "Trayodashi", "Chaturdashi"};
    private static final String[] DAY = {"Rudra", "Ahi", "Mitra", "Pitru", "Vasu", "Varaha", "Vishvedeva",
            "Vidhi", "Satamukhi", "Puruhuta", "Vahini", "Naktanakara", "Varuna", "Aryama", "Bhaga"};
    private static final String[] NIGHT = {"Girisha", "Ajapada", "Ahirbudhnya", "Pusha", "Ashvini", "Yama",
            "Agni", "Vidhata", "Kanda", "Aditi", "Jiva", "Vishnu", "Dyumadgadyuti", "Brahma", "Samudra"};
    /** The inauspicious ones of DAY and NIGHT, by index. */
    private static final Set<Integer> BAD_DAY = Set.of(0, 1, 3, 9, 10, 11, 14);
    private static final Set<Integer> BAD_NIGHT = Set.of(0, 1, 5);
    private static final DateTimeFormatter ROW = DateTimeFormatter.ofPattern("dd MMM yyyy, EEEE");
    private static final DateTimeFormatter DAY_FOR = DateTimeFormatter.ofPattern("dd MMMM yyyy, EEEE");
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS");

    private Muhurta() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        String path = "/api_panchang/v1/";
        routes.put(path + "get_vivah_muhurta", r -> yearly(r, "vivah", new int[]{3, 4, 9, 11, 12, 14, 16, 18, 20, 25, 26},
                Set.of(DayOfWeek.TUESDAY, DayOfWeek.SATURDAY)));
        routes.put(path + "get_griha_pravesh_muhurta", r -> yearly(r, "griha_pravesh",
                new int[]{3, 4, 11, 13, 16, 20, 22, 23, 25, 26}, Set.of(DayOfWeek.SUNDAY, DayOfWeek.TUESDAY)));
        routes.put(path + "get_property_purchase_muhurta", r -> yearly(r, "property_purchase",
                new int[]{4, 6, 8, 9, 10, 15, 16, 18, 19, 24}, Set.of(DayOfWeek.TUESDAY)));
        routes.put(path + "get_vehicle_purchase_muhurta", r -> yearly(r, "vehicle_purchase",
                new int[]{0, 4, 6, 7, 12, 13, 14, 16, 21, 22, 23, 26}, Set.of(DayOfWeek.TUESDAY, DayOfWeek.SATURDAY)));
        routes.put(path + "get_do_ghati_muhurta", Muhurta::doGhati);
    }

    /** The days of the year sent that keep the kind's nakshatras, tithis and weekdays. */
    private static Object yearly(Map<String, Object> request, String kind, int[] nakshatras, Set<DayOfWeek> badDays) {
        int year = (int) ApiServer.number(request, "year");
        List<Object> dates = new ArrayList<>();
        for (LocalDate date = LocalDate.of(year, 1, 1); date.getYear() == year; date = date.plusDays(1)) {
            Sky noon = Sky.of(Map.of("year", date.getYear(), "month", date.getMonthValue(), "day", date.getDayOfMonth()));
            double[] riseSet = noon.sunriseSunset();
            double rise = noon.days() + (riseSet[0] - 12) / 24;
            double[] lon = noon.longitudes(rise);
            int nak = Sky.nakshatra(lon[1]);
            int tithi = (int) (Sky.norm(lon[1] - lon[0]) / 12) + 1;
            if (Arrays.stream(nakshatras).noneMatch(n -> n == nak) || tithi % 15 == 4 || tithi % 15 == 9
                    || tithi % 15 == 14 || tithi == 30 || badDays.contains(date.getDayOfWeek())) {
                continue;
            }
            double nakEnds = riseSet[0] + ((nak + 1) * 360 / 27.0 - lon[1]) / 13.176396 * 24;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("date_no", date.format(ROW));
            row.put("nakshatra", Sky.NAKSHATRAS[nak]);
            row.put("muhurat", Sky.clock(riseSet[0]).substring(0, 5) + " to "
                    + Sky.clock(Math.min(nakEnds, riseSet[1])).substring(0, 5));
            row.put("tithi", tithiName(tithi));
            dates.add(row);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("for_year", String.valueOf(year));
        answer.put("error", false);
        answer.put(kind + "_muhurat_dates", dates);
        return answer;
    }

    /** "Shukla Dashami", "Purnima", "Krishna Ekadashi", "Amavasya" of a tithi 1-30. */
    static String tithiName(int tithi) {
        return tithi == 15 ? "Purnima" : tithi == 30 ? "Amavasya"
                : (tithi < 15 ? "Shukla " : "Krishna ") + TITHIS[(tithi - 1) % 15];
    }

    /** Fifteen muhurtas of the day and fifteen of the night of the date and place sent. */
    private static Object doGhati(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        LocalDate date = sky.local.toLocalDate();
        double[] today = sky.sunriseSunset();
        Map<String, Object> next = new LinkedHashMap<>(request);
        LocalDate tomorrow = date.plusDays(1);
        next.put("date", tomorrow.getDayOfMonth());
        next.put("month", tomorrow.getMonthValue());
        next.put("year", tomorrow.getYear());
        double nextRise = Sky.of(next).sunriseSunset()[0] + 24;
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", false);
        answer.put("dayFor", date.format(DAY_FOR));
        answer.put("sunrise", Sky.clock(today[0]));
        answer.put("sunset", Sky.clock(today[1]));
        Map<String, Object> muhurtha = new LinkedHashMap<>();
        double[][] spans = {{today[0], today[1]}, {today[1], nextRise}};
        for (int half = 0; half < 2; half++) {
            List<Object> rows = new ArrayList<>();
            double step = (spans[half][1] - spans[half][0]) / 15;
            for (int i = 0; i < 15; i++) {
                LocalDateTime start = utc(date, spans[half][0] + i * step, sky.tz);
                LocalDateTime end = utc(date, spans[half][0] + (i + 1) * step, sky.tz);
                boolean current = !now.isBefore(start) && now.isBefore(end);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("is_current", current ? "1" : "0");
                row.put("muhurtha_category", (half == 0 ? BAD_DAY : BAD_NIGHT).contains(i) ? "Inauspicious" : "Auspicious");
                row.put("muhurtha_name", (half == 0 ? DAY : NIGHT)[i]);
                row.put("start_time", stamp(start));
                row.put("end_time", stamp(end));
                rows.add(row);
                if (current) {
                    Map<String, Object> marked = new LinkedHashMap<>();
                    marked.put("muhurtha_name", row.get("muhurtha_name"));
                    marked.put("start_time", row.get("start_time"));
                    marked.put("end_time", row.get("end_time"));
                    answer.put("current_muhurtha", marked);
                }
            }
            muhurtha.put(half == 0 ? "day" : "night", rows);
        }
        answer.put("muhurtha", muhurtha);
        return answer;
    }

    /** The UTC moment of local hours (may pass 24) on a date, tz hours east. */
    private static LocalDateTime utc(LocalDate date, double hours, double tz) {
        return date.atStartOfDay().plusSeconds(Math.round((hours - tz) * 3600));
    }

    /** A moment as the app reads it: {date (UTC), timezone_type, timezone}. */
    private static Map<String, Object> stamp(LocalDateTime utc) {
        Map<String, Object> stamp = new LinkedHashMap<>();
        stamp.put("date", utc.format(UTC));
        stamp.put("timezone_type", 3);
        stamp.put("timezone", "UTC");
        return stamp;
    }
}
