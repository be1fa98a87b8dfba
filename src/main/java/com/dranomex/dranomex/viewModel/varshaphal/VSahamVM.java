/*
 * Fetches saham points for the stored varshaphal year and publishes the raw reply or an error
 * through LiveData. setSahamData builds a request body from the ActiveUser singleton and the
 * language and year preferences, then enqueues it. The callback stores the outcome in the field
 * that getApiData exposes. Unlike most of the other varshaphal view models, every completed
 * request posts something, so observers are notified even when the server rejects the call.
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
import com.dranomex.dranomex.repo.varshaphal.VSahamRepo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VSahamVM extends AndroidViewModel {

   /**
    * Source of the "lang" and "newVYear" values read on each request.
    */
   private SharedPref sharedPref;
    private MutableLiveData<StringApiResponse> mutableLiveData;
    private VSahamRepo vSahamRepo;

    public VSahamVM(@NonNull Application application) {
        super(application);
        mutableLiveData = new MutableLiveData<>();
        vSahamRepo = new VSahamRepo();
        sharedPref = new SharedPref(application);
    }

    public void setSahamData(){
        ActiveUser user = ActiveUser.getInstance();
        ApiInterface apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);

        // Defaults are "en" and 2021 when the preferences are empty.
        String param = user.getJsonObjectRequestBody("varshaphal_saham_points_details",
                sharedPref.getString("lang", "en"),
                String.valueOf(sharedPref.getInt("newVYear", 2021)),
                "LAHIRI","SUN","chartKey");
        apiInterface.getCustomApiData(param)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful() && response.body()!=null){
                            mutableLiveData.setValue(new StringApiResponse(response.body()));
                        } else {
                            // The HTTP code goes into the message, so a 500 reply posts
                            // "Unexpected response: 500", while a 200 with a null body reports
                            // 200.
                            mutableLiveData.setValue(new StringApiResponse(
                                    new Throwable("Unexpected response: " + response.code())));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Failures post a wrapped Throwable; unsuccessful responses also post one.
                        mutableLiveData.setValue(new StringApiResponse(t));
                    }
                });
    }

    /**
     * Holds only the newest outcome; repeated calls overwrite it.
     */
    public LiveData<StringApiResponse> getApiData(){
        return mutableLiveData;
    }
}
