/*
 * Shows the user's ishta devta as a name, an image and two HTML detail passages. onCreateView has
 * two paths. If HoroApiData already holds the JSON, it renders at once. Otherwise, when a
 * connection is available, it builds a body from ActiveUser and posts it with SendPostRequest. The
 * body holds the language, birth date and time, coordinates and timezone. A reply whose error
 * field reads "false" is cached in the singleton and handed to setData. onDestroyView cancels the
 * pending task.
 */
package com.dranomex.dranomex.astrology;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.HoroApiData;
import com.dranomex.dranomex.data.SendPostRequest;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.activity.astrology.Astrology;
import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

public class IshatDevta extends Fragment {
    //sharedPrefs
    private SharedPref sharedPref;
    //UI
    private Activity activity;
    /**
     * Language code from prefs, defaulting to "en". It goes into the request body and also
     * switches on the Hindi substitution in setData.
     */
    private String lang;
    /**
     * A WebView is used because the two detail strings are rendered as HTML.
     */
    private WebView details;

    //Device resolution view Constants
    private int pad6, pad8, pad10, pad12, pad14 ,pad16;
    private LinearLayout.LayoutParams textParamsSno, textParams;
    private ImageView iImg;

    //Session Manager
    private ActiveUser activeUser;
    private ProgressBar progressBar;

    //Api data cache
    private HoroApiData apiData;
    private AsyncTask<JSONObject, Void, String> devtaRequest; // pending request, cancelled with the view
    String dataApi;


    /**
     * Base for the deity image: setData appends ishta_code and ".png".
     */
    private final String url = "https://www.horoscope-service.example/kundali/images/";
    private TextView ishat_devta;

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
        View view = inflater.inflate(R.layout.fragment_ishat_devta, container, false);

        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "en");

        activeUser = ((Astrology) activity).getActiveUser();
        progressBar = view.findViewById(R.id.progressBar);
        ishat_devta = view.findViewById(R.id.ishat_devta_name);
        iImg = view.findViewById(R.id.iImg);
        details = view.findViewById(R.id.details);

        apiData = HoroApiData.getInstance();
        // A cached reply skips the request and renders at once.
        if (apiData.getIshatDevta() !=null){
            progressBar.setVisibility(View.GONE);
            dataApi = apiData.getIshatDevta();
            setData(dataApi, view);
        } else{
            // If a put fails, it is only logged, and the body is sent with the fields set before
            // the failure.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("language", lang);
                jsonObject.put("date",activeUser.getDay());
                jsonObject.put("month",activeUser.getMonth());
                jsonObject.put("year",activeUser.getYear());
                jsonObject.put("hour",activeUser.getHour());
                jsonObject.put("minute", activeUser.getMin());
                jsonObject.put("latitude", activeUser.getLat());
                jsonObject.put("longitude", activeUser.getLon());
                jsonObject.put("timezone", activeUser.getZonename());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Without a connection nothing is sent, the progress bar is hidden and a message is
            // shown.
            if (Utils.isInternet(getContext())) {
                // The task is kept in devtaRequest so that onDestroyView can cancel it, and
                // execute hands it the body built above.
                devtaRequest = new SendPostRequest("https://www.horoscope-service.example/api_panchang/v1/get_ishat_devta", new SendPostRequest.PostResponse() {
                            @Override
                            public void onResponse(String result) {
                                try {
                                    // The progress bar hides before parsing, so a malformed reply
                                    // still clears it, and the catch below hides it again.
                                    progressBar.setVisibility(View.GONE);
                                    JSONObject jsonObject= new JSONObject(result);
                                    // org.json getString turns a boolean false into "false". Any
                                    // other error value drops the reply without a toast, while a
                                    // missing error key throws to the outer catch, which does show
                                    // one.
                                    String vld = jsonObject.getString("error").toString();
                                    if (vld.equals("false")) {
                                        if (result != null) {
                                            try {
                                                // The whole reply object is cached as a string, so
                                                // setData reads the same keys whether the data came
                                                // from the cache or from this reply.
                                                String data = new JSONObject(result).toString();
                                                apiData.setIshatDevta(data);
                                                dataApi = data;
                                                setData(dataApi, view);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                Toast.makeText(activity, "Error while retrieving the data"+ e.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    progressBar.setVisibility(View.GONE);
                                    e.printStackTrace();
                                    Toast.makeText(activity,"Error in Reports withon"+ e.getMessage(),Toast.LENGTH_SHORT).show();
                                }

                            }
                        })
                        .execute(jsonObject);
            } else {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        }

        return view;
    }



    private void setData(String data, View v) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String devta = jsonObject.getString("ishta_devta");
            // For Hindi, every occurrence of the substring "and" in the name is replaced,
            // including any inside longer words.
            if (lang.equals("hi")){
                devta = devta.replace("and", "और");
            }
            // All four keys are read before any view is set. A missing ishta_devta, either details
            // key or ishta_code therefore throws before any view changes.
            String details1 = jsonObject.getString("ishta_devta_details1");
            String details2 = jsonObject.getString("ishta_devta_details2");
            //set the Ishta devta Data
            Glide.with(v).load(url + jsonObject.getString("ishta_code") + ".png").into(iImg);
            ishat_devta.setText(devta);
            // The two passages are joined by two <br> tags, which gives one blank line between
            // them in the WebView.
            details.loadDataWithBaseURL("", details1 + "<br><br>" + details2, "text/html", "UTF-8", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // A reply that comes after the view is gone would load an image for a destroyed activity.
        if (devtaRequest != null) devtaRequest.cancel(true);
        super.onDestroyView();
    }
}
