/*
 * Requests a varshaphal report for one planet and sign and publishes the reply or an error through
 * LiveData. Unlike the other varshaphal view models, it sends a map of values instead of a JSON
 * body from ActiveUser. It also builds its ApiInterface once, from getClient, in the constructor.
 * setMutableLiveData fills the map and enqueues the call; getApiData exposes the outcome.
 */
package com.dranomex.dranomex.viewModel.varshaphal;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.model.StringApiResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VReportVM extends AndroidViewModel {
    private MutableLiveData<StringApiResponse> mutableLiveData;
    private ApiInterface apiInterface;
    private SharedPref sharedPref;

    public VReportVM(@NonNull Application application) {
        super(application);
        mutableLiveData = new MutableLiveData<>();
        sharedPref = new SharedPref(application);
        // Created once here and reused for every request from this view model.
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
    }

    public void setMutableLiveData(String pName, String pSign) {
        // Three entries: the stored language (default "en") and the caller's planet and sign,
        // passed unchecked.
        Map<String , String> param = new HashMap<>();
        param.put("lang", sharedPref.getString("lang", "en"));
        param.put("planet", pName);
        param.put("sign", pSign);

        apiInterface.getVReport(param).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body()!=null) {
                    mutableLiveData.setValue(new StringApiResponse(response.body()));
                } else {
                    // Non-2xx or empty replies also become an error. For example, a 404 posts a
                    // Throwable with message "Unexpected response: 404", and a 2xx with a null
                    // body gives the same text with its 2xx code.
                    mutableLiveData.setValue(new StringApiResponse(new Throwable("Unexpected response: " + response.code())));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mutableLiveData.setValue(new StringApiResponse(t));
            }
        });

    }

    public LiveData<StringApiResponse> getApiData(){
        return mutableLiveData;
    }
}
