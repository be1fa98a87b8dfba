/*
 * Shows the start and end of each period for one month as table rows. The hosting
 * GandamoolDateActivity supplies a JSON string whose "data" array holds one inner array per month.
 * The "num" argument picks the inner array, and the "year" argument is appended to every displayed
 * date. onViewCreated walks the entries in pairs: an even entry's formatted date and time are kept
 * in startDateText and startTimeText. The following odd entry then fills a gandmool_item row with
 * those kept values plus its own, and the row is added. getMonthName and getDayName turn the
 * JSON's month number and English day name into names taken from string arrays.
 */
package com.dranomex.dranomex.panchang;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonthlyGandamool extends Fragment {

    /**
     * Captured in onAttach, which the framework runs before onViewCreated, so it is available
     * there for the cast and the resource lookups.
     */
    private Activity activity;
    private LinearLayout parent;
    private String[] monthsName;
    private String[] daysName;
    /**
     * These two fields carry the start values from an even entry to the next odd entry. They
     * persist across loop passes and are overwritten by each new start.
     */
    String startDateText;
    String startTimeText;

    public MonthlyGandamool() {
    }


    /**
     * num selects the inner array of "data"; year is only displayed and never used to choose data.
     */
    public static MonthlyGandamool newInstance(int num, String year) {
        Bundle args = new Bundle();
        args.putInt("num", num);
        args.putString("year", year);
        MonthlyGandamool fragment = new MonthlyGandamool();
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
        View v = inflater.inflate(R.layout.fragment_monthly_gandamool, container, false);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String info = ((GandamoolDateActivity)activity).getFestJson();
        parent = view.findViewById(R.id.parent);

        monthsName = activity.getResources().getStringArray(R.array.monthsName);
        daysName = activity.getResources().getStringArray(R.array.daysName);

        parent.removeAllViews();

        if(getArguments() != null) {
            try {
                JSONObject jsonObject = new JSONObject(info);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                JSONArray jsonArray1 = jsonArray.getJSONArray(getArguments().getInt("num"));
// count numbers the completed pairs and drives the alternating row colours: the first row (count
// 1) gets #f2f2f2, the second white, and so on.
int count =0;
                Log.d("PRTICULERDATA", "onViewCreated: " + jsonArray1.toString());
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject jsonObject1 = jsonArray1.getJSONObject(i);


                    // Even entries hold the start, odd entries the end of a period; one row per pair.
                    View vi = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.gandmool_item, parent, false);

                    TextView StartDate = vi.findViewById(R.id.startDate);
                    TextView StartTime = vi.findViewById(R.id.startTime);
                    TextView EndDate = vi.findViewById(R.id.endDate);
                    TextView EndTime = vi.findViewById(R.id.endTime);



                    // A row view is inflated on every pass, but only odd passes fill and add it.
                    // With an odd number of entries, the last start entry produces no row.
                    if(i%2==0){
                        // For example, date_no "5", month 3 and day "Friday" give "5 " +
                        // monthsName[2] + " " + year + "\n(" + daysName[4] + ")", putting the
                        // weekday on a second line.
                        startDateText=jsonObject1.getString("date_no")+
                                " "+getMonthName(jsonObject1.getInt("month"))+" "+
                                getArguments().getString("year")+"\n"+"("
                                +getDayName(jsonObject1.getString("day"))+")";

                        startTimeText=""+jsonObject1.getString("time");
                    }else {
                        count++;
                        if (count % 2 != 0) {
                            vi.setBackgroundColor(Color.parseColor("#f2f2f2"));
                        } else {
                            vi.setBackgroundColor(Color.parseColor("#ffffff"));
                        }
                        StartDate.setText(startDateText);
                        StartTime.setText(startTimeText);
                        EndDate.setText(jsonObject1.getString("date_no") +
                                " " + getMonthName(jsonObject1.getInt("month")) + " " +
                                getArguments().getString("year")+"\n"+"("
                                +getDayName(jsonObject1.getString("day"))+")");
                        EndTime.setText("" + jsonObject1.getString("time"));

                        parent.addView(vi);

                    }




                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps 1 to 12 onto monthsName[0] to monthsName[11]; any other value, including 0, falls back
     * to index 11.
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
    /**
     * Uses a Monday-first index: "Monday" maps to 0 through "Saturday" to 5, while "Sunday" and
     * any unmatched string map to 6. The match is case-sensitive.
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
}
