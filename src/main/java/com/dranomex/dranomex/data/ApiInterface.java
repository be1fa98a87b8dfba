/*
 * Declares the service's endpoints as one Retrofit interface, which Retrofit turns into an
 * implementation bound to the base URL of the Retrofit instance that creates it. Most methods post
 * a form: @FormUrlEncoded with @FieldMap sends each map entry as a field, the shape ActiveUser's
 * map builders produce. The methods taking a @Body String send that text as the whole body through
 * the scalars converter. The leading slash in @POST("/") resolves to the root of the base URL's
 * host and drops any base path. Call<String> methods return the raw body for the caller to parse;
 * the typed ones need the JSON converter to fill the response classes.
 */
package com.dranomex.dranomex.data;

import com.dranomex.dranomex.astrology.vimdasha.PojoDasha;
import com.dranomex.dranomex.response.ChaughadiyaResponse;
import com.dranomex.dranomex.response.HoraResponse;
import com.dranomex.dranomex.response.PanchangResponse;
import com.dranomex.dranomex.response.PlanetPanchangResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {

    //Geo Details
    @GET("place.php")
    Call<String> getCityDetails(@Query("country_id") String countryName,
                                @Query("search") String searchText);

    //Time Zone
    @FormUrlEncoded
    @POST("timezone.php")
    Call<String> getTimeZoneApi(@FieldMap Map<String, String> stringMap);

    //Panchang
    @FormUrlEncoded
    @POST("app_panchang_data.php")
    Call<PanchangResponse> getPanchang(@FieldMap Map<String, String> map);

    /**
     * Many methods share one path, here app_panchang_data.php. Requests sent through them differ
     * only by the map's contents, such as api_name. The declared return type only decides how the
     * body is decoded.
     */
    @FormUrlEncoded
    @POST("app_panchang_data.php")
    Call<String> getBhadraDosha(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_panchang_data.php")
    Call<ChaughadiyaResponse> getChaughadiya(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_panchang_data.php")
    Call<PlanetPanchangResponse> getPlanetPanchang(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_panchang_data.php")
    Call<String> getYearlyFestival(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_panchang_data.php")
    Call<String> getPanchakDate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_panchang_data.php")
    Call<String> getGandamoolDate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_panchang_data.php")
    Call<HoraResponse> getHora(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_panchang_data.php")
    Call<String> getMonthlyPanchang(@FieldMap Map<String, String> map);

    //Kundali
    @FormUrlEncoded
    @POST("app_kundli_v1.1.php")
    Call<String> getHoroscope(@FieldMap Map<String, String> map);

    /**
     * getCharts, getReports, getAshtak and getDosha all post to the same script and differ only by
     * the map they receive.
     */
    @FormUrlEncoded
    @POST("app_kundli_data.php")
    Call<String> getCharts(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_kundli_data.php")
    Call<String> getReports(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_kundli_data.php")
    Call<String> getAshtak(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_kundli_data.php")
    Call<String> getDosha(@FieldMap Map<String, String> map);

    /**
     * Same path as getHoroscope, but the JSON converter decodes the reply into a list of
     * PojoDasha, so the body must be a JSON array whose elements fit that class.
     */
    @FormUrlEncoded
    @POST("app_kundli_v1.1.php")
    Call<List<PojoDasha>> getHoroscopeDasha(@FieldMap Map<String, String> map);

    //MatchMaking
    @FormUrlEncoded
    @POST("app_matching_data.php")
    Call<String> getMatchMaking(@FieldMap Map<String, String> map);

    //Love CMatching
    @FormUrlEncoded
    @POST("app_compatibility.php")
    Call<String> getLoveCompatibility(@FieldMap Map<String, String> map);

    //Varshaphal
    @FormUrlEncoded
    @POST("app_varshaphal_data.php")
    Call<String> getVarshphalApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_varshaphal_planet_report.php")
    Call<String> getVReport(@FieldMap Map<String, String> map);

    //Western
    @FormUrlEncoded
    @POST("app_western_data.php")
    Call<String> getAscendantReports(@FieldMap Map<String, String> map);

    /**
     * The western methods all share app_western_data.php; like the panchang group, only the map
     * distinguishes one call from another.
     */
    @FormUrlEncoded
    @POST("app_western_data.php")
    Call<String> getWesternChart(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_western_data.php")
    Call<String> getWesterPlanetDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_western_data.php")
    Call<String> getWesterHouseDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_western_data.php")
    Call<String> getHouseReport(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_western_data.php")
    Call<String> getSignReport(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_western_data.php")
    Call<String> getWesternAspects(@FieldMap Map<String, String> map);

    //Tarot
    @FormUrlEncoded
    @POST("app_tarot_data.php")
    Call<String> getTarotDetails(@FieldMap Map<String, String> map);

    //Jaimni
    @POST("jamini")
    Call<String> getJaminiApiData(@Body String requestBody);

    //Custom Api
    @POST("/")
    Call<String> getCustomApiData(@Body String requestBody);

    @GET
    Call<String> getTz(@Url String url);

    //custom token api
    @POST("vedicrishilambda")
    Call<String> getCustomApiDataToken( @Body String requestBody);


    /**
     * The getLal methods all post to app_lalkitab_data.php and differ only in the map they are
     * given.
     */
    @FormUrlEncoded
    @POST("app_lalkitab_data.php")
    Call<String> getLalChart(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_lalkitab_data.php")
    Call<String> getLalPlanets(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_lalkitab_data.php")
    Call<String> getLalHouses(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_lalkitab_data.php")
    Call<String> getLalRemidies(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_lalkitab_data.php")
    Call<String> getLalDasha(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_lalkitab_data.php")
    Call<String> getLalDebts(@FieldMap Map<String, String> map);


    /**
     * The KP methods share app_kp_data.php. A map from ActiveUser.getKPRequestData adds the
     * ayanamsha field to the common birth fields.
     */
    @FormUrlEncoded
    @POST("app_kp_data.php")
    Call<String> getKPChart(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_kp_data.php")
    Call<String> getKPApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app_kp_data.php")
    Call<String> getKPDasha(@FieldMap Map<String, String> map);


}
