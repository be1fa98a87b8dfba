/*
 * Renders the house section of a HOROSCOPE_REPORT reply, with one spinner entry per planet.
 * onCreateView either reuses the house report cached in HoroApiData or requests the full report.
 * It stores all five sections in the singleton and keeps the house part in dataApi.
 * callSpinnerAdapter then fills the spinner from R.array.planetsList. On each selection, callAPI
 * maps the spinner position to a key in planets and lists that planet's paragraphs under its
 * title. Entry i of planetsList must correspond to entry i of planets, since the index is used on
 * both.
 */
package com.dranomex.dranomex.astrology;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.HoroApiData;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the house report paragraphs for the planet picked in the spinner; one HOROSCOPE_REPORT
 * response also fills four other report caches.
 */
public class HouseReport extends Fragment {

    //sharedPrefs
    private SharedPref sharedPref;
    /**
     * Language code from prefs, defaulting to "en", passed to ActiveUser.getRequestData.
     */
    private String lang;

    //Constants
    private int pad6, pad8, pad10, pad12, pad14, pad16;
    /**
     * One shared full-width, wrap-height params object, reused for every paragraph view that
     * callAPI adds.
     */
    private LinearLayout.LayoutParams textParams;

    //Session Manager
    private ActiveUser activeUser;

    //Views
    private Activity activity;
    private ProgressBar progressBar;
    private TextView title;
    private LinearLayout holder;
    Spinner spinner;

    private HoroApiData apiData;
    private String dataApi;
    //Api Client
    private ApiInterface apiInterface;

    /**
     * JSON keys inside the report object. The spinner position indexes this array directly, so its
     * order has to follow planetsList.
     */
    String[] planets = {
            "SUN", "MOON", "MARS", "MERCURY", "JUPITER", "VENUS", "SATURN", "RAHU", "KETU"
    };
    /**
     * Display labels loaded from resources; only the adapter reads them.
     */
    String[] planetsList;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            this.activity = (Activity) context;
        }
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_report, container, false);
        progressBar = view.findViewById(R.id.progressBar);

        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "en");

        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        activeUser = ((Astrology) activity).getActiveUser();
        spinner = view.findViewById(R.id.signSelector);

        planetsList = activity.getResources().getStringArray(R.array.planetsList);

        holder = view.findViewById(R.id.reportHolder);
        // The holder starts empty, and callAPI clears it again before each planet.
        holder.removeAllViews();

        title = view.findViewById(R.id.reportTitle);

        // dp values are converted to pixels once per view creation.
        pad6 = Utils.dpToPx(6, activity);
        pad8 = Utils.dpToPx(8, activity);
        pad10 = Utils.dpToPx(10, activity);
        pad12 = Utils.dpToPx(12, activity);
        pad14 = Utils.dpToPx(14, activity);
        pad16 = Utils.dpToPx(16, activity);

        textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        apiData = HoroApiData.getInstance();
        // When the house report is cached, no request is made and the spinner is built at once.
        if (apiData.getHouseReport()!=null){
            progressBar.setVisibility(View.GONE);
            dataApi = apiData.getHouseReport();
            callSpinnerAdapter();
        } else {
            Call<String> call = apiInterface.getReports(activeUser.getRequestData("HOROSCOPE_REPORT",lang));
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()){
                        if (response.body()!=null){
                            try {
                                // Everything sits under "data", and all five sections must be
                                // present. A missing one throws before anything is cached, so a
                                // toast appears and the spinner is never built.
                                JSONObject jsonObject = new JSONObject(response.body()).getJSONObject("data");
                                JSONObject ascendant = jsonObject.getJSONObject("ascendant");
                                JSONObject nakshatra = jsonObject.getJSONObject("nakshatra");
                                JSONObject moon = jsonObject.getJSONObject("moon_sign");
                                JSONObject house = jsonObject.getJSONObject("house_report");
                                JSONObject report = jsonObject.getJSONObject("sign_report");
                                String ascData = ascendant.toString();
                                String nakData = nakshatra.toString();
                                String moonData = moon.toString();
                                String houseData = house.toString();
                                String reportData = report.toString();
                                //set Data to the Data Bucket;
                                apiData.setAscReport(ascData);
                                apiData.setNakReport(nakData);
                                apiData.setMoonReport(moonData);
                                apiData.setHouseReport(houseData);
                                apiData.setSignReport(reportData);
                                // dataApi keeps the house section, which callAPI expects to
                                // contain a "report" object.
                                dataApi = houseData;
                                callSpinnerAdapter();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getActivity(),"Error in Reports withon",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }


                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // The progress bar hides first, and the toast is skipped when the fragment is
                    // no longer attached.
                    progressBar.setVisibility(View.GONE);
                    if (getActivity() == null) return;
                    Toast.makeText(getActivity(),"Error in Reports out side",Toast.LENGTH_SHORT).show();
                }
            });
        }

        return view;
    }

    private void callSpinnerAdapter() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_list_item_1, planetsList);
        // A Spinner reports its initial selection once it is laid out, so position 0, SUN, is
        // rendered without a tap.
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i becomes a planet key; for example, i = 3 reads "MERCURY".
                callAPI(planets[i]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void callAPI(String planet) {
        // Clearing first stops the previous planet's paragraphs from piling up under the new ones.
        holder.removeAllViews();
        try {
            // Each planet maps to an array whose element 0 is the title and whose later elements
            // are paragraphs; a three-element array sets the title and adds two TextViews.
            JSONObject jsonObject = new JSONObject(dataApi).getJSONObject("report");
            JSONArray array = jsonObject.getJSONArray(planet);
            // optString(1) logs an empty string when the array holds only the title.
            Log.e("REPORTS ==>",array.optString(1));
            for (int i=0; i< array.length(); i++){
                if (i==0){ //For Title
                    title.setText(array.getString(0));
                } else {
                    TextView textView = new TextView(activity);
                    textView.setText(array.getString(i));
                    // Every paragraph shares the same textParams instance.
                    textView.setLayoutParams(textParams);
                    textView.setPadding(0, pad8, 0, pad8);
                    // Line spacing adds 1.2 px and multiplies by 1.2.
                    textView.setLineSpacing(1.2f, 1.2f);
                    textView.setTextColor(Color.parseColor("#2d2d2d"));
                    holder.addView(textView);
                }
            }
        } catch (JSONException e) {
            // A missing report or planet key leaves the holder empty, and the title keeps whatever
            // it showed before.
            e.printStackTrace();
            Toast.makeText(activity,"Error in Reports",Toast.LENGTH_SHORT).show();
        }
    }
}
