/*
 * Serves two routes from one fixed table of places: a search that keeps the rows whose country
 * code matches, ignoring case, and whose name starts with the trimmed, lower-cased query, so an
 * empty query lists every place of that country. It also serves a time zone lookup that takes the
 * zone of the row nearest the position and returns its offset at noon on the date sent. Both
 * routes read a zone's offset at noon on a date, the search using today's date.
 */
package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The place search (place.php) over a small table of places, and the time zone of a position
 * (timezone.php), taken from the nearest place of the table and its zone's rules on the date.
 */
final class Places {

    /** name, state, country code, country name, latitude, longitude, time zone. */
    private static final String[][] TABLE = {
            {"New Delhi", "Delhi", "IN", "India", "28.6139", "77.2090", "Asia/Kolkata"},
            {"Mumbai", "Maharashtra", "IN", "India", "19.0760", "72.8777", "Asia/Kolkata"},
            {"Kolkata", "West Bengal", "IN", "India", "22.5726", "88.3639", "Asia/Kolkata"},
            {"Chennai", "Tamil Nadu", "IN", "India", "13.0827", "80.2707", "Asia/Kolkata"},
            {"Bengaluru", "Karnataka", "IN", "India", "12.9716", "77.5946", "Asia/Kolkata"},
            {"Varanasi", "Uttar Pradesh", "IN", "India", "25.3176", "82.9739", "Asia/Kolkata"},
            {"Jaipur", "Rajasthan", "IN", "India", "26.9124", "75.7873", "Asia/Kolkata"},
            {"Kathmandu", "Bagmati", "NP", "Nepal", "27.7172", "85.3240", "Asia/Kathmandu"},
            {"Dhaka", "Dhaka", "BD", "Bangladesh", "23.8103", "90.4125", "Asia/Dhaka"},
            {"Colombo", "Western", "LK", "Sri Lanka", "6.9271", "79.8612", "Asia/Colombo"},
            {"Dubai", "Dubai", "AE", "United Arab Emirates", "25.2048", "55.2708", "Asia/Dubai"},
            {"Singapore", "Singapore", "SG", "Singapore", "1.3521", "103.8198", "Asia/Singapore"},
            {"Kuala Lumpur", "Kuala Lumpur", "MY", "Malaysia", "3.1390", "101.6869", "Asia/Kuala_Lumpur"},
            {"London", "England", "GB", "United Kingdom", "51.5074", "-0.1278", "Europe/London"},
            {"Leicester", "England", "GB", "United Kingdom", "52.6369", "-1.1398", "Europe/London"},
            {"Paris", "Ile-de-France", "FR", "France", "48.8566", "2.3522", "Europe/Paris"},
            {"Berlin", "Berlin", "DE", "Germany", "52.5200", "13.4050", "Europe/Berlin"},
            {"New York", "New York", "US", "United States", "40.7128", "-74.0060", "America/New_York"},
            {"Newark", "New Jersey", "US", "United States", "40.7357", "-74.1724", "America/New_York"},
            {"Los Angeles", "California", "US", "United States", "34.0522", "-118.2437", "America/Los_Angeles"},
            {"Toronto", "Ontario", "CA", "Canada", "43.6532", "-79.3832", "America/Toronto"},
            {"Sydney", "New South Wales", "AU", "Australia", "-33.8688", "151.2093", "Australia/Sydney"},
            {"Auckland", "Auckland", "NZ", "New Zealand", "-36.8485", "174.7633", "Pacific/Auckland"},
            {"Durban", "KwaZulu-Natal", "ZA", "South Africa", "-29.8587", "31.0218", "Africa/Johannesburg"},
    };

    private Places() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put("/geodetails/php/place.php", Places::search);
        routes.put("/geodetails/php/timezone.php", Places::timezone);
    }

    /** The places of country_id whose name starts with search, as the place list reads them. */
    private static Object search(Map<String, Object> request) {
        String country = ApiServer.text(request, "country_id");
        String query = ApiServer.text(request, "search").trim().toLowerCase(Locale.ROOT);
        List<Object> places = new ArrayList<>();
        for (String[] row : TABLE) {
            if (row[2].equalsIgnoreCase(country) && row[0].toLowerCase(Locale.ROOT).startsWith(query)) {
                Map<String, Object> place = new LinkedHashMap<>();
                place.put("place", row[0]);
                place.put("state", row[1]);
                place.put("country_name", row[3]);
                place.put("latitude", row[4]);
                place.put("longitude", row[5]);
                place.put("timezone", row[6]);
                place.put("dst", offset(ZoneId.of(row[6]), LocalDate.now()));
                places.add(place);
            }
        }
        return places;
    }

    /** {"timezone": hours east of UTC} at the nearest place of the table, on date (M-D-YYYY). */
    private static Object timezone(Map<String, Object> request) {
        double lat = ApiServer.number(request, "latitude");
        double lon = ApiServer.number(request, "longitude");
        LocalDate date = LocalDate.parse(ApiServer.text(request, "date"), DateTimeFormatter.ofPattern("M-d-yyyy"));
        String[] nearest = TABLE[0];
        for (String[] row : TABLE) {
            if (distance(row, lat, lon) < distance(nearest, lat, lon)) {
                nearest = row;
            }
        }
        ZoneOffset offset = ZoneId.of(nearest[6]).getRules().getOffset(LocalDateTime.of(date, LocalTime.NOON));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("timezone", offset.getTotalSeconds() / 3600.0);
        return answer;
    }

    /** Squared degrees, with longitude shrunk by latitude: enough to pick the nearest place. */
    private static double distance(String[] row, double lat, double lon) {
        double dLat = Double.parseDouble(row[4]) - lat;
        double dLon = (Double.parseDouble(row[5]) - lon) * Math.cos(Math.toRadians(lat));
        return dLat * dLat + dLon * dLon;
    }

    /** The zone's offset on the date as "+H:MM" / "-H:MM". */
    static String offset(ZoneId zone, LocalDate date) {
        int minutes = zone.getRules().getOffset(LocalDateTime.of(date, LocalTime.NOON)).getTotalSeconds() / 60;
        return (minutes < 0 ? "-" : "+") + Math.abs(minutes) / 60 + ":" + String.format("%02d", Math.abs(minutes) % 60);
    }
}
