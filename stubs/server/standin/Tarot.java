package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plain stand-in for the tarot reading (app_tarot_data.php, TAROT_PREDICTIONS): the three
 * cards sent (1-78: the 22 major cards, then the four suits of 14) get their names, and each its
 * reading of love, health or career, a sentence made from the card's suit and rank.
 */
final class Tarot {
    private static final String[] MAJOR = {"The Fool", "The Magician", "The High Priestess", "The Empress",
            "The Emperor", "The Hierophant", "The Lovers", "The Chariot", "Strength", "The Hermit",
            "Wheel of Fortune", "Justice", "The Hanged Man", "Death", "Temperance", "The Devil", "The Tower",
            "The Star", "The Moon", "The Sun", "Judgement", "The World"};
    private static final String[] RANKS = {"Ace", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight",
            "Nine", "Ten", "Page", "Knight", "Queen", "King"};
    private static final String[] SUITS = {"Wands", "Cups", "Swords", "Pentacles"};
    private static final String[] SUIT_THEME = {"drive and will", "feeling", "thought and words",
            "body and means"};

    private Tarot() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put("/app/app_tarot_data.php#TAROT_PREDICTIONS", Tarot::reading);
    }

    /** {data: {card_one: {name, love}, card_two: {name, health}, card_three: {name, career}}}. */
    private static Object reading(Map<String, Object> request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("card_one", card((int) ApiServer.number(request, "card_one"), "love"));
        data.put("card_two", card((int) ApiServer.number(request, "card_two"), "health"));
        data.put("card_three", card((int) ApiServer.number(request, "card_three"), "career"));
        return Map.of("data", data);
    }

    /** The card's name and a reading of the area from its place in the deck. */
    private static Map<String, Object> card(int number, String area) {
        String name;
        String reading;
        if (number <= MAJOR.length) {
            name = MAJOR[number - 1];
            reading = name + ", major card " + (number - 1) + " of 21, marks a turn in " + area
                    + ": stage " + number + " of the 22 on the way.";
        } else {
            int suit = (number - 23) / 14;
            int rank = (number - 23) % 14;
            name = RANKS[rank] + " of " + SUITS[suit];
            reading = "In " + area + ", the " + name + " speaks of " + SUIT_THEME[suit] + ", "
                    + (rank < 10 ? "at step " + (rank + 1) + " of 10." : "in the person of the " + RANKS[rank] + ".");
        }
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("name", name);
        card.put(area, reading);
        return card;
    }
}
