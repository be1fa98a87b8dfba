/*
 * Shows a per-planet text report picked from a spinner, using the sign report held in the shared
 * HoroApiData singleton. onCreateView uses the cached report if there is one. Otherwise it fetches
 * the combined horoscope report through Retrofit, caches five of its sections in the singleton and
 * then builds the spinner. Each spinner selection calls callAPI, which rebuilds the report area
 * from the cached JSON string in dataApi. onAttach must have stored the host Activity before
 * onCreateView runs, and that host must be Astrology.
 */
package com.dranomex.dranomex.astrology;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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

public class SignReport extends Fragment {

    private ApiInterface apiInterface;
    private ProgressBar progressBar;
    private  ActiveUser activeUser;
    private SharedPref sharedPref;
    private  String  lang ;
    private  Activity activity;
    private HoroApiData apiData;
    private String dataApi;
    private int pad6, pad8 , pad10, pad12, pad14, pad16;
    private LinearLayout.LayoutParams textParams;
    private LinearLayout holder;
    private TextView title;

    /**
     * Keys into the "report" object. The spinner position indexes this array, so the planetsList
     * resource must list its display names in this same order and have at most nine entries, or a
     * selection past index 8 throws.
     */
    String[] planets = {"SUN", "MOON", "MARS", "MERCURY", "JUPITER", "VENUS", "SATURN", "RAHU", "KETU"};
    String[] planetsList;

    public SignReport() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sign_report, container, false);
        this.progressBar = view.findViewById(R.id.progressBar);
        this.sharedPref = new SharedPref(this.activity);
        this.lang = this.sharedPref.getString("lang", "en");
        this.apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        // Throws ClassCastException if the host activity is not Astrology.
        this.activeUser = ((Astrology) this.activity).getActiveUser();
        this.planetsList = activity.getResources().getStringArray(R.array.planetsList);
        this.holder = view.findViewById(R.id.reportHolder);
        this.holder.removeAllViews();
        this.title = view.findViewById(R.id.reportTitle);
        this.pad6 = Utils.dpToPx(6.f, this.activity);
        this.pad8 = Utils.dpToPx(8f, this.activity);
        this.pad10 = Utils.dpToPx(10f, this.activity);
        this.pad12 = Utils.dpToPx(12.f, this.activity);
        this.pad14 = Utils.dpToPx(14.f, this.activity);
        this.pad16 = Utils.dpToPx(16.f, this.activity);
        this.textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        this.apiData = HoroApiData.getInstance();

        // A non-null cached report skips the network, so only the first creation of this fragment,
        // or of any screen that fills the same cache, pays for the request.
        if (this.apiData.getSignReport() != null) {
            this.progressBar.setVisibility(View.GONE);
            this.dataApi = apiData.getSignReport();
            this.callSpinnerAdapter(view);
        } else {
            // The body comes from the active user's birth details, with report type
            // "HOROSCOPE_REPORT" and the saved language, which defaults to "en".
            Call<String> _apiTodaysHoroscope = this.apiInterface.getReports(this.activeUser.getRequestData("HOROSCOPE_REPORT", this.lang));
            _apiTodaysHoroscope.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Hidden on every response. An unsuccessful response or an empty body leaves
                    // the view blank, with no message.
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null){
                        try {
                            // All five sections are read before any setter runs, so a response
                            // missing any one of them throws here and caches nothing.
                            JSONObject data = new JSONObject(response.body()).getJSONObject("data");
                            String ascReport = data.getJSONObject("ascendant").toString();
                            String nakReport = data.getJSONObject("nakshatra").toString();
                            String moonReport = data.getJSONObject("moon_sign").toString();
                            String houseReport = data.getJSONObject("house_report").toString();
                            String signReport = data.getJSONObject("sign_report").toString();

                            // The ascendant, nakshatra, moon sign and house sections are stored
                            // for later reads of the singleton. This fragment itself renders only
                            // the sign report.
                            apiData.setAscReport(ascReport);
                            apiData.setNakReport(nakReport);
                            apiData.setMoonReport(moonReport);
                            apiData.setHouseReport(houseReport);
                            apiData.setSignReport(signReport);
                            dataApi = signReport;
                            callSpinnerAdapter(view);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Error in Reports withon", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, "Error in Reports out side", Toast.LENGTH_SHORT).show();
                }
            });
        }
        return view;
    }

    private void callSpinnerAdapter(View view){
        Spinner spinner = view.findViewById(R.id.signSelector);
        //create a list of items for the spinner.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.activity, android.R.layout.simple_list_item_1, planetsList);
        // Once the spinner is laid out, setting the adapter leads to one onItemSelected call for
        // position 0, so the SUN report appears without any user action.
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                callAPI(planets[position]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }


    private void callAPI(String sign){
        // Clearing first stops paragraphs from piling up when the user switches planets.
        this.holder.removeAllViews();
        try {
            // The whole cached string is parsed again on every selection. "report" must map each
            // planet key to an array of strings. A missing key throws after the clear, which
            // leaves the area empty while the title keeps its previous text.
            JSONObject json = new JSONObject(this.dataApi).getJSONObject("report");
            JSONArray jsonArray = json.getJSONArray(sign);
            for(int i = 0; i <jsonArray.length(); i++) {
                // Element 0 is the heading and the rest are paragraphs. For example ["Sun report",
                // "p1", "p2"] sets the title and adds two TextViews. An empty array changes
                // nothing but the clear.
                if(i == 0) {
                    this.title.setText(jsonArray.getString(0));
                }
                else{
                    TextView text = new TextView(this.activity);
                    text.setText(jsonArray.getString(i));
                    text.setLayoutParams(this.textParams);
                    text.setPadding(0, pad8, 0, pad8);
                    // Adds 1.2 px and multiplies the line height by 1.2.
                    text.setLineSpacing(1.2f, 1.2f);
                    text.setTextColor(Color.parseColor("#2d2d2d"));
                    this.holder.addView(text);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();}
    }

}
