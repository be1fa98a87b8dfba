package com.dranomex.dranomex.astrology.vimdasha;

/**
 * One dasha period as Gson reads it from a JSON array element {planet, start, end}. start and end
 * are Julian day numbers.
 */
public class PojoDasha {
    private String planet;
    private double start;
    private double end;

    public String getPlanet() {
        return planet;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }
}
