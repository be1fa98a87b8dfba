/*
 * Holds three strings and a uid in a shared object that getInstance creates on the first call and
 * then keeps returning, so a value set through it is read back by every caller of getInstance.
 * Fields start as null and 0 and change only through their setters.
 */
package com.dranomex.dranomex.data;

public class KpApiData {
    private static KpApiData instance = null;
    private int uid;

    private String kpdetails;
    private String kpcharts;
    private String kpdasha;

    public static KpApiData getInstance() {
        if (instance == null) {
            instance = new KpApiData();
        }
        return instance;
    }

    public String getKpdetails() {
        return kpdetails;
    }

    public void setKpdetails(String kpdetails) {
        this.kpdetails = kpdetails;
    }

    public String getKpcharts() {
        return kpcharts;
    }

    public void setKpcharts(String kpcharts) {
        this.kpcharts = kpcharts;
    }

    public String getKpdasha() {
        return kpdasha;
    }

    public void setKpdasha(String kpdasha) {
        this.kpdasha = kpdasha;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
