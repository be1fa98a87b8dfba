package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plain stand-in for the kundli's remedy answers (rudraksha_details, gemstone_details): the
 * rudraksha of the ascendant's lord, and the gems of the lords of the 1st (LIFE), 5th (BENEFIC)
 * and 9th (LUCKY) houses counted from the ascendant of the birth the request sends (Sky), each
 * from a small table per graha.
 */
final class KundliRemedies {
    /** Per graha (order of Sky.PLANETS): gem, semi gem, finger, metal, deity, carats, day. */
    static final String[][] GEMS = {
            {"Ruby", "Red Garnet", "Ring finger", "Gold", "Surya", "3", "Sunday"},
            {"Pearl", "Moonstone", "Little finger", "Silver", "Chandra", "4", "Monday"},
            {"Red Coral", "Carnelian", "Ring finger", "Gold and copper", "Mangal", "6", "Tuesday"},
            {"Emerald", "Peridot", "Little finger", "Gold", "Budh", "3", "Wednesday"},
            {"Yellow Sapphire", "Citrine", "Index finger", "Gold", "Brihaspati", "5", "Thursday"},
            {"Diamond", "White Sapphire", "Middle finger", "Platinum", "Shukra", "1", "Friday"},
            {"Blue Sapphire", "Amethyst", "Middle finger", "Silver", "Shani", "4", "Saturday"},
            {"Hessonite", "Orange Zircon", "Middle finger", "Silver", "Rahu", "5", "Saturday"},
            {"Cat's Eye", "Tiger's Eye", "Little finger", "Silver", "Ketu", "4", "Tuesday"}};
    /** Faces of the rudraksha of each graha. */
    private static final int[] MUKHI = {12, 2, 3, 4, 5, 6, 7, 8, 9};

    private KundliRemedies() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put("/#rudraksha_details", KundliRemedies::rudraksha);
        routes.put("/#gemstone_details", KundliRemedies::gemstone);
    }

    private static Object rudraksha(Map<String, Object> request) {
        int lagna = Sky.sign(Sky.of(request).ascendant());
        int lord = Sky.SIGN_LORD[lagna];
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("rudraksha_key", MUKHI[lord] + "_mukhi");
        answer.put("name", MUKHI[lord] + " Mukhi Rudraksha");
        answer.put("recommend", "For the " + Sky.SIGNS[lagna] + " ascendant, whose lord is " + Sky.PLANETS[lord] + ".");
        answer.put("detail", "<p>The " + MUKHI[lord] + " mukhi rudraksha belongs to " + Sky.PLANETS[lord]
                + ", the lord of your " + Sky.SIGNS[lagna] + " ascendant. Wear it on a " + GEMS[lord][6] + ".</p>");
        return answer;
    }

    private static Object gemstone(Map<String, Object> request) {
        int lagna = Sky.sign(Sky.of(request).ascendant());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("LIFE", gem(Sky.SIGN_LORD[lagna]));
        answer.put("BENEFIC", gem(Sky.SIGN_LORD[(lagna + 4) % 12]));
        answer.put("LUCKY", gem(Sky.SIGN_LORD[(lagna + 8) % 12]));
        return answer;
    }

    private static Map<String, Object> gem(int planet) {
        String[] row = GEMS[planet];
        Map<String, Object> gem = new LinkedHashMap<>();
        gem.put("name", row[0]);
        gem.put("gem_key", row[0].toLowerCase().replaceAll("[^a-z]+", "_"));
        gem.put("semi_gem", row[1]);
        gem.put("wear_finger", row[2]);
        gem.put("wear_metal", row[3]);
        gem.put("gem_deity", row[4]);
        gem.put("weight_caret", row[5]);
        gem.put("wear_day", row[6]);
        return gem;
    }
}
