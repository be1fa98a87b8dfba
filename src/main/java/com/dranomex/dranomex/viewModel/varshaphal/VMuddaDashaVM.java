/*
 * Requests mudda dasha details for the stored varshaphal year and passes the reply or failure to
 * observers through LiveData. setData builds the body from ActiveUser and the stored language and
 * year, then enqueues it. The callback writes into the field that getApiData returns.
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

public class VMuddaDashaVM extends AndroidViewModel {
    private MutableLiveData<StringApiResponse> mutableLiveData;
    private SharedPref sharedPref;

    public VMuddaDashaVM(@NonNull Application application) {
        super(application);
        mutableLiveData = new MutableLiveData<>();
        sharedPref = new SharedPref(application);
    }

    public void setData(){
        ActiveUser user = ActiveUser.getInstance();
        ApiInterface apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        // The year preference is an int, so String.valueOf turns, for example, 2021 into "2021"
        // before it goes into the body.
        String param = user.getJsonObjectRequestBody("varshaphal_mudda_dasha_details",
                sharedPref.getString("lang", "en"),
                String.valueOf(sharedPref.getInt("newVYear", 2021)),
                "LAHIRI","SUN","chartKey");
        apiInterface.getCustomApiData(param)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Both checks must pass for an update; otherwise nothing is posted.
                        if (response.isSuccessful() && response.body()!=null) {
                            mutableLiveData.setValue(new StringApiResponse(response.body()));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Because LiveData keeps its last value, an observer attached after this
                        // failure still receives it.
                        mutableLiveData.setValue(new StringApiResponse(t));
                    }
                });

    }

    /**
     * Observers see only the newest outcome when setData runs more than once.
     */
    public LiveData<StringApiResponse> getApiData(){
        return mutableLiveData;
    }
}
