/*
 * Binds a list of DashaModels rows into RecyclerView cards, each showing the row's start and end
 * dates and a period name. The dates come from the "date" value of the JSON strings in getSt() and
 * getEt(). When flag is true, onBindViewHolder compares each row's end date with today and
 * highlights the first row it binds whose period has not ended. It records that position in the
 * shared dashaModels object and in counter fields that persist across binds. Names are built from
 * getL0() and getL1() by level, with a bracketed label from getSubListName.
 */
package com.dranomex.dranomex.astrology.yognidasha;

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
     * Turns on the current-period highlight in onBindViewHolder; the three-argument constructor
     * can set it to false so every card keeps its default colours.
     */
    boolean flag=true;
    /**
     * The last parsed end date and today's date, both at midnight. They are fields, so a failed
     * parse leaves the previous row's values in place.
     */
    Date fulldate;
    Date curentFullDate;
    /**
     * Receives the highlighted position through setPriviousPosition; callers read it back through
     * getDashaModels, and setDashaModels can swap in another object.
     */
    DashaModels dashaModels;
    SharedPref sharedPref;
    String locale;
    public TapNGoAdapter(Context mContext, ArrayList<DashaModels> dashaModelsArrayList) {
        sharedPref=new SharedPref(mContext);
        locale= sharedPref.getString("lang", "en");
        this.mContext = mContext;
        this.dashaModelsArrayList = dashaModelsArrayList;
          dashaModels=new DashaModels();
    }

    public TapNGoAdapter(Context mContext, ArrayList<DashaModels> dashaModelsArrayList,boolean flag) {
        sharedPref=new SharedPref(mContext);
        locale= sharedPref.getString("lang", "en");
        this.mContext = mContext;
        this.dashaModelsArrayList = dashaModelsArrayList;
        this.flag=flag;
        dashaModels=new DashaModels();
    }

    /**
     * Checks a string against the non-lenient pattern dd-MM-yyyy HH:mm: "05-03-2021 10:30" passes
     * and "32-01-2021 10:00" fails. A blank string passes and a null one throws. Because
     * parse(String) reads only a leading match, extra text after the minutes is still accepted.
     */
    public static boolean validateJavaDate(String strDate) {
        /* An empty string counts as valid */
        if (strDate.trim().equals("")) {
            return true;
        }
        else {
            String dateFormat = "dd-MM-yyyy HH:mm";

            SimpleDateFormat sdfrmt = new SimpleDateFormat(dateFormat);

    /* Non-lenient parsing rejects out-of-range values such as month 15 */
            sdfrmt.setLenient(false);

            try
            {
                sdfrmt.parse(strDate);
                System.out.println(strDate+" is valid date format");
            }
        /* Date format does not match with defined dateFormat */
            catch (ParseException e)
            {
                System.out.println(strDate+" is Invalid Date format");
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
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.tapngoview,parent,false);
        return new TapNGoViewHolder(view);
    }
    /**
     * Bind state kept across calls. count and monthCount grow once for each bind of a row that has
     * not ended, and countPosition and monthPosition remember which row took the highlight, -1
     * until one does. Nothing here resets them.
     */
    int count;
    int monthCount;
    Date fulldate1;
    int dayCount;
    int countPosition = -1;
    int monthPosition = -1;
    @Override
    public void onBindViewHolder(@NonNull TapNGoViewHolder holder, int position) {
        DashaModels model=dashaModelsArrayList.get(position);
        String startDate,endDate;
        try {
            // Both period bounds are JSON strings whose "date" value has the form yyyy-MM-dd
            // HH:mm:ss; a malformed one aborts the bind with an unchecked exception.
            startDate= new JSONObject(model.getSt()).getString("date");
            endDate= new JSONObject(model.getEt()).getString("date");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String date=DateTimeConverter.DateTimeStringToDateFormat(startDate,"yyyy-MM-dd HH:mm:ss", "dd MMM yyyy") +" - "+DateTimeConverter.DateTimeStringToDateFormat(endDate,"yyyy-MM-dd HH:mm:ss", "dd MMM yyyy");
        holder.dateTime.setText(date);
        // Holders are recycled, so colours from an earlier highlighted row are reset to the
        // defaults captured in the holder's constructor before any new highlight is applied.
        holder.cardItem.setBackground(holder.defaultBackground);
        holder.dateTime.setTextColor(holder.defaultDateColors);
        holder.dashaName.setTextColor(holder.defaultNameColors);
        
        if(flag){
            try {
                // Parsing with yyyy-MM-dd reads only the date prefix of endDate and drops its
                // time, and today goes through the same format, so both are midnight values. An
                // end of "2024-05-10 18:00:00" checked on 10 May compares as equal (0), so a
                // period ending today still counts as not ended.
                SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");

                String d1 = sdformat.format(Calendar.getInstance().getTime());
                   fulldate=sdformat.parse(endDate);
                   curentFullDate=sdformat.parse(d1);

                  } catch (ParseException e) {
                e.printStackTrace();
            }



            // The result only picks which counter and position pair is used; both branches apply
            // the same highlight.
            if (validateJavaDate(model.getSt())) {
                try {
                    // Highlights when the end date is today or later and either this is the first
                    // such bind (count reaches 1) or this row took the highlight earlier, so
                    // scrolling it back into view restores the colours. A null fulldate left by a
                    // failed first parse throws here and is only logged.
                    if (fulldate.compareTo(curentFullDate) >= 0) {
                        count++;
                        if (count == 1 || position == countPosition) {
                            countPosition = position;
                            dashaModels.setPriviousPosition(position);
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
                      monthCount++;
                       if(monthCount==1 || position==monthPosition) {
                           monthPosition=position;
                           dashaModels.setPriviousPosition(position);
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

        switch (model.getLevel()){

            case 0:
                if(null== getSubListName(model.getL0())){
                    holder.dashaName.setText(model.getL0());
                }else{
                    holder.dashaName.setText(model.getL0()+" "+getSubListName(model.getL0()));
                }

                break;
            // Level 1 joins both names with "/". For "hi" the full names are kept; for any other
            // locale each is cut to its first two characters, so "Pingla" and "Dhanya" become "Pi"
            // and "Dh". Both names must have at least two characters or substring throws. Labels
            // are still looked up on the full names.
            case 1:
                String tapDasha=null;
              if(locale.equalsIgnoreCase("hi")) {
                  if (null == getSubListName(model.getL0())) {
                      tapDasha = model.getL0() + "/" + model.getL1();
                  } else {
                      tapDasha = model.getL0() + " " + getSubListName(model.getL0()) + "/" + model.getL1() + " " + getSubListName(model.getL1());
                  }
              }else{
                  String l0=model.getL0().substring(0,2);
                  String l1=model.getL1().substring(0,2);
                  if (null == getSubListName(model.getL0())) {
                      tapDasha = l0 + "/" + l1;
                  } else {
                      tapDasha = l0 + " " + getSubListName(model.getL0()) + "/" + l1 + " " + getSubListName(model.getL1());
                  }
              }

                holder.dashaName.setText(tapDasha);
        }
    }

    /**
     * Maps an English or Hindi name, after trimming, to a bracketed short label from string
     * resources, and returns null for any other name. Sankata gets two labels joined by a hyphen.
     */
    private String getSubListName(String name) {
        String text = null;
        switch (name.trim()) {
            case "Pingla":
            case "पिंगला":
                text = "(" + mContext.getResources().getString(R.string.su_short) + ")";
                break;
            case "धान्य":
            case "Dhanya":
                text = "(" + mContext.getResources().getString(R.string.ju_short) + ")";
                break;
            case "Siddha":
            case "सिद्धि":
                text = "(" + mContext.getResources().getString(R.string.ve_short) + ")";
                break;
            case "संकटा":
            case "Sankata":
                text = "(" + mContext.getResources().getString(R.string.rahu_short) + "-" + mContext.getResources().getString(R.string.ketu_short) + ")";
                break;
            case "भ्रामरी":
            case "Bhramari":
                text = "(" + mContext.getResources().getString(R.string.ma_short) + ")";
                break;
            case "भद्रिका":
            case "Bhadrika":
                text = "(" + mContext.getResources().getString(R.string.me_short) + ")";
                break;
            case "उल्का":
            case "Ulka":
                text = "(" + mContext.getResources().getString(R.string.sa_short) + ")";
                break;
            case "मंगला":
            case "Mangla":
                text = "(" + mContext.getResources().getString(R.string.mo_short) + ")";
                break;
        }
        return text;
    }

    @Override
    public int getItemCount() {
        return dashaModelsArrayList.size();
    }

    /**
     * Finds the card's views once per inflated item and captures their original background and
     * text colours, which onBindViewHolder restores before each bind.
     */
    class TapNGoViewHolder extends RecyclerView.ViewHolder{
        TextView dateTime,dashaName;
        CardView cardItem;
        Drawable defaultBackground;
        ColorStateList defaultDateColors, defaultNameColors;
        TapNGoViewHolder(View view){
            super(view);
            dateTime=view.findViewById(R.id.dashaDate);
            dashaName=view.findViewById(R.id.dashaName);
            cardItem=view.findViewById(R.id.cardItem);
            defaultBackground=cardItem.getBackground();
            defaultDateColors=dateTime.getTextColors();
            defaultNameColors=dashaName.getTextColors();

        }
    }
}
