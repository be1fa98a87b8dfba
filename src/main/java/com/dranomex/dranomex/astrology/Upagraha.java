/*
 * Shows the sign name and longitude of eleven points read from a chart JSON response. onCreateView
 * first checks the kundli string held by HoroApiData.getInstance(). When one is there it is drawn
 * at once. Otherwise the active user's birth details are posted through SendPostRequest, and a
 * successful reply is stored back into that same holder before being drawn. setData does all the
 * drawing, mapping each object under "details" to one pair of text views. The host must be an
 * Astrology activity, because onCreateView casts the activity captured in onAttach.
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

public class Upagraha extends Fragment {

    /**
     * Set in onAttach and used as the Context for preferences, dp conversion and toasts;
     * onCreateView relies on it already being assigned.
     */
    private Activity activity;


    private ProgressBar progressBar;
    private SharedPref sharedPref;
    /**
     * Language code read from preference "lang" (default "en") and sent as the "language" key of
     * the request body.
     */
    private String lang;
    private ActiveUser activeUser;
    /**
     * Holder whose kundli string serves as the cache: a non-null value skips the network request
     * entirely.
     */
    private HoroApiData apiData;
    /**
     * Last chart JSON string handed to setData, taken either from the cache or from a successful
     * reply.
     */
    String dataApi;
    /**
     * Each _sign/_longitude pair is filled from one object under "details": "name" goes to the
     * sign view and the cleaned "long" to the longitude view.
     */
    private TextView dhuma_sign;
    private TextView dhuma_longitude;


    private TextView vyatipata_sign;
    private TextView vyatipata_longitude;
    private TextView parivesha_sign;
    private TextView parivesha_longitude;


    private TextView indra_sign;
    private TextView indra_longitude;
    private TextView upketu_sign;
    private TextView upketu_longitude;

    private TextView mandi_sign;
    private TextView mandi_longitude;
    private TextView kala_sign;
    private TextView kala_longitude;
    private TextView mrityu_sign;
    private TextView mrityu_longitude;
    private TextView ardha_sign;
    private TextView ardha_longitude;
    private TextView yama_sign;
    private TextView yama_longitude;
    private TextView gulika_sign;
    private TextView gulika_longitude;

    /**
     * Pixel sizes for 6 to 16 dp, computed on each view creation with Utils.dpToPx against the
     * attached activity.
     */
    private int pad6, pad8, pad10, pad12, pad14, pad16;

    /**
     * Captures the host before onCreateView runs, since the fragment lifecycle calls onAttach
     * before view creation.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, so all setup has to
     * stay in the lifecycle methods.
     */
    public Upagraha() {
    }

    /**
     * Returns the inflated view at once. When the cache is empty, the fields are filled later by
     * the request callback, which closes over view to pass it to setData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        View view = inflater.inflate(R.layout.fragment_upagraha, container, false);
        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "en");
        // Throws ClassCastException if the host is not an Astrology; the returned user supplies
        // every birth field of the request body.
        activeUser = ((Astrology) activity).getActiveUser();
        progressBar = view.findViewById(R.id.progressBar);
        dhuma_sign = view.findViewById(R.id.dhuma_sign);
        dhuma_longitude = view.findViewById(R.id.dhuma_longitude);
        vyatipata_sign = view.findViewById(R.id.vyatipata_sign);
        vyatipata_longitude = view.findViewById(R.id.vyatipata_longitude);

        parivesha_sign = view.findViewById(R.id.parivesha_sign);
        parivesha_longitude = view.findViewById(R.id.parivesha_longitude);
        indra_sign = view.findViewById(R.id.indra_sign);
        indra_longitude = view.findViewById(R.id.indra_longitude);
        upketu_sign = view.findViewById(R.id.upketu_sign);
        upketu_longitude = view.findViewById(R.id.upketu_longitude);
        mandi_sign = view.findViewById(R.id.mandi_sign);
        mandi_longitude = view.findViewById(R.id.mandi_longitude);
        kala_sign = view.findViewById(R.id.kala_sign);
        kala_longitude = view.findViewById(R.id.kala_longitude);
        mrityu_sign = view.findViewById(R.id.mrityu_sign);
        mrityu_longitude = view.findViewById(R.id.mrityu_longitude);
        ardha_sign = view.findViewById(R.id.ardha_sign);
        ardha_longitude = view.findViewById(R.id.ardha_longitude);
        yama_sign = view.findViewById(R.id.yama_sign);
        yama_longitude = view.findViewById(R.id.yama_longitude);
        gulika_sign = view.findViewById(R.id.gulika_sign);
        gulika_longitude = view.findViewById(R.id.gulika_longitude);



        pad6 = Utils.dpToPx(6, activity);
        pad8 = Utils.dpToPx(8, activity);
        pad10 = Utils.dpToPx(10, activity);
        pad12 = Utils.dpToPx(12, activity);
        pad14 = Utils.dpToPx(14, activity);
        pad16 = Utils.dpToPx(16, activity);


        // A cached kundli means the spinner is hidden and the fields are filled synchronously,
        // with no network access.
        apiData = HoroApiData.getInstance();
        if (apiData.getKundli() != null) {
            progressBar.setVisibility(View.GONE);
            dataApi = apiData.getKundli();
            setData(dataApi, view);
        } else {
            // Request body built from the active user's birth data. If a put throws, the trace is
            // printed and the body is still sent with whatever keys were added before the failure.
            JSONObject jData = new JSONObject();
            try {
                jData.put("h_name", activeUser.getName());
                jData.put("language", lang);
                jData.put("h_date", activeUser.getDay());
                jData.put("h_month", activeUser.getMonth());
                jData.put("h_year", activeUser.getYear());
                jData.put("h_hour", activeUser.getHour());
                jData.put("h_min", activeUser.getMin());
                jData.put("h_country", activeUser.getCountry());
                jData.put("h_pob", activeUser.getPlace());
                jData.put("h_latitude", activeUser.getLat());
                jData.put("h_longitude", activeUser.getLon());
                jData.put("h_timezone_m", activeUser.getZonename());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // With no connection nothing is requested. The spinner is hidden, a message is shown
            // and the text fields keep their layout defaults.
            if (Utils.isInternet(getContext())) {

                final String url = "https://www.chart-service.example/api_panchang/v1/kundli";
                // The callback hides the spinner first so it disappears on every outcome. It then
                // requires an "error" field whose string value is exactly "false". A missing
                // "error" key or an unparseable reply raises JSONException and lands in the outer
                // catch, which shows a toast.
                new SendPostRequest(url, new SendPostRequest.PostResponse() {
                    public void onResponse(String response) {
                        try {
                            progressBar.setVisibility(View.GONE);
                            JSONObject res = new JSONObject(response);
                            String msg = res.getString("error").toString();
                            // With a reply such as {"error":"true"} this returns quietly: there is
                            // no toast, nothing is cached, and the text views keep their layout
                            // defaults, so the next view creation posts again.
                            if (!"false".equals(msg) || (response == null)) {
                                return;
                            }
                            try {
                                // The reply is parsed again and re-serialised, so the cached
                                // string is the JSONObject's own compact form rather than the raw
                                // reply text.
                                JSONObject json_res1 = new JSONObject(response);
                                String json_res = json_res1.toString();
                                // Caching before drawing means a later view creation takes the
                                // cache branch above even if setData cannot lay out this reply.
                                apiData.setKundli(json_res);
                                dataApi = json_res;
                                setData(dataApi, view);
                                return;
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                                Toast.makeText(activity, "Error while retrieving the data" + jsonException.getMessage(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (JSONException e) {
                            progressBar.setVisibility(View.GONE);
                            e.printStackTrace();
                            Toast.makeText(activity, "Error in Reports withon" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }).execute(new JSONObject[]{jData});
            } else {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            }

        }

        return view;
    }

    /**
     * All eleven lookups under "details" run before any setText, so a missing object changes no
     * view. A missing "name" or "long" key later on throws part way, leaving the views already set
     * with new text and the rest unchanged. Every JSONException is only printed.
     */
    private void setData(String dataApi, View view) {
        JSONObject data = null;
        try {
            data = new JSONObject(dataApi);
            JSONObject details = data.getJSONObject("details");
            JSONObject dhumalagan = details.getJSONObject("dhumalagan");
            JSONObject vyatipatalagan = details.getJSONObject("vyatipatalagan");
            JSONObject pariveshalagan = details.getJSONObject("pariveshalagan");
            JSONObject chapalagan = details.getJSONObject("chapalagan");
            JSONObject upketulagan = details.getJSONObject("upketulagan");
            JSONObject maandilagan = details.getJSONObject("maandilagan");
            JSONObject kaalalagan = details.getJSONObject("kaalalagan");
            JSONObject mrityulagan = details.getJSONObject("mrityulagan");
            JSONObject ardha_praharlagan = details.getJSONObject("ardha_praharlagan");
            JSONObject yama_ghantaklagan = details.getJSONObject("yama_ghantaklagan");
            JSONObject gulikalagan = details.getJSONObject("gulikalagan");
            dhuma_sign.setText(dhumalagan.get("name").toString());
            // Turns the entity fragments into symbols, then removes every space. For example
            // "12&#176 30&#8217 15&#8221" becomes 12°30'15".
            dhuma_longitude.setText(dhumalagan.get("long").toString().replace("&#176","\u00B0").replace("&#8217","'").replace("&#8221","\"").replace(" ",""));
            vyatipata_sign.setText(vyatipatalagan.get("name").toString());
            vyatipata_longitude.setText(vyatipatalagan.get("long").toString().replace("&#176","\u00B0").replace("&#8217","'").replace("&#8221","\"").replace(" ",""));
            dhuma_sign.setText(dhumalagan.get("name").toString());
            dhuma_longitude.setText(dhumalagan.get("long").toString().replace("&#176","\u00B0").replace("&#8217","'").replace("&#8221","\"").replace(" ",""));
            vyatipata_sign.setText(vyatipatalagan.get("name").toString());
            vyatipata_longitude.setText(vyatipatalagan.get("long").toString().replace("&#176","\u00B0").replace("&#8217","'").replace("&#8221","\"").replace(" ",""));
            parivesha_sign.setText(pariveshalagan.get("name").toString());
            parivesha_longitude.setText(pariveshalagan.get("long").toString().replace("&#176","\u00B0").replace("&#8217","'").replace("&#8221","\"").replace(" ",""));
            // The chapalagan object supplies the indra_ views.
            indra_sign.setText(chapalagan.get("name").toString());
            indra_longitude.setText(chapalagan.get("long").toString().replace("&#176","\u00B0").replace("&#8217","'").replace("&#8221","\"").replace(" ",""));
            upketu_sign.setText(upketulagan.get("name").toString());
            upketu_longitude.setText(upketulagan.get("long").toString().replace("&#176","\u00B0").replace("&#8217","'").replace("&#8221","\"").replace(" ",""));
            mandi_sign.setText(maandilagan.get("name").toString());
            mandi_longitude.setText(maandilagan.get("long").toString().replace("&#176","\u00B0").replace("&#8217","'").replace("&#8221","\"").replace(" ",""));
            kala_sign.setText(kaalalagan.get("name").toString());
            kala_longitude.setText(kaalalagan.get("long").toString().replace("&#176","\u00B0").replace("&#8217","'").replace("&#8221","\"").replace(" ",""));
            mrityu_sign.setText(mrityulagan.get("name").toString());
            mrityu_longitude.setText(mrityulagan.get("long").toString().replace("&#176","\u00B0").replace("&#8217","'").replace("&#8221","\"").replace(" ",""));
            ardha_sign.setText(ardha_praharlagan.get("name").toString());
            ardha_longitude.setText(ardha_praharlagan.get("long").toString().replace("&#176","\u00B0").replace("&#8217","'").replace("&#8221","\"").replace(" ",""));
            yama_sign.setText(yama_ghantaklagan.get("name").toString());
            yama_longitude.setText(yama_ghantaklagan.get("long").toString().replace("&#176","\u00B0").replace("&#8217","'").replace("&#8221","\"").replace(" ",""));
            gulika_sign.setText(gulikalagan.get("name").toString());
            gulika_longitude.setText(gulikalagan.get("long").toString().replace("&#176","\u00B0").replace("&#8217","'").replace("&#8221","\"").replace(" ",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
