/*
 * Shows a table of the user's current ashtottari dasha periods, one row per level, with the
 * planet, start and end in each row. onViewCreated first looks for a cached response in the
 * HoroApiData singleton. If there is none, it posts the active user's birth details and language
 * to the server. When the server reports no error, the response is cached and handed to
 * makeCurrentAshTable. makeCurrentAshTable parses the response array and builds one horizontal row
 * per element, using makeTextView for every cell. Pixel paddings and the shared cell layout params
 * are computed in onViewCreated, before any table is built.
 */
package com.dranomex.dranomex.astrology.ashtottaridasha;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.HoroApiData;
import com.dranomex.dranomex.data.SendPostRequest;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrentAsh extends Fragment {
    private Activity activity;
    private ProgressBar progressBar;
    /**
     * This is a process-wide singleton, so a response cached here lets a later view of this page
     * skip the network request.
     */
    HoroApiData horoApiData;

    /**
     * These are converted from dp once per view creation, so padding scales with screen density.
     */
    private int pad6, pad8, pad10, pad12, pad14, pad16;
    private LinearLayout.LayoutParams textParams;
    private String lang;
    private ActiveUser activeUser;
    private SharedPref sharedPref;

    private ApiInterface apiInterface;

    /**
     * The argument bundle is empty, so the fragment takes everything it needs from the host
     * activity at view time.
     */
    public static CurrentAsh newInstance() {
        Bundle args = new Bundle();
        CurrentAsh fragment = new CurrentAsh();
        fragment.setArguments(args);
        return fragment;
    }

    public CurrentAsh() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof Activity){
            this.activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_current_ash, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // This needs the activity stored in onAttach, which is why it is created here and not in a
        // field initializer.
        sharedPref = new SharedPref(activity);

        LinearLayout holder = rootView.findViewById(R.id.currentHolder);
        // The cast needs the host activity to be an Astrology instance; the active user supplies
        // every request parameter below.
        activeUser = ((Astrology)activity).getActiveUser();
        // When no language has been saved, "en" is sent.
        lang = sharedPref.getString("lang", "en");
        apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        horoApiData = HoroApiData.getInstance();
        progressBar = rootView.findViewById(R.id.progressBar);

        pad6 = Utils.dpToPx(6, rootView.getContext());
        pad8 = Utils.dpToPx(8, rootView.getContext());
        pad10 = Utils.dpToPx(10, rootView.getContext());
        pad12 = Utils.dpToPx(12, rootView.getContext());
        pad14 = Utils.dpToPx(14, rootView.getContext());
        pad16 = Utils.dpToPx(16, rootView.getContext());

        // With a width of 0 and a weight of 1, every cell in a row takes an equal share of the
        // width, so four cells each get a quarter. This single instance is reused by every cell.
        textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

        // These labels name the rows in order: the element at index i of the response is labelled
        // dashas[i].
        final String[] dashas = {activity.getString(R.string.mahadasha),activity.getString(R.string.antardasha),activity.getString(R.string.pratdasha)
        };

        // A cached string skips the request entirely and is rendered at once, so the progress bar
        // is hidden first.
        if(horoApiData.getAshtottariCurrentDasha() != null){
            progressBar.setVisibility(View.GONE);
                    makeCurrentAshTable(dashas, horoApiData.getAshtottariCurrentDasha(), holder);
        }else{

                // If a put fails, the exception is only logged and the request still goes out with
                // the fields added so far.
                JSONObject params = new JSONObject();
                try {
                    params.put("h_name",activeUser.getName());
                    params.put("language",lang);
                    params.put("h_date",activeUser.getDay());
                    params.put("h_month",activeUser.getMonth());
                    params.put("h_year",activeUser.getYear());
                    params.put("h_hour",activeUser.getHour());
                    params.put("h_min",activeUser.getMin());
                    params.put("h_country",activeUser.getCountry());
                    params.put("h_pob",activeUser.getPlace());
                    params.put("h_latitude",activeUser.getLat());
                    params.put("h_longitude",activeUser.getLon());
                    params.put("h_timezone_m",activeUser.getZonename());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            if(Utils.isInternet(getContext())){
                new SendPostRequest("https://www.dranomex.com/api_panchang/v1/current_ashottari_dasha_data", new SendPostRequest.PostResponse() {
                    @Override
                    public void onResponse(String response) {
                        try{
                            // The bar is hidden before parsing so that it disappears whether the
                            // response succeeds or fails.
                            progressBar.setVisibility(View.GONE);
                            JSONObject object = new JSONObject(response);
                            // If the error key is missing, getString throws; the outer catch then
                            // shows a toast.
                            String isError = object.getString("error");
                            // A table is drawn only when the error field is exactly "false"; any
                            // other value leaves the holder empty and shows no message.
                            if("false".equals(isError.toString())){

                                if(response != null){
                                    try{
                                        JSONObject object1 = new JSONObject(response);

                                        // The response is re-serialized from the parsed object, so
                                        // the cached copy is known to be valid JSON for later
                                        // calls.
                                        String strObject = object1.toString();
                                        horoApiData.setAshtottariCurrentDasha(strObject);

                                        makeCurrentAshTable(dashas,strObject,holder);

                                    }catch (JSONException e){
                                        e.printStackTrace();
                                        Toast.makeText(activity, "Error while retrieving the data"+e.getMessage() , Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }

                        } catch (JSONException e) {
                            progressBar.setVisibility(View.GONE);
                            e.printStackTrace();
                            Toast.makeText(activity, "Error in Reports withon"+e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }).execute(params);

            }else{
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void makeCurrentAshTable(String[] dashas, String data, LinearLayout holder){
        // Clearing the holder first means a repeated call replaces the rows instead of adding to
        // them.
        holder.removeAllViews();
        ArrayList<String> final_data = new ArrayList<>();
        ArrayList<String> strings = null;
        try {
            JSONObject jsonObject = new JSONObject(data);
            String strDetail = jsonObject.getJSONArray("current_ashotarri_dasha").toString();

            // Each array element becomes its JSON text so it can be parsed again as an object
            // below.
            strings = jsonStringToArray(strDetail);

            for(int i=0; i<strings.size(); i++){
                JSONObject dasha = new JSONObject(strings.get(i).toString());

                LinearLayout linearLayout = new LinearLayout(holder.getContext());
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));

                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setPadding(0,pad10, 0, pad10);

                // Odd indices get a light grey background, so for three rows only the middle one
                // (i = 1) is shaded, which gives striped rows.
                if(i % 2 != 0){
                    linearLayout.setBackgroundColor(Color.parseColor("#f3f3f3"));
                }

                linearLayout.addView(makeTextView(dashas[i],false));
                linearLayout.addView(makeTextView(dasha.getString("planet"),false));
                linearLayout.addView(makeTextView(dasha.getString("start"),false));
                linearLayout.addView(makeTextView(dasha.getString("end"),false));

                holder.addView(linearLayout);
            }

        } catch (JSONException e) {
            // A parse error partway through keeps the rows already added and drops the rest, with
            // no message to the user.
            e.printStackTrace();
        }
    }

    /**
     * For an element that is an object, getString returns its JSON text, which makeCurrentAshTable
     * parses back into a JSONObject.
     */
    private ArrayList<String> jsonStringToArray(String string) throws JSONException {
        ArrayList<String> list = new ArrayList<>();
        JSONArray array = new JSONArray(string);

        for(int i=0;i<array.length();i++){
            list.add(array.getString(i));
        }

        return list;
    }

    /**
     * Each cell shares textParams, so every call gives the same equal-width cell, with horizontal
     * padding pad6 and vertical padding pad10.
     */
    private TextView makeTextView(String text, boolean isBold){
        TextView textView = new TextView(activity);
        textView.setLayoutParams(textParams);
        textView.setText(text);
        textView.setPadding(pad6, pad10, pad6, pad10);
        return  textView;
    }
}
