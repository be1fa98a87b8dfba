/*
 * Caches the text of several varshphal responses in one lazily created shared object, so a value
 * stored after a fetch can be read later by any caller. Each field stays null until its setter
 * runs. setDataNull clears all seven response strings at once but leaves uid as it was.
 */
package com.dranomex.dranomex.data;

public class VarshphalApiData {
    private static VarshphalApiData instance;

    /**
     * Raw response strings, one per section; null means not stored yet or cleared by setDataNull.
     */
    private String varshphalDetails,varshphalChart,varsshphalPlanet,varshphalMonthlyChart,panchvargiyBala,harshaBala,sahamPoints;
    /**
     * Starts at 0 and changes only through setUid.
     */
    private int uid;

    /**
     * Returns the same instance on every call after the first, so all callers share the cached
     * responses.
     */
    public static VarshphalApiData getInstance() {
        if(instance==null){
            instance=new VarshphalApiData();
        }
        return instance;
    }

    public void setDataNull(){
        varshphalDetails=null;
        varshphalChart=null;
        varsshphalPlanet=null;
        varshphalMonthlyChart=null;
        panchvargiyBala=null;
        harshaBala=null;
        sahamPoints=null;
    }

    public String getVarshphalDetails() {
        return varshphalDetails;
    }

    public void setVarshphalDetails(String varshphalDetails) {
        this.varshphalDetails = varshphalDetails;
    }

    public String getVarshphalChart() {
        return varshphalChart;
    }

    public void setVarshphalChart(String varshphalChart) {
        this.varshphalChart = varshphalChart;
    }

    public String getVarsshphalPlanet() {
        return varsshphalPlanet;
    }

    public void setVarsshphalPlanet(String varsshphalPlanet) {
        this.varsshphalPlanet = varsshphalPlanet;
    }

    public String getVarshphalMonthlyChart() {
        return varshphalMonthlyChart;
    }

    public void setVarshphalMonthlyChart(String varshphalMonthlyChart) {
        this.varshphalMonthlyChart = varshphalMonthlyChart;
    }

    public String getPanchvargiyBala() {
        return panchvargiyBala;
    }

    public void setPanchvargiyBala(String panchvargiyBala) {
        this.panchvargiyBala = panchvargiyBala;
    }

    public String getHarshaBala() {
        return harshaBala;
    }

    public void setHarshaBala(String harshaBala) {
        this.harshaBala = harshaBala;
    }

    public String getSahamPoints() {
        return sahamPoints;
    }

    public void setSahamPoints(String sahamPoints) {
        this.sahamPoints = sahamPoints;
    }


    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
