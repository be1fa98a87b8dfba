package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A plain stand-in for the kundli's numerology answers (numerology_details, and the numerology
 * part of HOROSCOPE_REMEDIES): the radical number (digits of the birth day), the destiny number
 * (digits of the whole birth date) and the name number (letters A=1 .. I=9, J=1 ..), each summed
 * down to one digit, from the name and date the request sends; the ruler of the radical number,
 * the numbers friendly, neutral or hostile by the natural friendships of the rulers, and the
 * favourable colour, day, god, mantra, metal and stones of the ruler.
 */
final class KundliNumbers {
    /** Ruler (index of Sky.PLANETS) of the numbers 1 to 9. */
    private static final int[] RULER = {0, 1, 4, 7, 3, 5, 8, 6, 2};
    /** Natural friendship of Sun..Saturn towards Sun..Saturn: F friend, N neutral, E enemy. */
    private static final String[] FRIENDSHIP = {"-FFNFEE", "F-NFNNN", "FF-EFNN", "FEN-NFN", "FFFE-EN", "EENFN-F",
            "EEEFNF-"};
    private static final String[] COLOR = {"Orange", "White", "Red", "Green", "Yellow", "Pink", "Blue", "Grey",
            "Brown"};

    private KundliNumbers() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put("/#numerology_details", KundliNumbers::details);
        routes.put("/app/app_kundli_data.php#HOROSCOPE_REMEDIES", KundliNumbers::remedies);
    }

    private static Object details(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        int radical = radical(sky);
        int ruler = RULER[radical - 1];
        String[] gem = KundliRemedies.GEMS[ruler];
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("radical_number", radical);
        answer.put("destiny_number", destiny(sky));
        answer.put("name_number", nameNumber(sky.name));
        answer.put("name", sky.name);
        answer.put("radical_ruler", Sky.PLANETS[ruler]);
        answer.put("friendly_num", numbers(ruler, 'F'));
        answer.put("neutral_num", numbers(ruler, 'N'));
        answer.put("evil_num", numbers(ruler, 'E'));
        answer.put("fav_color", COLOR[ruler]);
        answer.put("fav_day", gem[6]);
        answer.put("fav_god", gem[4]);
        answer.put("fav_mantra", "Om " + gem[4] + " Namah");
        answer.put("fav_metal", gem[3]);
        answer.put("fav_stone", gem[0]);
        answer.put("fav_substone", gem[1]);
        return answer;
    }

    private static Object remedies(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        int radical = radical(sky);
        String report = "<p>Your radical number is <b>" + radical + "</b>, ruled by " + Sky.PLANETS[RULER[radical - 1]]
                + "; your destiny number is <b>" + destiny(sky) + "</b> and the number of the name "
                + sky.name + " is <b>" + nameNumber(sky.name) + "</b>.</p>";
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("numerology", Map.of("report", report));
        return Map.of("data", data);
    }

    private static int radical(Sky sky) {
        return reduce(sky.local.getDayOfMonth());
    }

    private static int destiny(Sky sky) {
        return reduce(digits(sky.local.getDayOfMonth()) + digits(sky.local.getMonthValue()) + digits(sky.local.getYear()));
    }

    static int nameNumber(String name) {
        int sum = 0;
        for (char c : name.toUpperCase(Locale.ROOT).toCharArray()) {
            if (c >= 'A' && c <= 'Z') {
                sum += (c - 'A') % 9 + 1;
            }
        }
        return reduce(sum);
    }

    /** Sums the digits until one is left (0 stays 0). */
    private static int reduce(int n) {
        while (n > 9) {
            n = digits(n);
        }
        return n;
    }

    private static int digits(int n) {
        int sum = 0;
        for (; n > 0; n /= 10) {
            sum += n % 10;
        }
        return sum;
    }

    /** The numbers 1-9 whose ruler stands to this ruler as kind (its own numbers are friendly). */
    private static String numbers(int ruler, char kind) {
        List<String> numbers = new ArrayList<>();
        for (int n = 1; n <= 9; n++) {
            char relation = RULER[n - 1] == ruler ? 'F' : FRIENDSHIP[planet(ruler)].charAt(planet(RULER[n - 1]));
            if (relation == kind || relation == '-' && kind == 'F') {
                numbers.add(String.valueOf(n));
            }
        }
        return String.join(", ", numbers);
    }

    /** Rahu is taken as Saturn and Ketu as Mars. */
    private static int planet(int graha) {
        return graha == 7 ? 6 : graha == 8 ? 2 : graha;
    }
}
