/*
 * Binds DashaModels rows to cards that show "start - end" and a slash-joined name path whose depth
 * follows the row's level. Ancestor names are cut to two letters unless the saved language is
 * "hi". While binding, it highlights the first row whose end date is today or later and records
 * that position in the adapter's own DashaModels, which MajorAsh reads through getDashaModels.
 * Rows bind lazily and again on scrolling, so the chosen positions live in fields. That way later
 * binds of the same row repeat the highlight, and recycled views get their default look back.
 */
package com.dranomex.dranomex.astrology.ashtottaridasha;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.SharedPref;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TapNGoAdapter  extends RecyclerView.Adapter<TapNGoAdapter.TapNGoViewHolder> {

    private Context mContext;
    private ArrayList<DashaModels> dashaModelsArrayList;
    /**
     * Not a list item: it only carries the highlighted row's position for MajorAsh, which reads it
     * through getDashaModels.
     */
    DashaModels dashaModels;
    SharedPref sharedPref;
    String locale ;
    /**
     * When false, rows are never highlighted; only the three-argument constructor sets it.
     */
    boolean flag=true;
    /**
     * Counters of rows ending today or later. They are never reset, so each one picks at most
     * one row to highlight per adapter.
     */
    int monthCount,dayCount,count;
    /**
     * Positions picked for highlighting, -1 until a row qualifies; kept so a rebind of that row
     * after scrolling highlights it again even though the counter is past 1.
     */
    int highlightPosition=-1,monthHighlightPosition=-1;
    Date curentFullDate,fulldate1;
    Date fulldate;
    public TapNGoAdapter(Context context, ArrayList<DashaModels> modelsArrayList) {
        sharedPref = new SharedPref(context);
        locale = sharedPref.getString("lang", "en");
        this.mContext = context;
        this.dashaModelsArrayList = modelsArrayList;
        dashaModels=new DashaModels();
    }


    public TapNGoAdapter(Context context, ArrayList<DashaModels> modelsArrayList,boolean value) {
        sharedPref = new SharedPref(context);
        locale = sharedPref.getString("lang", "en");
        this.mContext = context;
        this.dashaModelsArrayList = modelsArrayList;
        this.flag=value;
        dashaModels=new DashaModels();
    }
    /**
     * Returns true for a whitespace-only string or for text that parses strictly as "dd-MM-yyyy
     * HH:mm", e.g. "05-03-2021 10:30". Text such as "05 Mar 2021" fails and returns false.
     * onBindViewHolder uses the result only to choose which counter pair tracks the highlight.
     */
    public static boolean validateJavaDate(String strDate)
    {
        if (strDate.trim().equals(""))
        {
            return true;
        }
        else
        {
            SimpleDateFormat sdfrmt = new SimpleDateFormat("dd-MM-yyyy HH:mm");
            // Non-lenient parsing rejects out-of-range fields, such as month 13, instead of
            // rolling them over.
            sdfrmt.setLenient(false);
            try
            {
                Date javaDate = sdfrmt.parse(strDate);
                System.out.println(strDate+" is valid date format");
                return true;
            }
            catch (ParseException e)
            {
                System.out.println(strDate+" is Invalid Date format");
                return false;
            }
        }
    }

    public DashaModels getDashaModels() {
        return dashaModels;
    }

    public void setDashaModels(DashaModels dashaModels) {
        this.dashaModels = dashaModels;
    }

    @Override
    public TapNGoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.tapngoview,parent,false);
        return new TapNGoViewHolder(view);
    }


    @Override
    public void onBindViewHolder(TapNGoViewHolder holder, int position) {
        DashaModels currentItem =dashaModelsArrayList.get(position);
        String start=currentItem.getSt();
        String end=currentItem.getEt();
        holder.dateTime.setText(start+" - "+end);
        // Views are recycled, so the defaults captured by the view holder are restored before any
        // highlight is applied.
        holder.cardItem.setBackground(holder.defaultBackground);
        holder.dateTime.setTextColor(holder.defaultDateColor);
        holder.dashaName.setTextColor(holder.defaultNameColor);
        if(flag){
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
            // Today is formatted and parsed back with the same pattern to drop the time of day, so
            // only whole days are compared with the end date.
            String currentDate = simpleDateFormat.format(Calendar.getInstance().getTime());
            if (currentItem.getEt() != null) {
                // End dates are read as "dd MMM yyyy", e.g. "12 Jan 2030", and month names follow
                // the device's default locale.
                fulldate = simpleDateFormat.parse(currentItem.getEt());
            } else {
                // A missing end date falls back to a fixed past date, so the comparison below
                // treats the row as already ended.
                fulldate = simpleDateFormat.parse("15 Oct 1582");
            }
            curentFullDate = simpleDateFormat.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // highlight the first period that has not ended yet
        if(validateJavaDate(currentItem.getSt())) {
            try {
                // compareTo >= 0 means the period ends today or later. Example: rows 0 to 2 have
                // ended and rows 3 and 4 end later. Row 3 makes count 1 and is highlighted, row 4
                // makes count 2 and is not, and a rebind of row 3 matches highlightPosition and
                // keeps its highlight.
                if (fulldate.compareTo(curentFullDate) >= 0) {
                    count++;
                        if(count==1 || position==highlightPosition) {
                            highlightPosition=position;
                            dashaModels.setPriviousPosition(position);
                            holder.cardItem.setBackgroundColor(Color.parseColor("#e1fbe5"));
                            holder.dateTime.setTextColor(Color.parseColor("#02bc51"));
                            holder.dashaName.setTextColor(Color.parseColor("#02bc51"));
                        }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            // Start dates in any other format use the separate monthCount pair, so each pair
            // highlights at most its own first qualifying row.
            try {
                if (fulldate.compareTo(curentFullDate) >= 0) {
                  monthCount++;
                    if(monthCount==1 || position==monthHighlightPosition) {
                            monthHighlightPosition=position;
                            dashaModels.setPriviousPosition(position);
                            holder.cardItem.setBackgroundColor(Color.parseColor("#e1fbe5"));
                            holder.dateTime.setTextColor(Color.parseColor("#02bc51"));
                            holder.dashaName.setTextColor(Color.parseColor("#02bc51"));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
        int level=currentItem.getLevel();
        switch (level){
            case 0:
                if(getSubListName(currentItem.getL0())==null) {
                    holder.dashaName.setText(currentItem.getL0());
                }else{
                    // A group name gets the bracketed short label from getSubListName appended
                    // after a space.
                    holder.dashaName.setText(currentItem.getL0()+" "+getSubListName(currentItem.getL0()));
                }
            break;
            case 1:
                String level1;
                if(locale.equalsIgnoreCase("hi")){
                    if (getSubListName(currentItem.getL0())==null){
                    level1= currentItem.getL0()+"/"+currentItem.getL1();}
                    else{
                        level1= currentItem.getL0()+" "+getSubListName(currentItem.getL0())+"/"+currentItem.getL1()+" "+getSubListName(currentItem.getL1());
                    }
                }else{
                    if (getSubListName(currentItem.getL0())==null){
                        // substring(0, 2) keeps two characters, e.g. "Mangla" gives "Ma"; names
                        // must be at least two characters long or substring throws.
                        level1= currentItem.getL0().substring(0,2)+"/"+currentItem.getL1();}
                    else{
                        level1= currentItem.getL0().substring(0,2)+" "+getSubListName(currentItem.getL0())+"/"+currentItem.getL1()+" "+getSubListName(currentItem.getL1());
                    }
                }
                    holder.dashaName.setText(level1);
                break;
            case 2:
                String level2;
                if(locale.equalsIgnoreCase("hi")){
                    level2=currentItem.getL0()+"/"+currentItem.getL1()+"/"+currentItem.getL2();
                }else {
                    // Every ancestor is cut to two characters and only the last name is shown
                    // whole, e.g. Mars, Jupiter, Venus gives "Ma/Ju/Venus".
                    level2=currentItem.getL0().substring(0,2)+"/"+currentItem.getL1().substring(0,2)+"/"+currentItem.getL2();
                }
                holder.dashaName.setText(level2);
                break;
            case 3:
                String level3;
                if(locale.equalsIgnoreCase("hi")){
                    level3=currentItem.getL0()+"/"+currentItem.getL1()+"/"+currentItem.getL2()+"/"+currentItem.getL3();
                }else {
                    level3=currentItem.getL0().substring(0,2)+"/"+currentItem.getL1().substring(0,2)+"/"+currentItem.getL2().substring(0,2)+"/"+currentItem.getL3();
                }
                holder.dashaName.setText(level3);
                break;
            case 4:
                String level4;
                if(locale.equalsIgnoreCase("hi")){
                    level4=currentItem.getL0()+"/"+currentItem.getL1()+"/"+currentItem.getL2()+"/"+currentItem.getL3()+"/"+currentItem.getL4();
                }else {
                    level4=currentItem.getL0().substring(0,2)+"/"+currentItem.getL1().substring(0,2)+"/"+currentItem.getL2().substring(0,2)+"/"+currentItem.getL3().substring(0,2)+"/"+currentItem.getL4();
                }
                holder.dashaName.setText(level4);
                break;
        }

    }
    /**
     * Maps English or Devanagari group names to a bracketed short label from string resources.
     * Sankata joins two labels with a hyphen, and any other name gives null, so callers show the
     * bare name.
     */
    private String getSubListName(String dataItem){
        switch (dataItem.trim()){
            case "भद्रिका":
            case "Bhadrika":
                return "("+mContext.getResources().getString(R.string.me_short)+")";
            case "भ्रामरी":
            case "Bhramari":
                return "("+mContext.getResources().getString(R.string.ma_short)+")";
            case "उल्का":
            case "Ulka":
                return "("+mContext.getResources().getString(R.string.sa_short)+")";
            case "सिद्धि":
            case "Siddha":
                return "("+mContext.getResources().getString(R.string.ve_short)+")";
            case "संकटा":
            case "Sankata":
                return "("+mContext.getResources().getString(R.string.rahu_short)+"-"+mContext.getResources().getString(R.string.ketu_short)+")";
            case "मंगला":
            case "Mangla":
                return "("+mContext.getResources().getString(R.string.mo_short)+")";
            case "धान्य":
            case "Dhanya":
                return "("+mContext.getResources().getString(R.string.ju_short)+")";
            case "पिंगला":
            case "Pingla":
                return "("+mContext.getResources().getString(R.string.su_short)+")";
            default:
                return null;
        }
    }
    @Override
    public int getItemCount() {
        return dashaModelsArrayList.size();
    }
    /**
     * Captures the card background and both text colours at creation, before any highlight, so
     * onBindViewHolder can restore them when the view is reused.
     */
    class TapNGoViewHolder extends RecyclerView.ViewHolder{
        TextView dateTime;
        TextView dashaName;
        CardView cardItem;
        Drawable defaultBackground;
        ColorStateList defaultDateColor;
        ColorStateList defaultNameColor;

        TapNGoViewHolder(View itemView) {
            super(itemView);
            dateTime=itemView.findViewById(R.id.dashaDate);
            dashaName=itemView.findViewById(R.id.dashaName);
            cardItem=itemView.findViewById(R.id.cardItem);
            defaultBackground=cardItem.getBackground();
            defaultDateColor=dateTime.getTextColors();
            defaultNameColor=dashaName.getTextColors();
        }
    }
}
