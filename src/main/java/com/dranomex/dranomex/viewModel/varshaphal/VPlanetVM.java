/*
 * Loads planet details for the stored varshaphal year and hands the raw reply or the failure to
 * observers. setPlanetData builds the request body from the ActiveUser singleton, the "lang"
 * preference and the "newVYear" preference, then enqueues it on a new ApiInterface. The callback
 * writes into the LiveData that getApiData exposes.
 */
package com.dranomex.dranomex.viewModel.varshaphal;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.model.StringApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VPlanetVM extends AndroidViewModel {
    private MutableLiveData<StringApiResponse> mutableLiveData;
    private SharedPref sharedPref;

    public VPlanetVM(@NonNull Application application) {
        super(application);
        mutableLiveData = new MutableLiveData<>();
        sharedPref = new SharedPref(application);
    }

    public void setPlanetData(){
        ActiveUser user = ActiveUser.getInstance();
        ApiInterface apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);

        // Missing preferences fall back to "en" and 2021.
        String param = user.getJsonObjectRequestBody("varshaphal_planets_details",
                sharedPref.getString("lang", "en"),
                String.valueOf(sharedPref.getInt("newVYear", 2021)),
                "LAHIRI","SUN","chartKey");

        apiInterface.getCustomApiData(param)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // A reply counts only when it is 2xx and has a body; anything else leaves
                        // the current value.
                        if (response.isSuccessful() && response.body()!=null){
                            mutableLiveData.setValue(new StringApiResponse(response.body()));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Failures reach the same observer as successes, wrapped in
                        // StringApiResponse.
                        mutableLiveData.setValue(new StringApiResponse(t));
                    }
                });
    }

    /**
     * Returns the mutable field typed as LiveData so outside code cannot post to it.
     */
    public LiveData<StringApiResponse> getApiData(){
        return mutableLiveData;
    }
}
