/*
 * Holds the base URLs of two remote APIs as shared static constants.
 */
package com.dranomex.dranomex;

public class Constants {
    public static final String API_URL = "https://www.sample-host.example/api_panchang/v1/";
    public static final String API_NUM_URL = "https://www.sample-host.example/api_num/v1/";
}
