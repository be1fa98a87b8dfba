/*
 * Setup saves the person and opens NumerologyHome through the numerology tile's list, and card
 * opens one calculator screen from it. answered waits until the screen's dataHolder has children
 * and no dialog is showing. shown flattens every TextView under dataHolder into newline-separated
 * text, and assertShows checks that each expected piece occurs in it. Most screens are checked
 * through the table in sharedLayoutCalculatorsShowTheirNumbers; the other tests cover typed input,
 * spinner choices and failing answers from StandIn.failing and StandIn.answering. reduce
 * recomputes the date cycle numbers that the universal day screen is expected to show.
 */
package com.dranomex.dranomex.numerology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dranomex.dranomex.Jobs;
import com.dranomex.dranomex.R;
import com.dranomex.dranomex.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.MonthDay;
import java.time.Period;

/**
 * The numerology calculators, from the home screen's tile through the profile list to
 * NumerologyHome's cards, for Ravi Kumar Sharma born 7 March 1981, whose numbers are worked out
 * by hand: life path 7+3+1 = 11, expression (Pythagorean 66) 3, soul urge 16/7, personality 5,
 * Chaldean 41/5.
 */
@RunWith(RobolectricTestRunner.class)
public class NumerologyJobsTest {
    /**
     * Used both when saving the person and in expectations built from the name, such as "Ravi
     * Kumar Sharmab".
     */
    private static final String NAME = "Ravi Kumar Sharma";

    /**
     * Opened afresh before each test; every card is tapped from it.
     */
    private NumerologyHome numerology;

    @Before
    public void openNumerology() throws Exception {
        StandIn.start();
        Jobs.person(RuntimeEnvironment.getApplication(), NAME, 1, 7, 3, 1981, 10, 30);
        // Jobs.throughList receives the tile id and NAME, and the NumerologyHome it leads to is
        // opened for the test.
        numerology = Jobs.open(NumerologyHome.class, Jobs.throughList(Jobs.home(), R.id.numerology, NAME));
    }

    private <T extends Activity> T card(int card, Class<T> screen) {
        return Jobs.open(screen, Jobs.tap(numerology, card));
    }

    private static String res(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Every text under the screen's dataHolder, one a line, with a line break at both ends. */
    private static String shown(Activity screen) {
        // Starting with "\n" and ending each text with "\n" puts every text between two newlines,
        // so "\n3\n" matches a text that is exactly "3" and not one that merely contains it.
        StringBuilder out = new StringBuilder("\n");
        collect(screen.findViewById(R.id.dataHolder), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // The walk is depth-first, with children in index order; a view that is neither a TextView
        // nor a ViewGroup adds nothing.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits for the answer: the holder filled and no dialog left up. */
    private static String answered(Activity screen) throws InterruptedException {
        LinearLayout holder = screen.findViewById(R.id.dataHolder);
        // Both conditions are needed, since the holder may fill while the loading dialog is still
        // up.
        StandIn.idleUntil(() -> holder.getChildCount() > 0 && !dialogUp());
        // Repeats the dialog check with the screen's simple name as the message, so a dialog left
        // up is reported by screen.
        assertFalse(screen.getClass().getSimpleName(), dialogUp());
        return shown(screen);
    }

    private static boolean dialogUp() {
        // Only the most recent dialog is looked at; null means no dialog has been shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private static void assertShows(String what, String shown, String... expected) {
        for (String text : expected) {
            // The message carries the whole shown text, so a failure shows what was there instead.
            assertTrue(what + " shows " + text + " in:" + shown, shown.contains(text));
        }
    }

    private static int reduce(int n) {
        // Sums digits until one digit is left, since n / 10 plus the reduced last digit keeps the
        // digit sum; for example, 29 gives 2 + 9 = 11, then 1 + 1 = 2, so 11 and 22 are reduced
        // too.
        return n > 9 ? reduce(n / 10 + reduce(n % 10)) : n;
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sharedLayoutCalculatorsShowTheirNumbers() throws Exception {
        LocalDate today = LocalDate.now();
        // The period from birth to today gives the years and the leftover days that AgeCalculator
        // must show.
        Period age = Period.between(LocalDate.of(1981, 3, 7), today);
        LocalDate birthday = MonthDay.of(3, 7).atYear(today.getYear());
        // If this year's 7 March is still ahead, the next age is reached this year, otherwise next
        // year; for example, on any day after the birthday the person turns (this year + 1) −
        // 1981.
        int nextAge = (birthday.isAfter(today) ? today.getYear() : today.getYear() + 1) - 1981;
        // The year number is the reduced year, the month number reduces that plus the month, and
        // the day number, built below, reduces the month number plus the day of the month.
        int year = reduce(today.getYear());
        int month = reduce(year + today.getMonthValue());
        String yyyy = String.valueOf(today.getYear());
        // Each row gives the card id, the screen class the card opens, and then every text the
        // shown output must contain.
        Object[][] screens = {
                {R.id.innerDreamNumberCard, InnerDreamNumber.class, "Inner dream number 5"},
                {R.id.pythagoreanNumberCard, Pythagorean.class, "\n3\n"},
                {R.id.chaldeanCard, Chaldean.class, "\n5\n", "add up to 41"},
                {R.id.ageCalculatorCard, AgeCalculator.class, "\n" + age.getYears() + " " + res(R.string.years),
                        age.getDays() + " " + res(R.string.day)},
                {R.id.masterNumberCard, MasterNumber.class, res(R.string.your_master_no_is) + ": 11"},
                {R.id.kabbalahCard, Kabbalah.class, "\n22\n"},
                {R.id.sunNumberCard, SunNumber.class, ": 7 + 3 = 10\n", res(R.string.sum_res_text) + " = 1\n"},
                {R.id.careerCalculatorCard, CarrerCalculator.class, "\n2\n"},
                {R.id.karmicDebtCard, KarmicDebt.class, "\n16\n", res(R.string.your_life_path_number) + " 11\n"},
                {R.id.luckyColorCalculatorCard, LuckyColorCalculator.class, ": White, Cream, Green\n",
                        ": Pink, Light blue\n"},
                {R.id.cornerStoneNumberCard, CornerstoneNumber.class, "\nR\n"},
                {R.id.maturityCalculatorCard, MaturityNumber.class, "\n5\n", "Life path 11 + expression 3"},
                {R.id.fengShuiCarColourCard, FengShuiCarColor.class, "\n1\n", "\nBlue\n", "\nSilver\n"},
                {R.id.challengeNumberCard, ChallengeNumber.class, "\n0 to 34\n4\n", "\n34 to 43\n6\n",
                        "\n43 to 52\n2\n", "\n52 to rest of life\n2\n"},
                {R.id.subConsciousSelfNumberCard, SubconsciouSelfNumber.class, "Number 5: No", "Number 9: Yes",
                        res(R.string.numerology_of_subconscious_self_number) + ": 6\n"},
                {R.id.pinnacleNumberCard, PinnacleNumber.class, "\n0 to 34\n1\n", "\n34 to 43\n8\n",
                        "\n43 to 52\n9\n", "\n52 to rest of life\n4\n"},
                {R.id.universalDayNumberCard, UniversalDayNumber.class,
                        "The year " + yyyy + " cycle number is the number : " + year,
                        String.format(" %02d %s cycle number is the number : %d", today.getMonthValue(), yyyy, month),
                        String.format("The Day %02d %02d %s cycle number is the number : %d", today.getDayOfMonth(),
                                today.getMonthValue(), yyyy, reduce(month + today.getDayOfMonth()))},
                {R.id.expressionNumberCard, ExpressionNumber.class, "You have 3 expression numbers!"},
                {R.id.balanceNumberCard, BalanceNumber.class, "\n3\n", "add up to 12"},
                {R.id.birthdayCalculatorCard, BirthdayCalculator.class, age.getYears() + " " + res(R.string.years),
                        res(R.string.you_will_be) + " " + nextAge + " " + res(R.string.year_old)},
                {R.id.bridgeNumberCard, BridgeNumber.class, res(R.string.life_path_expression_bridge) + " 1\n",
                        res(R.string.heart_desire_personality_bridge) + ": 2\n"},
                {R.id.rationalThoughtNumberCard, RationalThoughtNumber.class, "\n3\n", "(23) and birth day (7)"},
                {R.id.attainmentNumberCard, AttainmentNumber.class, "\n5\n"},
                {R.id.angelNumberCard, AngelNumber.class, "\n22/222/2222\n"},
                {R.id.capstoneNumberCard, CapstoneNumber.class, "\nI\n"},
        };
        for (Object[] row : screens) {
            // row[0] and row[1] are cast back to the card id and the screen class, which the table
            // always holds in those places.
            @SuppressWarnings("unchecked")
            Activity screen = card((Integer) row[0], (Class<Activity>) row[1]);
            String shown = answered(screen);
            // Texts start at index 2, after the id and the class.
            for (int i = 2; i < row.length; i++) {
                assertShows(screen.getClass().getSimpleName(), shown, (String) row[i]);
            }
        }
    }

    @Test
    public void luckyNumberShowsNameDateAndPurposeNumbers() throws Exception {
        String shown = answered(card(R.id.luckyNumberCard, LuckyNumber.class));
        assertShows("LuckyNumber", shown, "Expression number: 3\n", "Soul urge number: 7\n",
                "Personality number: 5\n", "Life path number: 11\n", "Birthday number: 7\n", "Lucky number: 5\n");
    }

    @Test
    public void mobileNumberShowsItsTotalAgainstTheBirthNumbers() throws Exception {
        // The typed number is what the screen totals; its digits 9+8+7+6+5+4+3+2+1+0 = 45 reduce
        // to the 9 expected below.
        MobileNumber screen = card(R.id.mobileNumberCard, MobileNumber.class);
        ((EditText) screen.findViewById(R.id.mobileNumber)).setText("9876543210");
        click(screen, R.id.generateBtn);
        // The total 9 is compared against the basic number 7 and the life path 11, hence "it does
        // not agree".
        assertShows("MobileNumber", answered(screen), ": 9876543210\n", res(R.string.your_basic_number) + ": 7\n",
                res(R.string.your_life_path_number) + ": 11\n", res(R.string.your_mobile_number_total) + ": 9\n",
                "reduces to 9: it does not agree");
    }

    @Test
    public void nameCorrectionSuggestsLettersForTheBirthNumbers() throws Exception {
        String shown = answered(card(R.id.nameCorrectionCard, NameCorrection.class));
        assertShows("NameCorrection", shown, res(R.string.your_current_name_number) + ": 5\n",
                res(R.string.your_basic_number) + ": 7\n", ": Ravi Kumar Sharmab, Ravi Kumar Sharmau\n",
                ": B, K, R\n", ": U, V, W\n", "Ravi Kumar Sharmak");
    }

    @Test
    public void houseNumberTellsWhetherItMatchesTheBirthNumber() throws Exception {
        HouseNumber screen = card(R.id.houseNumberNumerologyCard, HouseNumber.class);
        ((EditText) screen.findViewById(R.id.houseNumber)).setText("25");
        // The digits 2 + 5 add up to 7, the basic number, so the house counts as lucky.
        click(screen, R.id.generateBtn);
        assertShows("HouseNumber", answered(screen), res(R.string.house_number) + ": 25\n",
                res(R.string.house_number_lucky), "adds up to 7");
        ((EditText) screen.findViewById(R.id.houseNumber)).setText("12B");
        click(screen, R.id.generateBtn);
        // Letters count as well: the digits of 12B alone add up to 3, yet the screen must show 5.
        assertShows("HouseNumber", answered(screen), ": 12B\n", res(R.string.house_number_unlucky), "adds up to 5");
    }

    @Test
    public void loShuGridMarksTheDigitsOfTheBirthDate() throws Exception {
        LoShuGridCalculator screen = card(R.id.loShuGridCalculatorCard, LoShuGridCalculator.class);
        String shown = answered(screen);
        // The birth date 7, 3, 1981 gives the digits 7, 3, 1, 9, 8, 1, so 1, 1, 3, 7, 8, 9 are
        // present, with 1 twice, and 2, 4, 5, 6 are missing.
        assertShows("LoShuGridCalculator", shown, ": 1, 1, 3, 7, 8, 9\n", ": 2, 4, 5, 6\n",
                "\u2715\n1\nCareer\n", "\n2\nRelationships\n", "Merit: Missing: Relationships");
        // The holder must hold exactly eleven children, written as 2 + 9.
        assertEquals(2 + 9, ((LinearLayout) screen.findViewById(R.id.dataHolder)).getChildCount());
    }

    @Test
    public void catToHumanYearFollowsTheSelectedAge() throws Exception {
        CatToHumanYear screen = card(R.id.catToHumanYearCard, CatToHumanYear.class);
        // The spinner's starting choice already shows a result, which includes 15.
        assertShows("CatToHumanYear", answered(screen), "\n15\n", " 1\n");
        ((Spinner) screen.findViewById(R.id.cat_age)).setSelection(2);
        // answered alone would return at once on the holder that is already filled, so the wait is
        // for the recalculated "\n28\n".
        ShadowLooper.idleMainLooper();
        StandIn.idleUntil(() -> shown(screen).contains("\n28\n"));
        assertShows("CatToHumanYear", answered(screen), "\n28\n", " 3\n");
    }

    @Test
    public void randomNamePickerHonoursCountDuplicatesAndSort() throws Exception {
        RandomNamePicker screen = card(R.id.randomNamePickerCard, RandomNamePicker.class);
        ((EditText) screen.findViewById(R.id.name_text)).setText("Meena\nAsha\nRavi");
        Spinner count = screen.findViewById(R.id.no_of_items);
        Spinner repeat = screen.findViewById(R.id.allow_repeat);
        Spinner sort = screen.findViewById(R.id.sort);
        // Spinner position p asks for p + 1 names: position 2 gives all three, and position 8
        // below gives nine.
        count.setSelection(2);
        // Sort position 1 must give ascending order, position 2 descending order and position 0
        // leaves the order unchecked.
        sort.setSelection(1);
        click(screen, R.id.generateBtn);
        assertShows("RandomNamePicker", answered(screen), ":\nAsha\nMeena\nRavi\n");
        sort.setSelection(2);
        click(screen, R.id.generateBtn);
        assertShows("RandomNamePicker", answered(screen), ":\nRavi\nMeena\nAsha\n");
        count.setSelection(8);
        // Repeat position 1 is needed, since nine picks from three names must repeat some of them.
        repeat.setSelection(1);
        sort.setSelection(0);
        click(screen, R.id.generateBtn);
        // trim drops the outer newlines; the first line is the heading ending in ":", followed by
        // the nine names, so 1 + 9 lines in all.
        String[] picks = answered(screen).trim().split("\n");
        assertEquals(1 + 9, picks.length);
        for (int i = 1; i < picks.length; i++) {
            assertTrue(picks[i], picks[i].matches("Meena|Asha|Ravi"));
        }
    }

    @Test
    public void inputChecksLeaveNoResult() throws Exception {
        MobileNumber mobile = card(R.id.mobileNumberCard, MobileNumber.class);
        ((EditText) mobile.findViewById(R.id.mobileNumber)).setText("5876543210");
        // This number must be refused with a validation message, no result and no dialog.
        click(mobile, R.id.generateBtn);
        assertEquals("Invalid Phone no", ((TextView) mobile.findViewById(R.id.mobile_validation)).getText().toString());
        assertEquals(0, ((LinearLayout) mobile.findViewById(R.id.dataHolder)).getChildCount());
        assertFalse(dialogUp());

        HouseNumber house = card(R.id.houseNumberNumerologyCard, HouseNumber.class);
        // An empty house number must leave no result once any dialog is gone.
        click(house, R.id.generateBtn);
        StandIn.idleUntil(() -> !dialogUp());
        assertFalse(dialogUp());
        assertEquals(0, ((LinearLayout) house.findViewById(R.id.dataHolder)).getChildCount());

        RandomNamePicker picker = card(R.id.randomNamePickerCard, RandomNamePicker.class);
        // An empty name list must likewise leave the holder empty.
        click(picker, R.id.generateBtn);
        StandIn.idleUntil(() -> !dialogUp());
        assertFalse(dialogUp());
        assertEquals(0, ((LinearLayout) picker.findViewById(R.id.dataHolder)).getChildCount());
    }

    @Test
    public void anErrorStatusHidesTheDialogAndShowsNothing() throws Exception {
        // Every card here builds its result from a network answer, so each must handle both
        // failures below.
        int[] cards = {R.id.innerDreamNumberCard, R.id.pythagoreanNumberCard, R.id.chaldeanCard,
                R.id.ageCalculatorCard, R.id.masterNumberCard, R.id.kabbalahCard, R.id.sunNumberCard,
                R.id.careerCalculatorCard, R.id.loShuGridCalculatorCard, R.id.karmicDebtCard,
                R.id.luckyColorCalculatorCard, R.id.cornerStoneNumberCard, R.id.maturityCalculatorCard,
                R.id.fengShuiCarColourCard, R.id.challengeNumberCard, R.id.subConsciousSelfNumberCard,
                R.id.pinnacleNumberCard, R.id.universalDayNumberCard, R.id.expressionNumberCard,
                R.id.balanceNumberCard, R.id.birthdayCalculatorCard, R.id.bridgeNumberCard,
                R.id.rationalThoughtNumberCard, R.id.attainmentNumberCard, R.id.angelNumberCard,
                R.id.capstoneNumberCard, R.id.nameCorrectionCard, R.id.catToHumanYearCard};
        // An HTTP error, then an answer whose own status is not 200.
        for (String answer : new String[]{null, "{\"status\":\"400\"}"}) {
            // null selects an HTTP 500 through StandIn.failing, and the JSON is a normal reply
            // whose own status is "400"; each is closed before the next one starts.
            try (AutoCloseable failing = answer == null ? StandIn.failing(500) : StandIn.answering(answer)) {
                for (int id : cards) {
                    Intent intent = Jobs.tap(numerology, id);
                    // The screen class is read from the tapped intent's component, so one loop
                    // serves every card without a class table.
                    Activity screen = Jobs.open(Class.forName(intent.getComponent().getClassName())
                            .asSubclass(Activity.class), intent);
                    StandIn.idleUntil(() -> !dialogUp());
                    String name = screen.getClass().getSimpleName() + " " + answer;
                    assertFalse(name, dialogUp());
                    // Each screen, named with the answer in the message, must close its dialog and
                    // leave dataHolder without children.
                    assertEquals(name, 0, ((LinearLayout) screen.findViewById(R.id.dataHolder)).getChildCount());
                }
            }
        }
    }
}
