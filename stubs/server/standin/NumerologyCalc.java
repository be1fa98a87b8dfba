/*
 * Each handler that register puts into the route map under the /api_num/v1/ prefix reads fields
 * from the request map and returns a reply built from the shared arithmetic helpers. The text
 * helper trims a field and throws IllegalArgumentException when it is empty, and field parses that
 * text as an int. Letter totals pass through total and value and are then shrunk by reduce or
 * traced by chain. The answer helper starts each reply map with status "200", while map builds the
 * same ordered map without it for nested parts. The age, universal and randomPick results depend
 * on the clock or on Random, so repeated calls can give different replies.
 */
package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * A plain stand-in for the numerology calculators (…/api_num/v1/&lt;op&gt;), not a numerology
 * engine: each answer is worked out from the name and birth date sent (and the screen's own
 * input) with the usual rules. Letters count by the Pythagorean table (A=1 … I=9, J=1 …) or the
 * Chaldean one; sums reduce digit by digit, keeping 11, 22 and 33 where the number is a master
 * number kind (life path, name numbers, maturity, pinnacles). The life path adds the reduced day,
 * month and year. Ages and universal numbers count to this machine's today. Every answer carries
 * status "200", as the screens check; a missing or empty input answers 400.
 */
final class NumerologyCalc {

    private static final String PATH = "/api_num/v1/";
    /** Chaldean values of A … Z. */
    private static final String CHALDEAN = "12345835112345781234666517";
    private static final String VOWELS = "AEIOU";
    private static final String[] TRAITS = {"a free choice of all the lessons", "independence and leadership",
            "cooperation and balance", "expression and creativity", "order and hard work", "freedom and change",
            "care and responsibility", "study and inner wisdom", "ambition and material success",
            "compassion and completion", "", "intuition and inspiration", "", "", "", "", "", "", "", "", "", "",
            "building on a large scale", "", "", "", "", "", "", "", "", "", "", "teaching and selfless service"};
    private static final String[] COLORS = {"", "Red, Orange, Gold", "White, Cream, Green", "Yellow, Purple",
            "Blue, Grey", "Green, Light grey", "Pink, Light blue", "Violet, Light green", "Black, Dark blue",
            "Crimson, Maroon"};
    /** Lo Shu and Kua: the element of each number 1 … 9. */
    private static final String[] ELEMENTS = {"", "Water", "Earth", "Wood", "Wood", "Earth", "Metal", "Metal",
            "Earth", "Fire"};
    private static final String[] PLANETS = {"", "Sun", "Moon", "Jupiter", "Rahu", "Mercury", "Venus", "Ketu",
            "Saturn", "Mars"};
    private static final String[] AREAS = {"", "Career", "Relationships", "Family", "Wealth", "Health",
            "Helpful people", "Children", "Knowledge", "Fame"};
    private static final String[] BODY = {"", "Ears", "Abdomen", "Feet", "Thighs", "Whole body", "Head", "Mouth",
            "Hands", "Eyes"};
    private static final String[] FAMILY = {"", "Middle son", "Mother", "Eldest son", "Eldest daughter",
            "Whole family", "Father", "Youngest daughter", "Youngest son", "Middle daughter"};

    private NumerologyCalc() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put(PATH + "get_lucky_number", NumerologyCalc::lucky);
        routes.put(PATH + "check_mobile_no", NumerologyCalc::mobile);
        routes.put(PATH + "get_name_correction", NumerologyCalc::nameCorrection);
        routes.put(PATH + "get_inner_dream_number", NumerologyCalc::innerDream);
        routes.put(PATH + "get_pythagorean_number", r -> answer("number", String.valueOf(expression(text(r, "first_name")))));
        routes.put(PATH + "get_chaldean_number", NumerologyCalc::chaldean);
        routes.put(PATH + "get_age_calculator", NumerologyCalc::age);
        routes.put(PATH + "check_master", NumerologyCalc::master);
        routes.put(PATH + "get_kabbalah_number", NumerologyCalc::kabbalah);
        routes.put(PATH + "get_sun_number", NumerologyCalc::sun);
        routes.put(PATH + "get_carrer_number", NumerologyCalc::career);
        routes.put(PATH + "get_lo_shu_grid", NumerologyCalc::loShu);
        routes.put(PATH + "get_karmic_debt", NumerologyCalc::karmicDebt);
        routes.put(PATH + "get_lucky_color", NumerologyCalc::luckyColor);
        routes.put(PATH + "get_cornerstone_number", r -> letterAnswer(text(r, "name"), true));
        routes.put(PATH + "get_capstone_number", r -> letterAnswer(text(r, "name"), false));
        routes.put(PATH + "get_maturity", NumerologyCalc::maturity);
        routes.put(PATH + "get_feng_shui_car_colour", NumerologyCalc::fengShui);
        routes.put(PATH + "get_house_no", NumerologyCalc::house);
        routes.put(PATH + "get_challenge_number", r -> spans(r, true));
        routes.put(PATH + "get_pinnacle_number", r -> spans(r, false));
        routes.put(PATH + "get_subconscious_self_number", NumerologyCalc::subconscious);
        routes.put(PATH + "get_universal_day_number", NumerologyCalc::universal);
        routes.put(PATH + "get_expression_number", NumerologyCalc::expressionAnswer);
        routes.put(PATH + "get_balance_number", NumerologyCalc::balance);
        routes.put(PATH + "get_numerology_bridge", NumerologyCalc::bridge);
        routes.put(PATH + "get_rational_thought_number", NumerologyCalc::rational);
        routes.put(PATH + "get_attainment_number", NumerologyCalc::attainment);
        routes.put(PATH + "get_angel_number", NumerologyCalc::angel);
        routes.put(PATH + "get_cat_to_human_age", NumerologyCalc::catAge);
        routes.put(PATH + "get_random_number", NumerologyCalc::randomPick);
    }

    // ---- arithmetic ----

    /** A field's text; empty counts as missing (400). */
    private static String text(Map<String, Object> request, String key) {
        String value = ApiServer.text(request, key).trim();
        if (value.isEmpty()) {
            throw new IllegalArgumentException("empty " + key);
        }
        return value;
    }

    private static int field(Map<String, Object> request, String key) {
        return Integer.parseInt(text(request, key));
    }

    private static int digitSum(int n) {
        int sum = 0;
        for (n = Math.abs(n); n > 0; n /= 10) {
            sum += n % 10;
        }
        return sum;
    }

    /** Digit sums until one digit, or a master number 11, 22, 33 when master. */
    private static int reduce(int n, boolean master) {
        while (n > 9 && !(master && (n == 11 || n == 22 || n == 33))) {
            n = digitSum(n);
        }
        return n;
    }

    /** n and every value its reduction passes through. */
    private static List<Integer> chain(int n) {
        List<Integer> values = new ArrayList<>();
        values.add(n);
        while (n > 9) {
            n = digitSum(n);
            values.add(n);
        }
        return values;
    }

    private static int value(char c, boolean chaldean) {
        return chaldean ? CHALDEAN.charAt(c - 'A') - '0' : (c - 'A') % 9 + 1;
    }

    /** The letters' total: part 'a' all letters, 'v' vowels, 'c' consonants. */
    private static int total(String name, boolean chaldean, char part) {
        int sum = 0;
        for (char c : name.toUpperCase(Locale.ROOT).toCharArray()) {
            if (c >= 'A' && c <= 'Z' && (part == 'a' || (part == 'v') == (VOWELS.indexOf(c) >= 0))) {
                sum += value(c, chaldean);
            }
        }
        return sum;
    }

    private static int expression(String name) {
        return reduce(total(name, false, 'a'), true);
    }

    private static int lifePath(int d, int m, int y) {
        return reduce(reduce(d, true) + reduce(m, true) + reduce(y, true), true);
    }

    private static int lifePath(Map<String, Object> r) {
        return lifePath(field(r, "date"), field(r, "month"), field(r, "year"));
    }

    private static String meaning(int n) {
        return "Number " + n + " stands for " + TRAITS[n] + ".";
    }

    private static Map<String, Object> answer(Object... keysAndValues) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "200");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            answer.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return answer;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = answer(keysAndValues);
        map.remove("status");
        return map;
    }

    /** A report row as the lucky-number screens read it. */
    private static Map<String, Object> report(String title, int number, String how) {
        return map("title", title, "number", String.valueOf(number), "description", how,
                "meaning", meaning(number), "details", "Your " + title.toLowerCase(Locale.ROOT) + " " + number
                        + " asks you to live with " + TRAITS[number] + ".");
    }

    /** Each character of the name with its Pythagorean value (a space keeps 0). */
    private static List<Object> letters(String name) {
        List<Object> list = new ArrayList<>();
        for (char c : name.toUpperCase(Locale.ROOT).toCharArray()) {
            if (c == ' ' || (c >= 'A' && c <= 'Z')) {
                list.add(map("char", String.valueOf(c), "digit", c == ' ' ? "0" : String.valueOf(value(c, false))));
            }
        }
        return list;
    }

    // ---- answers ----

    private static Object lucky(Map<String, Object> r) {
        String name = text(r, "first_name");
        int lp = lifePath(r);
        int expression = expression(name);
        List<Object> names = List.of(
                report("Expression number", expression, "The sum of all the letters of your name."),
                report("Soul urge number", reduce(total(name, false, 'v'), true), "The sum of the vowels of your name."),
                report("Personality number", reduce(total(name, false, 'c'), true),
                        "The sum of the consonants of your name."));
        List<Object> categories = List.of(
                report("Life path number", lp, "The sum of your reduced birth day, month and year."),
                report("Birthday number", reduce(field(r, "date"), false), "Your birth day reduced to one digit."));
        List<Object> purpose = List.of(report("Lucky number", reduce(lp + expression, false),
                "Your life path number and expression number added and reduced."));
        return answer("lucky_details", map("error", false, "name_report", names, "categories", categories,
                "purpose", purpose));
    }

    private static Object mobile(Map<String, Object> r) {
        String number = text(r, "mobile_no");
        int sum = 0;
        for (char c : number.toCharArray()) {
            sum += Character.isDigit(c) ? c - '0' : 0;
        }
        int total = reduce(sum, false);
        int birth = reduce(field(r, "date"), false);
        int lp = lifePath(r);
        boolean good = total == birth || total == reduce(lp, false);
        return answer("mobile_no", number, "ds", String.valueOf(birth), "lp_s", String.valueOf(lp),
                "mobile_sum", String.valueOf(total), "result", map("message", "The digits add up to " + sum
                        + ", which reduces to " + total + (good ? ": it agrees" : ": it does not agree")
                        + " with your basic number " + birth + " or life path number " + lp + "."));
    }

    private static Object nameCorrection(Map<String, Object> r) {
        String name = text(r, "name");
        int sum = total(name, true, 'a');
        int number = reduce(sum, false);
        int birth = reduce(field(r, "date"), false);
        int lp = lifePath(r);
        Map<String, Object> result = new LinkedHashMap<>();
        List<Object> suggested = new ArrayList<>();
        if (number == birth || number == reduce(lp, false)) {
            result.put("is_perfect", "1");
            result.put("message", "Your name adds up to " + number + " in the Chaldean table, in tune with your "
                    + "basic number " + birth + " or life path number " + lp + ".");
        } else {
            result.put("is_perfect", "0");
            List<Object> suggestions = new ArrayList<>();
            for (int target : new LinkedHashSet<>(List.of(birth, reduce(lp, false)))) {
                int add = ((target - number) % 9 + 9) % 9;
                List<String> fit = new ArrayList<>();
                for (char c = 'A'; c <= 'Z'; c++) {
                    if (value(c, true) == add) {
                        fit.add(String.valueOf(c));
                    }
                }
                String one = name + fit.get(0).toLowerCase(Locale.ROOT);
                suggestions.add(map("suggested_alphabets", String.join(", ", fit), "examples", Json.write(map(
                        "example1", one, "example2", name + fit.get(1).toLowerCase(Locale.ROOT)))));
                suggested.add(one);
            }
            result.put("suggestions", suggestions);
        }
        return answer("name", name, "number", String.valueOf(number), "ds", String.valueOf(birth),
                "lp_s", String.valueOf(lp), "result", result, "suggested", suggested);
    }

    private static Object innerDream(Map<String, Object> r) {
        int number = reduce(total(text(r, "first_name"), false, 'c'), true);
        return answer("lucky_details", map("error", false, "name_report", List.of(
                report("Inner dream number", number, "The sum of the consonants of your name."))));
    }

    private static Object chaldean(Map<String, Object> r) {
        String name = text(r, "first_name");
        int sum = total(name, true, 'a');
        int number = reduce(sum, false);
        return answer("lp_s", String.valueOf(number), "details", "The letters of " + name
                + " add up to " + sum + " in the Chaldean table, which reduces to " + number + ". " + meaning(number));
    }

    private static Object age(Map<String, Object> r) {
        LocalDate birth = LocalDate.of(field(r, "year"), field(r, "month"), field(r, "date"));
        Period age = Period.between(birth, LocalDate.now());
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        MonthDay day = MonthDay.from(birth);
        LocalDateTime next = day.atYear(now.getYear()).atStartOfDay();
        if (!next.isAfter(now)) {
            next = day.atYear(now.getYear() + 1).atStartOfDay();
        }
        long months = ChronoUnit.MONTHS.between(now, next);
        LocalDateTime at = now.plusMonths(months);
        long days = ChronoUnit.DAYS.between(at, next);
        at = at.plusDays(days);
        long hours = ChronoUnit.HOURS.between(at, next);
        long minutes = ChronoUnit.MINUTES.between(at.plusHours(hours), next);
        return answer("years", String.valueOf(age.getYears()), "months", String.valueOf(age.getMonths()),
                "days", String.valueOf(age.getDays()), "p_months", String.valueOf(months), "p_days",
                String.valueOf(days), "p_hours", String.valueOf(hours), "p_minutes", String.valueOf(minutes),
                "years_old", String.valueOf(next.getYear() - birth.getYear()));
    }

    private static Object master(Map<String, Object> r) {
        int lp = lifePath(r);
        int day = reduce(field(r, "date"), true);
        int number = lp > 9 ? lp : day;
        return answer("isMaster", number > 9, "master_number", String.valueOf(number), "details",
                (lp > 9 ? "Your life path number is " : "Your birth day reduces to ") + number + ". " + meaning(number));
    }

    private static Object kabbalah(Map<String, Object> r) {
        int sum = total(text(r, "first_name"), false, 'a');
        int number = (sum - 1) % 22 + 1;
        return answer("r", String.valueOf(number), "details", "The letters of your name add up to " + sum
                + ", which counts round the 22 paths to " + number + ".");
    }

    private static Object sun(Map<String, Object> r) {
        int d = field(r, "date");
        int m = field(r, "month");
        int number = reduce(d + m, false);
        return answer("d", String.valueOf(d), "m", String.valueOf(m), "sun_number", String.valueOf(number),
                "details", meaning(number));
    }

    private static Object career(Map<String, Object> r) {
        int number = reduce(lifePath(r), false);
        return answer("carrer_details", map("categories", List.of(map("number", String.valueOf(number),
                "details", "Your life path reduces to " + number + ": work that calls for " + TRAITS[number]
                        + " suits you."))));
    }

    private static Object loShu(Map<String, Object> r) {
        int[] count = new int[10];
        for (char c : ("" + field(r, "date") + field(r, "month") + field(r, "year")).toCharArray()) {
            count[c - '0']++;
        }
        List<String> present = new ArrayList<>();
        List<String> absent = new ArrayList<>();
        List<Object> cards = new ArrayList<>();
        String[] bg = {"", "#0000ff", "#ffa500", "#008000", "#008000", "#ffa500", "#c0c0c0", "#c0c0c0", "#ffa500",
                "#ff0000"};
        String[] colour = {"", "Blue", "Yellow", "Green", "Green", "Yellow", "White", "White", "Yellow", "Red"};
        for (int n = 1; n <= 9; n++) {
            for (int i = 0; i < count[n]; i++) {
                present.add(String.valueOf(n));
            }
            if (count[n] == 0) {
                absent.add(String.valueOf(n));
            }
            cards.add(map("bgcolor", bg[n], "is_present", count[n] > 0, "card_no", String.valueOf(n),
                    "feature", AREAS[n], "elements", ELEMENTS[n], "planet", PLANETS[n], "color", colour[n],
                    "merit", count[n] > 0 ? "Present " + count[n] + " time(s): " + AREAS[n] + " is supported."
                            : "Missing: " + AREAS[n] + " needs care.", "body", BODY[n], "family", FAMILY[n]));
        }
        return answer("present", String.join(", ", present), "absent", String.join(", ", absent),
                "cards", Json.write(cards));
    }

    private static Object karmicDebt(Map<String, Object> r) {
        String name = text(r, "first_name");
        int d = field(r, "date");
        int m = field(r, "month");
        int y = field(r, "year");
        int lp = lifePath(d, m, y);
        int debt = 0;
        for (int total : new int[]{d, reduce(d, true) + reduce(m, true) + reduce(y, true), total(name, false, 'a'),
                total(name, false, 'v'), total(name, false, 'c')}) {
            for (int n : chain(total)) {
                debt = debt == 0 && (n == 13 || n == 14 || n == 16 || n == 19) ? n : debt;
            }
        }
        return answer("karma_debt", map("is_karmic_debt", debt > 0, "karmic_debt_number", String.valueOf(debt),
                "life_path_no", String.valueOf(lp), "details", debt > 0 ? "The number " + debt
                        + " shows in your birth date or name totals before they reduce: a karmic debt to settle."
                        : "None of 13, 14, 16 or 19 shows in your birth date or name totals: no karmic debt."));
    }

    private static Object luckyColor(Map<String, Object> r) {
        int n = reduce(lifePath(r), false);
        return answer("lucky_colors", map("lucky", COLORS[n], "avoid", COLORS[(n + 3) % 9 + 1]));
    }

    private static Object letterAnswer(String name, boolean first) {
        String word = name.split("\\s+")[0].toUpperCase(Locale.ROOT);
        char letter = word.charAt(first ? 0 : word.length() - 1);
        int n = value(letter, false);
        return answer("result", String.valueOf(letter), "details", "The " + (first ? "first" : "last")
                + " letter of your first name is " + letter + ", of value " + n + ". " + meaning(n));
    }

    private static Object maturity(Map<String, Object> r) {
        int lp = lifePath(r);
        int expression = expression(text(r, "first_name"));
        int number = reduce(lp + expression, true);
        return answer("maturity_no", String.valueOf(number), "details", "Life path " + lp + " + expression "
                + expression + " gives " + number + ". " + meaning(number));
    }

    private static Object fengShui(Map<String, Object> r) {
        int d = field(r, "date");
        int m = field(r, "month");
        int y = field(r, "year") - (m < 2 || (m == 2 && d < 4) ? 1 : 0);
        int base = reduce(digitSum(y), false);
        boolean male = "Male".equals(text(r, "gender"));
        int kua = reduce(male ? 11 - base : 4 + base, false);
        kua = kua == 5 ? (male ? 2 : 8) : kua;
        String element = ELEMENTS[kua];
        String mother = Map.of("Water", "Metal", "Wood", "Water", "Fire", "Wood", "Earth", "Fire", "Metal", "Earth")
                .get(element);
        return answer("feng_shui", String.valueOf(kua), "success_color", swatches(element),
                "relation_color", swatches(mother), "details", "Kua number " + kua + " belongs to " + element
                        + "; colours of " + element + " and of " + mother + ", which feeds it, suit your car.");
    }

    private static Map<String, Object> swatches(String element) {
        switch (element) {
            case "Water": return map("Blue", "0000ff", "Black", "000000");
            case "Wood": return map("Green", "008000", "Teal", "008080");
            case "Fire": return map("Red", "ff0000", "Orange", "ffa500");
            case "Earth": return map("Yellow", "ffd700", "Brown", "8b4513");
            default: return map("White", "ffffff", "Silver", "c0c0c0");
        }
    }

    private static Object house(Map<String, Object> r) {
        String house = text(r, "house_no");
        int sum = 0;
        for (char c : house.toUpperCase(Locale.ROOT).toCharArray()) {
            sum += Character.isDigit(c) ? c - '0' : c >= 'A' && c <= 'Z' ? value(c, false) : 0;
        }
        if (sum == 0) {
            throw new IllegalArgumentException("no digits or letters in " + house);
        }
        int number = reduce(sum, false);
        int birth = reduce(field(r, "date"), false);
        int lp = reduce(lifePath(r), false);
        return answer("house_no", house, "is_lucky", number == birth || number == lp ? "1" : "0", "details",
                "House " + house + " adds up to " + number + "; your birth number is " + birth
                        + " and your life path number " + lp + ". " + meaning(number));
    }

    /** Challenges (differences) or pinnacles (sums) of the reduced month, day and year, with their ages. */
    private static Object spans(Map<String, Object> r, boolean challenge) {
        int d = reduce(field(r, "date"), false);
        int m = reduce(field(r, "month"), false);
        int y = reduce(field(r, "year"), false);
        int[] numbers = challenge
                ? new int[]{Math.abs(m - d), Math.abs(d - y), Math.abs(Math.abs(m - d) - Math.abs(d - y)), Math.abs(m - y)}
                : new int[]{reduce(m + d, true), reduce(d + y, true), reduce(reduce(m + d, true) + reduce(d + y, true), true),
                        reduce(m + y, true)};
        int end = 36 - reduce(lifePath(r), false);
        Map<String, Object> result = new LinkedHashMap<>();
        for (int i = 0; i < 4; i++) {
            int start = i == 0 ? 0 : end + 9 * (i - 1);
            result.put("c" + (i + 1), map("start", String.valueOf(start), "end", i == 3 ? "rest of life"
                    : String.valueOf(end + 9 * i), "number", String.valueOf(numbers[i]), "details",
                    (challenge ? "A lesson in " : "A period of ") + TRAITS[numbers[i]] + "."));
        }
        return answer("result", result);
    }

    private static Object subconscious(Map<String, Object> r) {
        String name = text(r, "name");
        List<Object> count = new ArrayList<>(Collections.nCopies(10, (Object) 0));
        for (char c : name.toUpperCase(Locale.ROOT).toCharArray()) {
            if (c >= 'A' && c <= 'Z') {
                count.set(value(c, false), (Integer) count.get(value(c, false)) + 1);
            }
        }
        int number = 0;
        for (int n = 1; n <= 9; n++) {
            number += (Integer) count.get(n) > 0 ? 1 : 0;
        }
        return answer("result", map("name", letters(name)), "represented_number", Json.write(count),
                "report", List.of(map("key", String.valueOf(number), "value", "Your name holds " + number
                        + " of the nine numbers: the more it holds, the calmer you meet the unexpected.")));
    }

    private static Object universal(Map<String, Object> r) {
        LocalDateTime now = LocalDateTime.now();
        int year = reduce(digitSum(now.getYear()), false);
        int month = reduce(year + now.getMonthValue(), false);
        int day = reduce(month + now.getDayOfMonth(), false);
        return answer("dated", Json.write(map("date", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))),
                "year_cycle", String.valueOf(year), "year_details", meaning(year),
                "month_cycle", String.valueOf(month), "month_details", meaning(month),
                "day_cycle", String.valueOf(day), "day_details", meaning(day));
    }

    private static Object expressionAnswer(Map<String, Object> r) {
        String name = text(r, "name");
        int number = expression(name);
        return answer("result", map("name", letters(name)), "expression_number", String.valueOf(number),
                "expression_data", meaning(number));
    }

    private static Object balance(Map<String, Object> r) {
        int sum = 0;
        for (String part : new String[]{"first_name", "middle_name", "last_name"}) {
            String name = ApiServer.text(r, part).trim();
            sum += name.isEmpty() ? 0 : total(name.substring(0, 1), false, 'a');
        }
        int number = reduce(sum, false);
        return answer("result", String.valueOf(number), "balance_data", "Your initials add up to " + sum
                + ", which reduces to " + number + ". " + meaning(number));
    }

    private static Object bridge(Map<String, Object> r) {
        String name = text(r, "first_name") + " " + ApiServer.text(r, "last_name");
        int lp = reduce(lifePath(r), false);
        int expression = reduce(expression(name), false);
        int heart = reduce(total(name, false, 'v'), false);
        int personality = reduce(total(name, false, 'c'), false);
        return answer("life_path_expression_bridge", String.valueOf(Math.abs(lp - expression)),
                "life_path_expression_bridge_details", "Between life path " + lp + " and expression " + expression
                        + ": " + meaning(Math.abs(lp - expression)),
                "heart_desire_personality_bridge", String.valueOf(Math.abs(heart - personality)),
                "heart_desire_personality_bridge_details", "Between heart's desire " + heart + " and personality "
                        + personality + ": " + meaning(Math.abs(heart - personality)));
    }

    private static Object rational(Map<String, Object> r) {
        int first = total(text(r, "first_name"), false, 'a');
        int day = field(r, "date");
        int number = reduce(first + day, false);
        return answer("result", map("first_name_total", String.valueOf(first), "birth_day", String.valueOf(day)),
                "rational_no", String.valueOf(number), "details", "Your first name (" + first + ") and birth day ("
                        + day + ") add up to " + (first + day) + ", which reduces to " + number + ". " + meaning(number));
    }

    private static Object attainment(Map<String, Object> r) {
        int lp = lifePath(r);
        int expression = expression(text(r, "first_name"));
        int number = reduce(lp + expression, false);
        return answer("result", String.valueOf(number), "details", "Life path " + lp + " and expression "
                + expression + " lead to " + number + ". " + meaning(number));
    }

    private static Object angel(Map<String, Object> r) {
        String n = String.valueOf(reduce(lifePath(r), false));
        Map<String, Object> result = new LinkedHashMap<>();
        String[] kinds = {"single", "double", "triple", "four"};
        for (int i = 0; i < 4; i++) {
            result.put(kinds[i], map("no", n.repeat(i + 1), "details", "Seeing " + n.repeat(i + 1)
                    + " calls you to " + TRAITS[Integer.parseInt(n)] + "."));
        }
        return answer("result", result);
    }

    private static Object catAge(Map<String, Object> r) {
        int cat = field(r, "cat_age");
        int human = cat <= 1 ? 15 * cat : 24 + 4 * (cat - 2);
        return answer("human_age", String.valueOf(human), "cat_age", String.valueOf(cat));
    }

    private static Object randomPick(Map<String, Object> r) {
        List<String> names = new ArrayList<>();
        for (String name : text(r, "names_list").split("[\\r\\n,]+")) {
            if (!name.trim().isEmpty()) {
                names.add(name.trim());
            }
        }
        int count = field(r, "no_of_items");
        Random random = new Random();
        List<String> picks = new ArrayList<>();
        if ("Yes".equals(text(r, "duplicates"))) {
            for (int i = 0; i < count; i++) {
                picks.add(names.get(random.nextInt(names.size())));
            }
        } else {
            Collections.shuffle(names, random);
            picks.addAll(names.subList(0, Math.min(count, names.size())));
        }
        String sort = text(r, "sort_answer");
        if (sort.startsWith("Lower")) {
            picks.sort(String.CASE_INSENSITIVE_ORDER);
        } else if (sort.startsWith("High")) {
            picks.sort(String.CASE_INSENSITIVE_ORDER.reversed());
        }
        return answer("result", new ArrayList<Object>(picks));
    }
}
