/*
 * Shows the current Vimshottari mahadasha and its antardashas for the active user as HTML in a
 * WebView. Data comes from the shared `HoroApiData` cache when present; otherwise a POST with the
 * user's birth details is sent and a successful reply is cached and rendered. `setData` builds one
 * HTML string from the JSON, with fixed headings in English or Hindi depending on the saved
 * language.
 */
package com.dranomex.dranomex.astrology;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.HoroApiData;
import com.dranomex.dranomex.data.SendPostRequest;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashaPhala extends Fragment {
    private Activity activity;
    private ActiveUser activeUser;
    private SharedPref sharedPref;
    private String lang;
    private ProgressBar progressBar;
    private int pad16, pad12, pad10, pad14, pad6, pad8;
    private LinearLayout.LayoutParams textParams, textParamsSno;
    private TextView ishat_devta;
    private HoroApiData apiData;
    private WebView details;
    /**
     * Holds the raw JSON string last passed to `setData`, either from the cache or from the reply.
     */
    String dataApi;

    public DashaPhala() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View V = inflater.inflate(R.layout.fragment_dasha_phala, container, false);
        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "en");
        activeUser = ((Astrology) activity).getActiveUser();
        progressBar = V.findViewById(R.id.progressBar);
        details = V.findViewById(R.id.details);
        apiData = HoroApiData.getInstance();
        // A cached reply skips the request, so the bar is hidden at once and the text is rendered
        // from memory.
        if (apiData.getDashaPhala() != null) {
            progressBar.setVisibility(View.GONE);
            dataApi = apiData.getDashaPhala();
            setData(dataApi, V);
        } else {
            // The body carries the name, language, birth date and time, place, coordinates and
            // time zone name of the active user; a JSON error here leaves the remaining keys out.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("h_name", activeUser.getName());
                jsonObject.put("language", lang);
                jsonObject.put("h_date", activeUser.getDay());
                jsonObject.put("h_month", activeUser.getMonth());
                jsonObject.put("h_year", activeUser.getYear());
                jsonObject.put("h_hour", activeUser.getHour());
                jsonObject.put("h_min", activeUser.getMin());
                jsonObject.put("h_country", activeUser.getCountry());
                jsonObject.put("h_pob", activeUser.getPlace());
                jsonObject.put("h_latitude", activeUser.getLat());
                jsonObject.put("h_longitude", activeUser.getLon());
                jsonObject.put("h_timezone_m", activeUser.getZonename());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Without internet nothing is sent, the progress bar is hidden and a message is
            // shown.
            if (Utils.isInternet(getContext())) {
                // The request runs only with a connection; the reply arrives in `onResponse`,
                // which always hides the progress bar first.
                new SendPostRequest("https://www.horoscope-service.example/api_panchang/v1/current_vimshottari_dasha", new SendPostRequest.PostResponse() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    progressBar.setVisibility(View.GONE);
                                    // Only a reply whose "error" field reads "false" is cached and
                                    // shown. Another value shows nothing more, and a body that is
                                    // not JSON or lacks "error" ends in the outer catch with a
                                    // toast.
                                    if ("false".equals((new JSONObject(response)).get("error").toString()) && response != null) {
                                        try {
                                            // Re-serialising the parsed object stores a compact
                                            // form of the reply in the shared cache for later
                                            // visits.
                                            String data = new JSONObject(response).toString();
                                            apiData.setDashaPhala(data);
                                            dataApi = data;
                                            setData(dataApi, V);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            Toast toast = Toast.makeText(activity, "Error while retrieving the data" + e.getMessage(), Toast.LENGTH_SHORT);
                                            toast.show();
                                        }
                                    }
                                } catch (JSONException e) {
                                    progressBar.setVisibility(View.GONE);
                                    e.printStackTrace();
                                    Toast toast = Toast.makeText(activity, "Error in Reports withon" + e.getMessage(), Toast.LENGTH_SHORT);
                                    toast.show();
                                }

                            }
                        }
                ).execute(jsonObject);
            } else {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            }

        }
        return V;
    }

    /**
     * The HTML holds a bold header with the planet and date range, the mahadasha details, a
     * heading for the antardashas, and then one bold header, date line and details block per
     * "antar" entry.
     */
    private void setData(String dataApi, View V) {
        try {
            JSONObject mainobj = new JSONObject(dataApi);
            JSONObject current_vimshottari = mainobj.getJSONObject("current_vimshottari");
            JSONObject start = current_vimshottari.getJSONObject("start");
            JSONObject end = current_vimshottari.getJSONObject("end");
            String deshaPlanet = current_vimshottari.getString("planet");
            String desha_phal = "", other_heading = "";
            // Any language other than "en" gets the Hindi headings here and in the antardasha
            // loop.
            if (lang.equals("en")) {
                desha_phal = "Mahadasha Phal";
                other_heading = "Mahadasha with Antardasha of other planets";
            } else {
                desha_phal = "महादशा फल";
                other_heading = "अन्य ग्रहों की महादशा के साथ अन्तर्दशा";
            }
            // Removing "00:00:00.000000" drops a midnight time from the start and end dates,
            // leaving the date part and any space before it.
            String header_str = "<b>" + deshaPlanet + " " + desha_phal + " " + "<br>(" + start.getString("date").replace("00:00:00.000000", "") + " - " + end.getString("date").replace("00:00:00.000000", "") + ")" + "</b>";
            String body_str = "<br><br>" + current_vimshottari.getString("details");
            String mahadasha_phal = header_str + body_str;
            String prev_content = mahadasha_phal;
            prev_content += "<br><br>" + "<b>" + current_vimshottari.getString("display_name") + " " + other_heading + "</b>";
            prev_content += "<br><br>" + current_vimshottari.getString("other_planets_effect_heading");
            prev_content += "<br><br>";
            JSONArray antar = current_vimshottari.getJSONArray("antar");
            for (int i = 0; i < antar.length(); i++) {
                JSONObject antar_obj = antar.getJSONObject(i);
                String heading="";
                if(lang.equals("en")){
                    heading="Mahadasha with Antardasha of";
                }else{
                    heading="महादशा के साथ अन्तर्दशा";
                }
                // The `<b>` that this header closes is opened when the header is appended two
                // lines below, followed by the bold date range.
                String header = current_vimshottari.getString("display_name") + " " + heading+" " + antar_obj.getString("display_name") + "</b><br>";
                String date_str = "<b>" + antar_obj.getString("antar_start_date") + " - " + antar_obj.getString("antar_end_date") + "</b>";
                prev_content += "<b>" + header + date_str + "</br>" + "</br>";
                prev_content += antar_obj.getString("details") + "</br>" + "</br>";
            }
            // The empty base URL and history URL mean the page has no origin of its own; the text
            // is read as UTF-8 HTML.
            details.loadDataWithBaseURL("", prev_content, "text/html", "UTF-8", "");
        } catch (JSONException j) {
            j.printStackTrace();
        }
    }


}
