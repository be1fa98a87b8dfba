/*
 * Renders the compatibility response as two sun signs with their images, a match percentage and a
 * list of report paragraphs. newInstance stores the raw JSON string in the fragment arguments, and
 * onViewCreated parses it once the views exist. Sign values arrive as the strings "0" to "11" and
 * are mapped to names and drawables by two parallel switches.
 */
package com.dranomex.dranomex.LoveCompatibility;

import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LovePercentageFrag extends Fragment {
    private TextView firstSunSign;
    private TextView secondSunSign;
    private ImageView firstImg;
    private ImageView secondImg;
    private TextView percentage;
    private String data;
    /**
     * Container that receives one TextView for each report entry.
     */
    private LinearLayout parent;

    /**
     * Passing the string through arguments rather than a constructor keeps it available when the
     * system recreates the fragment through its empty constructor.
     */
    public static LovePercentageFrag newInstance(String data) {
        LovePercentageFrag fragment = new LovePercentageFrag();
        Bundle args = new Bundle();
        args.putString("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_love_percentage, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        firstSunSign = view.findViewById(R.id.firstSunSign);
        secondSunSign = view.findViewById(R.id.secondSunSign);
        firstImg = view.findViewById(R.id.firstImg);
        secondImg = view.findViewById(R.id.secondImg);
        percentage = view.findViewById(R.id.percentage);
        parent = view.findViewById(R.id.parent);
        // With no arguments nothing is filled in, and the layout keeps its inflated defaults.
        if (getArguments() != null) {
            data = getArguments().getString("data");
            try {
                JSONObject mData = new JSONObject(data);
                // A false status leaves every view as inflated; a missing key throws
                // JSONException, which is only printed, so views set before the failing line keep
                // their new values.
                if (mData.getBoolean("status")) {
                    // Html.fromHtml turns the font tag into styled text so only the sign name is
                    // coloured; for your_sign "4" the line reads Your sun sign is Leo, and the
                    // image becomes the leo drawable.
                    String firstText = "Your sun sign is <font color='#42a8e7'>" + getSignName(mData.getJSONObject("data").getString("your_sign")) + "</font>";
                    firstSunSign.setText(Html.fromHtml(firstText));
                    firstImg.setImageResource(getSignImage(mData.getJSONObject("data").getString("your_sign")));

                    String secondText = "Your partner sun sign is <font color='#42a8e7'>" + getSignName(mData.getJSONObject("data").getString("partner_sign")) + "</font>";
                    secondSunSign.setText(Html.fromHtml(secondText));
                    secondImg.setImageResource(getSignImage(mData.getJSONObject("data").getString("partner_sign")));

                    // The value is shown as sent with a percent sign appended, so "72" becomes
                    // Match Percentage  72%.
                    percentage.setText("Match Percentage  " + mData.getJSONObject("data").getString("match_percentage") + "%");

                    JSONArray reportArray = mData.getJSONObject("data").getJSONArray("report");
                    // Clearing first keeps any existing children from mixing with the new report
                    // entries.
                    parent.removeAllViews();
                    for (int i = 0; i < reportArray.length(); i++) {
                        TextView lovereport = new TextView(getActivity());
                        // The added spacing is 1.2dp converted to pixels for this screen, combined
                        // with a 1.2 multiplier; at a density of 2 the added part is 2.4px.
                        lovereport.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.2f,
                                getResources().getDisplayMetrics()), 1.2f);
                        lovereport.setTextSize(16);
                        // The trailing newline leaves a blank line between consecutive report
                        // paragraphs.
                        lovereport.setText(reportArray.getString(i)+"\n");
                        parent.addView(lovereport);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any value outside "0" to "11" falls through to "Loading" instead of throwing.
     */
    private String getSignName(String value) {
        switch (value) {
            case "0":
                return "Aries";
            case "1":
                return "Taurus";
            case "2":
                return "Gemini";
            case "3":
                return "Cancer";
            case "4":
                return "Leo";
            case "5":
                return "Virgo";
            case "6":
                return "Libra";
            case "7":
                return "Scorpio";
            case "8":
                return "Sagittarius";
            case "9":
                return "Capricorn";
            case "10":
                return "Aquarius";
            case "11":
                return "Pisces";
        }
        return "Loading";
    }

    /**
     * Uses the same index scheme as getSignName, but unknown values fall back to the aries
     * drawable, while getSignName returns "Loading" for them.
     */
    private int getSignImage(String value) {
        switch (value) {
            case "0":
                return R.drawable.aries;
            case "1":
                return R.drawable.taurus;
            case "2":
                return R.drawable.gemini;
            case "3":
                return R.drawable.cancer;
            case "4":
                return R.drawable.leo;
            case "5":
                return R.drawable.virgo;
            case "6":
                return R.drawable.libra;
            case "7":
                return R.drawable.scorpio;
            case "8":
                return R.drawable.sagittarius;
            case "9":
                return R.drawable.capricorn;
            case "10":
                return R.drawable.aquarius;
            case "11":
                return R.drawable.pisces;
        }
        return R.drawable.aries;
    }
}
