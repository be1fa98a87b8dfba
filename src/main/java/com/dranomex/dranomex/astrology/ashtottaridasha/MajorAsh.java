/*
 * Shows a drill-down list of dasha periods for the active user. A first request posts the birth
 * details, and its JSON is cached in the HoroApiData singleton. loadData then turns the slice for
 * the current level into DashaModels rows for TapNGoAdapter. The field level tracks depth: 0 is
 * the top list, 1 is the "antar" list of the tapped row, and 2 is a list fetched by a second
 * request on each tap. The row click listener moves down a level and the back button moves up.
 * clickCount works as a busy flag that makes taps and back presses wait until it returns to 0.
 */
package com.dranomex.dranomex.astrology.ashtottaridasha;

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

public class MajorAsh extends Fragment {
    private static final String TAG = "MajorVim";
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private double fulldegree;
    private String lang;
    private Activity activity;
    private SharedPref sharedPref;
    private TextView back;
    private TextView title;
    private ApiInterface apiInterface;
    private ActiveUser activeUser;
    private int[] birthDetails;
    private int clickCount=0;
    private ArrayList<DashaModels> arrayList = new ArrayList<>();
    /**
     * Current depth, read by loadData, createList, the back button and the click listener; it is
     * always changed before the loadData call that shows the new level.
     */
    private int level = 0;
    HoroApiData horoApiData;
    /**
     * Names taken from tapped rows and passed to createList, so level-1 rows carry their parent
     * and level-2 rows carry both ancestors.
     */
    private String mahaDasha,antarDasha,pratyantarDasha,sookshmaDasha;
    private String mj = "", smj = "", s1mj = "", s2mj = "", s3mj = "",s3m;
    /**
     * Creates the fragment with an empty argument Bundle; all input comes from the host activity
     * and HoroApiData instead.
     */
    public static MajorAsh newInstance() {
        Bundle args = new Bundle();
        MajorAsh fragment = new MajorAsh();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept as an Activity for resources, toasts and the cast to Astrology in
        // onViewCreated.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_major_ash, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
                sharedPref = new SharedPref(activity);
                // The host must be an Astrology activity; the active user it returns supplies
                // every field of both request bodies.
                activeUser = (((Astrology) activity).getActiveUser());
                apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
                lang = sharedPref.getString("lang", "en");
                progressBar = view.findViewById(R.id.progressBar);
                horoApiData = HoroApiData.getInstance();
                LinearLayout layout = view.findViewById(R.id.majorHolder);
                recyclerView = view.findViewById(R.id.recyclerView);
                back = view.findViewById(R.id.back);
                title = view.findViewById(R.id.title);
                birthDetails = new int[]{activeUser.getDay(), activeUser.getMonth(), activeUser.getYear(), activeUser.getHour(), activeUser.getMin()};
        }catch (Exception e){
            e.printStackTrace();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // ItemClickSupport passes the tapped adapter position to clickListener, which indexes
        // arrayList with it, so arrayList must be the list the current adapter shows.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(clickListener);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is ignored while clickCount is 1, so it cannot change level under a pending
                // level-2 request.
                if(clickCount==0) {
                    int index = 0;
                    // Level 0 has no case, so index stays 0 and the top list just reloads; from
                    // level 2 it returns to the antar list of the mahadasha row whose position was
                    // saved when it was tapped.
                    switch (level) {
                        case 1:
                            level = 0;
                            back.setVisibility(View.GONE);
                            title.setText(activity.getResources().getString(R.string.mahadasha));
                            break;
                        case 2:
                            level = 1;
                            title.setText(activity.getResources().getString(R.string.antardasha));
                            index = horoApiData.getAshottariSubPoistionIndex();
                            break;
                    }
                    // loadData reads the updated level, so it must run after the switch above.
                    loadData(index);
                }
            }
        });
        JSONObject jsonObject=new JSONObject();
        try {
            // The same birth-detail fields are sent again in the level-2 request, which adds s, e1
            // and e2.
            jsonObject.put("h_name",activeUser.getName());
            jsonObject.put("language",lang);
            jsonObject.put("h_date",activeUser.getDay());
            jsonObject.put("h_month",activeUser.getMonth());
            jsonObject.put("h_year",activeUser.getYear());
            jsonObject.put("h_hour",activeUser.getHour());
            jsonObject.put("h_min",activeUser.getMin());
            jsonObject.put("h_country",activeUser.getCountry());
            jsonObject.put("h_pob",activeUser.getPlace());
            jsonObject.put("h_latitude", activeUser.getLat());
            jsonObject.put("h_longitude",activeUser.getLon());
            jsonObject.put("h_timezone_m",activeUser.getZonename());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With no connection nothing is requested, the progress bar stays shown and no adapter is
        // set.
        if(Utils.isInternet(getContext()))
                new SendPostRequest("https://www.dasha-service.example/api_panchang/v1/ashottari_dasha_data_mobile", new SendPostRequest.PostResponse() {
                    @Override
                    public void onResponse(String response) {
                        try {
                           progressBar.setVisibility(View.GONE);
                           // This literal text marks a failed call and is not JSON, so it is
                           // checked before parsing.
                           if(response.equals("false : 500")){
                               Toast.makeText(activity,"Unable to fetch the data try again",Toast.LENGTH_SHORT).show();
                               return;
                           }
                           clickCount=0;
                            JSONObject jsonObject1 = new JSONObject(response.toString());
                            if(jsonObject1.getString("error").toString()=="false" && response!=null) {
                                // Only the first response is cached; a later one leaves
                                // HoroApiData as it is, and loadData(0) shows whatever is already
                                // held there.
                                if (horoApiData.getAshtottariDasha() == null)
                                        horoApiData.setAshtottariDasha(response.toString());
                                    loadData(0);
                            }
                        } catch (JSONException e) {
                            progressBar.setVisibility(View.GONE);
                            e.printStackTrace();
                            Toast.makeText(activity,"Error in Reports withon"+e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }).execute(jsonObject);
    }

    /**
     * Builds one DashaModels per element of jsonArray, reading planet, start and end from each.
     * name holds the ancestor names in order [mahaDasha, antarDasha, ...]. An element that throws
     * JSONException is skipped. A level other than 0, 1 or 2 yields an empty list.
     */
    private ArrayList<DashaModels> createList(JSONArray jsonArray, int level, String[] name){
        ArrayList<DashaModels> arrayList=new ArrayList<>();
        switch (level){
            case 0:
                for (int i=0;i<jsonArray.length();i++){
                try {
                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                    String planet=jsonObject.getString("planet");
                    String dategetType=jsonObject.getString("start");
                    String dategetType2=jsonObject.getString("end");
                    arrayList.add(new DashaModels(planet,dategetType, dategetType2));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                }
                break;
            case 1:
                for (int i=0;i<jsonArray.length();i++){
                    try {
                        JSONObject jsonObject=jsonArray.getJSONObject(i);
                        String level0=name[0];
                        String level1=jsonObject.getString("planet");
                        String dategetType=jsonObject.getString("start");
                        String dategetType2=jsonObject.getString("end");
                        // eej1 and eej2 stay on the row so that a tap on it can send them as e1
                        // and e2 in the level-2 request.
                        String eej1 =jsonObject.getString("eej1");
                        String eej2 =jsonObject.getString("eej2");
                        arrayList.add(new DashaModels(level0,level1,null,null,null, dategetType,dategetType2,eej1,eej2,level));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                for (int i=0;i<jsonArray.length();i++){
                    try {
                        JSONObject jsonObject=jsonArray.getJSONObject(i);
                        String level0=name[0];
                        String level1=name[1];
                        String level2=jsonObject.getString("planet");
                        String dategetType=jsonObject.getString("start");
                        String dategetType2=jsonObject.getString("end");
                        // Level-2 rows get fixed "1" and "2" in the eej slots; taps at level 2
                        // make no request, so these values are never sent.
                        arrayList.add(new DashaModels(level0,level1,level2,null,null, dategetType,dategetType2,"1","2",level));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        return arrayList;
    }

    /**
     * Rebuilds the list for the current level from cached JSON and sets a new TapNGoAdapter.
     * arrayIndex picks the mahadasha entry at level 1 and is ignored at the other levels.
     */
    private void loadData(int arrayIndex) {
        try {
            // Clears the busy flag on every load, including the one that follows a level-2
            // response.
            clickCount=0;
            JSONArray jsonArray = null;
            if (level == 0) {
                back.setVisibility(View.GONE);
                // The top list is read only once the first response has been cached; until then
                // jsonArray stays null.
                if (horoApiData.getAshtottariDasha() != null) {
                    JSONObject jsonObject = new JSONObject(horoApiData.getAshtottariDasha());
                    JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                     jsonArray = jsonObject1.getJSONArray("ashottari");

                }
            }
            if (level == 1) {
                back.setVisibility(View.VISIBLE);
                JSONObject jsonObject = new JSONObject(horoApiData.getAshtottariDasha());
                JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                JSONArray jsonArray2 = jsonObject1.getJSONArray("ashottari");
                 // Example: with arrayIndex 2 this is ashottari[2].antar, the sub-periods of the
                 // third top row.
                 jsonArray=jsonArray2.getJSONObject(arrayIndex).getJSONArray("antar");
            }

            if (level == 2) {
                back.setVisibility(View.VISIBLE);
                JSONObject jsonObject = new JSONObject(horoApiData.getAshtottariDashaLevel3());
                JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                jsonArray = jsonObject1.getJSONArray("v");
                // the third level is fetched per click, so it is used only once
                horoApiData.setAshtottariDashaLevel3(null);
            }
            // The name array is read by level: index 0 for level-1 rows, and indexes 0 and 1 for
            // level-2 rows.
            arrayList = createList(jsonArray, level,new String[]{mahaDasha,antarDasha,pratyantarDasha,sookshmaDasha});
            RecyclerView.Adapter adapter = null;
            try {
                // A new adapter on each load means its never-reset highlight counters start from
                // zero for every list shown.
                adapter = new TapNGoAdapter(activity, arrayList);
                recyclerView.setAdapter(adapter);
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    private ItemClickSupport.OnItemClickListener clickListener = new ItemClickSupport.OnItemClickListener() {
        @Override
        public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            if (clickCount == 0) {
                // Set before any work, so a second tap during handling or during the level-2
                // request is dropped.
                clickCount=1;
                DashaModels model = arrayList.get(position);
                // A row whose end text is the string "null" cannot be opened; the flag is cleared
                // so the other rows stay tappable.
                if (model.getEt().equals("null")) {
                    clickCount=0;
                    return;
                }
                TapNGoAdapter adapter1 = (TapNGoAdapter) recyclerView.getAdapter();
                int prevPo = adapter1.getDashaModels().getPriviousPosition();
                // Level 2 has no case, so control falls to the reset after the switch and taps on
                // the deepest list do nothing.
                switch (level) {
                    case 0:
                        mahaDasha=model.getL0();
                        level = 1;
                        // The position is saved in HoroApiData so the back button on level 2 can
                        // reload this mahadasha's antar list.
                        horoApiData.setAshottariSubPoistionIndex(position);
                        loadData(position);
                        title.setText(activity.getResources().getString(R.string.antardasha));
                        break;
                    case 1:
                        antarDasha=model.getL1();
                        // Without a connection the level stays 1 and the flag is cleared after the
                        // switch, so the tap can be retried.
                        if (!Utils.isInternet(getContext())) break;
                        // level becomes 2 before the response, so the loadData call in onResponse
                        // reads the level-3 cache.
                        level = 2;
                        JSONObject map = new JSONObject();
                        try {
                            map.put("h_name", activeUser.getName());
                            map.put("language",lang);
                            map.put("h_date", activeUser.getDay());
                            map.put("h_month", activeUser.getMonth());
                            map.put("h_year", activeUser.getYear());
                            map.put("h_hour", activeUser.getHour());
                            map.put("h_min", activeUser.getMin());
                            map.put("h_country", activeUser.getCountry());
                            map.put("h_pob", activeUser.getPlace());
                            map.put("h_latitude", activeUser.getLat());
                            map.put("h_longitude", activeUser.getLon());
                            map.put("h_timezone_m", activeUser.getZonename());
                            // The request names the tapped sub-period in lower case and passes
                            // that row's eej1 and eej2 values as e1 and e2.
                            map.put("s", antarDasha.toLowerCase());
                            map.put("e1", model.getE1());
                            map.put("e2", model.getE2());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if(Utils.isInternet(getContext()))
                                    new SendPostRequest("https://www.dasha-service.example/api_panchang/v1/ashtottari_dasha_handler_mobile", new SendPostRequest.PostResponse() {
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                progressBar.setVisibility(View.GONE);
                                                clickCount=0;
                                                // On a failed call the screen starts over: a new
                                                // MajorAsh replaces the content of majorHolder and
                                                // begins again at level 0 with its own first
                                                // request.
                                                if(response.equals("false : 500")){
                                                    Toast.makeText(activity,"Unable to fetch the data try again",Toast.LENGTH_SHORT).show();
                                                    MajorAsh nextfrag= MajorAsh.newInstance();
                                                    getParentFragmentManager().beginTransaction().replace(R.id.majorHolder, nextfrag).commit();
                                                    return;
                                                }
                                                JSONObject jsonObject2 = new JSONObject(response.toString());
                                                if(jsonObject2.getString("error").toString()=="false" && response!=null) {
                                                    // loadData clears this cache after each use, so the
                                                    // check passes for every tap and stores the response
                                                    // for the current one.
                                                    if (horoApiData.getAshtottariDashaLevel3() == null) {
                                                        horoApiData.setAshtottariDashaLevel3(response.toString());
                                                    }
                                                    loadData(0);
                                                }
                                            } catch (JSONException e) {
                                                progressBar.setVisibility(View.GONE);
                                                e.printStackTrace();
                                                Toast.makeText(activity,"Error in Reports withon" +e.getMessage(),Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }).execute(map);
                        // The title changes at once, before the response arrives. The return skips
                        // the flag reset, so the busy state lasts until onResponse clears it.
                        title.setText(activity.getResources().getString(R.string.pratdasha));
                        return;
                }
                clickCount=0;
            }
        }
    };
    /**
     * Maps an English or Devanagari planet name to an index from 0 to 8 in the order Sun, Moon,
     * Mars, Mercury, Jupiter, Venus, Saturn, Rahu, Ketu. Surrounding spaces are trimmed, and an
     * empty or unknown name gives -1. Example: " Mars " gives 2.
     */
    private int filterPlanets(String planetName){
        if (!planetName.equalsIgnoreCase("")) {
            planetName = planetName.trim();
        }
        switch (planetName) {
            case "सूर्य":
            case "Sun":
                return 0;

            case "चन्द्र":
            case "Moon":
                return 1;

            case "मंगल":
            case "Mars":
                return 2;

            case "बुध":
            case "Mercury":
                return 3;

            case "गुरु":
            case "Jupiter":
                return 4;

            case "शुक्र":
            case "Venus":
                return 5;

            case "शनि":
            case "Saturn":
                return 6;

            case "राहु":
            case "Rahu":
                return 7;

            case "केतु":
            case "Ketu":
                return 8;
        }
        return -1;
    }

}
