/*
 * Binds a list of DashaModels into a RecyclerView of cards, each showing a period's start and end
 * dates and a slash-joined name built from its level fields. When the flag is true, the first row
 * bound whose end day is today or later is painted green. Its position is also recorded on the
 * adapter-held DashaModels, which callers read through getDashaModels. The counters and
 * highlightedPosition persist across binds, so which row is highlighted depends on the order rows
 * are first bound. The language preference, read once at construction, chooses between full names
 * for "hi" and two-letter abbreviations otherwise.
 */
package com.dranomex.dranomex.astrology.chardasha;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.DateTimeConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TapNGoAdapter extends RecyclerView.Adapter<TapNGoAdapter.TapNGoViewHolder> {

    private Context mContext;
    private ArrayList<DashaModels> dashaModelsArrayList;
    /**
     * count and monthCount each advance once per bound row whose end day is not before today, and
     * only their first increment picks highlightedPosition; nothing here resets them.
     */
    int count, monthCount, dayCount;
    String locale;
    SharedPref sharedPref;
    /**
     * Adapter-owned model, separate from the list items, which carries the highlighted position
     * out through setPriviousPosition.
     */
    DashaModels dashaModels;
    /**
     * fulldate holds the bound row's end day and curentFullDate today's date; as fields, they keep
     * the previous row's values when a parse fails.
     */
    Date fulldate, fulldate1, curentFullDate;
    /**
     * When false, date parsing and highlighting are skipped, and every row keeps its default
     * colors.
     */
    boolean flag = true;
    private int highlightedPosition = RecyclerView.NO_POSITION;

    public TapNGoAdapter(Context mContext, ArrayList<DashaModels> dashaModelsArrayList) {
        sharedPref = new SharedPref(mContext);
        locale = sharedPref.getString("lang", "en");
        this.mContext = mContext;
        this.dashaModelsArrayList = dashaModelsArrayList;
        dashaModels = new DashaModels();
    }

    public TapNGoAdapter(Context mContext, ArrayList<DashaModels> dashaModelsArrayList, boolean flag) {
        sharedPref = new SharedPref(mContext);
        locale = sharedPref.getString("lang", "en");
        this.mContext = mContext;
        this.dashaModelsArrayList = dashaModelsArrayList;
        this.flag = flag;
        dashaModels = new DashaModels();
    }

    /**
     * Returns true for blank input or for text that parses strictly as dd-MM-yyyy HH:mm.
     * Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
     * over. DateFormat.parse needs only a matching prefix, so trailing text is still accepted, and
     * a null argument throws at trim.
     */
    public static boolean validateJavaDate(String strDate) {
        /* Blank input counts as valid */
        if (strDate.trim().equals("")) {
            return true;
        }
        /* Input is not blank */
        else {
            SimpleDateFormat sdfrmt = new SimpleDateFormat("dd-MM-yyyy HH:mm");
            sdfrmt.setLenient(false);
            /* parse the string into date */
            try {
                sdfrmt.parse(strDate);
                System.out.println(strDate + " is valid date format");
            }
            /* Date format is invalid */
            catch (ParseException e) {
                System.out.println(strDate + " is Invalid Date format");
                return false;
            }
            return true;
        }
    }

    public DashaModels getDashaModels() {
        return dashaModels;
    }

    public void setDashaModels(DashaModels dashaModels) {
        this.dashaModels = dashaModels;
    }

    @NonNull
    @Override
    public TapNGoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tapngoview,parent,false);
        return new TapNGoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TapNGoViewHolder holder, int position) {
        // This local item shadows the adapter's dashaModels field, so the highlight code below
        // names this.dashaModels explicitly.
        DashaModels dashaModels = dashaModelsArrayList.get(position);
        String startDate, endDate;
        // St and Et hold JSON object text with a "date" key in yyyy-MM-dd HH:mm:ss form; malformed
        // JSON is rethrown unchecked.
        try {
            startDate = new JSONObject(dashaModels.getSt()).getString("date");
            endDate = new JSONObject(dashaModels.getEt()).getString("date");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // startDate is reused for the displayed range, with each side reformatted to day, short
        // month and year and joined by " - ", while endDate keeps the raw text needed for the
        // comparison.
        startDate = DateTimeConverter.DateTimeStringToDateFormat(startDate, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy") + " - "
                + DateTimeConverter.DateTimeStringToDateFormat(endDate, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy");
        holder.dateTime.setText(startDate);
        // Restore the defaults captured by the view holder first, because a recycled view may
        // still carry another row's highlight.
        holder.cardItem.setBackground(holder.defaultBackground);
        holder.dateTime.setTextColor(holder.defaultDateColors);
        holder.dashaName.setTextColor(holder.defaultNameColors);

        if (flag) {
            try {
                // Parsing with yyyy-MM-dd reads only the leading date of endDate, so the time is
                // dropped and the comparison works on whole days.
                SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
                String currentDate = myFormat.format(Calendar.getInstance().getTime());
                fulldate = myFormat.parse(endDate);
                curentFullDate = myFormat.parse(currentDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (flag) {
            // Highlight only the first period that has not ended yet
            if (validateJavaDate(dashaModels.getSt())) {
                try {
                    // An end day equal to today counts as not ended. Example: rows bound in order
                    // 0, 1, 2, with only row 0 ended. Row 1 makes count 1 and becomes
                    // highlightedPosition, and row 2 makes count 2 and stays plain. Rebinding row
                    // 1 later highlights it again, because its position still matches.
                    if (fulldate.compareTo(curentFullDate) >= 0) {
                        count++;
                        if (count == 1) highlightedPosition = position;
                        if (position == highlightedPosition) {
                            this.dashaModels.setPriviousPosition(position);
                            holder.cardItem.setBackgroundColor(Color.parseColor("#e1fbe5"));
                            holder.dateTime.setTextColor(Color.parseColor("#02bc51"));
                            holder.dashaName.setTextColor(Color.parseColor("#02bc51"));
                        }
                    }
                } catch (Exception e) {
                    // If no parse has ever succeeded the dates are null, so the exception lands
                    // here and the row keeps its default look.
                    e.printStackTrace();
                }
            } else {
                try {
                    if (fulldate.compareTo(curentFullDate) >= 0) {
                        monthCount++;
                        if (monthCount == 1) highlightedPosition = position;
                        if (position == highlightedPosition) {
                            this.dashaModels.setPriviousPosition(position);
                            holder.cardItem.setBackgroundColor(Color.parseColor("#e1fbe5"));
                            holder.dateTime.setTextColor(Color.parseColor("#02bc51"));
                            holder.dashaName.setTextColor(Color.parseColor("#02bc51"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Level picks how many of L0 to L4 are joined with "/". Outside "hi", each name except the
        // last is cut to its first two characters, so those names need at least two. For example,
        // level 2 with Jupiter, Saturn and Mercury gives "Ju/Sa/Mercury". Any other level leaves
        // the recycled view's old name text.
        switch (dashaModels.getLevel()) {
            case 4:
                String fourthSpan;
                if (locale.equalsIgnoreCase("hi")) {
                    fourthSpan = dashaModels.getL0() + "/" + dashaModels.getL1() + "/" + dashaModels.getL2() + "/"
                            + dashaModels.getL3() + "/" + dashaModels.getL4();
                } else {
                    fourthSpan = dashaModels.getL0().substring(0, 2) + "/" + dashaModels.getL1().substring(0, 2) + "/"
                            + dashaModels.getL2().substring(0, 2) + "/" + dashaModels.getL3().substring(0, 2) + "/"
                            + dashaModels.getL4();
                }
                holder.dashaName.setText(fourthSpan);
                break;
            case 3:
                String thirdSpan;
                if (locale.equalsIgnoreCase("hi")) {
                    thirdSpan = dashaModels.getL0() + "/" + dashaModels.getL1() + "/" + dashaModels.getL2() + "/" + dashaModels.getL3();
                } else {
                    thirdSpan = dashaModels.getL0().substring(0, 2) + "/" + dashaModels.getL1().substring(0, 2) + "/"
                            + dashaModels.getL2().substring(0, 2) + "/" + dashaModels.getL3();
                }
                holder.dashaName.setText(thirdSpan);
                break;
            case 2:
                String secondSpan;
                if (locale.equalsIgnoreCase("hi")) {
                    secondSpan = dashaModels.getL0() + "/" + dashaModels.getL1() + "/" + dashaModels.getL2();
                } else {
                    secondSpan = dashaModels.getL0().substring(0, 2) + "/" + dashaModels.getL1().substring(0, 2) + "/"
                            + dashaModels.getL2();
                }
                holder.dashaName.setText(secondSpan);
                break;
            case 0:
                if (getSubListName(dashaModels.getL0()) == null)
                    holder.dashaName.setText(dashaModels.getL0());
                else
                    holder.dashaName.setText(dashaModels.getL0() + " " + getSubListName(dashaModels.getL0()));
                break;
            case 1:
                String spanText;
                // Only whether L0 has a short label decides the format; the second label comes
                // from L1's own lookup.
                if (locale.equalsIgnoreCase("hi")) {
                    if (getSubListName(dashaModels.getL0()) == null)
                        spanText = dashaModels.getL0() + "/" + dashaModels.getL1();
                    else
                        spanText = dashaModels.getL0() + " " + getSubListName(dashaModels.getL0())
                                + "/" + dashaModels.getL1() + " " + getSubListName(dashaModels.getL1());
                } else {
                    if (getSubListName(dashaModels.getL0()) == null)
                        spanText = dashaModels.getL0().substring(0, 2) + "/" + dashaModels.getL1();
                    else
                        spanText = dashaModels.getL0().substring(0, 2) + " " + getSubListName(dashaModels.getL0())
                                + "/" + dashaModels.getL1() + " " + getSubListName(dashaModels.getL1());
                }
                holder.dashaName.setText(spanText);
                break;
        }
    }

    /**
     * Maps a name given in English or Devanagari, after trimming, to a parenthesised short label
     * from string resources; Sankata joins two labels with "-". Any other name gives null.
     */
    private String getSubListName(String name) {
        switch (name.trim()) {
            case "Dhanya":
            case "धान्य":
                return "(" + mContext.getResources().getString(R.string.ju_short) + ")";
            case "Bhramari":
            case "भ्रामरी":
                return "(" + mContext.getResources().getString(R.string.ma_short) + ")";
            case "Bhadrika":
            case "भद्रिका":
                return "(" + mContext.getResources().getString(R.string.me_short) + ")";
            case "Ulka":
            case "उल्का":
                return "(" + mContext.getResources().getString(R.string.sa_short) + ")";
            case "Sankata":
            case "संकटा":
                return "(" + mContext.getResources().getString(R.string.rahu_short) + "-"
                        + mContext.getResources().getString(R.string.ketu_short) + ")";
            case "Siddha":
            case "सिद्धि":
                return "(" + mContext.getResources().getString(R.string.ve_short) + ")";
            case "Mangla":
            case "मंगला":
                return "(" + mContext.getResources().getString(R.string.mo_short) + ")";
            case "Pingla":
            case "पिंगला":
                return "(" + mContext.getResources().getString(R.string.su_short) + ")";
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        // The caller's list is stored by reference, so changes to it need the matching notify
        // calls.
        return dashaModelsArrayList.size();
    }

    /**
     * Holds the card's views plus the background and text colors they had at inflation, before any
     * highlighting, so binding can restore them.
     */
    class TapNGoViewHolder extends RecyclerView.ViewHolder {

        TextView dateTime, dashaName;
        CardView cardItem;
        Drawable defaultBackground;
        ColorStateList defaultDateColors, defaultNameColors;

        TapNGoViewHolder(@NonNull View itemView) {
            super(itemView);
            dateTime = itemView.findViewById(R.id.dashaDate);
            dashaName = itemView.findViewById(R.id.dashaName);
            cardItem = itemView.findViewById(R.id.cardItem);
            defaultBackground = cardItem.getBackground();
            defaultDateColors = dateTime.getTextColors();
            defaultNameColors = dashaName.getTextColors();
        }
    }
}
