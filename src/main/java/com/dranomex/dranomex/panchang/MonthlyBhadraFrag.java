/*
 * Lists the start and end of each period for one month as table rows. onViewCreated takes the JSON
 * string from the host BhadraDoshaActivity through getFestJson, selects the inner array at index
 * "num" of the "data" array, and joins each even entry with the odd entry after it into one
 * inflated row. getDayName and getMonthName swap the English day names and month numbers for the
 * resource arrays' names. The host must be a BhadraDoshaActivity, or the cast in onViewCreated
 * throws ClassCastException.
 */
package com.dranomex.dranomex.panchang;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonthlyBhadraFrag extends Fragment {
    private LinearLayout parent;
    private Activity activity;
    /**
     * Hold the start of a pair from an even index until the next odd index builds the row.
     */
    String startDateText, startTimeText;
    private String[] monthsName, daysName;

    /**
     * num selects the inner array in "data"; year is added as given to every date label.
     */
    public static MonthlyBhadraFrag newInstance(int num, String year) {
        Bundle args = new Bundle();
        args.putInt("num", num);
        args.putString("year", year);
        MonthlyBhadraFrag monthlyBhadraFrag = new MonthlyBhadraFrag();
        monthlyBhadraFrag.setArguments(args);
        return monthlyBhadraFrag;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the context is not an Activity, activity stays null and onViewCreated fails when it
        // uses it.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_monthly_bhadra, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String json = ((BhadraDoshaActivity) activity).getFestJson();
        parent = view.findViewById(R.id.parent);
        monthsName = activity.getResources().getStringArray(R.array.monthsName);
        daysName = activity.getResources().getStringArray(R.array.daysName);
        parent.removeAllViews();
        // Without arguments the list is cleared and left empty.
        if (getArguments() != null)
            try {
                JSONObject jsonObject;
                jsonObject = new JSONObject(json);
                if (jsonObject.getBoolean("status")) {

                    // A num beyond the array's length throws JSONException, which the catch
                    // swallows, leaving the list empty.
                    JSONArray data = jsonObject.getJSONArray("data").getJSONArray(getArguments().getInt("num"));
                    int count = 0;
                    // entries come in start/end pairs: even index is a start, odd index closes the row
                    for (int x = 0; x < data.length(); x++) {
                        JSONObject object = data.getJSONObject(x);
                        View view1 = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.gandmool_item, parent, false);
                        TextView sDate = view1.findViewById(R.id.startDate);
                        TextView sTime = view1.findViewById(R.id.startTime);
                        TextView eDate = view1.findViewById(R.id.endDate);
                        TextView eTime = view1.findViewById(R.id.endTime);
                        // With an odd number of entries, the last start never gets an end, so it
                        // is not shown.
                        if (x % 2 == 0) {
                            startDateText = object.getString("date_no") + " " + getMonthName(object.getInt("month")) + " " + getArguments().getString("year") + "\n(" + getDayName(object.getString("day")) + ")";
                            startTimeText = object.getString("time") + "";
                        } else {
                            // count is the number of finished rows: x = 1 gives count 1 and a grey
                            // row, x = 3 gives count 2 and a white row, so the rows alternate.
                            count++;
                            if (count % 2 != 0)
                                view1.setBackgroundColor(Color.parseColor("#f2f2f2"));
                            else
                                view1.setBackgroundColor(Color.parseColor("#ffffff"));

                            sDate.setText(startDateText);
                            sTime.setText(startTimeText);
                            eDate.setText(object.getString("date_no") + " " + getMonthName(object.getInt("month")) + " " + getArguments().getString("year") + "\n(" + getDayName(object.getString("day")) + ")");
                            eTime.setText(object.getString("time") + "");
                            parent.addView(view1);
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    /**
     * Monday to Sunday map to indexes 0 to 6; any other string, including a misspelled day, falls
     * through to the Sunday entry.
     */
    private String getDayName(String s) {
        switch (s) {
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
            case "Sunday":
            default:
                return daysName[6];
        }
    }

    /**
     * Months 1 to 12 map to indexes 0 to 11; any other number, such as 0 or 13, gets the twelfth
     * name.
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
            default:
                return monthsName[11];
        }
    }
}
