/*
 * Keeps one process-wide object of string values and a few integers; the first getInstance call
 * creates it, and the private constructor makes that call the only way to reach it. Each field is
 * written and read through its own plain accessor pair, with no checks or conversions. Strings
 * start as null and ints as 0 until something sets them. Nothing here clears them, and setting uid
 * does not reset the other fields.
 */
package com.dranomex.dranomex.data;

public class HoroApiData {

    /**
     * Static, so the object and everything it holds lasts as long as the class stays loaded; it is
     * null until the first getInstance call.
     */
    private static HoroApiData instance = null;


    /**
     * Defaults to 0. setUid changes only this field and leaves the stored strings as they were, so
     * a caller that switches uid must overwrite or ignore the rest itself.
     */
    private int uid;

    private String birthdetails;
    private String astrodetails;
    private String planets;
    private String vimdasha;
    /**
     * chardasha and charDasha are distinct fields that differ only in letter case. setChardasha
     * and setCharDasha fill different values, so pick the accessor pair with care.
     */
    private String chardasha;
    private String narayanaDasha;
    private String charts;
    private String ashtak;
    /**
     * Separate from sarvastakvarga at the end of the field list; each has its own accessor pair.
     */
    private String sarvashtak;
    private String kaalsarp;
    private String manglik;
    private String pitra;
    private String sadhesati;
    private String ascReport;
    private String nakReport;
    private String moonReport;
    private String signReport;
    private String houseReport;
    private String gemStone;
    private String dashaPhala;
    private String atmakaraka;
    private String bhavaChalit;
    private String kundli;
    private String vimsopakaBala;
    private String surdarshanChakra;
    private String jamini;
    private String ishatDevta;
    private String ashtottariDasha;
    private String ashtottariCurrentDasha;
    private String ashtottariDashaLevel3;
    private String charCurrentDasha;
    private String yogniCurrentDasha;
    /**
     * Separate from chardasha above and reached only through setCharDasha and getCharDasha.
     */
    private String charDasha;
    private String yogniDasha;
    private String rudraksha;
    private String numero;
    /**
     * The three sub-position indices are plain ints that start at 0. Nothing here checks them
     * against the size of any stored value, so callers must keep them in range.
     */
    private int ashottariSubPoistionIndex;
    private int charSubPoistionIndex;
    private int yogniSubPoistionIndex;
    /**
     * Distinct from sarvashtak, despite the similar name; setting one leaves the other unchanged.
     */
    private String sarvastakvarga;

    /**
     * Private, so outside code cannot create a second object; getInstance is the only source.
     */
    private HoroApiData() {
    }

    /**
     * Creates the object on the first call and returns that same object afterwards, so state set
     * through one reference is visible through every later call.
     */
    public static HoroApiData getInstance() {
        if (instance == null) {
            instance = new HoroApiData();
        }
        return instance;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getAshottariSubPoistionIndex() {
        return ashottariSubPoistionIndex;
    }

    public void setAshottariSubPoistionIndex(int ashottariSubPoistionIndex) {
        this.ashottariSubPoistionIndex = ashottariSubPoistionIndex;
    }

    public int getCharSubPoistionIndex() {
        return charSubPoistionIndex;
    }

    public void setCharSubPoistionIndex(int charSubPoistionIndex) {
        this.charSubPoistionIndex = charSubPoistionIndex;
    }

    public int getYogniSubPoistionIndex() {
        return yogniSubPoistionIndex;
    }

    public void setYogniSubPoistionIndex(int yogniSubPoistionIndex) {
        this.yogniSubPoistionIndex = yogniSubPoistionIndex;
    }

    /**
     * Returns the stored reference as is, which is null until setBirthdetails runs; the other
     * string getters below behave the same way.
     */
    public String getBirthdetails() {
        return birthdetails;
    }

    /**
     * Stores the argument without validation, so passing null clears the value; the other setters
     * work alike.
     */
    public void setBirthdetails(String birthdetails) {
        this.birthdetails = birthdetails;
    }

    public String getAstrodetails() {
        return astrodetails;
    }

    public void setAstrodetails(String astrodetails) {
        this.astrodetails = astrodetails;
    }

    public String getPlanets() {
        return planets;
    }

    public void setPlanets(String planets) {
        this.planets = planets;
    }

    public String getVimdasha() {
        return vimdasha;
    }

    public void setVimdasha(String vimdasha) {
        this.vimdasha = vimdasha;
    }

    public String getChardasha() {
        return chardasha;
    }

    public void setChardasha(String chardasha) {
        this.chardasha = chardasha;
    }

    public String getCharts() {
        return charts;
    }

    public void setCharts(String charts) {
        this.charts = charts;
    }

    public String getAshtak() {
        return ashtak;
    }

    public void setAshtak(String ashtak) {
        this.ashtak = ashtak;
    }

    public String getSarvashtak() {
        return sarvashtak;
    }

    public void setSarvashtak(String sarvashtak) {
        this.sarvashtak = sarvashtak;
    }

    public String getKaalsarp() {
        return kaalsarp;
    }

    public void setKaalsarp(String kaalsarp) {
        this.kaalsarp = kaalsarp;
    }

    public String getManglik() {
        return manglik;
    }

    public void setManglik(String manglik) {
        this.manglik = manglik;
    }

    public String getPitra() {
        return pitra;
    }

    public void setPitra(String pitra) {
        this.pitra = pitra;
    }

    public String getSadhesati() {
        return sadhesati;
    }

    public void setSadhesati(String sadhesati) {
        this.sadhesati = sadhesati;
    }

    public String getAscReport() {
        return ascReport;
    }

    public void setAscReport(String ascReport) {
        this.ascReport = ascReport;
    }

    public String getNakReport() {
        return nakReport;
    }

    public void setNakReport(String nakReport) {
        this.nakReport = nakReport;
    }

    public String getMoonReport() {
        return moonReport;
    }

    public void setMoonReport(String moonReport) {
        this.moonReport = moonReport;
    }

    public String getSignReport() {
        return signReport;
    }

    public void setSignReport(String signReport) {
        this.signReport = signReport;
    }

    public String getHouseReport() {
        return houseReport;
    }

    public void setHouseReport(String houseReport) {
        this.houseReport = houseReport;
    }

    public String getGemStone() {
        return gemStone;
    }

    public void setGemStone(String gemStone) {
        this.gemStone = gemStone;
    }

    public String getDashaPhala() {
        return dashaPhala;
    }

    public void setDashaPhala(String dashaPhala) {
        this.dashaPhala = dashaPhala;
    }

    public String getAtmakaraka() {
        return atmakaraka;
    }

    public void setAtmakaraka(String atmakaraka) {
        this.atmakaraka = atmakaraka;
    }

    public String getBhavaChalit() {
        return bhavaChalit;
    }

    public void setBhavaChalit(String bhavaChalit) {
        this.bhavaChalit = bhavaChalit;
    }

    public String getNarayanaDasha() {
        return narayanaDasha;
    }

    public void setNarayanaDasha(String narayanaDasha) {
        this.narayanaDasha = narayanaDasha;
    }

    public String getKundli() {
        return kundli;
    }

    public void setKundli(String kundli) {
        this.kundli = kundli;
    }

    public String getVimsopakaBala() {
        return vimsopakaBala;
    }

    public void setVimsopakaBala(String vimsopakaBala) {
        this.vimsopakaBala = vimsopakaBala;
    }

    public String getSurdarshanChakra() {
        return surdarshanChakra;
    }

    public void setSurdarshanChakra(String surdarshanChakra) {
        this.surdarshanChakra = surdarshanChakra;
    }

    public String getJamini() {
        return jamini;
    }

    public void setJamini(String jamini) {
        this.jamini = jamini;
    }

    public String getIshatDevta() {
        return ishatDevta;
    }

    public void setIshatDevta(String ishatDevta) {
        this.ishatDevta = ishatDevta;
    }

    public String getAshtottariDasha() {
        return ashtottariDasha;
    }

    public void setAshtottariDasha(String ashtottariDasha) {
        this.ashtottariDasha = ashtottariDasha;
    }

    public String getAshtottariCurrentDasha() {
        return ashtottariCurrentDasha;
    }

    public void setYogniCurrentDasha(String yogniCurrentDasha) {
        this.yogniCurrentDasha = yogniCurrentDasha;
    }

    public String getYogniCurrentDasha() {
        return yogniCurrentDasha;
    }

    public void setYogniDasha(String yogniDasha) {
        this.yogniDasha = yogniDasha;
    }

    public String getYogniDasha() {
        return yogniDasha;
    }

    public void setCharDasha(String charDasha) {
        this.charDasha = charDasha;
    }

    public String getCharDasha() {
        return charDasha;
    }

    public void setCharCurrentDasha(String charCurrentDasha) {
        this.charCurrentDasha = charCurrentDasha;
    }

    public String getCharCurrentDasha() {
        return charCurrentDasha;
    }

    public void setAshtottariCurrentDasha(String ashtottariCurrentDasha) {
        this.ashtottariCurrentDasha = ashtottariCurrentDasha;
    }

    public String getAshtottariDashaLevel3() {
        return ashtottariDashaLevel3;
    }

    public void setAshtottariDashaLevel3(String ashtottariDashaLevel3) {
        this.ashtottariDashaLevel3 = ashtottariDashaLevel3;
    }

    public String getSarvastakvarga() {
        return sarvastakvarga;
    }

    public void setSarvastakvarga(String sarvastakvarga) {
        this.sarvastakvarga = sarvastakvarga;
    }

    public String getRudraksha() {
        return rudraksha;
    }

    public void setRudraksha(String rudraksha) {
        this.rudraksha = rudraksha;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }
}
