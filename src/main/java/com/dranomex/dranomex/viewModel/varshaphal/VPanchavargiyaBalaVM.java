/*
 * Fetches panchavargeeya bala details for the stored varshaphal year and exposes the reply through
 * LiveData. setApiData combines the ActiveUser singleton with the language and year preferences
 * into a request body and enqueues it. The callback posts either the body or the Throwable to the
 * MutableLiveData that getApiData reads. A caller observes getApiData and then calls setApiData;
 * after that, each completed request replaces the held value.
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
import com.dranomex.dranomex.repo.varshaphal.VPanchavargiyaBalaRepo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VPanchavargiyaBalaVM extends AndroidViewModel {
    /**
     * Written by the request callback and read by observers.
     */
    private MutableLiveData<StringApiResponse> mutableLiveData;
    private VPanchavargiyaBalaRepo vPanchavargiyaBalaRepo;
    private SharedPref sharedPref;

    public VPanchavargiyaBalaVM(@NonNull Application application) {
        super(application);
        mutableLiveData = new MutableLiveData<>();
        vPanchavargiyaBalaRepo = new VPanchavargiyaBalaRepo();
        sharedPref = new SharedPref(application);
    }

    public void setApiData() {
        ActiveUser user = ActiveUser.getInstance();
        ApiInterface apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        // With the preferences unset, this sends language "en" and year "2021".
        String param = user.getJsonObjectRequestBody("varshaphal_panchavargeeya_bala_details",
                sharedPref.getString("lang","en"),
                String.valueOf(sharedPref.getInt("newVYear",2021)),
                "LAHIRI","SUN","chartKey");

        apiInterface.getCustomApiData(param)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Unsuccessful codes and null bodies post nothing.
                        if (response.isSuccessful() && response.body() != null) {
                            mutableLiveData.setValue(new StringApiResponse(response.body()));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // setValue is legal here because Retrofit on Android delivers callbacks on
                        // the main thread.
                        mutableLiveData.setValue(new StringApiResponse(t));
                    }
                });
    }

    public LiveData<StringApiResponse> getApiData() {
        return mutableLiveData;
    }

}
