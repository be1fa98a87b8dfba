/*
 * Shows Lal Kitab remedies for one planet at a time. The spinner lists labels from the planetsList
 * array, and each selection turns its position into an English planet name, builds a string map
 * from the active user's birth data and sends it through the Retrofit ApiInterface. The
 * asynchronous JSON reply fills a heading and an HTML description, and each remedy is appended as
 * a new TextView to the parent layout, which is emptied first. onAttach must run before
 * onViewCreated because the stored Activity is used for resources, preferences and view
 * construction.
 */
package com.dranomex.dranomex.lalkitab;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LalkitabRemedies extends Fragment {

    /**
     * Set only when the attaching context is an Activity; it is dereferenced throughout
     * onViewCreated and the callbacks.
     */
    private Activity activity;

    private TextView head;
    private TextView details;
    private TextView remedies;
    private TextView remediesDetails;
    private LinearLayout parent;


    private Spinner spinner;

    private SharedPref sharedPref;
    private String lang;
    private ActiveUser user;
    private ApiInterface apiInterface;

    private boolean firstTime = true;

    private String[] arrayList;
    private List<String> planet;

    private ArrayList<Fragment> lalkitabfragments;


    /**
     * Puts the string in the arguments Bundle under "data", so the framework keeps it when it
     * recreates the fragment.
     */
    public static LalkitabRemedies newInstance(String data){
        Bundle args = new Bundle();
        args.putString("data", data);

        LalkitabRemedies fragment = new LalkitabRemedies();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lalkitab_remedies, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        head = view.findViewById(R.id.head);
        details = view.findViewById(R.id.details);
        remedies = view.findViewById(R.id.remedied);
        parent = view.findViewById(R.id.parent);

        // Only the labels come from this array; requests use getPlanetName on the position, so the
        // array must list the planets in the same order as that switch.
        arrayList = activity.getResources().getStringArray(R.array.planetsList);



        planet  = Arrays.asList(arrayList);



        sharedPref = new SharedPref(activity);
        // Falls back to "en" when no language is stored. It is read once per view creation, so a
        // later change applies only after the view is rebuilt.
        lang = sharedPref.getString("lang", "en");
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        user = ActiveUser.getInstance();
        spinner = view.findViewById(R.id.yearSpinner);
        ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, planet);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinner.setAdapter(adapter);
        // A Spinner reports its initial position 0 once laid out, so a Sun request goes out
        // without user action. Each later choice sends another request.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String planetName = getPlanetName(i);
                Map<String, String> data = getReq(planetName, lang);
                callAPI(data);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Names are English whatever the display language. Only positions 0 to 8 are mapped; a tenth
     * array entry would throw IllegalStateException when selected.
     */
    private String getPlanetName(int i) {
        switch (i){
            case 0:
                return "Sun";
            case 1:
                return "Moon";
            case 2:
                return "Mars";
            case 3:
                return "Mercury";
            case 4:
                return "Jupiter";
            case 5:
                return "Venus";
            case 6:
                return "Saturn";
            case 7:
                return "Rahu";
            case 8:
                return "Ketu";
            default:
                throw new IllegalStateException("Unexpected value: " + i);
        }
    }

    /**
     * Every value is turned into text by appending "". For example, a user born 5 March 1990 at
     * 14:07 sends day "5", month "3", year "1990", hour "14", min "7". A null name is sent as the
     * text "null".
     */
    private Map<String, String> getReq(String planetName, String language) {
        Map<String, String> req = new HashMap<>();
        req.put("planet", planetName+"");
        req.put("year", user.getYear()+"");
        req.put("api_name", "LALKITAB_REMEDIES");
        req.put("language", lang);
        req.put("day", user.getDay()+"");
        req.put("month", user.getMonth()+"");
        req.put("hour", user.getHour()+"");
        req.put("min", user.getMin()+"");
        req.put("lat", user.getLat()+"");
        req.put("lon", user.getLon()+"");
        req.put("tzone", user.getTz()+"");
        req.put("name", user.getName()+"");



        return req;
    }


    /**
     * The connectivity check only shows a toast. The call is enqueued either way, and a failed
     * request then reaches onFailure.
     */
    private void callAPI(Map<String, String> req) {
        if (!Utils.isInternet(activity)){
            Toast.makeText(activity, "No Internet Connected!", Toast.LENGTH_SHORT).show();
        }

        apiInterface.getLalRemidies(req).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Non-2xx replies are dropped silently, so the previous result stays on screen.
                if (response.isSuccessful()){
                    // Cleared before parsing, so a body that fails to parse leaves the remedy list
                    // empty while head and details keep their earlier text.
                    parent.removeAllViews();
                    JSONObject obj =null;
                    try {
                        obj = new JSONObject(response.body());
                        // Expects
                        // {"data":{"planet","house","lal_kitab_desc","lal_kitab_remedies":[...]}}.
                        // For example, planet "Sun" and house "5" give "Sun in 5 House".
                        head.setText(obj.getJSONObject("data").getString("planet")+" in "+obj.getJSONObject("data").getString("house")+" House");
                        details.setText(Html.fromHtml(obj.getJSONObject("data").getString("lal_kitab_desc")));

                        // Each array element becomes its own TextView, in array order. A
                        // JSONException partway through keeps the rows already added.
                        for (int i=0;i<(obj.getJSONObject("data").getJSONArray("lal_kitab_remedies").length());i++){
                            TextView tv = new TextView(activity);
                            // Adds 1.2dp, converted to pixels, on top of a 1.2 line-height
                            // multiplier; setTextSize(16) below is in sp.
                            tv.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.2f, activity.getResources().getDisplayMetrics()), 1.2f);
                            tv.setTextSize(16);
                            tv.setText(obj.getJSONObject("data").getJSONArray("lal_kitab_remedies").get(i).toString());

                            // Add TextView to LinearLayout
                            parent.addView(tv);
                        }


                    } catch (JSONException e) {
                        // Parse errors are only printed; the user sees no message.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Reached on network or conversion errors, not on HTTP error codes.
                Toast.makeText(activity, "Some Error Occured!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
