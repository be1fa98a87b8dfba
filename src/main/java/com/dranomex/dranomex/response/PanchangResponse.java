package com.dranomex.dranomex.response;

/**
 * Gson body type of ApiInterface.getPanchang. No caller reads a field of it: the daily panchang
 * screen parses the raw JSON of its own request instead.
 */
public class PanchangResponse {
}
