/*
 * Fetches the yearly varshaphal chart for the active user and publishes either the raw reply
 * string or the failure through LiveData. setChartData builds a request body from the ActiveUser
 * singleton plus the stored language and year, then sends it asynchronously. The callback writes
 * into the single MutableLiveData that getLiveData exposes. Observe getLiveData first, then call
 * setChartData; each completed call overwrites the previous value.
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

public class VChartViewModel extends AndroidViewModel {
    /**
     * Holds only the latest outcome; a body and a Throwable are both wrapped in StringApiResponse,
     * so one observer handles both.
     */
    private MutableLiveData<StringApiResponse> mutableLiveData;
    private SharedPref sharedPref;

    public VChartViewModel(@NonNull Application application) {
        super(application);
        mutableLiveData = new MutableLiveData<>();
        sharedPref = new SharedPref(application);
    }

    public void setChartData() {
        ActiveUser user = ActiveUser.getInstance();
        ApiInterface apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);

        // Language defaults to "en" and year to 2021 when nothing is stored, so with empty
        // preferences the year argument is the string "2021".
        String param = user.getJsonObjectRequestBody("varshaphal_yearly_chart",
                sharedPref.getString("lang","en"),
                String.valueOf(sharedPref.getInt("newVYear", 2021)),
                "LAHIRI","SUN","chartKey");
        apiInterface.getCustomApiData(param)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // An unsuccessful status or a null body posts nothing, so observers keep
                        // whatever value was there before.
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

    public LiveData<StringApiResponse> getLiveData(){
        return mutableLiveData;
    }
}
