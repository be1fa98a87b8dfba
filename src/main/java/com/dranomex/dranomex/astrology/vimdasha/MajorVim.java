/*
 * Shows a five-level drill-down of dasha periods computed on the device from the active user's
 * birth data. After the view is set up, one network call fetches planet details and keeps the
 * fullDegree of the second array entry. Only a successful response triggers the first loadData, so
 * nothing is listed if the call fails. Each tap on a row stores that row's planet for the current
 * level and moves one level deeper, and the back control moves one level up. Both end in loadData,
 * which recomputes the list for the current level from the stored planets and replaces the
 * adapter.
 */
package com.dranomex.dranomex.astrology.vimdasha;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.ItemClickSupport;
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MajorVim extends Fragment {
    private static final String TAG = "MajorVim";
    /**
     * Rows currently shown, replaced on every loadData. The click listener indexes it by adapter
     * position, which lines up because the adapter is built from this same list.
     */
    private ArrayList<DashaModels> arrayList = new ArrayList<>();
    /**
     * Current depth, from 0 (major periods) to 4; it decides which DashaCalc method loadData calls
     * and how many stored planets createList copies into each row.
     */
    private int level = 0;
    private String majorJson = "", antarJson = "", pratyantarJson = "", sookshmaJson = "", pranJson = "";
    private RecyclerView recyclerView;
    private Activity activity;
    private ProgressBar progressBar;
    private ActiveUser activeUser;
    /**
     * Planet chosen at each level, as the text the row displayed. Going back does not clear them,
     * but each is overwritten before it is read again, since a level reads only the planets chosen
     * above it.
     */
    private String majorPlanet, antarPlanet, pratyantarPlanet, sookshmaPlanet, pranPlanet;
    private int[] birthData;
    private DashaCalc dashaCalc;
    private String lang;
    private TextView back;
    private SharedPref sharedPref;
    /**
     * Filled from the network response before the first loadData; every DashaCalc is built with
     * it.
     */
    private double fulldegree;
    private ApiInterface apiInterface;
    /**
     * Set to 1 by a tap and back to 0 at the start of loadData, which runs right after; taps and
     * back presses act only while it is 0.
     */
    private int clickCount = 0;
    /**
     * Records the tapped row's planet at the current level and descends one level. At level 4 no
     * case matches, so the level stays 4 and loadData rebuilds the same list.
     */
    private ItemClickSupport.OnItemClickListener clickListener = (recyclerView12, position, v) -> {
        if (clickCount == 0) {
            clickCount = 1;
            DashaModels dashaModels = arrayList.get(position);
            ((TapNGoAdapter) recyclerView12.getAdapter()).getDashaModels().getPriviousPosition();

            // For example, tapping a level-1 row stores its L1 value as antarPlanet and sets level
            // 2, so loadData next asks for pratyantar periods under the stored major and antar
            // planets.
            switch (level) {
                case 0:
                    majorPlanet = dashaModels.getL0();
                    level = 1;
                    break;
                case 1:
                    antarPlanet = dashaModels.getL1();
                    level = 2;
                    break;
                case 2:
                    pratyantarPlanet = dashaModels.getL2();
                    level = 3;
                    break;
                case 3:
                    sookshmaPlanet = dashaModels.getL3();
                    level = 4;
                    break;
            }
            loadData();
        }
    };

    /**
     * Factory with an empty argument bundle; the fragment never reads its arguments.
     */
    public static MajorVim newInstance() {
        Bundle args = new Bundle();
        MajorVim fragment = new MajorVim();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps the host as an Activity. onViewCreated later casts it to Astrology to get the
        // active user, and it serves as the Context for SharedPref, DashaCalc and the adapter.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_major_vim, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            sharedPref = new SharedPref(activity);
            activeUser = ((Astrology) activity).getActiveUser();
            apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);

            // Language code, defaulting to "en", passed to the API request and to each DashaCalc
            // readable method.
            lang = sharedPref.getString("lang", "en");
            progressBar = view.findViewById(R.id.progressBar);
            LinearLayout lLayout = view.findViewById(R.id.majorHolder);
            recyclerView = view.findViewById(R.id.recyclerView);
            back = view.findViewById(R.id.back);
            // Birth day, month, year, hour and minute, in the order handed to DashaCalc in
            // loadData.
            birthData = new int[]{activeUser.getDay(), activeUser.getMonth(), activeUser.getYear(),
                    activeUser.getHour(), activeUser.getMin()};

        } catch (Exception e) {
            e.printStackTrace();
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(clickListener);

        // Moves one level up. At level 0 no case matches and loadData simply redraws the major
        // list. loadData also hides the control at level 0, so hiding it here for level 1 repeats
        // that.
        back.setOnClickListener(view1 -> {
            if (clickCount == 0) {
                switch (level) {
                    case 1:
                        level = 0;
                        back.setVisibility(View.GONE);
                        break;
                    case 2:
                        level = 1;
                        break;

                    case 3:
                        level = 2;
                        break;

                    case 4:
                        level = 3;
                        break;
                }
                loadData();
            }

        });

        try {
            Call<String> call = apiInterface.getCustomApiData(activeUser.getJsonObjectRequestBody("planets_details"
                    , lang, "2021", "LAHIRI", "SUN", "chartKey"));

            // Only fullDegree is taken from this response; the progress bar stays up until the
            // call succeeds or fails.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {

                        try {
                            // The body must be a JSON array with at least two objects, and the
                            // second one's fullDegree is kept. A parse error or missing key is
                            // logged and no list is loaded.
                            JSONArray jsonArray = new JSONArray(response.body());
                            JSONObject jsonObject = jsonArray.getJSONObject(1);
                            fulldegree = jsonObject.getDouble("fullDegree");
                            try {
                                loadData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    progressBar.setVisibility(View.GONE);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns one level's JSON array into rows. Each row copies the planets chosen above this level
     * from panets (the first `level` entries), takes its own planet from "planet" and its end text
     * from "end". An entry missing either key is logged and skipped, so the result can be shorter
     * than the array. Level 0 uses the two-argument constructor; deeper levels pass level, which
     * the adapter reads back through getLevel to choose how to join the names.
     */
    private ArrayList<DashaModels> createList(JSONArray jsonArray, int level, String[] panets) {
        ArrayList<DashaModels> arrayList = new ArrayList<>();

        switch (level) {
            case 0:
                DashaModels list;
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String planetName = jsonObject.getString("planet");
                        String core = jsonObject.getString("end");
                        list = new DashaModels(planetName, core);
                        arrayList.add(list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
            case 1:
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String major = panets[0];
                        String antar = jsonObject.getString("planet");
                        String core = jsonObject.getString("end");
                        list = new DashaModels(major, antar, null, null, null, core, level);
                        arrayList.add(list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String major = panets[0];
                        String antar = panets[1];
                        String praya = jsonObject.getString("planet");
                        String core = jsonObject.getString("end");
                        list = new DashaModels(major, antar, praya, null, null, core, level);
                        arrayList.add(list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String major = panets[0];
                        String antar = panets[1];
                        String praya = panets[2];
                        String sukshma = jsonObject.getString("planet");
                        String core = jsonObject.getString("end");
                        list = new DashaModels(major, antar, praya, sukshma, null, core, level);
                        arrayList.add(list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // At level 4 all four stored planets are copied and the row's own planet goes into the
            // fifth slot.
            case 4:
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String major = panets[0];
                        String antar = panets[1];
                        String praya = panets[2];
                        String sukshma = panets[3];
                        String vista = jsonObject.getString("planet");
                        String core = jsonObject.getString("end");
                        list = new DashaModels(major, antar, praya, sukshma, vista, core, level);
                        arrayList.add(list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

        return arrayList;
    }

    /**
     * Runs calcMahaDasha on the given calculator before reading its readable result, returned as
     * JSON text for loadData to parse.
     */
    public String getMAjorCharDetailsOffline(DashaCalc m_dashaCalc, String locate) {
        m_dashaCalc.calcMahaDasha();
        return m_dashaCalc.getReadableMahadasha(locate).toString();
    }

    /**
     * Builds a new DashaCalc from birthData and fulldegree on each call, so both must be set
     * first. The current level selects one readable method, fed the filterPlanets index of every
     * planet chosen above it, and the result must parse as a JSON array. A JSONException leaves
     * the old list on screen.
     */
    private void loadData() {
        try {
            // Reset before any step that can throw, so a failed reload does not leave taps and
            // back presses blocked.
            clickCount = 0;

            dashaCalc = new DashaCalc(birthData, fulldegree, activity);
            JSONArray jsonArray = null;
            if (level == 0) {
                back.setVisibility(View.GONE);
                majorJson = getMAjorCharDetailsOffline(dashaCalc, lang);
                jsonArray = new JSONArray(majorJson);
            }

            if (level == 1) {
                back.setVisibility(View.VISIBLE);
                antarJson = getAntarDetailsOffline(dashaCalc, lang, filterPlanets(majorPlanet));
                jsonArray = new JSONArray(antarJson);
            }

            if (level == 2) {
                back.setVisibility(View.VISIBLE);
                pratyantarJson = getpratyantarDetailsOffline(dashaCalc, lang, filterPlanets(majorPlanet), filterPlanets(antarPlanet));
                jsonArray = new JSONArray(pratyantarJson);
            }

            if (level == 3) {
                back.setVisibility(View.VISIBLE);
                sookshmaJson = getSookDetailsOffline(dashaCalc, lang, filterPlanets(majorPlanet), filterPlanets(antarPlanet), filterPlanets(pratyantarPlanet));
                jsonArray = new JSONArray(sookshmaJson);
            }

            if (level == 4) {
                back.setVisibility(View.VISIBLE);
                pranJson = getPranDetailsOffline(dashaCalc, lang, filterPlanets(majorPlanet), filterPlanets(antarPlanet), filterPlanets(pratyantarPlanet), filterPlanets(sookshmaPlanet));
                jsonArray = new JSONArray(pranJson);
            }
            // One array holds all four stored planets; createList reads only those above the
            // current level.
            arrayList = createList(jsonArray, level, new String[]{majorPlanet, antarPlanet, pratyantarPlanet, sookshmaPlanet});

            try {
                // A new adapter per load, which also starts its highlight counters afresh for this
                // list.
                recyclerView.setAdapter(new TapNGoAdapter(activity, arrayList));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public String getAntarDetailsOffline(DashaCalc m_dashaCalc, String locate, int planet) {
        return m_dashaCalc.getReadableAntarDasha(locate, planet).toString();
    }

    /**
     * Maps a planet name, in English or the listed Hindi form, to the index DashaCalc receives:
     * Sun 0 through Ketu 8, following the case order. Surrounding spaces are trimmed first, so "
     * Mars " gives 2. Matching is exact and case-sensitive, and any other text gives -1.
     */
    private int filterPlanets(String planet) {

        if (!planet.equalsIgnoreCase("")) {
            planet = planet.trim();
        }
        switch (planet) {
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
            default:
                return -1;
        }
    }

    /**
     * s0 and s1 are the major and antar indices from filterPlanets; the two methods below extend
     * the same sequence by one level each.
     */
    public String getpratyantarDetailsOffline(DashaCalc m_dashaCalc, String locate, int s0, int s1) {
        return m_dashaCalc.getReadablePratyantarDasha(locate, s0, s1).toString();
    }

    public String getSookDetailsOffline(DashaCalc m_dashaCalc, String locate, int s0, int s1, int s2) {
        return m_dashaCalc.getReadableSookshmaDasha(locate, s0, s1, s2).toString();
    }

    public String getPranDetailsOffline(DashaCalc m_dashaCalc, String locate, int s0, int s1, int s2, int s3) {
        return m_dashaCalc.getReadablePranDasha(locate, s0, s1, s2, s3).toString();
    }

}
