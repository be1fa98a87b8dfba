package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A plain stand-in for the yearly panchang answers (app_panchang_data.php by api_name): the
 * festivals, panchak, bhadra and gandamool dates of the year sent, in the time zone sent, found
 * from Sky's mean sun and moon: festivals by the tithi at each day's sunrise and the sun's entry
 * into a sign, panchak while the moon is in Aquarius and Pisces, bhadra while the karana is
 * Vishti, gandamool while the moon is in Revati, Ashwini, Ashlesha, Magha, Jyeshtha or Mula.
 */
final class PanchangYear {

    private PanchangYear() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put(PanchangDay.FORM + "#YEARLY_FESTIVAL", PanchangYear::festivals);
        routes.put(PanchangDay.FORM + "#PANCHAK_DATES", PanchangYear::panchak);
        routes.put(PanchangDay.FORM + "#BHADRA_DOSHA_DATES", request -> byMonth(Sky.of(request),
                spans(Sky.of(request), false, new double[]{42, 84, 126, 168, 210, 252, 294, 336}, 6)));
        routes.put(PanchangDay.FORM + "#GANDMOOL_DATES", request -> byMonth(Sky.of(request),
                spans(Sky.of(request), true, new double[]{26 * PanchangDay.NAK, 8 * PanchangDay.NAK,
                        17 * PanchangDay.NAK}, 2 * PanchangDay.NAK)));
    }

    /** Each month's festivals: {date: "D month YYYY", festival}. */
    private static Object festivals(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        int year = sky.local.getYear();
        List<List<Object>> months = months();
        int lastTithi = -1;
        int lastSign = -1;
        for (LocalDate date = LocalDate.of(year, 1, 1); date.getYear() == year; date = date.plusDays(1)) {
            double rise = PanchangDay.at(date.atTime(6, 0), sky).sunriseSunset()[0];
            double[] l = sky.longitudes(PanchangDay.days(date.atStartOfDay(), sky.tz) + rise / 24);
            int t = (int) (PanchangDay.elongation(l) / 12);
            int month = PanchangDay.lunarMonth(l);
            String text = date.getDayOfMonth() + " " + PanchangDay.monthName(date.getMonthValue())
                    .toLowerCase(Locale.ROOT) + " " + year;
            String name = festival(month, t);
            if (t != lastTithi && name != null) {
                months.get(date.getMonthValue() - 1).add(PanchangDay.row("date", text, "festival",
                        name + " (" + PanchangDay.tithi(t) + ", " + PanchangDay.LUNAR_MONTHS[month] + ")"));
            }
            if (lastSign >= 0 && Sky.sign(l[0]) != lastSign) {
                months.get(date.getMonthValue() - 1).add(PanchangDay.row("date", text, "festival",
                        Sky.SIGNS[Sky.sign(l[0])] + " Sankranti"));
            }
            lastTithi = t;
            lastSign = Sky.sign(l[0]);
        }
        return PanchangDay.row("status", true, "festival", months);
    }

    private static String festival(int month, int t) {
        int[][] named = {{0, 8}, {3, 14}, {4, 14}, {4, 22}, {5, 3}, {6, 9}, {6, 29}, {10, 28}, {11, 14}};
        String[] names = {"Ram Navami", "Guru Purnima", "Raksha Bandhan", "Krishna Janmashtami", "Ganesh Chaturthi",
                "Dussehra", "Diwali", "Maha Shivaratri", "Holika Dahan"};
        for (int i = 0; i < named.length; i++) {
            if (named[i][0] == month && named[i][1] == t) {
                return names[i];
            }
        }
        switch (t) {
            case 3:
                return "Vinayaka Chaturthi";
            case 10:
            case 25:
                return "Ekadashi";
            case 12:
            case 27:
                return "Pradosh Vrat";
            case 14:
                return "Purnima";
            case 18:
                return "Sankashti Chaturthi";
            case 28:
                return "Masik Shivaratri";
            case 29:
                return "Amavasya";
            default:
                return null;
        }
    }

    /** The moon's stays in Aquarius and Pisces that begin in the year. */
    private static Object panchak(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        List<Object> data = new ArrayList<>();
        for (double[] span : spans(sky, true, new double[]{300}, 60)) {
            data.add(PanchangDay.row("start_date", date(span[0], sky), "end_date", date(span[1], sky)));
        }
        return PanchangDay.row("status", true, "data", data);
    }

    private static Map<String, Object> date(double d, Sky sky) {
        LocalDateTime local = PanchangDay.local(d, sky.tz);
        return PanchangDay.row("date", local.getDayOfMonth(), "day", PanchangDay.dayName(local.toLocalDate()),
                "month", local.getMonthValue(), "year", local.getYear(), "time", PanchangDay.hm(local.getHour()
                        + local.getMinute() / 60.0));
    }

    /** Start and end of each span, listed under the month it starts in: [start, end, start, end, ...]. */
    private static Object byMonth(Sky sky, List<double[]> spans) {
        List<List<Object>> months = months();
        for (double[] span : spans) {
            List<Object> month = months.get(PanchangDay.local(span[0], sky.tz).getMonthValue() - 1);
            for (double d : span) {
                LocalDateTime local = PanchangDay.local(d, sky.tz);
                month.add(PanchangDay.row("date_no", local.getDayOfMonth(), "month", local.getMonthValue(),
                        "day", PanchangDay.dayName(local.toLocalDate()), "time",
                        PanchangDay.hm(local.getHour() + local.getMinute() / 60.0)));
            }
        }
        return PanchangDay.row("status", true, "data", months);
    }

    /**
     * The spans that begin in the request's year while the moon (or the moon less the sun)
     * passes from each of starts (degrees) through length degrees, in order of their start.
     */
    private static List<double[]> spans(Sky sky, boolean moon, double[] starts, double length) {
        int year = sky.local.getYear();
        double end = PanchangDay.days(LocalDateTime.of(year + 1, 1, 1, 0, 0), sky.tz);
        double rate = moon ? PanchangDay.MOON : PanchangDay.ELONGATION;
        List<double[]> spans = new ArrayList<>();
        for (double from : starts) {
            double d = PanchangDay.days(LocalDateTime.of(year, 1, 1, 0, 0), sky.tz);
            while (true) {
                double[] l = sky.longitudes(d);
                double start = d + Sky.norm(from - (moon ? l[1] : PanchangDay.elongation(l))) / rate;
                if (start >= end) {
                    break;
                }
                spans.add(new double[]{start, start + length / rate});
                d = start + 0.5;
            }
        }
        spans.sort((a, b) -> Double.compare(a[0], b[0]));
        return spans;
    }

    private static List<List<Object>> months() {
        List<List<Object>> months = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            months.add(new ArrayList<>());
        }
        return months;
    }
}
