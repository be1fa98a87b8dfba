/*
 * Keeps one shared set of birth details for two people, with m-prefixed fields for one and
 * f-prefixed fields for the other, and turns them into request payloads. Values arrive either
 * through the single setters or in bulk through setMale and setFemale, which copy from a
 * ProfileModel. getRequestData flattens both people into a string map. The three JSON builders
 * wrap birth details in an object holding "operation" and an "astro_api" object with "config" and
 * "birth_detail". Because getInstance hands out one lazily created object, details set in one
 * place are what later request builders read, so the profiles must be set before a request is
 * built.
 */
package com.dranomex.dranomex.data;

import com.dranomex.dranomex.models.ProfileModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchData {
    /**
     * The m and f prefixes split the two people. apiLang starts as "en" and is read only through
     * its getter, since every request builder takes the language as a parameter instead.
     */
    private String mname,mplace,fname,fplace,apiLang="en";
    /**
     * Day, month, year, hour and minute for each person, as mapped to the day, month, year, hour
     * and min keys below; all are 0 until set.
     */
    private int mday,mmon,myear,mh,mm,fday,fmon,fyear,fh,fm;
    /**
     * Latitude, longitude and time zone offset, sent as Double.toString text, so 5.5 becomes "5.5"
     * and a whole 28 becomes "28.0".
     */
    private double mlat,mlon,mtz,flat,flon,ftz;
    /**
     * The profiles last passed to setMale and setFemale, null before that; the scalar fields above
     * hold copies taken at that time.
     */
    private ProfileModel male,female;

    /**
     * Creates the shared instance on the first call and returns the same object afterwards, so all
     * callers read and overwrite one set of details.
     */
    public static MatchData getInstance() {
        if(instance==null){
            instance=new MatchData();
        }
        return instance;
    }
    private static MatchData instance;
    public String getMname() {
        return mname;
    }
    public void setMname(String mname) {
        this.mname = mname;
    }
    public int getMday() {
        return mday;
    }
    public void setMday(int mday) {
        this.mday = mday;
    }
    /**
     * Builds a flat map of nine m_ and nine f_ entries. Numbers become text by string
     * concatenation, so mday 7 gives "7" and mlat 28.61 gives "28.61". A name that was never set
     * is stored as a null value rather than left out. The language argument is used as given and
     * apiLang is not consulted.
     */
    public Map<String, String> getRequestData(String language){
        Map<String, String> param= new HashMap<String, String>();
        param.put("language", language);
        param.put("m_day", mday+"");
        param.put("m_month", mmon+"");
        param.put("m_year", myear+"");
        param.put("m_hour", mh+"");
        param.put("m_min", mm+"");
        param.put("m_lat", mlat+"");
        param.put("m_lon", mlon+"");
        param.put("m_tzone", mtz+"");
        param.put("m_name", mname);

        param.put("f_day", fday+"");
        param.put("f_month", fmon+"");
        param.put("f_year", fyear+"");
        param.put("f_hour", fh+"");
        param.put("f_min", fm+"");
        param.put("f_lat", flat+"");
        param.put("f_lon", flon+"");
        param.put("f_tzone", ftz+"");
        param.put("f_name", fname);

        return param;
    }
    /**
     * The first person's keys carry m_ and the second person's carry f_, and subKey is written
     * under both "m_planet" and "planet". With org.json, putting a null value removes that key, so
     * an unset name leaves m_name or f_name out of the body. On a JSONException the trace is
     * printed and the parent is returned as built so far; astro_api is attached last, so such a
     * body carries only "operation".
     */
    public String getJsonObjectRequestBody(String operationId,String language,String taskId,String ayanamsha,String subKey,String chart_id){
        JSONObject jsonParent=new JSONObject();
        try{
            jsonParent.put("operation",operationId);
            JSONObject jsonAstroApi=new JSONObject();

            JSONObject jsonConfig=new JSONObject();
            // The config object carries the account fields plus the requested language and
            // ayanamsha, and is repeated unchanged in both single-person builders.
            jsonConfig.put("user_id", "YOUR_USER_ID");
            jsonConfig.put("password", "YOUR_API_PASSWORD");
            jsonConfig.put("language", language);
            jsonConfig.put("ayanamsha", ayanamsha);

            // Both partners' birth details go into one object
            JSONObject jsonMData=new JSONObject();
            jsonMData.put("m_planet", subKey);
            jsonMData.put("m_day", mday+"");
            jsonMData.put("m_month", mmon+"");
            jsonMData.put("m_year", myear+"");
            jsonMData.put("m_hour", mh+"");
            jsonMData.put("m_minute", mm+"");
            jsonMData.put("m_latitude", mlat+"");
            jsonMData.put("m_longitude", mlon+"");
            jsonMData.put("m_timezone", mtz+"");
            jsonMData.put("m_name", mname);
            jsonMData.put("chart_id", chart_id);

            jsonMData.put("planet", subKey);
            jsonMData.put("f_day", fday+"");
            jsonMData.put("f_month", fmon+"");
            jsonMData.put("f_year", fyear+"");
            jsonMData.put("f_hour", fh+"");
            jsonMData.put("f_minute", fm+"");
            jsonMData.put("f_latitude", flat+"");
            jsonMData.put("f_longitude", flon+"");
            jsonMData.put("f_timezone", ftz+"");
            jsonMData.put("f_name", fname);
            jsonMData.put("chart_id", chart_id);

            // config and birth_detail go inside astro_api, which is placed in the parent only
            // after every inner put has succeeded.
            jsonAstroApi.put("config",jsonConfig);
            jsonAstroApi.put("birth_detail",jsonMData);
            jsonParent.put("astro_api",jsonAstroApi);

        }catch (JSONException e){e.printStackTrace();}
        return jsonParent.toString();
    }
    /**
     * Builds the same envelope with only the second person's details under unprefixed keys such as
     * "day" and "latitude". Unlike the other builders it adds no planet key, so subKey has no
     * effect here.
     */
    public String getFemaleJsonObjectRequestBody(String operationId,String language,String taskId,String ayanamsha,String subKey,String chart_id){
        JSONObject jsonParent=new JSONObject();
        try{
            jsonParent.put("operation",operationId);
            JSONObject jsonAstroApi=new JSONObject();

            JSONObject jsonConfig=new JSONObject();
            jsonConfig.put("user_id", "YOUR_USER_ID");
            jsonConfig.put("password", "YOUR_API_PASSWORD");
            jsonConfig.put("language", language);
            jsonConfig.put("ayanamsha", ayanamsha);

            JSONObject jsonFData=new JSONObject();
            jsonFData.put("day", fday+"");
            jsonFData.put("month", fmon+"");
            jsonFData.put("year", fyear+"");
            jsonFData.put("hour", fh+"");
            jsonFData.put("minute", fm+"");
            jsonFData.put("latitude", flat+"");
            jsonFData.put("longitude", flon+"");
            jsonFData.put("timezone", ftz+"");
            jsonFData.put("name", fname);
            jsonFData.put("chart_id", chart_id);

            jsonAstroApi.put("config",jsonConfig);
            jsonAstroApi.put("birth_detail",jsonFData);
            jsonParent.put("astro_api",jsonAstroApi);

        }catch (JSONException e){e.printStackTrace();}
        return jsonParent.toString();
    }
    /**
     * Counterpart for the first person, using the same unprefixed keys as the second person's body
     * plus "planet" set from subKey.
     */
    public String getMaleJsonObjectRequestBody(String operationId,String language,String taskId,String ayanamsha,String subKey,String chart_id){
        JSONObject jsonParent=new JSONObject();
        try{
            jsonParent.put("operation",operationId);
            JSONObject jsonAstroApi=new JSONObject();

            JSONObject jsonConfig=new JSONObject();
            jsonConfig.put("user_id", "YOUR_USER_ID");
            jsonConfig.put("password", "YOUR_API_PASSWORD");
            jsonConfig.put("language", language);
            jsonConfig.put("ayanamsha", ayanamsha);

            JSONObject jsonMData=new JSONObject();
            jsonMData.put("planet", subKey);
            jsonMData.put("day", mday+"");
            jsonMData.put("month", mmon+"");
            jsonMData.put("year", myear+"");
            jsonMData.put("hour", mh+"");
            jsonMData.put("minute", mm+"");
            jsonMData.put("latitude", mlat+"");
            jsonMData.put("longitude", mlon+"");
            jsonMData.put("timezone", mtz+"");
            jsonMData.put("name", mname);
            jsonMData.put("chart_id", chart_id);
            jsonMData.put("planet", subKey);

            jsonAstroApi.put("config",jsonConfig);
            jsonAstroApi.put("birth_detail",jsonMData);
            jsonParent.put("astro_api",jsonAstroApi);

        }catch (JSONException e){e.printStackTrace();}
        return jsonParent.toString();
    }
    public int getMmon() {
        return mmon;
    }

    public void setMmon(int mmon) {
        this.mmon = mmon;
    }

    public int getMyear() {
        return myear;
    }

    public void setMyear(int myear) {
        this.myear = myear;
    }

    public int getMh() {
        return mh;
    }

    public void setMh(int mh) {
        this.mh = mh;
    }

    public int getMm() {
        return mm;
    }

    public void setMm(int mm) {
        this.mm = mm;
    }

    public double getMlat() {
        return mlat;
    }

    public void setMlat(double mlat) {
        this.mlat = mlat;
    }

    public double getMlon() {
        return mlon;
    }

    public void setMlon(double mlon) {
        this.mlon = mlon;
    }

    public double getMtz() {
        return mtz;
    }

    public void setMtz(double mtz) {
        this.mtz = mtz;
    }

    public String getMplace() {
        return mplace;
    }

    public void setMplace(String mplace) {
        this.mplace = mplace;
    }

    public int getFday() {
        return fday;
    }

    public void setFday(int fday) {
        this.fday = fday;
    }

    public int getFmon() {
        return fmon;
    }

    public void setFmon(int fmon) {
        this.fmon = fmon;
    }

    public int getFyear() {
        return fyear;
    }

    public void setFyear(int fyear) {
        this.fyear = fyear;
    }

    public int getFh() {
        return fh;
    }

    public void setFh(int fh) {
        this.fh = fh;
    }

    public int getFm() {
        return fm;
    }

    public void setFm(int fm) {
        this.fm = fm;
    }

    public double getFlat() {
        return flat;
    }

    public void setFlat(double flat) {
        this.flat = flat;
    }

    public double getFlon() {
        return flon;
    }

    public void setFlon(double flon) {
        this.flon = flon;
    }

    public String getFplace() {
        return fplace;
    }

    public void setFplace(String fplace) {
        this.fplace = fplace;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public double getFtz() {
        return ftz;
    }

    public void setFtz(double ftz) {
        this.ftz = ftz;
    }

    public String getApiLang() {
        return apiLang;
    }

    public void setApiLang(String apiLang) {
        this.apiLang = apiLang;
    }

    public ProfileModel getMale() {
        return male;
    }

    /**
     * Stores the profile, then copies its name, date, time, coordinates, zone and place into the m
     * fields, so later edits to the profile object do not reach those fields until this is called
     * again. A null argument is stored first and then throws NullPointerException at the first
     * getter call, leaving the old scalar values in place.
     */
    public void setMale(ProfileModel male) {
        this.male = male;
        this.mname=male.getName();
        this.mday=male.getDay();
        this.mmon=male.getMonth();
        this.myear=male.getYear();
        this.mh=male.getHour();
        this.mm=male.getMin();
        this.mlat=male.getLatitude();
        this.mlon=male.getLongitude();
        this.mtz=male.getTzone();
        this.mplace=male.getPlace();
    }

    public ProfileModel getFemale() {
        return female;
    }

    /**
     * Same copying into the f fields for the second profile, with the same behaviour on null.
     */
    public void setFemale(ProfileModel female) {
        this.female = female;
        this.fname=female.getName();
        this.fday=female.getDay();
        this.fmon=female.getMonth();
        this.fyear=female.getYear();
        this.fh=female.getHour();
        this.fm=female.getMin();
        this.flat=female.getLatitude();
        this.flon=female.getLongitude();
        this.ftz=female.getTzone();
        this.fplace=female.getPlace();
    }
}
