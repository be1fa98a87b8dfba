/*
 * Builds and caches one Retrofit instance per base URL, each created on first request and reused
 * afterwards. Every base URL passes through apiUrl first, so the dranomex.api system property can
 * redirect all clients to another scheme, host and port while keeping each path. All clients
 * register the scalars converter before Gson. Retrofit tries converters in order, so String bodies
 * stay raw text and other types are parsed by Gson.
 */
package com.dranomex.dranomex.data;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AstrologyApiClient {

    private static final String API_BASE_URL = "https://www.horoscope-host.example/app/";
    private static final String PLACE_API_BASE_URL = "https://www.horoscope-host.example/geodetails/php/";
    private static final String API_BASE_URL_NEW = "https://www.horoscope-host.example/api_panchang/v1/";
    private static final String CUSTOM_AMAZON_BASE_URL = "https://lambda-function.example";
    private static final String CUSTOM_AMAZON_BASE_URL_TOKEN = "https://gateway-api.example/default/";


    /**
     * Each stays null until its getter first runs. The property in apiUrl is read only at that
     * moment, so changing it later does not move a client that already exists.
     */
    private static Retrofit retrofit = null;
    private static Retrofit retrofitNew = null;
    private static Retrofit retrofit1 = null;
    private static Retrofit retrofit2_2 = null;
    private static Retrofit retrofit3 = null;
    private static Retrofit retrofitTZ = null;


    private AstrologyApiClient() {
    }

    /**
     * With the system property dranomex.api set (for example http://127.0.0.1:8099), every API
     * request goes to its scheme, host and port, keeping the request's own path; unset, url stands.
     */
    public static String apiUrl(String url) {
        // For example, API_BASE_URL_NEW keeps its /api_panchang/v1/ path and takes only the
        // scheme, host and port from the property. If the property names no port, HttpUrl reports
        // the scheme default, 80 for http or 443 for https. A malformed property or url makes
        // HttpUrl.get throw IllegalArgumentException.
        String api = System.getProperty("dranomex.api");
        if (api == null) {
            return url;
        }
        HttpUrl target = HttpUrl.get(api);
        return HttpUrl.get(url).newBuilder().scheme(target.scheme()).host(target.host())
                .port(target.port()).build().toString();
    }

    public static Retrofit getClientNew() {
        if (retrofitNew == null) {
            retrofitNew = new Retrofit.Builder()
                    .baseUrl(apiUrl(API_BASE_URL_NEW))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitNew;
    }


    /**
     * Built the same way as the other getters; only the base URL and the cache field differ.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(apiUrl(API_BASE_URL))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getPlaceClient() {
        if (retrofit1 == null) {
            retrofit1 = new Retrofit.Builder()
                    .baseUrl(apiUrl(PLACE_API_BASE_URL))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit1;
    }


    /**
     * The custom base URL has no path, which HttpUrl reads as "/", so it meets Retrofit's rule
     * that a base URL must end in a slash. A relative endpoint such as jamini is then appended
     * right after the host.
     */
    public static Retrofit getCustomClient() {
        if (retrofit2_2 == null) {
            retrofit2_2 = new Retrofit.Builder()
                    .baseUrl(apiUrl(CUSTOM_AMAZON_BASE_URL))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit2_2;
    }

    /**
     * This base URL ends in /default/, so a relative endpoint path is appended after default/. A
     * path beginning with a slash would replace default/ instead.
     */
    public static Retrofit getCustomClientToken() {
        if (retrofit3 == null) {
            retrofit3 = new Retrofit.Builder()
                    .baseUrl(apiUrl(CUSTOM_AMAZON_BASE_URL_TOKEN))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit3;
    }
}
