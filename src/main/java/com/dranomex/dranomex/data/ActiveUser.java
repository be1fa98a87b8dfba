/*
 * Holds one process-wide set of birth details (name, place, date, time, coordinates and time zone)
 * and turns them into request payloads for the astrology endpoints. Callers fill the fields
 * through the setters on the object from getInstance, then call one of the builders. The
 * getRequestData family writes the values as strings into one shared map meant for form-encoded
 * posts. The two getJsonObjectRequestBody methods build a fresh nested JSON document on each call.
 * Every builder reads the fields at call time, so the setters must run before the builder whose
 * output should reflect them.
 */
package com.dranomex.dranomex.data;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActiveUser {

    /**
     * Created lazily by getInstance; nothing in the class resets it, so all callers share the same
     * details for the life of the process.
     */
    private static ActiveUser instance = null;

    private ActiveUser() {

    }

    /**
     * Check-then-create with no locking: the first call makes the instance and every later call
     * returns that same object.
     */
    public static ActiveUser getInstance() {
        if (instance == null) {
            instance = new ActiveUser();
        }
        return instance;
    }

    /**
     * Unset fields keep Java defaults: null for the strings and 0 or 0.0 for the numbers, which
     * the builders send as "0" or "0.0".
     */
    private String name;
    private String country;
    private String zonename;
    private String place;
    private int gender;
    private int day;
    private int month;
    private int year;
    private int hour;
    private int min;
    private double lat;
    private double lon;
    private double tz;
    /**
     * A single map reused by all four map builders. Each call overwrites only its own keys and
     * returns this same object. Keys written by another builder (planet, ayanamsha,
     * varshaphal_year) therefore stay from earlier calls, and a caller still holding an earlier
     * result sees later changes.
     */
    private Map<String, String> requestData = new HashMap<>();

    /**
     * Starts at 0 until setId runs; none of the request builders include it.
     */
    private int id = 0;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZonename() {
        return zonename;
    }

    public void setZonename(String zonename) {
        this.zonename = zonename;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getTz() {
        return tz;
    }

    public void setTz(double tz) {
        this.tz = tz;
    }

    /**
     * Numbers are turned into text by string concatenation: day 5 becomes "5" and tz 5.5 becomes
     * "5.5". Doubles always keep a decimal part, so lat 28 goes out as "28.0". The tz value is
     * sent under the key tzone. String fields are put as they are, so a null name, country or
     * zonename becomes a null map value.
     */
    public Map<String, String> getRequestData(String apiName, String language){
        requestData.put("api_name", apiName);
        requestData.put("language", language);
        requestData.put("day", getDay() + "");
        requestData.put("month", getMonth() + "");
        requestData.put("year", getYear() + "");
        requestData.put("hour", getHour() + "");
        requestData.put("min", getMin() + "");
        requestData.put("lat", getLat() + "");
        requestData.put("lon", getLon() + "");
        requestData.put("tzone", getTz() + "");
        requestData.put("name", getName());
        requestData.put("country", getCountry());
        requestData.put("zonename", getZonename());
        return requestData;
    }

    /**
     * Same fields as getRequestData plus planet, which is written first. The order of puts has no
     * effect because a HashMap keeps no insertion order.
     */
    public Map<String, String> getRequestDataAshtak(String apiName, String language, String planet_name){
        requestData.put("planet", planet_name);
        requestData.put("api_name", apiName);
        requestData.put("language", language);
        requestData.put("day", getDay() + "");
        requestData.put("month", getMonth() + "");
        requestData.put("year", getYear() + "");
        requestData.put("hour", getHour() + "");
        requestData.put("min", getMin() + "");
        requestData.put("lat", getLat() + "");
        requestData.put("lon", getLon() + "");
        requestData.put("tzone", getTz() + "");
        requestData.put("name", getName());
        requestData.put("country", getCountry());
        requestData.put("zonename", getZonename());
        return requestData;
    }


    /**
     * Same as getRequestData plus ayanamsha, copied from the argument without checking.
     */
    public Map<String, String> getKPRequestData(String apiName, String language, String ayanamsha){
        requestData.put("api_name", apiName);
        requestData.put("language", language);
        requestData.put("day", getDay() + "");
        requestData.put("month", getMonth() + "");
        requestData.put("year", getYear() + "");
        requestData.put("hour", getHour() + "");
        requestData.put("min", getMin() + "");
        requestData.put("lat", getLat() + "");
        requestData.put("lon", getLon() + "");
        requestData.put("tzone", getTz() + "");
        requestData.put("name", getName());
        requestData.put("country", getCountry());
        requestData.put("zonename", getZonename());
        requestData.put("ayanamsha",ayanamsha);
        return requestData;
    }

    /**
     * Same as getRequestData plus varshaphal_year, passed through as a string without checking.
     */
    public Map<String, String> getVarsphalRequestData(String apiName, String language, String varshaphal_year){
        requestData.put("api_name", apiName);
        requestData.put("language", language);
        requestData.put("day", getDay() + "");
        requestData.put("month", getMonth() + "");
        requestData.put("year", getYear() + "");
        requestData.put("hour", getHour() + "");
        requestData.put("min", getMin() + "");
        requestData.put("lat", getLat() + "");
        requestData.put("lon", getLon() + "");
        requestData.put("tzone", getTz() + "");
        requestData.put("name", getName());
        requestData.put("country", getCountry());
        requestData.put("zonename", getZonename());
        requestData.put("varshaphal_year",varshaphal_year);
        return requestData;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Builds {operation, astro_api:{config, birth_detail}} as a new JSON tree on each call,
     * separate from requestData. Its keys differ from the map builders: min, lat, lon and tz are
     * sent as minute, latitude, longitude and timezone, and planet_name is written under both
     * planet and planet_name. Numbers are still sent as text, so hour 7 becomes "7".
     */
    public String getJsonObjectRequestBody(String api_name,String language,String varshaphal_year,String ayanamsha,String planet_name,String chart_id){

        JSONObject object = null;
        JSONObject user_detils = null;
        JSONObject birth_detail = null;
        try {
            object = new JSONObject();
            object.put("operation",api_name);

            user_detils = new JSONObject();

            // config carries fixed user_id and password strings plus the caller's language and
            // ayanamsha; birth_detail carries the chart inputs.
            user_detils.put("user_id","YOUR_USER_ID");
            user_detils.put("password","YOUR_API_PASSWORD");
            user_detils.put("language",language);
            user_detils.put("ayanamsha",ayanamsha);

            birth_detail = new JSONObject();
            birth_detail.put("planet",planet_name);
            birth_detail.put("planet_name",planet_name);
            birth_detail.put("day",getDay()+"");
            birth_detail.put("month",getMonth()+"");
            birth_detail.put("year",getYear()+"");
            birth_detail.put("hour",getHour()+"");
            birth_detail.put("minute",getMin()+"");
            birth_detail.put("latitude",getLat()+"");
            birth_detail.put("longitude",getLon()+"");
            birth_detail.put("timezone",getTz()+"");
            birth_detail.put("varshaphal_year",varshaphal_year);
            birth_detail.put("name",getName());
            birth_detail.put("country",getCountry());
            birth_detail.put("zonename",getZonename());
            birth_detail.put("chart_id",chart_id);

            JSONObject astro_api = new JSONObject();
            astro_api.put("config",user_detils);
            astro_api.put("birth_detail",birth_detail);

            // astro_api is attached only after both inner objects are complete, so a failure
            // before this point leaves a body holding just operation.
            object.put("astro_api",astro_api);


        } catch (JSONException e) {
            // The exception is only printed. object was assigned before any put that could fail,
            // so toString below still returns what was built so far rather than throwing.
            e.printStackTrace();
        }

        return object.toString();

    }

    /**
     * Same envelope as getJsonObjectRequestBody, but without ayanamsha, planet, varshaphal_year or
     * chart_id.
     */
    public String getJsonObjectRequestBodyForAPI(String api_name,String language){

        JSONObject object = null;
        JSONObject user_detils = null;
        JSONObject birth_detail = null;
        try {
            object = new JSONObject();
            object.put("operation",api_name);

            user_detils = new JSONObject();

            user_detils.put("user_id","YOUR_USER_ID");
            user_detils.put("password","YOUR_API_PASSWORD");
            user_detils.put("language",language);

            birth_detail = new JSONObject();
            birth_detail.put("day",getDay()+"");
            birth_detail.put("month",getMonth()+"");
            birth_detail.put("year",getYear()+"");
            birth_detail.put("hour",getHour()+"");
            birth_detail.put("minute",getMin()+"");
            birth_detail.put("latitude",getLat()+"");
            birth_detail.put("longitude",getLon()+"");
            birth_detail.put("timezone",getTz()+"");
            birth_detail.put("name",getName());
            birth_detail.put("country",getCountry());
            birth_detail.put("zonename",getZonename());

            JSONObject astro_api = new JSONObject();
            astro_api.put("config",user_detils);
            astro_api.put("birth_detail",birth_detail);

            object.put("astro_api",astro_api);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();

    }
}
