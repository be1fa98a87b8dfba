/*
 * Loads harsha bala details for the stored varshaphal year and exposes the reply through LiveData.
 * setHarshaBalData reads language and year from SharedPref, builds a body with the ActiveUser
 * singleton and enqueues it on a freshly created ApiInterface. The callback writes into the
 * MutableLiveData that getApiData returns. Observe first, then call the setter; each finished call
 * replaces the held value.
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
import com.dranomex.dranomex.repo.varshaphal.VHarshaBalaRepo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VHarshaBalaVM extends AndroidViewModel {
    /**
     * Shared between the request callback, which writes it, and getApiData, which exposes it
     * read-only.
     */
    private MutableLiveData<StringApiResponse> mutableLiveData;
    private VHarshaBalaRepo vHarshaBalaRepo;
    private SharedPref sharedPref;

    public VHarshaBalaVM(@NonNull Application application) {
        super(application);
        mutableLiveData = new MutableLiveData<>();
        vHarshaBalaRepo = new VHarshaBalaRepo();
        sharedPref = new SharedPref(application);
    }

    public void setHarshaBalData(){
        ActiveUser user = ActiveUser.getInstance();
        ApiInterface apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        // The year is stored as an int and turned into text, so a stored 2024 becomes "2024"; with
        // no stored value the default 2021 is sent.
        String param = user.getJsonObjectRequestBody("varshaphal_harsha_bala_details",
                sharedPref.getString("lang","en"),
                String.valueOf(sharedPref.getInt("newVYear", 2021)),
                "LAHIRI","SUN","chartKey");
        apiInterface.getCustomApiData(param)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Non-2xx codes and null bodies produce no update.
                        if (response.isSuccessful() && response.body()!=null){
                            mutableLiveData.setValue(new StringApiResponse(response.body()));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Network errors reach observers as a StringApiResponse built from the
                        // Throwable.
                        mutableLiveData.setValue(new StringApiResponse(t));
                    }
                });
    }

    public LiveData<StringApiResponse> getApiData(){
        return mutableLiveData;
    }
}
