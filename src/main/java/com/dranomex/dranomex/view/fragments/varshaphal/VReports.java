/*
 * Shows a yearly report for one planet picked from a drop-down. The planet list comes from
 * VPlanetVM, and each entry is written as the planet and its sign joined by " - ". Picking an
 * entry splits that text back into planetName and signName and asks VReportVM for the report. The
 * report arrives as HTML and is rendered into the text view. Both view models are scoped to this
 * fragment, and both observers follow its view lifecycle.
 */
package com.dranomex.dranomex.view.fragments.varshaphal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dranomex.dranomex.databinding.FragmentVReportsBinding;
import com.dranomex.dranomex.model.StringApiResponse;
import com.dranomex.dranomex.viewModel.varshaphal.VPlanetVM;
import com.dranomex.dranomex.viewModel.varshaphal.VReportVM;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VReports extends Fragment {
    /**
     * View binding set in onCreateView; every later view access in this fragment goes through it.
     */
    private FragmentVReportsBinding binding;
    private Activity activity;
    private VReportVM model;
    private VPlanetVM vPlanetVM;

    /**
     * The last planet and sign picked in the drop-down; call() sends this pair as the report
     * request.
     */
    private String planetName, signName;

    public VReports() {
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
        binding = FragmentVReportsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        vPlanetVM = new ViewModelProvider(this).get(VPlanetVM.class);
        vPlanetVM.setPlanetData();
        // Observers here are tied to this fragment's view lifecycle.
        vPlanetVM.getApiData().observe(getViewLifecycleOwner(), new Observer<StringApiResponse>() {
            @Override
            public void onChanged(StringApiResponse s) {
                // A null value means no response yet, so nothing is shown and no toast appears.
                if (s == null) {
                    return;
                }
                if (s.error != null) {
                    Toast.makeText(getActivity(), "Error occured! Try again!",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                setData(s.apiResponse);
            }
        });

        model = new ViewModelProvider(this).get(VReportVM.class);

        binding.planetList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // setData builds every entry as "name - sign", so splitting on " - " puts the
                // planet at index 0 and the sign at index 1; "Mars - Aries" gives "Mars" and
                // "Aries".
                String in = adapterView.getSelectedItem().toString();
                String[] pieces = in.split(" - ");

                planetName = pieces[0].trim();
                signName = pieces[1].trim();
                // Every selection starts a new report request, including the one the spinner
                // reports for its first entry once the adapter is set.
                call();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        model.getApiData().observe(getViewLifecycleOwner(), new Observer<StringApiResponse>() {
            @Override
            public void onChanged(StringApiResponse s) {
                if (s == null) {
                    return;
                }
                if (s.error != null) {
                    Toast.makeText(getActivity(), "please check your internet connection and try again",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                setDataInArray(s.apiResponse);
            }
        });
    }

    /**
     * Handing both values to VReportVM starts the request whose result reaches the
     * model.getApiData() observer registered in onViewCreated.
     */
    private void call() {
        model.setMutableLiveData(planetName, signName);
    }


    /**
     * Turns the planet JSON array into "name - sign" labels for the spinner, and each element must
     * carry string "name" and "sign" fields. setAdapter sits inside the try, so if parsing fails
     * partway the stack trace is printed and the spinner keeps its previous adapter.
     */
    private void setData(String apiResponse) {
        ArrayList<String> strings = new ArrayList<>();
        ArrayList<String> planetsList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(apiResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String pName = jsonObject.getString("name");
                String sName = jsonObject.getString("sign");
                planetsList.add(pName + " - " + sName);
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, planetsList);
            binding.planetList.setAdapter(dataAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The legacy HTML mode separates block elements with blank lines and turns inline tags into
     * spans on the shown text.
     */
    private void setDataInArray(String apiResponse) {
        Spanned spannedData = HtmlCompat.fromHtml(apiResponse, HtmlCompat.FROM_HTML_MODE_LEGACY);
        binding.text.setText(spannedData);
    }
}
