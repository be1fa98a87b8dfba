/*
 * Turns a JSON array of planet records into rows of a RecyclerView. onViewCreated obtains the view
 * model and observes its StringApiResponse; each delivery without an error passes the raw string
 * to setData. setData maps every array element to a PlanetObject and installs a new PlanetAdapter
 * over that list. The adapter binds each object to one inflated planet_table_view item. The list
 * is filled only through this observer path.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.HoroApiData;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.model.StringApiResponse;
import com.dranomex.dranomex.view.activity.astrology.Astrology;
import com.dranomex.dranomex.viewModel.astrology.DranoMexPlanetVM;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists each planet's sign, degree, nakshatra, house and flags in a RecyclerView, fed by
 * DranoMexPlanetVM rather than a direct request from this fragment.
 */
public class PlanetTable extends Fragment {
    private String lang;
    private SharedPref sharedPref;
    private DranoMexPlanetVM dranoMexPlanetVM;
    private ApiInterface apiInterface;
    private ActiveUser activeUser;
    private HoroApiData apiData;
    private Activity activity;
    RecyclerView recyclerView;
    private ProgressBar progressBar;

    /**
     * Holds one planet's display strings and cannot be changed after construction. retro is
     * already reduced to "R" or "-" by setData; the other values are the JSON fields as strings.
     */
    class PlanetObject {
        private final String sign;
        private final String signLord;
        private final String planet;
        private final String nak;
        private final String naklord;
        private final String set;
        private final String retro;
        private final String degree;
        private final String house;

        PlanetObject(String sign,
                     String signLord,
                     String planet,
                     String nak,
                     String naklord,
                     String set,
                     String retro,
                     String degree,
                     String house) {
            this.sign = sign;
            this.signLord = signLord;
            this.planet = planet;
            this.nak = nak;
            this.naklord = naklord;
            this.set = set;
            this.retro = retro;
            this.degree = degree;
            this.house = house;
        }

        public String getSign() {
            return sign;
        }

        public String getSignLord() {
            return signLord;
        }

        public String getPlanet() {
            return planet;
        }

        public String getNak() {
            return nak;
        }

        public String getNaklord() {
            return naklord;
        }

        public String getSet() {
            return set;
        }

        public String getRetro() {
            return retro;
        }

        public String getDegree() {
            return degree;
        }

        public String getHouse() {
            return house;
        }
    }

    class PlanetAdapter extends RecyclerView.Adapter<PlanetAdapter.PlanetViewHolder> {
        /**
         * The adapter keeps the list it is given rather than a copy, so later changes to that list
         * appear only after a notify call.
         */
        private final ArrayList<PlanetObject> arrayList;

        PlanetAdapter(ArrayList<PlanetObject> arrayList) {
            this.arrayList = arrayList;
        }

        /**
         * Looks up the item's child views once per inflated row, so binding does not search the
         * hierarchy again. Sign and degree have no field of their own; they appear inside title.
         */
        class PlanetViewHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public TextView signLord;
            public TextView nak;
            public TextView nakLord;
            public TextView house;
            public TextView set;
            public TextView retro;

            public PlanetViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.sliderText);
                signLord = itemView.findViewById(R.id.signLord);
                nak = itemView.findViewById(R.id.nakValue);
                nakLord = itemView.findViewById(R.id.nakLord);
                house = itemView.findViewById(R.id.house);
                set = itemView.findViewById(R.id.isSet);
                retro = itemView.findViewById(R.id.retro);
            }
        }

        @NonNull
        @Override
        public PlanetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView attaches the item itself. The parent is
            // still passed so the layout's root parameters apply.
            View itemView = inflater.inflate(R.layout.planet_table_view, parent, false);
            return new PlanetViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull PlanetAdapter.PlanetViewHolder holder, int position) {
            PlanetObject item = arrayList.get(position);
            // Composes the heading: planet "Mars", sign "Aries" and degree "15.2" give "Mars in
            // Aries at 15.2". The joining words stay English whatever the language.
            String st = String.format("%1$s in %2$s at %3$s", item.getPlanet(), item.getSign(), item.getDegree());
            holder.title.setText(st);
            holder.nak.setText(item.getNak());
            holder.nakLord.setText(item.getNaklord());
            holder.signLord.setText(item.getSignLord());
            holder.set.setText(item.getSet());
            holder.house.setText(item.getHouse());
            holder.retro.setText(item.getRetro());
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the context is not an Activity, activity stays null, and onViewCreated then throws
        // when it calls getActiveUser on it.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This only inflates the layout; view lookups and observation happen in onViewCreated,
        // where getViewLifecycleOwner is available.
        View view = inflater.inflate(R.layout.fragment_planet_table, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar = view.findViewById(R.id.progressbar);
        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "en");
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        activeUser = ((Astrology) activity).getActiveUser();
        apiData = HoroApiData.getInstance();
        recyclerView = view.findViewById(R.id.planetTableView);

        // ViewModelProvider(this) scopes the model to this fragment. The same instance and any
        // data it holds is returned after the view is recreated, for example on rotation.
        dranoMexPlanetVM = new ViewModelProvider(this).get(DranoMexPlanetVM.class);
        // Observation follows the fragment view's lifecycle.
        dranoMexPlanetVM.getApiData().observe(getViewLifecycleOwner(), new Observer<StringApiResponse>() {
            @Override
            public void onChanged(StringApiResponse stringApiResponse) {
                // The progress bar hides on every delivery. A null or errored delivery then leaves
                // the list empty with no message.
                progressBar.setVisibility(View.GONE);
                if (stringApiResponse != null && stringApiResponse.error == null) {
                    try {
                        String response = stringApiResponse.apiResponse;
                        setData(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void setData(String response) {
        ArrayList<PlanetObject> arrayList = new ArrayList<>();

        try {
            // The whole response must be a JSON array of objects. An object or other text throws
            // here, and no adapter is set.
            JSONArray array = new JSONArray(response);

            int length = array.length();
            for (int i = 0; i < length; i++) {
                String retro;
                JSONObject object = array.getJSONObject(i);
                // getBoolean throws when isRetro is missing or not convertible to a boolean. That
                // abandons the whole list, not just this planet.
                boolean isRetro = object.getBoolean("isRetro");
                retro = isRetro ? "R" : "-";

                // The argument order follows the constructor: JSON "name" becomes planet.
                // getString returns non-string values, such as a numeric degree or house, as text.
                PlanetObject obj = new PlanetObject(
                        object.getString("sign"),
                        object.getString("signLord"),
                        object.getString("name"),
                        object.getString("nakshatra"),
                        object.getString("nakshatraLord"),
                        object.getString("isSet"),
                        retro,
                        object.getString("degree"),
                        object.getString("house")
                );

                arrayList.add(obj);
            }

            // Each successful call builds a fresh adapter and layout manager, replacing whatever
            // the list showed before.
            PlanetAdapter adapter = new PlanetAdapter(arrayList);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
