/*
 * Shows the sign name and longitude of six special lagnas from a kundli response. onCreateView
 * reuses the kundli JSON cached in the HoroApiData singleton. Otherwise it posts the active user's
 * birth details through SendPostRequest and, when the response's "error" field is "false", caches
 * the response and renders it. setData reads the "details" object and writes one name row and one
 * longitude row for each lagna into the TextView fields. Those fields are looked up before either
 * path calls setData.
 */
package com.dranomex.dranomex.astrology;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialLagna extends Fragment {

    private ProgressBar progressBar;
    private ActiveUser activeUser;
    private SharedPref sharedPref;
    private  String  lang ;
    private  Activity activity;
    private HoroApiData apiData;
    String dataApi;
    private int pad6, pad8 , pad10, pad12, pad14, pad16;


    private TextView bhaav_sign_longitude;
    private TextView bhaav_raw_longitude;
    private TextView hora_sign_longitude;
    private TextView hora_raw_longitude;
    private TextView ghati_sign_longitude;
    private TextView ghati_raw_longitude;
    private TextView vighati_sign_longitude;
    private TextView vighati_raw_longitude;
    private TextView shree_sign_longitude;
    private TextView shree_raw_longitude;
    private TextView varnad_sign_longitude;
    private TextView varnad_raw_longitude;

    public SpecialLagna() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    /**
     * The host must be Astrology. Without a connection nothing is sent, the progress bar is hidden
     * and a message is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_special_lagna, container, false);
        this.sharedPref = new SharedPref(this.activity);
        this.lang = this.sharedPref.getString("lang", "en");
        this.activeUser = ((Astrology) this.activity).getActiveUser();
        this.progressBar = view.findViewById(R.id.progressBar);

        // These lookups must come before the cache check, because both the cached path and the
        // network callback write into these fields.
        bhaav_sign_longitude = view.findViewById(R.id.bhaav_sign_longitude);
        bhaav_raw_longitude = view.findViewById(R.id.bhaav_raw_longitude);
        hora_sign_longitude = view.findViewById(R.id.hora_sign_longitude);
        hora_raw_longitude = view.findViewById(R.id.hora_raw_longitude);
        ghati_sign_longitude = view.findViewById(R.id.ghati_sign_longitude );
        ghati_raw_longitude = view.findViewById(R.id.ghati_raw_longitude);
        vighati_sign_longitude = view.findViewById(R.id.vighati_sign_longitude);
        vighati_raw_longitude = view.findViewById(R.id.vighati_raw_longitude);
        shree_sign_longitude = view.findViewById(R.id.shree_sign_longitude);
        shree_raw_longitude = view.findViewById(R.id.shree_raw_longitude);
        varnad_sign_longitude = view.findViewById(R.id.varnad_sign_longitude);
        varnad_raw_longitude = view.findViewById(R.id.varnad_raw_longitude);

        this.pad6 = Utils.dpToPx(6.f, this.activity);
        this.pad8 = Utils.dpToPx(8f, this.activity);
        this.pad10 = Utils.dpToPx(10f, this.activity);
        this.pad12 = Utils.dpToPx(12.f, this.activity);
        this.pad14 = Utils.dpToPx(14.f, this.activity);
        this.pad16 = Utils.dpToPx(16.f, this.activity);

        this.apiData = HoroApiData.getInstance();

        // Any non-null kundli string is reused as is, so only the first creation sends the
        // request.
        if (this.apiData.getKundli() != null) {
            this.progressBar.setVisibility(View.GONE);
            this.dataApi = this.apiData.getKundli();
            this.setData(this.dataApi, view);
        }
        else{
            // Birth details taken from the active user, with the saved language. If a put throws,
            // the exception is only logged and the request is still sent with the keys added so
            // far.
            JSONObject json = new JSONObject();
            try {
                json.put("h_name", activeUser.getName());
                json.put("language", this.lang);
                json.put("h_date", activeUser.getDay());
                json.put("h_month",activeUser.getMonth());
                json.put("h_year", activeUser.getYear());
                json.put("h_hour", activeUser.getHour());
                json.put("h_min", activeUser.getMin());
                json.put("h_country", activeUser.getCountry());
                json.put("h_pob", activeUser.getPlace());
                json.put("h_latitude", activeUser.getLat());
                json.put("h_longitude", activeUser.getLon());
                json.put("h_timezone_m", activeUser.getZonename());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (Utils.isInternet(getContext())){
                new SendPostRequest(
                        "https://www.panchangservice.example/api_panchang/v1/kundli", new SendPostRequest.PostResponse() {
                    @Override
                    public void onResponse(String response) {
                        // The bar is hidden before parsing, so it disappears on every callback. A
                        // response whose "error" is anything other than the string "false" leaves
                        // the rows unfilled and shows no message.
                        try {
                            progressBar.setVisibility(View.GONE);
                            if ("false".equals(new JSONObject(response).getString("error").toString())) {
                                if (response != null) {
                                    try {
                                        // Passing the response through JSONObject stores a
                                        // re-serialised form of it. Caching before setData means
                                        // later creations skip the request even if rendering
                                        // fails.
                                        String resp =  new JSONObject(response).toString();
                                        apiData.setKundli(resp);
                                        dataApi = resp;
                                        setData(dataApi, view);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Toast.makeText(activity, "Error while retrieving the data " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            progressBar.setVisibility(View.GONE);
                            e.printStackTrace();
                            Toast.makeText(activity, "Error in Reports withon " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }).execute(json);
            } else {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        }
        return view;
    }


    private void setData(String data, View view){
        try {
            // All six lagna objects are fetched before any text is set, so a missing one leaves
            // every row as laid out. A missing "name" or "long" throws partway through, so the
            // rows before it stay filled.
            JSONObject json = new    JSONObject((data)).getJSONObject("details");
            JSONObject bhaavlagn = json.getJSONObject("bhaavlagn");
            JSONObject horalagn = json.getJSONObject("horalagn");
            JSONObject ghatilagn = json.getJSONObject("ghatilagn");
            JSONObject vighatilagn = json.getJSONObject("vighatilagn");
            // The response key names differ from the field names: "sreelagn" fills the shree rows
            // and "varandalagn" fills the varnad rows.
            JSONObject sreelagn = json.getJSONObject("sreelagn");
            JSONObject varandalagn = json.getJSONObject("varandalagn");

            bhaav_sign_longitude.setText(bhaavlagn.get("name").toString());
            // The longitude arrives with numeric entities that have no semicolon. They are mapped
            // to degree, minute and second marks and all spaces are removed, e.g. "12&#176
            // 34&#8217 56&#8221" becomes 12°34'56". An entity followed by ";" would keep the
            // semicolon.
            bhaav_raw_longitude.setText(bhaavlagn.get("long").toString().replace("&#176","°").replace("&#8217","'").replace("&#8221", "\"").replace(" ", ""));

            // Each remaining lagna uses the same name-then-converted-longitude pattern as the
            // bhaav rows.
            hora_sign_longitude.setText(horalagn.get("name").toString());
            hora_raw_longitude.setText(horalagn.get("long").toString().replace("&#176","°").replace("&#8217","'").replace("&#8221", "\"").replace(" ", ""));

            ghati_sign_longitude.setText(ghatilagn.get("name").toString());
            ghati_raw_longitude.setText(ghatilagn.get("long").toString().replace("&#176","°").replace("&#8217","'").replace("&#8221", "\"").replace(" ", ""));

            vighati_sign_longitude.setText(vighatilagn.get("name").toString());
            vighati_raw_longitude.setText(vighatilagn.get("long").toString().replace("&#176","°").replace("&#8217","'").replace("&#8221", "\"").replace(" ", ""));

            shree_sign_longitude.setText(sreelagn.get("name").toString());
            shree_raw_longitude.setText(sreelagn.get("long").toString().replace("&#176","°").replace("&#8217","'").replace("&#8221", "\"").replace(" ", ""));

            varnad_sign_longitude.setText(varandalagn.get("name").toString());
            varnad_raw_longitude.setText(varandalagn.get("long").toString().replace("&#176","°").replace("&#8217","'").replace("&#8221", "\"").replace(" ", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
