/*
 * Shows the Yogini dasha periods as a two-level drill-down list. The top level lists the main
 * periods; tapping one replaces the list with that period's sub-periods, and the back control
 * returns to the top level. On view creation the user's birth details are always posted. The first
 * successful response is cached in HoroApiData, and every later display is built from that cached
 * string. loadData picks the JSON array for the current level, createList turns it into
 * DashaModels, and a fresh TapNGoAdapter shows them. The fields level and clickCount are shared
 * between the click listener, the back handler, loadData and the response callback.
 */
package com.dranomex.dranomex.astrology.yognidasha;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.HoroApiData;
import com.dranomex.dranomex.data.SendPostRequest;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.ItemClickSupport;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MajorYog extends Fragment {

    private static final String TAG = "MajorVim";
    HoroApiData horoApiData;
    /**
     * The item listener sets this to 1 while it handles a tap. Taps and back presses act only
     * while it is 0, and loadData, the response callback and the listener itself reset it to 0.
     */
    private int clickCount = 0;
    private ApiInterface apiInterface;
    private ActiveUser activeUser;
    private SharedPref sharedPref;
    private ProgressBar progressBar;
    private Activity activity;
    private int[] birthData;
    private String lang;
    private ArrayList<DashaModels> arrayList = new ArrayList<>();
    private TextView back;
    private TextView title;
    private RecyclerView recyclerView;
    /**
     * 0 means the top-level periods are shown; 1 means the sub-periods of one top-level entry are
     * shown.
     */
    private int level = 0;

    /**
     * Set from the tapped top-level row and handed to createList, so each sub-period row carries
     * its parent's name as its first lord.
     */
    private String mahaName;
    private String mahaLabel = "";
    private String antarName;
    private String antarLabel = "";
    private String pratyantarName;
    private String pratyantarLabel = "";
    private String sookshmaName;
    private String sookshmaLabel = "";
    private String praanName;
    private String praanLabel = "";
    private double fulldegree;

    public MajorYog() {
    }

    public static MajorYog newInstance() {
        Bundle args = new Bundle();

        MajorYog fragment = new MajorYog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            activity=(Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_major_yog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup failures are only logged. The lines after the block still need recyclerView, back
        // and activeUser, so they rely on these lookups having succeeded.
        try {
            sharedPref = new SharedPref(activity);
            activeUser = ((Astrology) activity).getActiveUser();
            apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
            lang=sharedPref.getString("lang","en");
            progressBar = view.findViewById(R.id.progressBar);
            horoApiData=HoroApiData.getInstance();
            LinearLayout linearLayout = view.findViewById(R.id.majorHolder);
            recyclerView = view.findViewById(R.id.recyclerView);
            back = view.findViewById(R.id.back);
            title = view.findViewById(R.id.title);
            birthData = new int[]{activeUser.getDay(), activeUser.getMonth(), activeUser.getYear(), activeUser.getHour(), activeUser.getMin()};
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(clickListener);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // From level 1 this resets to the top level, hides the back control and restores the
            // title before reloading. At level 0 it simply reloads the top list.
            if (clickCount==0){
                if (level == 1) {
                    level = 0;
                    back.setVisibility(View.GONE);
                    title.setText(activity.getResources().getString(R.string.mahadasha));
                }
                loadData(0);
            }
            }
        });
        JSONObject postData = new JSONObject();
        try {
            postData.put("language", lang);
            postData.put("date", activeUser.getDay());
            postData.put("month", activeUser.getMonth());
            postData.put("year", activeUser.getYear());
            postData.put("hour", activeUser.getHour());
            postData.put("minute", activeUser.getMin());
            postData.put("latitude", activeUser.getLat());
            postData.put("longitude", activeUser.getLon());
            postData.put("timezone", activeUser.getZonename());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Utils.isInternet(getContext())){
            new SendPostRequest("https://www.horoscope-service.example/api_panchang/v1/get_yogini_dasha", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String response) {
                    try {
                        progressBar.setVisibility(View.GONE);


                        // This body is treated as a server failure: a toast is shown and nothing
                        // is cached or loaded.
                        if (response.equals("false : 500")){
                            Toast.makeText(activity,"Unable to fetch the data try again",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        clickCount=0;
                        if (new JSONObject(response).getString("error").toString().equals("false")&&response!=null){
                            // Only the first successful response is stored. A later response is
                            // not written over it, and loadData keeps reading the earlier copy.
                            if (horoApiData.getYogniDasha()==null){
                                horoApiData.setYogniDasha(response.toString());
                            }
                            loadData(0);
                        }
                    } catch (JSONException e) {
                        progressBar.setVisibility(View.GONE);
                        e.printStackTrace();
                        Toast.makeText(activity, "Error in Reports withon"+e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }).execute(postData);
        } else {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * At level 0 it reads "name", "start" and "end" into top-level rows. At level 1 it reads
     * "name", "antar_start_date" and "antar_date", with forLevelPrototype[0] as the parent name.
     * Any other level returns an empty list. An element that fails to parse is skipped alone:
     * eight entries with one missing "start" give seven rows.
     */
    private ArrayList<DashaModels> createList(JSONArray jsonArray, int level, String[] forLevelPrototype) {
        ArrayList<DashaModels> list=new ArrayList<DashaModels>();
        if (level==0){
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                    String maha=jsonObject.getString("name");
                    String maha_start=jsonObject.getString("start");
                    String  maha_end=jsonObject.getString("end");
                    list.add(new DashaModels(maha,maha_start,maha_end));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (level==1) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String maha = forLevelPrototype[0];
                    String antar = jsonObject.getString("name");
                    String antar_start_date = jsonObject.getString("antar_start_date");
                    String antar_end_date = jsonObject.getString("antar_date");
                    list.add(new DashaModels(maha,antar,null,null,null,antar_start_date,antar_end_date,null,null,level));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }
    /**
     * Parses the cached string again on every call. At level 1, position indexes the "yogni_dasha"
     * array and that entry's "antar" array is shown; at level 0, position is ignored.
     */
    private void loadData(int position) {
        try {
            JSONArray jsonArray = null;
            clickCount=0;
            if (level == 0) {
                back.setVisibility(View.GONE);
                JSONObject majorData = new JSONObject(horoApiData.getYogniDasha());
                JSONObject data = new JSONObject(majorData.toString());
                jsonArray = data.getJSONArray("yogni_dasha");
                horoApiData.getYogniDasha();
            }
            if (level == 1) {
                back.setVisibility(View.VISIBLE);
                JSONObject majorData = new JSONObject(horoApiData.getYogniDasha());
                JSONObject data = new JSONObject(majorData.toString());
                jsonArray = data.getJSONArray("yogni_dasha").getJSONObject(position).getJSONArray("antar");
            }
            // Only index 0 of this array is read by createList.
            arrayList = createList(jsonArray, level, new String[]{mahaName, antarName, pratyantarName, sookshmaName});
            try {
                // A new adapter replaces the old one, so the previous list disappears at once.
                recyclerView.setAdapter(new TapNGoAdapter(activity,arrayList));
            }catch (Exception e){
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A tap at level 0 records the parent name, switches to level 1, saves the tapped index in
     * HoroApiData, loads the sub-list and changes the title. A tap at level 1 changes nothing.
     */
    private ItemClickSupport.OnItemClickListener clickListener = new ItemClickSupport.OnItemClickListener() {
        @Override
        public void onItemClicked(RecyclerView recyclerView, int poistion, View v) {
            if (clickCount==0){
                clickCount=1;
                DashaModels objectModel = arrayList.get(poistion);
                // The cast requires the adapter to be a TapNGoAdapter, which is the type loadData
                // installs.
                int priviousLevel=((TapNGoAdapter)recyclerView.getAdapter()).getDashaModels().getPriviousPosition();
                if (level==0){
                    mahaName=objectModel.getL0();
                    level = 1;
                    horoApiData.setYogniSubPoistionIndex(poistion);
                    loadData(poistion);
                    title.setText(activity.getResources().getString(R.string.antardasha));
                }

                clickCount = 0;
            }
        }
    };
    /**
     * Maps a planet name, in English or its Devanagari spelling, to an index from 0 (Sun) to 8
     * (Ketu), in the order of the cases. The name is trimmed first, so "  Mars " gives 2. An empty
     * string or any unlisted name gives -1, and so does a blank string, since it trims to "" and
     * falls to default.
     */
    private int filterPlanets(String planet){
        if (!planet.equalsIgnoreCase("")){
            planet = planet.trim();
        }else {
            return -1;
        }
        switch (planet) {
            case "Sun":
            case "सूर्य":
                return 0;
            case "Moon":
            case "चन्द्र":
                return 1;
            case "Mars":
            case "मंगल":
                return 2;
            case "Mercury":
            case "बुध":
                return 3;
            case "Jupiter":
            case "गुरु":
                return 4;
            case "Venus":
            case "शुक्र":
                return 5;
            case "Saturn":
            case "शनि":
                return 6;
            case "Rahu":
            case "राहु":
                return 7;
            case "Ketu":
            case "केतु":
                return 8;
            default:
                return -1;
        }
    }

}
