/*
 * Lists panchak periods from a raw JSON string that PanchakActivity passes in as the "data"
 * argument. onViewCreated parses that string's "data" array. For each element it inflates a
 * panchak_item_layout card and fills it from the element's "start_date" and "end_date" objects.
 * getMonthName and getDayName turn the JSON's month number and English weekday into names from the
 * app's string arrays, so the text follows the app's string resources.
 */
package com.dranomex.dranomex.panchang;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PanchakFrag extends Fragment {

    /**
     * Set in onAttach, which runs before onViewCreated, and used there for the view lookup and
     * resource strings.
     */
    private Activity activity;
    private LinearLayout parent;

    private String[] monthsName;
    private String[] daysName;

    private Calendar calendar;

    private int currentMonth;
    private int currentYear;

    public PanchakFrag() {

    }

    /**
     * The whole response body travels in the arguments bundle, which the framework keeps when it
     * recreates the fragment.
     */
    public static PanchakFrag newInstance(String s) {
        Bundle args = new Bundle();

        args.putString("data", s);

        PanchakFrag fragment = new PanchakFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if(context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_panchak2, container, false);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        calendar = Calendar.getInstance();
        currentMonth = calendar.get(Calendar.MONTH);
        // parent is found by searching the activity's whole view hierarchy for the id, not the
        // view passed to onViewCreated.
        parent = activity.findViewById(R.id.parent);
        monthsName = activity.getResources().getStringArray(R.array.monthsName);
        daysName = activity.getResources().getStringArray(R.array.daysName);

        if(getArguments() != null) {
            String s = getArguments().getString("data");

            try {
                JSONObject j = new JSONObject(s);
                JSONArray data = j.getJSONArray("data");

                // Clearing happens only after the string has parsed and "data" was found, so a
                // malformed body leaves existing rows in place and only prints the stack trace.
                parent.removeAllViews();
                for(int i = 0; i < data.length(); i++) {
                    View vi = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.panchak_item_layout, parent, false);

                    TextView start = vi.findViewById(R.id.start);

                    TextView head = vi.findViewById(R.id.head);
                    TextView end = vi.findViewById(R.id.end);

                    TextView startDate = vi.findViewById(R.id.startDate);
                    TextView endDate = vi.findViewById(R.id.endDate);

                    // Each element needs start_date and end_date objects with month, year, date,
                    // day and time. A missing key throws JSONException, which ends the loop but
                    // keeps the rows already added.
                    JSONObject object = data.getJSONObject(i);
                    JSONObject startD = object.getJSONObject("start_date");
                    JSONObject endD = object.getJSONObject("end_date");

                    // The header uses only the start date, so a period spanning two months is
                    // headed by its starting month.
                    head.setText(getMonthName(startD.getInt("month")) + " " + startD.getString("year"));

                    start.setText(activity.getResources().getString(R.string.panchak_start) + startD.getString("date"));
                    // For example, day "Friday", date "5" and month 3 give daysName[4] + " (5 " +
                    // monthsName[2] + " " + year + ") at " + time.
                    startDate.setText(getDayName(startD.getString("day")) + " (" + startD.getString("date") + " " + getMonthName(startD.getInt("month")) + " " + startD.getString("year") + ") at " + startD.getString("time"));

                    end.setText(activity.getResources().getString(R.string.panchak_end) + endD.getString("date"));
                    endDate.setText(getDayName(endD.getString("day")) + " (" + endD.getString("date") + " " + getMonthName(endD.getInt("month")) + " " + endD.getString("year") + ") at " + endD.getString("time"));

                    parent.addView(vi);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses a Monday-first index: "Monday" maps to 0 through "Saturday" to 5, while "Sunday" and
     * any unmatched string map to 6.
     */
    private String getDayName(String s) {
        switch (s) {
            case "Sunday":
                return daysName[6];
            case "Monday":
                return daysName[0];
            case "Tuesday":
                return daysName[1];
            case "Wednesday":
                return daysName[2];
            case "Thursday":
                return daysName[3];
            case "Friday":
                return daysName[4];
            case "Saturday":
                return daysName[5];
            default:
                return daysName[6];
        }
    }

    /**
     * Numbers 1 to 12 map onto monthsName[0] to monthsName[11]; any other value falls back to
     * index 11.
     */
    private String getMonthName(int i) {
        switch (i) {
            case 1:
                return monthsName[0];
            case 2:
                return monthsName[1];
            case 3:
                return monthsName[2];
            case 4:
                return monthsName[3];
            case 5:
                return monthsName[4];
            case 6:
                return monthsName[5];
            case 7:
                return monthsName[6];
            case 8:
                return monthsName[7];
            case 9:
                return monthsName[8];
            case 10:
                return monthsName[9];
            case 11:
                return monthsName[10];
            case 12:
                return monthsName[11];
            default:
                return monthsName[11];
        }
    }
}
