/*
 * Shows dasha rows as cards with a combined period name and the row's end text, and marks one row
 * as current. When flag is true, each bind compares the row's end date with today at day
 * precision. The first row bound whose end is today or later is highlighted, and that position is
 * recorded in the shared dashaModels holder, which MajorVim reads through getDashaModels.
 * Highlight state lives in counters on the adapter itself, so a fresh adapter is needed to pick a
 * new row. The name text depends on the row's level and on the saved language.
 */
package com.dranomex.dranomex.astrology.vimdasha;

import android.annotation.SuppressLint;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TapNGoAdapter extends RecyclerView.Adapter<TapNGoAdapter.TapNGoViewHolder> {


    private Context mContext;
    private ArrayList<DashaModels> dashaModelsArrayList;
    /**
     * Separate from the rows; onBindViewHolder only sets its previous position, to the highlighted
     * row.
     */
    DashaModels dashaModels;
    /**
     * True unless the three-argument constructor passes false; when false, no row is highlighted.
     */
    boolean flag = true;
    String locale;
    SharedPref sharedPref;
    Date   curentFullDate;

    Date fulldate1;
    public TapNGoAdapter(Context context, ArrayList<DashaModels> dashaModelsArrayList) {
        this.sharedPref  = new SharedPref(context) ;
        locale =   sharedPref.getString("lang", "en");
        mContext = context;
        this.dashaModelsArrayList = dashaModelsArrayList;
        dashaModels = new DashaModels();
    }

    public TapNGoAdapter(Context context, ArrayList<DashaModels> dashaModelsArrayList, boolean flag) {
        this.sharedPref  = new SharedPref(context) ;
        locale =   sharedPref.getString("lang", "en");
        mContext = context;
        this.dashaModelsArrayList = dashaModelsArrayList;
        this.flag = flag;
        dashaModels = new DashaModels();
    }

     /**
      * These counters are never reset, so over the adapter's lifetime only the row of the first
      * qualifying bind in each branch gets the highlight. `count` is used for end values that match
      * "dd-MM-yyyy HH:mm", `monthCount` for all others.
      */
     int    monthCount, dayCount, count;
     /**
      * Positions that won each counter. A later rebind of that same position, as when it scrolls
      * back into view, passes the check again and is highlighted again.
      */
     int countPosition = RecyclerView.NO_POSITION, monthCountPosition = RecyclerView.NO_POSITION;
   Date fulldate  ;


    /**
     * Parsing is non-lenient, so an out-of-range field such as month 13 fails.
     * SimpleDateFormat.parse(String) reads from the start and need not consume the whole string,
     * so trailing text after the minutes still passes.
     */
    public static boolean validateJavaDate(String strDate) {
        /* A blank date counts as valid */
        if (strDate.trim().equals("")) {
            return true;
        }
        else {
            /* Strict date-and-time format */
            SimpleDateFormat sdfrmt = new SimpleDateFormat("dd-MM-yyyy HH:mm");
            sdfrmt.setLenient(false);
            /* Parse the string into a date */
            try {
                sdfrmt.parse(strDate);
                System.out.println(strDate + " is valid date format");
            }
            /* Date format is invalid */ catch (ParseException e) {
                System.out.println(strDate + " is Invalid Date format");
                return false;
            }
            /* Return true if date format is valid */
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tapngoview, parent, false);
        TapNGoViewHolder holder = new TapNGoViewHolder(view);
        return holder;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(TapNGoViewHolder holder, int position) {
        final DashaModels dashaModels = dashaModelsArrayList.get(position);
        holder.dateTime.setText(dashaModels.getEt());
        // Holders are recycled, so the defaults captured in the holder are restored before any
        // highlight; otherwise a reused view would keep a previous row's green colours.
        holder.cardItem.setBackground(holder.defaultBackground);
        holder.dateTime.setTextColor(holder.defaultDateColors);
        holder.dashaName.setTextColor(holder.defaultNameColors);

        if (flag) {
            // Cleared on each bind because the field is shared; a row whose end does not parse
            // then holds null instead of the previous row's date.
            fulldate = null;
            try {
                // Only day, month and year are read, and parse ignores a trailing time, so both
                // end formats reduce to a date. Today goes through the same format and back,
                // giving midnight today, so an end falling on today compares equal and counts as
                // current.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                String currentDate = sdf.format(Calendar.getInstance().getTime());
                fulldate = sdf.parse(dashaModels.getEt());
                curentFullDate = sdf.parse(currentDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Both branches apply the same highlight; the format check only picks which counter is
            // spent. With end values that carry times, rows ending before today fail the compare.
            // The first row ending today or later raises count to 1 and is highlighted, and later
            // rows raise it past 1 and stay plain.
            if (validateJavaDate(dashaModels.getEt())) {
                try {
                    // Inside try because `fulldate` is null when this row's end value did not parse.
                    if (fulldate.compareTo(curentFullDate) >= 0) {
                        if (++count == 1 || position == countPosition) {
                            countPosition = position;
                            this.dashaModels.setPriviousPosition(position);
                            holder.cardItem.setBackgroundColor(Color.parseColor("#e1fbe5"));
                            holder.dateTime.setTextColor(Color.parseColor("#02bc51"));
                            holder.dashaName.setTextColor(Color.parseColor("#02bc51"));

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    if (fulldate.compareTo(curentFullDate) >= 0) {
                        if (++monthCount == 1 || position == monthCountPosition) {
                            monthCountPosition = position;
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

        // Joins the planets of every level down to the row's own. Outside Hindi, the upper levels
        // are cut to their first two characters and the row's own planet stays whole, so a level-2
        // row for Sun, Moon and Mars reads "Su/Mo/Mars".
        int levels = dashaModels.getLevel();
        switch (levels){
            case 0:
                if(getSubListName(dashaModels.getL0()) == null){
                    holder.dashaName.setText(dashaModels.getL0());
                }else {
                    holder.dashaName.setText(  dashaModels.getL0() + " " + getSubListName(dashaModels.getL0()));

                }

            break;
            case 1:
                String  name;
                // Only levels 0 and 1 add the getSubListName suffix, and at level 1 only when the
                // major name has one.
                if (locale.equalsIgnoreCase("hi")) {
                    if(getSubListName(dashaModels.getL0()) == null){
                        name =   dashaModels.getL0()+"/"+dashaModels.getL1();

                    }else {
                        name =  dashaModels.getL0()+" " + getSubListName(dashaModels.getL0())+"/"+dashaModels.getL1() + " " + getSubListName(dashaModels.getL1());

                    }

                } else {
                    if(getSubListName(dashaModels.getL0()) == null){
                        name =  dashaModels.getL0().substring(0, 2) + "/" + dashaModels.getL1() ;

                    }else {
                        name =  dashaModels.getL0().substring(0, 2) +" " + getSubListName(dashaModels.getL0())+"/"+dashaModels.getL1() + " " + getSubListName(dashaModels.getL1());

                    }

                }
                holder.dashaName.setText(name);
                break;
            case 2:
                String  name2;
                if (locale.equalsIgnoreCase("hi")) {
                    name2 =  dashaModels.getL0() + "/" + dashaModels.getL1() + "/" +  dashaModels.getL2() ;
                } else {
                    name2 =  dashaModels.getL0().substring(0, 2) + "/" + dashaModels.getL1().substring(0, 2) + "/" +  dashaModels.getL2() ;
                }
                holder.dashaName.setText(name2);
                break;
            case 3:
                String  name3;
                if (locale.equalsIgnoreCase("hi")) {
                    name3 =  dashaModels.getL0() + "/" + dashaModels.getL1() + "/" +  dashaModels.getL2()+ "/" +  dashaModels.getL3() ;
                } else {
                    name3 =  dashaModels.getL0().substring(0, 2) + "/" + dashaModels.getL1().substring(0, 2) + "/" +  dashaModels.getL2().substring(0, 2) + "/" +  dashaModels.getL3() ;
                }
                holder.dashaName.setText(name3);
                break;

            case 4:
                String  name4;
                if (locale.equalsIgnoreCase("hi")) {
                    name4 =  dashaModels.getL0() + "/" + dashaModels.getL1() + "/" +  dashaModels.getL2()+ "/" +  dashaModels.getL3() + "/" + dashaModels.getL4() ;
                } else {
                    name4 =  dashaModels.getL0().substring(0, 2) + "/" + dashaModels.getL1().substring(0, 2) + "/" +  dashaModels.getL2().substring(0, 2) + "/" +  dashaModels.getL3().substring(0, 2) + "/" + dashaModels.getL4()  ;
                }
                holder.dashaName.setText(name4);
                break;
        }
    }

    /**
     * Gives a parenthesised short label from string resources for the listed names, in English or
     * Hindi, after trimming; Sankata joins two labels with "-". Any other name returns null, which
     * callers take as no suffix.
     */
    private String getSubListName(String list) {
        switch (list.trim()) {
            case "उल्का":
            case "Ulka":
                return "(" + mContext.getResources().getString(R.string.sa_short) + ")";

            case "धान्य":
            case "Dhanya":
                return "(" + mContext.getResources().getString(R.string.ju_short) + ")";

            case "मंगला":
            case "Mangla":
                return "(" + mContext.getResources().getString(R.string.mo_short) + ")";

            case "भ्रामरी":
            case "Bhramari":
                return "(" + mContext.getResources().getString(R.string.ma_short) + ")";

            case "भद्रिका":
            case "Bhadrika":
                return "(" + mContext.getResources().getString(R.string.me_short) + ")";

            case "सिद्धि":
            case "Siddha":
                return "(" + mContext.getResources().getString(R.string.ve_short) + ")";

            case "संकटा":
            case "Sankata":
                return "(" + mContext.getResources().getString(R.string.rahu_short) + "-" + mContext.getResources().getString(R.string.ketu_short) + ")";

            case "पिंगला":
            case "Pingla":
                return "(" + mContext.getResources().getString(R.string.su_short) + ")";

            default:
                return null;
        }

    }

    @Override
    public int getItemCount() {
        return dashaModelsArrayList.size();
    }


    /**
     * Captures the card background and both text colour lists as inflated, so onBindViewHolder can
     * restore them on every bind.
     */
    class TapNGoViewHolder extends RecyclerView.ViewHolder {
        TextView dateTime, dashaName;
        CardView cardItem;
        Drawable defaultBackground;
        ColorStateList defaultDateColors, defaultNameColors;

        TapNGoViewHolder(View itemView) {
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
