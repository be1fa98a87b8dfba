/*
 * Checks DashaCalc's mahadasha list for one birth, reading each entry as [lord, start, end] in
 * Julian days: periods must touch end to start, the lords must follow the order from the Sun, and
 * the nine together must span 120 years of 365.25 days.
 */
package com.dranomex.dranomex.astrology.vimdasha;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

public class DashaCalcTest {

    @Test
    public void majorPeriodsRunFromTheMoonsNakshatraLordThroughAHundredAndTwentyYears() {
        // Moon at 35.2419°: Krittika (26°40'-40°), ruled by the Sun, 64.3% of it passed at birth
        List<double[]> periods = new DashaCalc(new int[]{14, 8, 1990, 10, 30}, 35.2419, null).calcMahaDasha();

        List<Integer> lords = new ArrayList<>();
        for (int i = 0; i < periods.size(); i++) {
            lords.add((int) periods.get(i)[0]);
            if (i > 0) {
                assertEquals(periods.get(i - 1)[2], periods.get(i)[1], 0);
            }
        }
        // Sun, Moon, Mars, Rahu, Jupiter, Saturn, Mercury, Ketu, Venus
        assertEquals(List.of(0, 1, 2, 7, 4, 6, 3, 8, 5), lords);
        assertEquals(120 * 365.25, periods.get(8)[2] - periods.get(0)[1], 1e-6);
        double birth = LocalDateTime.of(1990, 8, 14, 10, 30).toEpochSecond(ZoneOffset.UTC) / 86400.0 + 2440587.5;
        // 35.2419 % 13.3333 = 8.5752 and 8.5752 / 13.3333 = 0.643, so 0.357 of the Sun's 6 years
        // remain after birth.
        double left = 1 - 35.2419 % (40 / 3.0) / (40 / 3.0);
        assertEquals(left * 6 * 365.25, periods.get(0)[2] - birth, 1e-6);
    }
}
