package com.dranomex.dranomex.repo.astrology;

import androidx.lifecycle.MutableLiveData;

import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.model.StringApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requests the active user's planet details (the "planets_details" operation) from the custom
 * client.
 */
public class DranoMexPlanetRepo {

    /**
     * Each call sends a new request and returns a new LiveData for it. A successful response with
     * a body posts the body; a failure posts the Throwable; any other response posts nothing.
     */
    public MutableLiveData<StringApiResponse> requestApiData(String lang) {
        final MutableLiveData<StringApiResponse> mutableLiveData = new MutableLiveData<>();
        ApiInterface apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        apiInterface.getCustomApiData(ActiveUser.getInstance().getJsonObjectRequestBody("planets_details", lang,
                "2021", "LAHIRI", "SUN", "chartKey")).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null)
                    mutableLiveData.postValue(new StringApiResponse(response.body()));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mutableLiveData.postValue(new StringApiResponse(t));
            }
        });
        return mutableLiveData;
    }
}
