/*
 * Fetches the monthly varshaphal chart for the stored year and publishes the raw string reply or
 * the failure through LiveData. setApiData assembles the request body from the ActiveUser
 * singleton, the "lang" preference and the "newVYear" preference, then enqueues it. The
 * asynchronous callback stores the outcome where getApiData exposes it.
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
import com.dranomex.dranomex.repo.varshaphal.VMonthlyChartRepo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VMonthlyChartVM extends AndroidViewModel {
    private MutableLiveData<StringApiResponse> mutableLiveData;
    private VMonthlyChartRepo monthlyChartRepo;
    private SharedPref sharedPref;

    public VMonthlyChartVM(@NonNull Application application) {
        super(application);
        mutableLiveData = new MutableLiveData<>();
        monthlyChartRepo = new VMonthlyChartRepo();
        sharedPref = new SharedPref(application);
    }

    public void setApiData(){
        ActiveUser user = ActiveUser.getInstance();
        // A new service proxy is created from the custom client on every call rather than kept in
        // a field.
        ApiInterface apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        // Only the endpoint name differs from the other yearly requests; language falls back to
        // "en" and year to 2021.
        String param = user.getJsonObjectRequestBody("varshaphal_monthly_chart",
                sharedPref.getString("lang","en"),
                String.valueOf(sharedPref.getInt("newVYear", 2021)),
                "LAHIRI","SUN","chartKey");
        apiInterface.getCustomApiData(param)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Failed status codes and empty bodies are ignored, leaving observers on
                        // the previous value.
                        if (response.isSuccessful() && response.body()!=null){
                            mutableLiveData.setValue(new StringApiResponse(response.body()));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        mutableLiveData.setValue(new StringApiResponse(t));
                    }
                });
    }

    /**
     * Exposes the data as read-only LiveData so only this class can post values.
     */
    public LiveData<StringApiResponse> getApiData(){
        return mutableLiveData;
    }
}
