/*
 * Carries the outcome of a call as either a response string or a Throwable.
 */
package com.dranomex.dranomex.model;

public class StringApiResponse {

    public String apiResponse;
    public Throwable error;

    /**
     * Each constructor sets one field and nulls the other, so a caller can tell success from
     * failure by which field is non-null; the setters do not keep this rule.
     */
    public StringApiResponse(String apiResponse){
        this.apiResponse = apiResponse;
        this.error = null;
    }

    public StringApiResponse(Throwable t){
        this.error = t;
        this.apiResponse = null;
    }

    public String getApiResponse() {
        return apiResponse;
    }

    public void setApiResponse(String apiResponse) {
        this.apiResponse = apiResponse;
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }
}
