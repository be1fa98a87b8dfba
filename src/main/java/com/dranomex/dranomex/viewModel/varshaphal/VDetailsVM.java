/*
 * Requests varshaphal details for a year chosen by the caller and hands the raw reply or the
 * failure to observers through LiveData. setMutableLiveData builds the body from the ActiveUser
 * singleton, the stored language and the given year, then enqueues it. The callback stores the
 * outcome in the field that getApiData reads.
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

public class VDetailsVM extends AndroidViewModel {

    private MutableLiveData<StringApiResponse> mutableLiveData;
    private SharedPref sharedPref;

    public VDetailsVM(@NonNull Application application) {
        super(application);
        mutableLiveData = new MutableLiveData<>();
        sharedPref = new SharedPref(application);
    }

    /**
     * Unlike the other varshaphal view models here, the year comes from this argument rather than
     * the "newVYear" preference; it is passed through as text without checks.
     */
    public void setMutableLiveData(String year) {
        ActiveUser user = ActiveUser.getInstance();
        ApiInterface apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        String param = user.getJsonObjectRequestBody("varshaphal_details",
                 sharedPref.getString("lang", "en")
                ,year,
                "LAHIRI","SUN","chartKey");
        apiInterface.getCustomApiData(param)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Only a successful reply with a body is posted; any other response leaves
                        // the current value untouched.
                        if (response.isSuccessful() && response.body() != null) {
                            mutableLiveData.setValue(new StringApiResponse(response.body()));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // setValue is allowed here because Retrofit on Android runs its callbacks
                        // on the main thread.
                        mutableLiveData.setValue(new StringApiResponse(t));
                    }
                });
    }


    public LiveData<StringApiResponse> getApiData(){
        return mutableLiveData;
    }

}
