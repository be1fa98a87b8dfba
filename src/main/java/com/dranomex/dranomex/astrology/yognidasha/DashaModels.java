/*
 * Holds one row of a dasha list: up to five nested lord names (getL0 to getL4), start and end date
 * strings, two extra end dates, a nesting level, and a settable flag and previous position. The
 * three-argument constructor builds a top-level row with level 0. The ten-argument constructor
 * sets every lord and date plus an explicit level. The no-argument constructor leaves every string
 * null and level at 0. Getters return the stored values unchanged.
 */
package com.dranomex.dranomex.astrology.yognidasha;

public class DashaModels {

    private String mahaLord;
    private String antarLord;
    private String pratyantarLord;
    private String sookshmaLord;
    private String praanLord;
    private String startDate;
    private String endDate;
    private String endDate1;
    private String endDate2;
    private int level;
    private String flag;
    private int priviousPosition;

    public int getPriviousPosition() {
        return priviousPosition;
    }

    public void setPriviousPosition(int priviousPosition) {
        this.priviousPosition = priviousPosition;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Lords and dates that do not apply at a given level are passed as null, as MajorYog does for
     * levels below the antar lord.
     */
    public DashaModels(String mahaLord, String antarLord, String pratyantarLord, String sookshmaLord, String praanLord, String startDate, String endDate, String endDate1, String endDate2, int level) {
        this.mahaLord = mahaLord;
        this.antarLord = antarLord;
        this.pratyantarLord = pratyantarLord;
        this.sookshmaLord = sookshmaLord;
        this.praanLord = praanLord;
        this.startDate = startDate;
        this.endDate = endDate;
        this.endDate1 = endDate1;
        this.endDate2 = endDate2;
        this.level = level;
    }

    public DashaModels() {

    }

    /**
     * Used for top-level rows, where only the first lord and the date range exist; all deeper
     * lords stay null.
     */
    public DashaModels(String mahaLord,String startDate, String endDate) {
        this.mahaLord = mahaLord;
        this.startDate = startDate;
        this.endDate = endDate;
        this.level=0;
    }

    public String getL0() {
        return mahaLord;
    }

    public String getL1() {
        return antarLord;
    }

    public String getL2() {
        return pratyantarLord;
    }

    public String getL3() {
        return sookshmaLord;
    }

    public String getL4() {
        return praanLord;
    }

    public int getLevel() {
        return level;
    }

    public String getEt() {
        return endDate;
    }

    public String getSt() {
        return startDate;
    }

    public String getE1() {
        return endDate1;
    }

    public String getE2() {
        return endDate2;
    }
}
