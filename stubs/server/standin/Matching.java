/*
 * Answers the match and compatibility routes by reading each person's m_ or f_ prefixed fields
 * from the request, or from its astro_api.birth_detail map when there is one, into a Native built
 * from Sky. The koota, manglik and report methods then score the pair from each Native's Moon
 * sign, nakshatra and sign lord using the fixed tables above. The compatibility route uses only
 * the two Sun signs and a fixed percentage for each distance between them.
 */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain stand-in for the kundli matching answers (the m_/f_ JSON operations of the match pages;
 * a person's chart is KundliCharts' horoscope_chart) and the love compatibility form (app_compatibility.php): each
 * person's Moon, signs and nakshatras come from Sky, and the koota points, the manglik status and
 * the compatibility percentage follow from them by the plain rules written below.
 */
final class Matching {
    private static final String[] VARNA = {"Kshatriya", "Vaishya", "Shudra", "Brahmin"};
    /** Rank of the varna of each element (fire, earth, air, water). */
    private static final int[] VARNA_RANK = {3, 2, 1, 4};
    private static final String[] ELEMENT = {"Fire", "Earth", "Air", "Water"};
    private static final String[] VASHYA = {"Chatushpada", "Chatushpada", "Manav", "Jalchar", "Vanchar", "Manav",
            "Manav", "Keet", "Manav", "Jalchar", "Manav", "Jalchar"};
    private static final String[] YONI = {"Horse", "Elephant", "Sheep", "Serpent", "Dog", "Cat", "Rat", "Cow",
            "Buffalo", "Tiger", "Deer", "Monkey", "Mongoose", "Lion"};
    /** The yoni of each nakshatra, and the enemy of each yoni. */
    private static final int[] NAK_YONI = {0, 1, 2, 3, 3, 4, 5, 2, 5, 6, 6, 7, 8, 9, 8, 9, 10, 10, 4, 11, 12, 11, 13,
            0, 13, 7, 1};
    private static final int[] YONI_ENEMY = {8, 13, 11, 12, 10, 6, 5, 9, 0, 7, 4, 2, 3, 1};
    private static final String[] GAN = {"Deva", "Manushya", "Rakshasa"};
    private static final int[] NAK_GAN = {0, 1, 2, 1, 0, 1, 0, 0, 2, 2, 1, 1, 0, 2, 0, 2, 0, 2, 2, 1, 1, 0, 2, 2, 1, 1, 0};
    private static final String[] NADI = {"Adi", "Madhya", "Antya"};
    /** Natural relation of the lords Sun..Saturn to each other: 2 friend, 1 neutral, 0 enemy. */
    private static final String[] RELATION = {"2221200", "2212111", "2220211", "2012121", "2220201", "0012122",
            "0002122"};
    private static final String[] KARANA = {"Bava", "Balava", "Kaulava", "Taitila", "Garaja", "Vanija", "Vishti"};
    private static final String[] PAYA = {"Gold", "Silver", "Copper", "Iron"};
    /** The paya of the Moon's house 1..12. */
    private static final int[] HOUSE_PAYA = {0, 1, 2, 3, 1, 0, 2, 3, 1, 2, 0, 3};
    private static final String[] SYLLABLES = ("Chu Che Cho La Li Lu Le Lo A I U E O Va Vi Vu Ve Vo Ka Ki Ku Gha Ng"
            + " Chha Ke Ko Ha Hi Hu He Ho Da Di Du De Do Ma Mi Mu Me Mo Ta Ti Tu Te To Pa Pi Pu Sha Na Tha Pe Po Ra"
            + " Ri Ru Re Ro Ta Ti Tu Te To Na Ni Nu Ne No Ya Yi Yu Ye Yo Bha Bhi Bhu Dha Pha Dha Bhe Bho Ja Ji Khi"
            + " Khu Khe Kho Ga Gi Gu Ge Go Sa Si Su Se So Da Di Du Tha Jha Da De Do Cha Chi").split(" ");
    private static final int[] DASHAKOOT_MAX = {3, 4, 4, 7, 5, 5, 2, 2, 2, 2};

    private Matching() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put("/#match_birth_details", r -> both(r, Matching::birthDetails, "_birth_details"));
        routes.put("/#match_astro_details", r -> both(r, Matching::astroDetails, "_astro_details"));
        routes.put("/#match_planets_details", r -> both(r, Matching::planets, "_planet_details"));
        routes.put("/#match_ashtakoot_points", r -> ashtakoot(side(r, "m_"), side(r, "f_")));
        routes.put("/#match_dashakoot_points", r -> dashakoot(side(r, "m_"), side(r, "f_")));
        routes.put("/#match_manglik_dosha_simple", r -> manglik(side(r, "m_"), side(r, "f_")));
        routes.put("/#match_making_report", r -> report(side(r, "m_"), side(r, "f_")));
        routes.put("/app/app_compatibility.php", r -> love(side(r, "m_"), side(r, "f_")));
    }

    /** One person's birth: the fields of the request (or of its birth_detail) under prefix. */
    @SuppressWarnings("unchecked")
    private static Native side(Map<String, Object> request, String prefix) {
        Object api = request.get("astro_api");
        Map<String, Object> fields = api instanceof Map
                ? (Map<String, Object>) ((Map<String, Object>) api).get("birth_detail") : request;
        Map<String, Object> person = new HashMap<>();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            if (e.getKey().startsWith(prefix)) {
                person.put(e.getKey().substring(prefix.length()), e.getValue());
            }
        }
        return new Native(Sky.of(person));
    }

    interface Part {
        Object of(Native person);
    }

    private static Object both(Map<String, Object> request, Part part, String suffix) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("male" + suffix, part.of(side(request, "m_")));
        answer.put("female" + suffix, part.of(side(request, "f_")));
        return answer;
    }

    /** The values of one person that the koota rules read. */
    static final class Native {
        final Sky sky;
        final double[] lon;
        final int sign;
        final int nak;
        final int asc;

        Native(Sky sky) {
            this.sky = sky;
            lon = sky.longitudes();
            sign = Sky.sign(lon[1]);
            nak = Sky.nakshatra(lon[1]);
            asc = Sky.sign(sky.ascendant());
        }

        int lord() {
            return Sky.SIGN_LORD[sign];
        }

        int nadi() {
            return new int[]{0, 1, 2, 2, 1, 0}[nak % 6];
        }

        int rajju() {
            return new int[]{0, 1, 2, 3, 4, 3, 2, 1, 0}[nak % 9];
        }

        /** Mars in house 1, 2, 4, 7, 8 or 12 from the ascendant. */
        boolean manglik() {
            return List.of(1, 2, 4, 7, 8, 12).contains(sky.house(lon[2]));
        }

        /** Mars in its own sign (Aries, Scorpio) or exalted (Capricorn) cancels the dosha. */
        boolean cancelled() {
            int mars = Sky.sign(lon[2]);
            return mars == 0 || mars == 7 || mars == 9;
        }
    }

    private static Object birthDetails(Native p) {
        double[] sun = p.sky.sunriseSunset();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("sunrise", Sky.clock(sun[0]));
        answer.put("sunset", Sky.clock(sun[1]));
        answer.put("ayanamsha", String.format("%.4f", p.sky.ayanamsha()));
        return answer;
    }

    private static Object astroDetails(Native p) {
        int tithi = p.sky.tithi();
        int karana = (int) (Sky.norm(p.lon[1] - p.lon[0]) / 6) + 1;
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("ascendant", Sky.SIGNS[p.asc]);
        a.put("sign", Sky.SIGNS[p.sign]);
        a.put("SignLord", Sky.PLANETS[p.lord()]);
        a.put("Naksahtra", Sky.NAKSHATRAS[p.nak]);
        a.put("Charan", Sky.pada(p.lon[1]));
        a.put("NaksahtraLord", Sky.PLANETS[Sky.DASHA_LORD[p.nak % 9]]);
        a.put("Tithi", (tithi <= 15 ? "Shukla " : "Krishna ") + ((tithi - 1) % 15 + 1));
        a.put("Yog", (int) (Sky.norm(p.lon[0] + p.lon[1]) / (360 / 27.0)) + 1);
        a.put("Karan", karana == 1 ? "Kimstughna" : karana == 58 ? "Shakuni" : karana == 59 ? "Chatushpada"
                : karana == 60 ? "Naga" : KARANA[(karana - 2) % 7]);
        a.put("Varna", VARNA[p.sign % 4]);
        a.put("Vashya", VASHYA[p.sign]);
        a.put("Yoni", YONI[NAK_YONI[p.nak]]);
        a.put("Gan", GAN[NAK_GAN[p.nak]]);
        a.put("Nadi", NADI[p.nadi()]);
        a.put("yunja", new String[]{"Purva", "Madhya", "Antya"}[p.nak / 9]);
        a.put("tatva", ELEMENT[p.sign % 4]);
        a.put("name_alphabet", SYLLABLES[p.nak * 4 + Sky.pada(p.lon[1]) - 1]);
        a.put("paya", PAYA[HOUSE_PAYA[p.sky.house(p.lon[1]) - 1]]);
        return a;
    }

    /** The nine grahas and the ascendant (last), as the planet tables read them. */
    private static Object planets(Native p) {
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            double lon = i < 9 ? p.lon[i] : p.sky.ascendant();
            double inSign = lon % 30;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", i < 9 ? Sky.PLANETS[i] : "Ascendant");
            row.put("isRetro", i < 9 && p.sky.retro(i));
            row.put("sign", Sky.SIGNS[Sky.sign(lon)]);
            row.put("degree", String.format("%d°%02d'", (int) inSign, (int) (inSign % 1 * 60)));
            row.put("nakshatra", Sky.NAKSHATRAS[Sky.nakshatra(lon)]);
            row.put("house", p.sky.house(lon));
            rows.add(row);
        }
        return rows;
    }

    private static Map<String, Object> points(double received, double max) {
        Map<String, Object> koota = new LinkedHashMap<>();
        koota.put("received_points", received == (int) received ? (Object) (int) received : received);
        koota.put("total_points", (int) max);
        return koota;
    }

    /** Nakshatras counted from the girl's to the boy's, 1..27. */
    private static int count(Native from, Native to) {
        return (to.nak - from.nak + 27) % 27 + 1;
    }

    private static double yoni(Native m, Native f) {
        int a = NAK_YONI[m.nak];
        int b = NAK_YONI[f.nak];
        // Gives only three grades: 4 for the same yoni, 0 for the listed enemy and 2 for every
        // other pair. The usual yoni table also grades friendly pairs at 3 and unfriendly pairs at
        // 1.
        return a == b ? 4 : YONI_ENEMY[a] == b ? 0 : 2;
    }

    private static Map<String, Object> ashtakoot(Native m, Native f) {
        int tara = (count(f, m) % 9 == 3 || count(f, m) % 9 == 5 || count(f, m) % 9 == 7 ? 0 : 1)
                + (count(m, f) % 9 == 3 || count(m, f) % 9 == 5 || count(m, f) % 9 == 7 ? 0 : 1);
        int a = m.lord();
        int b = f.lord();
        int relation = RELATION[a].charAt(b) - '0' + RELATION[b].charAt(a) - '0';
        int gm = NAK_GAN[m.nak];
        int gf = NAK_GAN[f.nak];
        int distance = (f.sign - m.sign + 12) % 12 + 1;
        double[] got = {
                VARNA_RANK[m.sign % 4] >= VARNA_RANK[f.sign % 4] ? 1 : 0,
                VASHYA[m.sign].equals(VASHYA[f.sign]) ? 2 : 0,
                tara * 1.5,
                yoni(m, f),
                a == b ? 5 : new double[]{0, 0.5, relation == 2 && RELATION[a].charAt(b) == '1' ? 3 : 1, 4, 5}[relation],
                gm == gf ? 6 : gm + gf == 1 ? 5 : gm + gf == 2 ? 1 : 0,
                List.of(2, 5, 6, 8, 9, 12).contains(distance) ? 0 : 7,
                m.nadi() == f.nadi() ? 0 : 8};
        String[] names = {"varna", "vashya", "tara", "yoni", "maitri", "gan", "bhakut", "nadi"};
        Map<String, Object> answer = new LinkedHashMap<>();
        double total = 0;
        for (int i = 0; i < names.length; i++) {
            answer.put(names[i], points(got[i], i + 1));
            total += got[i];
        }
        answer.put("total", points(total, 36));
        Map<String, Object> conclusion = new LinkedHashMap<>();
        conclusion.put("status", total >= 18);
        conclusion.put("report", "The couple scores " + points(total, 36).get("received_points") + " of 36 Ashtakoot points, "
                + (total >= 18 ? "18 or more: the match is acceptable." : "below 18: the match is not advised."));
        answer.put("conclusion", conclusion);
        return answer;
    }

    private static boolean vedha(Native m, Native f) {
        int lo = Math.min(m.nak, f.nak);
        int hi = Math.max(m.nak, f.nak);
        return lo <= 3 && lo + hi == 17 || lo >= 5 && lo <= 8 && lo + hi == 26 || lo >= 9 && lo <= 12 && lo + hi == 35
                || lo != hi && lo % 9 == 4 && hi % 9 == 4;
    }

    private static Map<String, Object> dashakoot(Native m, Native f) {
        int c = count(f, m);
        int a = m.lord();
        int b = f.lord();
        int gm = NAK_GAN[m.nak];
        int gf = NAK_GAN[f.nak];
        int rashi = (m.sign - f.sign + 12) % 12 + 1;
        int[] got = {
                c % 9 % 2 == 0 ? 3 : 0,
                gm == gf ? 4 : gm + gf == 1 ? 3 : 0,
                (int) yoni(m, f),
                rashi == 1 || rashi > 6 ? 7 : 0,
                a == b || RELATION[a].charAt(b) == '2' && RELATION[b].charAt(a) == '2' ? 5
                        : RELATION[a].charAt(b) == '0' || RELATION[b].charAt(a) == '0' ? 0 : 2,
                m.rajju() == f.rajju() ? 0 : 5,
                vedha(m, f) ? 0 : 2,
                VASHYA[m.sign].equals(VASHYA[f.sign]) ? 2 : 0,
                c % 3 == 1 && c > 1 ? 2 : 0,
                c >= 13 ? 2 : 0};
        String[] names = {"dina", "gana", "yoni", "rashi", "rasyadhipati", "rajju", "vedha", "vashya", "mahendra",
                "streeDeergha"};
        Map<String, Object> answer = new LinkedHashMap<>();
        int total = 0;
        for (int i = 0; i < names.length; i++) {
            answer.put(names[i], points(got[i], DASHAKOOT_MAX[i]));
            total += got[i];
        }
        answer.put("total", points(total, 36));
        return answer;
    }

    private static Map<String, Object> dosha(Native p) {
        int house = p.sky.house(p.lon[2]);
        boolean present = p.manglik();
        Map<String, Object> dosha = new LinkedHashMap<>();
        dosha.put("is_present", present);
        dosha.put("is_cancelled", present && p.cancelled());
        dosha.put("manglik_report", "Mars is in house " + house + " from the ascendant, in "
                + Sky.SIGNS[Sky.sign(p.lon[2])] + ": manglik dosha is " + (present ? "present" : "not present")
                + (present && p.cancelled() ? ", and cancelled by Mars in its own or exalted sign." : "."));
        return dosha;
    }

    /** Whether the manglik dosha of one stands while the other's does not. */
    private static boolean manglikMismatch(Native m, Native f) {
        return (m.manglik() && !m.cancelled()) != (f.manglik() && !f.cancelled());
    }

    private static Map<String, Object> manglik(Native m, Native f) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("male", dosha(m));
        answer.put("female", dosha(f));
        Map<String, Object> conclusion = new LinkedHashMap<>();
        conclusion.put("match", !manglikMismatch(m, f));
        conclusion.put("report", manglikMismatch(m, f)
                ? "Only one of the two has a manglik dosha that stands: the match is not advised from the manglik view."
                : "Both stand alike in manglik dosha: the match is acceptable from the manglik view.");
        answer.put("conclusion", conclusion);
        return answer;
    }

    private static Map<String, Object> report(Native m, Native f) {
        double total = ((Number) ((Map<?, ?>) ashtakoot(m, f).get("total")).get("received_points")).doubleValue();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ashtakoota", points(total, 36));
        answer.put("manglik", status(manglikMismatch(m, f)));
        answer.put("rajju_dosha", status(m.rajju() == f.rajju()));
        answer.put("vedha_dosha", status(vedha(m, f)));
        boolean good = total >= 18 && !manglikMismatch(m, f);
        Map<String, Object> conclusion = new LinkedHashMap<>();
        conclusion.put("match_report", "Ashtakoot gives " + points(total, 36).get("received_points")
                + " of 36 points and the manglik dosha "
                + (manglikMismatch(m, f) ? "differs" : "agrees") + ": the match is "
                + (good ? "recommended." : "not recommended."));
        answer.put("conclusion", conclusion);
        return answer;
    }

    private static Map<String, Object> status(boolean status) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        return answer;
    }

    /** Sun signs of both, and a percentage from how far apart the signs are. */
    private static Object love(Native m, Native f) {
        int yours = Sky.sign(m.lon[0]);
        int partner = Sky.sign(f.lon[0]);
        int apart = (partner - yours + 12) % 12;
        int percentage = new int[]{80, 45, 75, 50, 90, 40, 60, 40, 90, 50, 75, 45}[apart];
        List<Object> report = new ArrayList<>();
        report.add("Your sun is in " + Sky.SIGNS[yours] + " (" + ELEMENT[yours % 4] + "), your partner's in "
                + Sky.SIGNS[partner] + " (" + ELEMENT[partner % 4] + ").");
        report.add("The two signs are " + Math.min(apart, 12 - apart) + " signs apart, which gives a match of "
                + percentage + "%.");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("your_sign", String.valueOf(yours));
        data.put("partner_sign", String.valueOf(partner));
        data.put("match_percentage", String.valueOf(percentage));
        data.put("report", report);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", true);
        answer.put("data", data);
        return answer;
    }
}
