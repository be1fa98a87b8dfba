/*
 * Exposes planet data from DranoMexPlanetRepo as LiveData for the UI, building the repository and
 * preference access once per ViewModel.
 */
package com.dranomex.dranomex.viewModel.astrology;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.model.StringApiResponse;
import com.dranomex.dranomex.repo.astrology.DranoMexPlanetRepo;

/**
 * Wraps DranoMexPlanetRepo, requesting planet data in the stored language.
 */
public class DranoMexPlanetVM extends AndroidViewModel {

    private SharedPref sharedPref;
    private DranoMexPlanetRepo dranoMexPlanetRepo;
    /**
     * Stays null until getApiData is first called.
     */
    private MutableLiveData<StringApiResponse> mutableLiveData;

    public DranoMexPlanetVM(@NonNull Application application) {
        super(application);
        sharedPref = new SharedPref(application);
        dranoMexPlanetRepo = new DranoMexPlanetRepo();
    }

    /**
     * Each call asks the repo again and replaces the stored field with what it returns, so
     * repeated calls can leave earlier observers on a different LiveData.
     */
    public LiveData<StringApiResponse> getApiData(){
        mutableLiveData = dranoMexPlanetRepo.requestApiData(sharedPref.getString("lang","en"));
        return mutableLiveData;
    }
}
