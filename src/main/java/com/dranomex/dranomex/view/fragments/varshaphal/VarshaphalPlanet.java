/*
 * Shows one card per planet of the annual chart in a RecyclerView. onViewCreated shows the loader,
 * asks VPlanetVM for planet data and observes the reply. setData parses the JSON array into
 * PlanetObject values and installs a new PlanetAdapter. The adapter inflates planet_table_view for
 * each row and fills it from the object at the same position. PlanetObject carries the row data
 * and PlanetViewHolder holds a row's views between setData and the adapter.
 */
package com.dranomex.dranomex.view.fragments.varshaphal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.model.StringApiResponse;
import com.dranomex.dranomex.viewModel.varshaphal.VPlanetVM;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VarshaphalPlanet extends Fragment {
    private Activity activity;
    private VPlanetVM vPlanetVM;
    private RecyclerView recyclerView;
    private ProgressBar loader;

    public VarshaphalPlanet() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_varshaphal_planet,
                container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        vPlanetVM = new ViewModelProvider(this).get(VPlanetVM.class);
        recyclerView = view.findViewById(R.id.planetTableView);
        loader = view.findViewById(R.id.loader);
        // The loader stays visible until the first non-null reply, whatever that reply's result.
        loader.setVisibility(View.VISIBLE);

        vPlanetVM.setPlanetData();
        vPlanetVM.getApiData().observe(getViewLifecycleOwner(), new Observer<StringApiResponse>() {
            @Override
            public void onChanged(StringApiResponse s) {
                if (s == null) {
                    return;
                }
                if (s.error != null) {
                    Toast.makeText(getActivity(), "Error occured! Try again!",
                            Toast.LENGTH_SHORT).show();
                } else {
                    setData(s.apiResponse);
                }
                // Hidden after both a filled list and an error toast; a null value leaves it
                // showing.
                loader.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Every element must supply all nine fields, with "isRetro" as a JSON boolean and the rest
     * read as strings. The adapter is set only after the loop finishes, so a missing or mistyped
     * field stops the parse, prints the stack trace and leaves the previous list on screen.
     */
    private void setData(String response) {
        ArrayList<PlanetObject> planetStringArray = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Reduces the retrograde flag to one character: true shows "R" and false shows
                // "-".
                String isRetroString = jsonObject.getBoolean("isRetro") ? "R" : "-";
                // The argument order must match the constructor: sign, sign lord, name, nakshatra,
                // nakshatra lord, isSet, retro marker, normDegree and house.
                PlanetObject planetObject = new PlanetObject(jsonObject.getString("sign"),
                        jsonObject.getString("signLord"),
                        jsonObject.getString("name"),
                        jsonObject.getString("nakshatra"),
                        jsonObject.getString("nakshatraLord"),
                        jsonObject.getString("isSet"),
                        isRetroString,
                        jsonObject.getString("normDegree"),
                        jsonObject.getString("house"));
                planetStringArray.add(planetObject);
            }

            PlanetAdapter planetAdapter = new PlanetAdapter(planetStringArray);
            // A new layout manager and a new adapter are set on each reply, so the list is
            // replaced as a whole rather than updated.
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(planetAdapter);
            planetAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Holds one planet row with every value kept as display text; the fields are final and set
     * only by the constructor.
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

        PlanetObject(String sign, String signLord, String planet, String nak, String naklord, String set, String retro, String degree, String house) {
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


    /**
     * Keeps a reference to the list it is given and binds rows to list entries by position.
     */
    class PlanetAdapter extends RecyclerView.Adapter<PlanetAdapter.PlanetViewHolder> {
        private final ArrayList<PlanetObject> arrayList;

        PlanetAdapter(ArrayList<PlanetObject> arrayList) {
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public PlanetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.planet_table_view, parent, false);
            PlanetViewHolder holder = new PlanetViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull PlanetViewHolder holder, int position) {
            PlanetObject object = arrayList.get(position);
            // The title joins planet, sign and degree, so "Mars", "Aries" and "10.5" give "Mars in
            // Aries at 10.5".
            String title = String.format("%1$s in %2$s at %3$s", object.getPlanet(), object.getSign(), object.getDegree());
            holder.title.setText(title);
            holder.nak.setText(object.getNak());
            holder.nakLord.setText(object.getNaklord());
            holder.signLord.setText(object.getSignLord());
            holder.set.setText(object.getSet());
            holder.house.setText(object.getHouse());
            holder.retro.setText(object.getRetro());
        }

        @Override
        public int getItemCount() {
            // The row count equals the list size, so a reply with an empty array shows no rows.
            return arrayList.size();
        }

        /**
         * Looks up each cell once, when the row view is created, so that binding only has to set
         * text.
         */
        class PlanetViewHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public TextView signLord;
            public TextView nak;
            public TextView nakLord;
            public TextView house;
            public TextView set;
            public TextView retro;

            public PlanetViewHolder(@NonNull View itemView) {
                super(itemView);
                // The title text goes into the sliderText view.
                title = itemView.findViewById(R.id.sliderText);
                signLord = itemView.findViewById(R.id.signLord);
                nak = itemView.findViewById(R.id.nakValue);
                nakLord = itemView.findViewById(R.id.nakLord);
                house = itemView.findViewById(R.id.house);
                set = itemView.findViewById(R.id.isSet);
                retro = itemView.findViewById(R.id.retro);
            }
        }
    }
}
