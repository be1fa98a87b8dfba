/*
 * Holds one row of dasha data as plain strings, along with an int level, a previous position and a
 * flag. The ten-argument constructor fills every text field and sets the level. The three-argument
 * constructor sets only l0, st and et and fixes the level at 0. The no-argument constructor leaves
 * all strings null and the ints at 0. priviousPosition and flag can only be set through their
 * setters.
 */
package com.dranomex.dranomex.astrology.ashtottaridasha;

public class DashaModels {
    private String l0;
    private String l1;
    private String l2;
    private String l3;
    private String l4;
    private String st;
    private String et;
    private String e1;
    private String e2;
    private int level;
    private int priviousPosition;
    private String flag;

    public DashaModels(String l0, String l1, String l2, String l3, String l4, String st, String et, String e1, String e2, int level) {
        this.l0 = l0;
        this.l1 = l1;
        this.l2 = l2;
        this.l3 = l3;
        this.l4 = l4;
        this.st = st;
        this.et = et;
        this.e1 = e1;
        this.e2 = e2;
        this.level = level;
    }

    public DashaModels() {
    }

    /**
     * The level is fixed at 0, and l1 to l4, e1 and e2 stay null, so callers reading them must
     * allow for null.
     */
    public DashaModels(String l0, String st, String et) {
        this.l0 = l0;
        this.st = st;
        this.et = et;
        this.level = 0;
    }

    /**
     * This is 0 until setPriviousPosition is called, because no constructor assigns it.
     */
    public int getPriviousPosition() {
        return priviousPosition;
    }

    public void setPriviousPosition(int priviousPosition) {
        this.priviousPosition = priviousPosition;
    }

    /**
     * This is null until setFlag is called, because no constructor assigns it.
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getL0() {
        return l0;
    }

    public String getL1() {
        return l1;
    }

    public String getL2() {
        return l2;
    }

    public String getL3() {
        return l3;
    }

    public String getL4() {
        return l4;
    }

    public int getLevel() {
        return level;
    }

    public String getEt() {
        return et;
    }

    public String getSt() {
        return st;
    }

    public String getE1() {
        return e1;
    }

    public String getE2() {
        return e2;
    }
}
