/*
 * Shows the basic Varshaphal details and Panchadhikari lords for a year the user picks from a
 * spinner. The spinner offers three year spans. Choosing one shows the loader, hands the span's
 * start year to VDetailsVM and saves it under "newVYear" in SharedPref, where
 * VarshphalMonthlyChart reads it. The ViewModel's LiveData then delivers a JSON string, which is
 * parsed into two value arrays and laid out as two-column title/value rows in two holders. Titles
 * and values are matched by position, so both title arrays must keep the order in which
 * setDataInArray reads its keys.
 */
package com.dranomex.dranomex.view.fragments.varshaphal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.model.StringApiResponse;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.viewModel.varshaphal.VDetailsVM;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class VarshphalDetails extends Fragment {
    private final static String TAG = "VarshphalDetails";
    private Spinner months_spinner;
    private Activity activity;
    private String[] yearsValue;
    private ActiveUser user;
    private VDetailsVM vDetailsVM;
    private int pad10, pad16;
    private ProgressBar loader;
    private LinearLayout.LayoutParams textParams;
    private SharedPref sharedPref;
    private LinearLayout basicHolder, panchHolder;
    
    private String[] basicTitles, panchadhikariTitles;
    private Calendar calendar = Calendar.getInstance();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept. activity is later used for pixel conversion,
        // preferences and views.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_varshphal_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to this fragment, so it outlives configuration changes and the
        // LiveData observed below keeps its last response.
        vDetailsVM = new ViewModelProvider(this).get(VDetailsVM.class);
        // SharedPref and the dp conversions below need the Activity captured in onAttach, which
        // runs before onViewCreated.
        sharedPref = new SharedPref(activity);
        user = ActiveUser.getInstance();

        pad10 = Utils.dpToPx(10, activity);
        pad16 = Utils.dpToPx(16, activity);
        basicHolder = view.findViewById(R.id.basicDetailsHolder);
        panchHolder = view.findViewById(R.id.panchDetailsHolder);
        months_spinner = view.findViewById(R.id.months_spinner);
        loader = view.findViewById(R.id.loader);
        // The spinner is set up before textParams and the title arrays exist; this works because
        // rows are built only when the LiveData observer, registered last, delivers data.
        setSpinnerSetUp();
        // Stores the active user's month number under the key "activeBirthName"; nothing in this
        // class reads it back.
        sharedPref.setInt("activeBirthName", user.getMonth());
        
        // Create two equal-weight params for the two cells
        textParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

        // Six titles, matched by index to the six values read in setDataInArray.
        basicTitles = new String[]{
                "Varshaphal Year",
                "Age of Native",
                "Ayanamsha Name",
                "Ayanamsha Degree",
                "Date of Birth",
                "Varspahal Date"
        };
        // Seven titles: the first five pair with fields inside "panchadhikari", and the last two
        // pair with top-level fields, in the order setDataInArray builds them.
        panchadhikariTitles = new String[]{
                "Muntha Lord",
                "Birth Ascendant Lord",
                "Year Ascendant Lord",
                "Dinratri Lord",
                "Trirashi Lord",
                "Varshaphal Year Lord",
                "Varshaphal Muntha"
        };
        observationChanges();
    }

    private void observationChanges() {
        // Observing with the view lifecycle owner ties the observer to this view, so callbacks
        // stop when the view is destroyed.
        vDetailsVM.getApiData().observe(getViewLifecycleOwner(), new Observer<StringApiResponse>() {
            @Override
            public void onChanged(StringApiResponse stringApiResponse) {
                    loader.setVisibility(View.VISIBLE);
                // A null value is ignored and nothing is rebuilt.
                if (stringApiResponse == null) return;
                // On success the loader is hidden later, inside setData or the JSONException
                // handler of setDataInArray; on error it is hidden here before the toast.
                if (stringApiResponse.error == null) {
                    setDataInArray(stringApiResponse.apiResponse);
                } else {

                        loader.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "please check your internet connection and try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setSpinnerSetUp() {
        // year comes from a fresh Calendar, while the calendar field was captured when the
        // fragment was created; both normally give the current year.
        int year=Calendar.getInstance().get(Calendar.YEAR);
        String[] yearsList;
        // If the user's year is the current year or later, the three spans start at that year;
        // otherwise they are centred on the current year. Example: with current year Y and an
        // earlier user year, the labels are "Y-1 - Y", "Y - Y+1" and "Y+1 - Y+2", and the values
        // are Y-1, Y and Y+1.
        if(user.getYear()>=calendar.get(Calendar.YEAR)){
            yearsList = new String[]{
                    user.getYear() + " - " + (user.getYear() + 1),
                    (user.getYear() + 1) + " - " + (user.getYear() + 2),
                    (user.getYear() + 2) + " - " + (user.getYear() + 3)
            };
            // yearsValue holds only each span's start year, at the same index as its label in
            // yearsList, because the listener uses the spinner position to index it.
            yearsValue = new String[]{
                    String.valueOf(user.getYear()),
                    String.valueOf(user.getYear()+1),
                    String.valueOf(user.getYear()+2)
            };
        }else {
            yearsList = new String[]{(year-1)+ " - "+ year,year+" - "+(year+1),(year+1)+" - "+(year+2)};
            yearsValue = new String[]{String.valueOf(year-1),String.valueOf(year),String.valueOf(year+1)};
        }


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, yearsList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Once laid out, the spinner reports its first item as selected, so the first request goes
        // out without any user action.
        months_spinner.setAdapter(adapter);


        months_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                loader.setVisibility(View.VISIBLE);
                // The start-year string goes to the ViewModel, which produces the response
                // observed in observationChanges.
                vDetailsVM.setMutableLiveData(yearsValue[position]);
                // Saved as an int so VarshphalMonthlyChart can read the chosen year from
                // "newVYear"; parseInt cannot fail here because every entry comes from
                // String.valueOf of an int.
                sharedPref.setInt("newVYear", Integer.parseInt(yearsValue[position]));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void setDataInArray(String apiResponse) {
        try {
            // Any missing key or wrong type below throws JSONException, so either both arrays are
            // built in full or nothing is redrawn and the old rows stay.
            JSONObject jsonObject = new JSONObject(apiResponse);
            String[] basicValues=new String[]{
                    jsonObject.getString("varshaphala_year"),
                    jsonObject.getString("age_of_native"),
                    jsonObject.getString("ayanamsha_name"),
                    jsonObject.getString("ayanamsha_degree"),
                    jsonObject.getString("native_birth_date"),
                    jsonObject.getString("varshaphala_date")

            };
            JSONObject panchadhikari=jsonObject.getJSONObject("panchadhikari");
            String[] panchadhikariValues=new String[]{
                    panchadhikari.getString("muntha_lord"),
                    panchadhikari.getString("birth_ascendant_lord"),
                    panchadhikari.getString("year_ascendant_lord"),
                    panchadhikari.getString("dinratri_lord"),
                    panchadhikari.getString("trirashi_lord"),
                    jsonObject.getString("varshaphala_year_lord"),
                    jsonObject.getJSONObject("varshaphala_muntha").getString("muntha_sign")
            };

            setData(basicTitles,basicValues,panchadhikariTitles,panchadhikariValues);

        } catch (JSONException e) {
            e.printStackTrace();
            // The loader is hidden here because setData, which normally hides it, is not reached.
            loader.setVisibility(View.GONE);
            Toast.makeText(activity, "Unable to load details, please try again", Toast.LENGTH_SHORT).show();
        }
    }
    private void setData(String[] basicTitles,String[] basicValues,
                         String[] panchadhikariTitles,String[] panchadhikariValues){
        // Both tables are rebuilt before the loader is hidden, so it stays visible for the whole
        // layout pass.
        makeTwoColumns(basicTitles,basicValues,basicHolder);
        makeTwoColumns(panchadhikariTitles,panchadhikariValues,panchHolder);
        loader.setVisibility(View.GONE);

    }
    /** Fills container with two-cell rows for the given title/value strings. */
    private void makeTwoColumns(String[] titles, String[] values, LinearLayout container) {
        container.removeAllViews(); // clear prior rows if refreshing

        // Loops over titles, so values must have at least as many entries; each index becomes one
        // row with a title cell followed by a value cell.
        for (int i = 0; i < titles.length; i++) {
            LinearLayout row = new LinearLayout(activity);
            row.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            // Odd rows (second, fourth, and so on) get a tinted background, giving alternating
            // stripes.
            if(i%2!=0){
                row.setBackgroundColor(Color.parseColor("#FDF3D6"));

            }

            // Left cell (title)
            TextView t1 = makeTextView(titles[i],false);
            // Right cell (value)
            TextView t2 = makeTextView(values[i],false);
            // Both cells use textParams, with width 0 and weight 1, so title and value each take
            // half the row.
            row.addView(t1);
            row.addView(t2);

            container.addView(row);
        }
    }


    private TextView makeTextView(String text, boolean isBold) {
        TextView tv = new TextView(activity);
        // The weight-1 params let cells split a row's width equally, whatever the text length.
        tv.setLayoutParams(textParams);
        tv.setText(text);

        // Cell background (drawable resource)
        tv.setBackgroundResource(R.drawable.vr_cell_bg);

        // 16dp horizontal and 10dp vertical padding, converted to pixels once in onViewCreated.
        tv.setPadding(pad16, pad10, pad16, pad10);
        return tv;
    }


    public interface SetActivityAdapter {
        void resetAdapter();
    }

}
