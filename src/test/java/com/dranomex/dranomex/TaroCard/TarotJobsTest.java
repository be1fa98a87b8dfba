/*
 * Walks the tarot job from start to finish. It opens the card screen from the home tile, shuffles,
 * and picks three cards, while checking that proceed stays unclickable until all three are picked.
 * It then checks the card numbers proceed passes on, and opens the details screen to read the
 * readings the StandIn server answers.
 */
package com.dranomex.dranomex.TaroCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dranomex.dranomex.Jobs;
import com.dranomex.dranomex.R;
import com.dranomex.dranomex.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TarotJobsTest {

    @Before
    public void startStandIn() throws Exception {
        // Before each test: the static server field makes every call after the first reuse the
        // running server.
        StandIn.start();
    }

    private static String text(TaroCardDetails details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void drawsThreeDistinctCardsAndShowsTheirReadings() throws Exception {
        TaroCardActivity cards = Jobs.open(TaroCardActivity.class, Jobs.tap(Jobs.home(), R.id.taroCard));
        assertFalse(cards.findViewById(R.id.proceed).isClickable());
        cards.findViewById(R.id.shuffle).performClick();
        // Shuffling alone must not enable proceed.
        assertFalse(cards.findViewById(R.id.proceed).isClickable());
        for (int card : new int[]{R.id.firstCard, R.id.secondCard, R.id.thirdCard}) {
            cards.findViewById(card).performClick();
            // A second of looper time after each pick lets work posted with a delay run before the
            // next card is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(cards.findViewById(R.id.proceed).isClickable());

        Intent reading = Jobs.tap(cards, R.id.proceed);
        Set<Integer> drawn = new HashSet<>();
        for (String key : new String[]{"card1", "card2", "card3"}) {
            // The extras are strings that hold card numbers in 1..78. The set then shows that no
            // number was drawn twice.
            int number = Integer.parseInt(reading.getStringExtra(key));
            assertTrue(number >= 1 && number <= 78);
            drawn.add(number);
        }
        assertEquals(3, drawn.size());

        TaroCardDetails details = Jobs.open(TaroCardDetails.class, reading);
        // Waits until the career reading is filled in before the three sections are read.
        StandIn.idleUntil(() -> text(details, R.id.careerDetails).length() > 0);
        // Each row holds the title, the prefix the title must start with, the reading, and a word
        // the reading must contain.
        String[][] shown = {{text(details, R.id.loveTitle), "Love - ", text(details, R.id.loveDetails), "love"},
                {text(details, R.id.healthTitle), "Health - ", text(details, R.id.healthDetails), "health"},
                {text(details, R.id.careerTitle), "Career - ", text(details, R.id.careerDetails), "career"}};
        Set<String> names = new HashSet<>();
        for (String[] card : shown) {
            assertTrue(card[0], card[0].startsWith(card[1]));
            // The card's name is the title after its prefix, so "Love - X" gives X. The reading
            // must mention both that name and the row's word, and the three names must differ.
            String name = card[0].substring(card[1].length());
            names.add(name);
            assertTrue(card[2], card[2].contains(name) && card[2].contains(card[3]));
        }
        assertEquals(3, names.size());
    }
}
