package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Map;

/**
 * The stand-in's plain sky, not an ephemeris: a birth (or any moment and place) read from the
 * fields the app sends in any of its request shapes, and from it the sidereal longitudes of the
 * grahas by mean motion on circular orbits (geocentric), the ascendant, and sunrise and sunset.
 * The answers of the report classes are computed from these values.
 */
final class Sky {
    static final String[] PLANETS = {"Sun", "Moon", "Mars", "Mercury", "Jupiter", "Venus", "Saturn", "Rahu", "Ketu"};
    static final String[] SIGNS = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio",
            "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
    /** Lord of each sign, as an index of PLANETS. */
    static final int[] SIGN_LORD = {2, 5, 3, 1, 0, 3, 5, 2, 4, 6, 6, 4};
    static final String[] NAKSHATRAS = {"Ashwini", "Bharani", "Krittika", "Rohini", "Mrigashira", "Ardra",
            "Punarvasu", "Pushya", "Ashlesha", "Magha", "Purva Phalguni", "Uttara Phalguni", "Hasta", "Chitra",
            "Swati", "Vishakha", "Anuradha", "Jyeshtha", "Mula", "Purva Ashadha", "Uttara Ashadha", "Shravana",
            "Dhanishta", "Shatabhisha", "Purva Bhadrapada", "Uttara Bhadrapada", "Revati"};
    /** Vimshottari lords in order from Ketu, as indexes of PLANETS, and their years. */
    static final int[] DASHA_LORD = {8, 5, 0, 1, 2, 7, 4, 6, 3};
    static final int[] DASHA_YEARS = {7, 20, 6, 10, 7, 18, 16, 19, 17};

    // mean longitude at J2000 and daily motion (degrees), orbit radius (AU) of Mars..Saturn order
    private static final double[][] ORBITS = {
            {355.433, 0.5240208, 1.524}, {252.251, 4.0923344, 0.387}, {34.351, 0.0830853, 5.203},
            {181.980, 1.6021302, 0.723}, {50.077, 0.0334442, 9.537}};

    final String name;
    final LocalDateTime local;
    final double lat;
    final double lon;
    /** Hours east of Greenwich. */
    final double tz;

    private Sky(String name, LocalDateTime local, double lat, double lon, double tz) {
        this.name = name;
        this.local = local;
        this.lat = lat;
        this.lon = lon;
        this.tz = tz;
    }

    /**
     * The moment and place of a request: form fields (day, month, year, hour, min, lat, lon,
     * tzone), the JSON body's astro_api.birth_detail, the h_ fields, or date/month/year with
     * latitude/longitude; a time zone may be hours or a zone name.
     */
    @SuppressWarnings("unchecked")
    static Sky of(Map<String, Object> request) {
        Object api = request.get("astro_api");
        if (api instanceof Map) {
            return of((Map<String, Object>) ((Map<String, Object>) api).get("birth_detail"));
        }
        LocalDateTime local = LocalDateTime.of((int) any(request, 0, "h_year", "year"),
                (int) any(request, 0, "h_month", "month"), (int) any(request, 0, "h_date", "day", "date"),
                (int) any(request, 12, "h_hour", "hour"), (int) any(request, 0, "h_min", "min", "minute"));
        Object zone = request.get("tzone");
        for (String key : new String[]{"h_timezone", "h_timezone_m", "timezone"}) {
            zone = zone == null ? request.get(key) : zone;
        }
        Object name = request.containsKey("h_name") ? request.get("h_name") : request.get("name");
        return new Sky(name == null ? "" : name.toString(), local,
                any(request, 28.6139, "h_latitude", "lat", "latitude"),
                any(request, 77.209, "h_longitude", "lon", "longitude"), hours(zone, local));
    }

    /** The number under the first of keys that the request holds, or otherwise. */
    static double any(Map<String, Object> request, double otherwise, String... keys) {
        for (String key : keys) {
            Object value = request.get(key);
            if (value != null && !value.toString().isEmpty()) {
                return Double.parseDouble(value.toString());
            }
        }
        return otherwise;
    }

    /** A zone given as hours ("5.5") or as a zone name ("Asia/Kolkata"); none is 5.5. */
    static double hours(Object zone, LocalDateTime at) {
        if (zone == null || zone.toString().isEmpty()) {
            return 5.5;
        }
        try {
            return Double.parseDouble(zone.toString());
        } catch (NumberFormatException e) {
            return ZoneId.of(zone.toString()).getRules().getOffset(at).getTotalSeconds() / 3600.0;
        }
    }

    /** Days from J2000.0 (UT). */
    double days() {
        double seconds = local.toEpochSecond(ZoneOffset.UTC) - tz * 3600;
        return seconds / 86400.0 + 2440587.5 - 2451545.0;
    }

    /** The Lahiri ayanamsha of the moment, in degrees. */
    double ayanamsha() {
        return 23.853 + days() / 365.25 * 0.013969;
    }

    /** Sidereal longitudes of the nine grahas (order of PLANETS) at days d from J2000. */
    double[] longitudes(double d) {
        double sun = norm(280.460 + 0.9856474 * d);
        double[] tropical = new double[9];
        tropical[0] = sun;
        tropical[1] = 218.316 + 13.176396 * d;
        double earth = Math.toRadians(sun + 180);
        int[] slot = {2, 3, 4, 5, 6};
        for (int i = 0; i < ORBITS.length; i++) {
            double l = Math.toRadians(ORBITS[i][0] + ORBITS[i][1] * d);
            double r = ORBITS[i][2];
            tropical[slot[i]] = Math.toDegrees(Math.atan2(r * Math.sin(l) - Math.sin(earth),
                    r * Math.cos(l) - Math.cos(earth)));
        }
        tropical[7] = 125.045 - 0.0529538 * d;
        tropical[8] = tropical[7] + 180;
        double[] sidereal = new double[9];
        for (int i = 0; i < 9; i++) {
            sidereal[i] = norm(tropical[i] - ayanamsha());
        }
        return sidereal;
    }

    /** Sidereal longitudes of the nine grahas at this moment. */
    double[] longitudes() {
        return longitudes(days());
    }

    /** Whether the graha moves backwards at this moment (Rahu and Ketu always). */
    boolean retro(int planet) {
        if (planet >= 7) {
            return true;
        }
        double step = norm(longitudes(days() + 0.5)[planet] - longitudes(days() - 0.5)[planet]);
        return step > 180;
    }

    /** The sidereal ascendant. */
    double ascendant() {
        double d = days();
        double ramc = Math.toRadians(norm(280.46061837 + 360.98564736629 * d + lon));
        double e = Math.toRadians(23.4393);
        double asc = Math.toDegrees(Math.atan2(Math.cos(ramc),
                -(Math.sin(ramc) * Math.cos(e) + Math.tan(Math.toRadians(lat)) * Math.sin(e))));
        return norm(asc - ayanamsha());
    }

    /** Sign (0-11) of a longitude. */
    static int sign(double longitude) {
        return (int) (norm(longitude) / 30);
    }

    /** Nakshatra (0-26) of a longitude. */
    static int nakshatra(double longitude) {
        return (int) (norm(longitude) / (360 / 27.0));
    }

    /** Pada (1-4) of a longitude. */
    static int pada(double longitude) {
        return (int) (norm(longitude) % (360 / 27.0) / (360 / 108.0)) + 1;
    }

    /** House (1-12) of a longitude, whole signs from the ascendant. */
    int house(double longitude) {
        return (sign(longitude) - sign(ascendant()) + 12) % 12 + 1;
    }

    /** Tithi (1-30) of this moment. */
    int tithi() {
        double[] l = longitudes();
        return (int) (norm(l[1] - l[0]) / 12) + 1;
    }

    /** Sunrise and sunset of the day, in local hours (a day without either gives 6 and 18). */
    double[] sunriseSunset() {
        LocalDate date = local.toLocalDate();
        double noonDays = date.toEpochDay() - 10957 - lon / 360.0;
        double sun = Math.toRadians(norm(280.460 + 0.9856474 * noonDays));
        double decl = Math.asin(Math.sin(Math.toRadians(23.4393)) * Math.sin(sun));
        double phi = Math.toRadians(lat);
        double cosH = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * Math.sin(decl))
                / (Math.cos(phi) * Math.cos(decl));
        double half = Math.abs(cosH) > 1 ? 6 : Math.toDegrees(Math.acos(cosH)) / 15;
        double mean = norm(280.460 + 0.9856474 * noonDays);
        double anomaly = Math.toRadians(357.529 + 0.98560028 * noonDays);
        double trueSun = Math.toRadians(mean + 1.915 * Math.sin(anomaly) + 0.020 * Math.sin(2 * anomaly));
        double ascension = Math.toDegrees(Math.atan2(Math.cos(Math.toRadians(23.4393)) * Math.sin(trueSun),
                Math.cos(trueSun)));
        double equation = wrap(4 * norm(mean - ascension) / 60);
        double noon = 12 - lon / 15 + tz - equation;
        return new double[]{noon - half, noon + half};
    }

    private static double wrap(double hours) {
        return hours > 12 ? hours - 24 : hours < -12 ? hours + 24 : hours;
    }

    /** "HH:mm:ss" of local hours. */
    static String clock(double hours) {
        long seconds = Math.round(((hours % 24) + 24) % 24 * 3600);
        return String.format("%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
    }

    static double norm(double degrees) {
        return ((degrees % 360) + 360) % 360;
    }
}
