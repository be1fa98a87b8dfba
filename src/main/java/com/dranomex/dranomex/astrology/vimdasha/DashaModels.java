/*
 * Holds one display row of a nested period list: up to five lord names from major down to the
 * fifth level, an end-time string and a depth level. It also carries a free flag string and a
 * previous list position, both set only through setters after construction.
 */
package com.dranomex.dranomex.astrology.vimdasha;

public class DashaModels {
    private String mahaLord, antarLord, pratyantarLord, sookshmaLord, pranLord;
    private String endTime;
    private String flag;
    /**
     * level tells how many of the lord fields are meant to be filled.
     */
    private int level,priviousPosition;

    public DashaModels(String mahaLord, String antarLord, String pratyantarLord, String sookshmaLord,
                       String pranLord, String endTime, int level) {
        this.mahaLord = mahaLord;
        this.antarLord = antarLord;
        this.pratyantarLord = pratyantarLord;
        this.sookshmaLord = sookshmaLord;
        this.pranLord = pranLord;
        this.endTime = endTime;
        this.level = level;
    }

    public DashaModels() {
    }

    /**
     * Builds a top-level row: only the major lord and end time are set, and level is 0.
     */
    public DashaModels(String mahaDasha, String endTime) {
        this.mahaLord = mahaDasha;
        this.endTime = endTime;
        level = 0;
    }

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
     * L0 to L4 return the lords from the major level down to the fifth.
     */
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
        return pranLord;
    }

    public int getLevel() {
        return level;
    }

    public String getEt() {
        return endTime;
    }
}
