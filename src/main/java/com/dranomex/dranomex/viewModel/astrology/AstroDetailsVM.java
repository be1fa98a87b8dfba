/*
 * Fetches basic astro details through a Retrofit client and exposes the result as LiveData. Each
 * setData call sends a new request built from the active user and the stored language. A
 * successful body is posted as a response, and a transport failure is posted as an error. A
 * non-2xx status or an empty body posts nothing, so observers are not notified.
 */
package com.dranomex.dranomex.viewModel.astrology;

import android.app.Application;
import android.util.Log;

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

public class AstroDetailsVM extends AndroidViewModel {
    private SharedPref sharedPref;
    /**
     * Created once per ViewModel, so observers that re-subscribe after a configuration change get
     * the last posted result.
     */
    private MutableLiveData<StringApiResponse> mutableLiveData = new MutableLiveData<>();
    public AstroDetailsVM(@NonNull Application application) {
        super(application);
        sharedPref = new SharedPref(application);
    }

    public void setData() {

        ApiInterface apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        // The language comes from stored preferences, defaulting to "en". The other arguments are
        // fixed.
        apiInterface.getCustomApiData(ActiveUser.getInstance().getJsonObjectRequestBody("basic_astro_details", sharedPref.getString("lang",
                "en"), "2021","LAHIRI","SUN","D1")).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("ASTRO_DETAILS", "onChanged: " + response.body());
                if (response.isSuccessful() && response.body() != null)
                    mutableLiveData.postValue(new StringApiResponse(response.body()));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Observers can tell this apart from success because the error field is set.
                mutableLiveData.postValue(new StringApiResponse(t));
                Log.d("ASTRO_DETAILS", "onChanged: " + t);
                Log.d("ASTRO_DETAILS", "onChanged: " + t.getMessage());
            }
        });
    }

    public LiveData<StringApiResponse> getApiData(){
        return mutableLiveData;
    }
}
