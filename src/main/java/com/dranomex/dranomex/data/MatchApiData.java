/*
 * Keeps one shared object, created on the first getInstance call, holding a set of strings that
 * callers fill and read through plain accessor pairs with no checks. Every string starts as null
 * and stays until a setter replaces it. Unlike HoroApiData and KpApiData, it has no uid field
 * alongside the values.
 */
package com.dranomex.dranomex.data;

public class MatchApiData {
    private static MatchApiData instance = null;

    private String birthDetaisl;
    private String astroDetails;
    private String planets;
    private String ashtakoota;
    private String dashakoota;
    private String manglik;
    private String vedha;
    private String rajju;
    private String report;
    /**
     * charts and fcharts are separate values with their own accessor pairs; setting one leaves the
     * other unchanged.
     */
    private String charts;
    private String fcharts;

    public static MatchApiData getInstance() {
        if (instance == null) {
            instance = new MatchApiData();
        }
        return instance;
    }

    public String getBirthDetaisl() {
        return birthDetaisl;
    }

    public void setBirthDetaisl(String birthDetaisl) {
        this.birthDetaisl = birthDetaisl;
    }

    public String getAstroDetails() {
        return astroDetails;
    }

    public void setAstroDetails(String astroDetails) {
        this.astroDetails = astroDetails;
    }

    public String getPlanets() {
        return planets;
    }

    public void setPlanets(String planets) {
        this.planets = planets;
    }

    public String getAshtakoota() {
        return ashtakoota;
    }

    public void setAshtakoota(String ashtakoota) {
        this.ashtakoota = ashtakoota;
    }

    public String getDashakoota() {
        return dashakoota;
    }

    public void setDashakoota(String dashakoota) {
        this.dashakoota = dashakoota;
    }

    public String getManglik() {
        return manglik;
    }

    public void setManglik(String manglik) {
        this.manglik = manglik;
    }

    public String getVedha() {
        return vedha;
    }

    public void setVedha(String vedha) {
        this.vedha = vedha;
    }

    public String getRajju() {
        return rajju;
    }

    public void setRajju(String rajju) {
        this.rajju = rajju;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getCharts() {
        return charts;
    }

    public void setCharts(String charts) {
        this.charts = charts;
    }

    public String getFcharts() {
        return fcharts;
    }

    public void setFcharts(String fcharts) {
        this.fcharts = fcharts;
    }
}
