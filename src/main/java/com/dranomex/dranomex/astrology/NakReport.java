/*
 * Shows the nakshatra report of the active user as a title followed by a column of paragraph
 * TextViews. onCreateView reads the saved language, gets the user from the Astrology host, and
 * asks the HoroApiData instance for a stored nakshatra report. If one exists, it is rendered at
 * once. Otherwise a single HOROSCOPE_REPORT request fetches five report sections, passes each to
 * its HoroApiData setter, and renders the nakshatra section. setData renders in both cases and
 * expects a JSON object holding a "report" array.
 */
package com.dranomex.dranomex.astrology;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public class NakReport extends Fragment {

    /**
     * Set in onAttach and used as the Context for SharedPref, the Toasts and every TextView built
     * in setData; it stays null if the fragment is attached to a context that is not an Activity.
     */
    private Activity activity;
    private SharedPref sharedPref;
    private String lang;
    private ApiInterface apiInterface;
    private ProgressBar progressBar;
    private ActiveUser activeUser;
    private  HoroApiData apiData;
    LinearLayout holder;
    TextView title;
    private int pad6, pad8, pad10, pad12, pad14,pad16;
    private LinearLayout.LayoutParams textParams;

    public NakReport() {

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

        View view = inflater.inflate(R.layout.fragment_nak_report, container, false);

        progressBar = view.findViewById(R.id.progressBar);

        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "en");
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        // The cast requires the host to be the Astrology activity; any other host throws
        // ClassCastException here.
        activeUser = ((Astrology)activity).getActiveUser();

        holder = view.findViewById(R.id.reportHolder);
        // Clears any children declared in the layout, so the holder contains only the paragraphs
        // that setData appends.
        holder.removeAllViews();

        title = view.findViewById(R.id.reportTitle);

        // Converted from dp to pixels once so spacing scales with screen density; setData uses
        // pad8 as the top and bottom padding of each paragraph.
        pad6 = Utils.dpToPx(6, activity);
        pad8 = Utils.dpToPx(8, activity);
        pad10 = Utils.dpToPx(10, activity);
        pad12 = Utils.dpToPx(12, activity);
        pad14 = Utils.dpToPx(14, activity);
        pad16 = Utils.dpToPx(16, activity);

        // Full width and content height; the same instance is reused by each paragraph added in
        // setData.
        textParams =   new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        apiData =  HoroApiData.getInstance();
        String dataApi;


        dataApi = apiData.getNakReport();

        if(dataApi !=null){
            progressBar.setVisibility(View.GONE);
            setData(dataApi);
        }else{
            apiInterface.getReports(activeUser.getRequestData("HOROSCOPE_REPORT",
                    lang)).enqueue(new Callback<String>() {
                @Override public void onResponse(Call<String> call, Response<String> response) {
                    progressBar.setVisibility(View.GONE);
                    // The progress bar is already hidden above, so a non-2xx status or an empty
                    // body ends silently, with no content and no message.
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            JSONObject jObj = new JSONObject(response.body());
                            JSONObject  data = jObj.getJSONObject("data");
                            // All five getJSONObject calls run before any setter, so a missing
                            // section throws before anything is stored: either all five sections
                            // reach HoroApiData or none do.
                            String ascendant = data.getJSONObject("ascendant").toString();
                            String nakshatra = data.getJSONObject("nakshatra").toString();
                            String moonReport = data.getJSONObject("moon_sign").toString();
                            String houseReport = data.getJSONObject("house_report").toString();
                            String signReport = data.getJSONObject("sign_report").toString();

                            apiData.setAscReport(ascendant);
                            apiData.setNakReport(nakshatra);
                            apiData.setMoonReport(moonReport);
                            apiData.setHouseReport(houseReport);
                            apiData.setSignReport(signReport);

                            setData(nakshatra);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Error in Reports withon", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override public void onFailure(Call<String> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, "Error in Reports out side", Toast.LENGTH_SHORT).show();
                }
            });
        }


        return view;
    }
    private void setData( String dataApi){
        try {
            JSONObject jsonObj = new JSONObject(dataApi);

            // The array is serialised and then parsed again, which yields an equivalent JSONArray.
            String reportStr = jsonObj.getJSONArray("report").toString();
            JSONArray reportArr = new JSONArray(reportStr);

            // The first entry is the title, the rest are paragraphs
            for(int i=0; i < reportArr.length(); i++){
                // Example: ["T", "A", "B"] sets the title to T and appends two TextViews, A then
                // B; an empty array leaves the title as laid out and adds nothing.
                if(i==0){
                    title.setText(reportArr.getString(0));
                }else {
                    TextView t = new TextView(activity);
                    t.setText(reportArr.getString(i));
                    t.setLayoutParams(textParams);
                    t.setPadding(0, pad8, 0, pad8);
                    // Adds 1.2 pixels of extra spacing and multiplies the line height by 1.2.
                    t.setLineSpacing(1.2f, 1.2f);
                    t.setTextColor(Color.parseColor("#2d2d2d"));
                    holder.addView(t);
                }

            }

        } catch (JSONException e) {
            // A parse failure is only logged; any paragraphs appended before it stay on screen.
            e.printStackTrace();
        }
    }


}
