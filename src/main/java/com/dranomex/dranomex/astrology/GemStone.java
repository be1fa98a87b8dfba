/*
 * Shows three gem recommendations for the active user, from the LIFE, LUCKY and BENEFIC sections
 * of one JSON reply, each with an image and six detail fields. onCreateView binds the views and
 * then takes one of two paths. If the HoroApiData singleton already holds the JSON, it renders at
 * once. Otherwise it posts a gemstone_details request through the custom Retrofit client, caches
 * the reply string and renders it. setData parses that string and fills each group of views. The
 * activity stored by onAttach is used for prefs, the Astrology cast, toasts and Glide, and
 * onDestroyView cancels a pending request.
 */
package com.dranomex.dranomex.astrology;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.dranomex.dranomex.view.activity.astrology.Astrology;
import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GemStone extends Fragment {

    //sharedPrefs
    private SharedPref sharedPref;
    /**
     * Language code from prefs, defaulting to "en", passed into the request body that ActiveUser
     * builds.
     */
    private String lang;

    //Session Manager
    private ActiveUser activeUser;

    //UI
    private Activity activity;
    private ProgressBar progressBar;

    /**
     * Image views for the li, lu and be groups, filled in setData from LIFE, LUCKY and BENEFIC
     * respectively.
     */
    private ImageView liImage, luImage, beImage;

    private TextView liName, liSub, liFinger, liWt, liDay, liGod, liMetal,
            luName, luSub, luFinger, luWt, luDay, luGod, luMetal,
            beName, beSub, beFinger, beWt, beDay, beGod, beMetal;
    //Api Client
    private HoroApiData apiData;
    private ApiInterface apiInterface;
    private Call<String> gemCall; // pending request, cancelled with the view

    /**
     * Base for gem images: setData appends the section's gem_key and ".jpg", so a key K loads this
     * base followed by "K.jpg".
     */
    private final String url = "https://horoscope-service.example/kundali/images/gems_img/";
    /**
     * Holds the JSON string last rendered, whether it came from the cache or from the reply.
     */
    String dataApi;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; with any other context, activity stays null.
        if (context instanceof Activity){
            this.activity = (Activity) context;
        }
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gem_stone, container, false);

        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "en");

        apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        // The cast requires the host activity to be Astrology, and its ActiveUser supplies the
        // request body.
        activeUser = ((Astrology) activity).getActiveUser();

        progressBar = view.findViewById(R.id.progressBar);

        liImage = view.findViewById(R.id.liImg);
        luImage = view.findViewById(R.id.luImg);
        beImage = view.findViewById(R.id.beImg);

        liName = view.findViewById(R.id.liName);
        liSub = view.findViewById(R.id.liSub);
        liFinger = view.findViewById(R.id.liFinger);
        liWt = view.findViewById(R.id.liWt);
        liDay = view.findViewById(R.id.liDay);
        liGod = view.findViewById(R.id.liGod);
        liMetal = view.findViewById(R.id.liMetal);

        luName = view.findViewById(R.id.luName);
        luSub = view.findViewById(R.id.luSub);
        luFinger = view.findViewById(R.id.luFinger);
        luWt = view.findViewById(R.id.luWt);
        luDay = view.findViewById(R.id.luDay);
        luGod = view.findViewById(R.id.luGod);
        luMetal = view.findViewById(R.id.luMetal);

        beName = view.findViewById(R.id.beName);
        beSub = view.findViewById(R.id.beSub);
        beFinger = view.findViewById(R.id.beFinger);
        beWt = view.findViewById(R.id.beWt);
        beDay = view.findViewById(R.id.beDay);
        beGod = view.findViewById(R.id.beGod);
        beMetal = view.findViewById(R.id.beMetal);

        apiData = HoroApiData.getInstance();
        // A cached string skips the network entirely, so the request runs only until one reply has
        // been stored in the singleton.
        if (apiData.getGemStone() !=null){
            progressBar.setVisibility(View.GONE);
            dataApi = apiData.getGemStone();
            setData(dataApi, view);
        } else{
            // The call is kept in gemCall so that onDestroyView can cancel it.
            gemCall = apiInterface.getCustomApiData(activeUser.getJsonObjectRequestBody("gemstone_details",lang,
                    "2021","LAHIRI","SUN","chartKey"));
            gemCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The progress bar hides on every response, but a non-2xx status or null body
                    // then shows nothing and raises no toast.
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()){
                        if (response.body() !=null){
                            try {
                                // Parsing and re-serialising checks that the body is a JSON object
                                // before it is cached; a malformed body throws, is not cached, and
                                // raises a toast.
                                JSONObject jsonObject = new JSONObject(response.body());
                                String data = jsonObject.toString();
                                apiData.setGemStone(data);
                                dataApi = data;
                                setData(dataApi, view);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "Error in Remedies within", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Retrofit reports a cancelled call through onFailure as well, so returning
                    // here avoids touching views and toasting after onDestroyView.
                    if (call.isCanceled()) return;
                    progressBar.setVisibility(View.GONE);
                    Log.e("ASTRO_REME", String.valueOf(t.getMessage()));
                    Toast.makeText(activity, "Error in Remedies outside", Toast.LENGTH_SHORT).show();
                }
            });

        }

        return view;

    }

    /**
     * A missing section or field throws to the outer catch, which only logs. Fields set before the
     * failure keep their new text, and all later ones keep the layout's text.
     */
    private void setData(String data, View v) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject LIFE = jsonObject.getJSONObject("LIFE");
            JSONObject BENEFIC = jsonObject.getJSONObject("BENEFIC");
            JSONObject LUCKY = jsonObject.getJSONObject("LUCKY");

            liName.setText(LIFE.getString("name").toUpperCase());
            // gem_key is optional. It is guarded by has(), and the inner try keeps an image
            // problem from stopping the text fields below.
            try {
                if (LIFE.has("gem_key")){
                    String gem_key = LIFE.getString("gem_key");
                    Glide.with(activity).load(url + gem_key + ".jpg").into(liImage);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            liSub.setText(LIFE.getString("semi_gem"));
            liFinger.setText(LIFE.getString("wear_finger"));
            liMetal.setText(LIFE.getString("wear_metal"));
            liGod.setText(LIFE.getString("gem_deity"));
            // The weight is shown with " ct" appended, so "5" is displayed as "5 ct".
            liWt.setText(LIFE.getString("weight_caret") + " ct");
            liDay.setText(LIFE.getString("wear_day"));

            // BENEFIC is filled before LUCKY, so a missing BENEFIC field leaves the whole lucky
            // group unfilled.
            beName.setText(BENEFIC.getString("name").toUpperCase());
            try {
                if (BENEFIC.has("gem_key")){
                    String gem_key = BENEFIC.getString("gem_key");
                    Glide.with(activity).load(url + gem_key + ".jpg").into(beImage);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            beSub.setText(BENEFIC.getString("semi_gem"));
            beFinger.setText(BENEFIC.getString("wear_finger"));
            beMetal.setText(BENEFIC.getString("wear_metal"));
            beGod.setText(BENEFIC.getString("gem_deity"));
            beWt.setText(BENEFIC.getString("weight_caret") + " ct");
            beDay.setText(BENEFIC.getString("wear_day"));

            luName.setText(LUCKY.getString("name").toUpperCase());
            try {
                if (LUCKY.has("gem_key")){
                    String gem_key = LUCKY.getString("gem_key");
                    Glide.with(activity).load(url + gem_key + ".jpg").into(luImage);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            luSub.setText(LUCKY.getString("semi_gem"));
            luFinger.setText(LUCKY.getString("wear_finger"));
            luMetal.setText(LUCKY.getString("wear_metal"));
            luGod.setText(LUCKY.getString("gem_deity"));
            luWt.setText(LUCKY.getString("weight_caret") + " ct");
            luDay.setText(LUCKY.getString("wear_day"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        // A reply that comes after the view is gone would load an image for a destroyed activity.
        if (gemCall != null) gemCall.cancel();
        super.onDestroyView();
    }
}
