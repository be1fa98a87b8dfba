/*
 * Lets the user pick a country from a bundled list and then a city from a remote search, and hands
 * the chosen place back to the calling screen. onCreate reads the country asset into two parallel
 * lists, binds the names to the spinner, and wires the search box and result list. Selecting a
 * country stores its code in countryCodeValue, which each text change sends with the query to the
 * place client. The raw JSON reply is kept in searchData so a tap on a row can read that same
 * entry's fields. The tap puts timezone, coordinates and names into the result Intent, sets
 * RESULT_OK and finishes.
 */
package com.dranomex.dranomex.basescreens;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomPlaceSelection extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private AppCompatSpinner countryList;
    /**
     * Display strings "place, state, country" for the current search results, in the same order as
     * the entries in searchData; cityAdapter wraps this list, so clearing it empties the visible
     * rows once the adapter is notified.
     */
    private ArrayList<String> cityList;
    /**
     * Country codes kept parallel to country: index i in both lists is filled from the same asset
     * entry, which lets a spinner position pick its code.
     */
    private ArrayList<String> countryCode;
    private ProgressBar loader;
    private ArrayList<String> country;

    private ArrayAdapter<String> cityAdapter;
    private ListView cityListView;

    private SearchView citySearchView;
    /**
     * One result Intent reused for every tap; its extras are filled in just before setResult.
     */
    private Intent intent = new Intent();

    private ApiInterface apiInterfacePlace;

    /**
     * The search call in flight, if any, kept so the next keystroke can cancel it.
     */
    private Call<String> cityCall;

    /**
     * Code of the selected country, sent with every city search; set only from onItemSelected.
     */
    private String countryCodeValue;

    /**
     * Raw JSON array from the latest successful search, parsed again on a row tap to read fields
     * the list does not show.
     */
    private String searchData;

    private ActionBar actionBar;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_place_selection);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Place Selection");
        }


        // getCityDetails returns the reply body as a plain String, which this screen parses
        // itself.
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);

        country = new ArrayList<>();
        cityList = new ArrayList<>();
        countryCode = new ArrayList<>();

        cityListView = findViewById(R.id.cityList);

        citySearchView = findViewById(R.id.citySearchView);
        loader = findViewById(R.id.loader);

        try {
            // Each entry needs country_name and country_code; a JSONException ends the loop at the
            // failing entry and is only logged.
            JSONArray obj = new JSONArray(readJSONFromAsset());
            for (int i = 0; i < obj.length(); i++) {

                country.add(obj.getJSONObject(i).getString("country_name"));
                countryCode.add(obj.getJSONObject(i).getString("country_code"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        countryList = findViewById(R.id.countrySelection);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(CustomPlaceSelection.this, android.R.layout.simple_spinner_item, country);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countryList.setAdapter(arrayAdapter);

        try {
            // Preselects the first country; the selection listener is attached after this call.
            countryList.setSelection(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        countryList.setOnItemSelectedListener(this);


        citySearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke cancels the previous search and clears the shown rows before
                // deciding whether to search again, so rows from an older query never mix with the
                // new one.
                loader.setVisibility(View.VISIBLE);

                if (cityCall != null) {
                    cityCall.cancel();
                    cityCall = null;
                }
                cityList.clear();
                if (cityAdapter != null) {
                    cityAdapter.notifyDataSetChanged();
                }
                Log.d("TEXTLENGH", "onQueryTextChange: "+newText.trim().length());
                // Blank or whitespace-only text starts no request and hides the list; otherwise
                // the untrimmed text is sent together with the current countryCodeValue.
                if (newText.trim().length() > 0) {
                    Call<String> call = apiInterfacePlace.getCityDetails(countryCodeValue, newText);
                    cityCall = call;
                    call.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // A call cancelled by a later keystroke can still reach this callback;
                            // returning here keeps its stale rows out of the list.
                            if (call.isCanceled()) {
                                return;
                            }


                            // A null body, as Retrofit gives for a non-success status, only hides
                            // the loader.
                            if (response.body() != null) {
                                try {
                                    cityList.clear();

                                    loader.setVisibility(View.GONE);
                                    cityListView.setVisibility(View.VISIBLE);

                                    // The body is stored before parsing so that row taps index
                                    // into exactly the array these rows came from.
                                    searchData = response.body();
                                    JSONArray cities = new JSONArray(response.body());
                                    for (int i = 0; i < cities.length(); i++) {
                                        cityList.add(cities.getJSONObject(i).getString("place") + ", " +
                                                cities.getJSONObject(i).getString("state") + ", " +
                                                cities.getJSONObject(i).getString("country_name"));
                                    }

                                    // A fresh adapter is built on every reply, always over the
                                    // same cityList instance.
                                    cityAdapter = new ArrayAdapter<String>(CustomPlaceSelection.this,
                                            android.R.layout.simple_list_item_1, cityList);

                                    cityListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

                                    cityListView.setAdapter(cityAdapter);

                                } catch (JSONException e) {
                                    loader.setVisibility(View.GONE);

                                    e.printStackTrace();
                                }
                            } else {
                                loader.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            if (call.isCanceled()) {
                                return;
                            }
                            // Network or conversion failure: the rows are cleared without
                            // notifying the adapter, and a connectivity toast is shown.
                            loader.setVisibility(View.GONE);
                            cityList.clear();
                            Toast.makeText(CustomPlaceSelection.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }else {
                    loader.setVisibility(View.GONE);
                    cityListView.setVisibility(View.GONE);
                    if (cityAdapter != null) {
                        cityAdapter.notifyDataSetChanged();
                    }
                }
                return true;
            }
        });

        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View clickedView, int actualPosition,
                                    long id) {
                try {
                    // Row position equals the index in searchData because both come from the same
                    // array in the same order. For dst, the exact string "+5.50" becomes "5.5";
                    // any other value only has ':' replaced by '.', so "+5:30" would become
                    // "+5.30".
                    JSONArray jsonArray = new JSONArray(searchData);
                    for (int position = 0; position < jsonArray.length(); position++) {
                        if (position == actualPosition) {
                            if (jsonArray.getJSONObject(actualPosition).getString("dst").equals("+5.50")) {
                                intent.putExtra("tz", "5.5");
                            } else {
                                intent.putExtra("tz", "" + jsonArray.getJSONObject(actualPosition).getString("dst").replace(":", "."));
                            }
                            intent.putExtra("latitude", "" + jsonArray.getJSONObject(actualPosition).getString("latitude"));
                            intent.putExtra("longitude", "" + jsonArray.getJSONObject(actualPosition).getString("longitude"));
                            intent.putExtra("place_name", "" + jsonArray.getJSONObject(actualPosition).getString("place"));
                            intent.putExtra("state_name", "" + jsonArray.getJSONObject(actualPosition).getString("state"));
                            intent.putExtra("country_name", "" + jsonArray.getJSONObject(actualPosition).getString("country_name"));
                            intent.putExtra("zone_name", "" + jsonArray.getJSONObject(actualPosition).getString("timezone"));

                            // Returns the extras to the caller with RESULT_OK and closes the
                            // screen; a JSONException from a missing field is only logged and the
                            // screen stays open.
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes without calling setResult, so the caller gets no place extras; true
        // is returned for every item.
        if (id == android.R.id.home) {
            finish();
        }

        return true;
    }

    /**
     * Reads the whole country_list.json asset as UTF-8, sizing the buffer from available() and
     * reading once; returns null on IOException.
     */
    public String readJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getResources().getAssets().open("country_list.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        cityList.clear();
        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
        }
        // Position indexes the parallel countryCode list. The rows of the previous country are
        // cleared, but the current search text is not sent again until it changes.
        countryCodeValue = countryCode.get(position);
    }

    /**
     * Nothing happens here; countryCodeValue keeps the last selected code.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
