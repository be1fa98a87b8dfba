/*
 * Builds the basic astro details from the Sky of the birth. The Moon's nakshatra and sign index
 * fixed tables for yoni, gana, nadi, varna, vashya, element and the name syllable of its pada. The
 * Sun-Moon elongation in 6° halves picks the karana, and the sum of their longitudes in 13°20'
 * steps picks the yoga. The Moon's house picks the paya.
 */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plain stand-in for the kundli's basic details (basic_astro_details): sunrise, sunset and
 * ayanamsha of the birth day, and the ascendant, the Moon's sign, nakshatra and pada, tithi, yoga
 * and karana with the qualities that follow from them, all from the Sky of the birth.
 */
final class KundliDetails {
    private static final String[] TITHIS = ("Pratipada Dwitiya Tritiya Chaturthi Panchami Shashthi Saptami"
            + " Ashtami Navami Dashami Ekadashi Dwadashi Trayodashi Chaturdashi").split(" ");
    private static final String[] YOGAS = ("Vishkambha Priti Ayushman Saubhagya Shobhana Atiganda Sukarma"
            + " Dhriti Shula Ganda Vriddhi Dhruva Vyaghata Harshana Vajra Siddhi Vyatipata Variyana Parigha"
            + " Shiva Siddha Sadhya Shubha Shukla Brahma Indra Vaidhriti").split(" ");
    private static final String[] KARANAS = "Bava Balava Kaulava Taitila Garaja Vanija Vishti".split(" ");
    private static final String[] YONIS = ("Horse Elephant Sheep Serpent Serpent Dog Cat Sheep Cat Rat Rat Cow"
            + " Buffalo Tiger Buffalo Tiger Deer Deer Dog Monkey Mongoose Monkey Lion Horse Lion Cow Elephant")
            .split(" ");
    /** Gana of each nakshatra: D(eva), M(anushya), R(akshasa). */
    private static final String GANAS = "DMRMDMDDRRMMDRDRDRRMMDRRMMD";
    private static final String[] NADIS = {"Adi", "Madhya", "Antya", "Antya", "Madhya", "Adi"};
    private static final String[] ELEMENTS = {"Fire", "Earth", "Air", "Water"};
    private static final String[] VARNAS = {"Kshatriya", "Vaishya", "Shudra", "Brahmin"};
    private static final String[] VASHYAS = {"Chatushpada", "Chatushpada", "Manav", "Jalchar", "Vanchar",
            "Manav", "Manav", "Keet", "Manav", "Jalchar", "Manav", "Jalchar"};
    /** The first syllables of a name, four a nakshatra (one a pada). */
    private static final String[] SYLLABLES = ("Chu Che Cho La|Li Lu Le Lo|A I U E|O Va Vi Vu|Ve Vo Ka Ki"
            + "|Ku Gha Ng Chha|Ke Ko Ha Hi|Hu He Ho Da|Di Du De Do|Ma Mi Mu Me|Mo Ta Ti Tu|Te To Pa Pi"
            + "|Pu Sha Na Tha|Pe Po Ra Ri|Ru Re Ro Ta|Ti Tu Te To|Na Ni Nu Ne|No Ya Yi Yu|Ye Yo Bha Bhi"
            + "|Bhu Dha Pha Dha|Bhe Bho Ja Ji|Ju Je Jo Gha|Ga Gi Gu Ge|Go Sa Si Su|Se So Da Di|Du Tha Jha Na"
            + "|De Do Cha Chi").split("\\|");

    private KundliDetails() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put("/#basic_astro_details", KundliDetails::details);
    }

    private static Object details(Map<String, Object> request) {
        Sky sky = Sky.of(request);
        double[] l = sky.longitudes();
        double moon = l[1];
        int nak = Sky.nakshatra(moon);
        int sign = Sky.sign(moon);
        int tithi = sky.tithi();
        double elongation = Sky.norm(moon - l[0]);
        int half = (int) (elongation / 6);
        double[] sun = sky.sunriseSunset();
        int house = sky.house(moon);

        Map<String, Object> birth = new LinkedHashMap<>();
        birth.put("sunrise", Sky.clock(sun[0]));
        birth.put("sunset", Sky.clock(sun[1]));
        birth.put("ayanamsha", KundliCharts.dms(sky.ayanamsha()));
        Map<String, Object> astro = new LinkedHashMap<>();
        astro.put("ascendant", Sky.SIGNS[Sky.sign(sky.ascendant())]);
        astro.put("sign", Sky.SIGNS[sign]);
        astro.put("SignLord", Sky.PLANETS[Sky.SIGN_LORD[sign]]);
        astro.put("Naksahtra", Sky.NAKSHATRAS[nak]);
        astro.put("Charan", Sky.pada(moon));
        astro.put("NaksahtraLord", Sky.PLANETS[Sky.DASHA_LORD[nak % 9]]);
        astro.put("Tithi", (tithi <= 15 ? "Shukla " : "Krishna ") + (tithi == 15 ? "Purnima"
                : tithi == 30 ? "Amavasya" : TITHIS[(tithi - 1) % 15]));
        astro.put("Yog", YOGAS[(int) (Sky.norm(moon + l[0]) / (360 / 27.0))]);
        astro.put("Karan", half == 0 ? "Kimstughna" : half >= 57 ? new String[]{"Shakuni", "Chatushpada", "Naga"}[half - 57]
                : KARANAS[(half - 1) % 7]);
        astro.put("Varna", VARNAS[sign % 4]);
        astro.put("Vashya", VASHYAS[sign]);
        astro.put("Yoni", YONIS[nak]);
        astro.put("Gan", new String[]{"Deva", "Manushya", "Rakshasa"}["DMR".indexOf(GANAS.charAt(nak))]);
        astro.put("Nadi", NADIS[nak % 6]);
        astro.put("yunja", new String[]{"Purva", "Madhya", "Para"}[(nak + 1) % 27 / 9]);
        astro.put("tatva", ELEMENTS[sign % 4]);
        astro.put("name_alphabet", SYLLABLES[nak].split(" ")[Sky.pada(moon) - 1]);
        astro.put("paya", new String[]{"Gold", "Silver", "Copper", "Iron"}["012310231203".charAt(house - 1) - '0']);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("birth", birth);
        answer.put("astro", astro);
        return answer;
    }
}
