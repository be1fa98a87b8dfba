/*
 * Lets the user enter latitude, longitude and time zone as whole degrees or hours plus minutes,
 * with each sign chosen by a radio group, and returns them as decimal numbers to the host
 * activity. newInstance stores the starting values as arguments. onCreateView fills the fields
 * from them unless they match the unset markers, then attaches sign listeners and per-field text
 * watchers. The watchers keep four validity flags and show error labels. The save button rechecks
 * the fields, builds signed decimal strings, passes the parsed doubles to OnMyDialogResult.finish
 * and then dismisses.
 */
package com.dranomex.dranomex.basescreens;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class AdvanceSettingDialog extends DialogFragment implements View.OnClickListener {
    /**
     * The host activity, cast in onAttach; it is the only receiver of the saved values.
     */
    private OnMyDialogResult onMyDialogResult;
    private FancyButton closeDailog,saveBtn;
    private EditText latDegree,latMinute,longDegree,longMinute,hour,minute;
    private RadioGroup latiudeGroup,logitudeGroup,plusMinusGroup;
    /**
     * Sign prefixes, each either empty or "-". The radio groups set them, and onClick prepends
     * them to the decimal strings.
     */
    private String northSouth,eastWest,plusMiuns;
    private String lat,lang,tz;
    Context context;
    private TextView setLatError,setLangError,sethourerror,setminuteerror;
    /**
     * Validity of the latitude minute, longitude minute, hour and time-zone minute fields; each
     * stays false until a check runs.
     */
    boolean latboolean,langboolean,hourboolean,minuteboolean;
    /**
     * finish receives decimal degrees, negative for south and west, and the time zone in decimal
     * hours, negative for minus; +5:30 arrives as 5.5.
     */
    public interface OnMyDialogResult{
        void finish(double lat, double lang, double tz);
    }
    public AdvanceSettingDialog() {

    }

    /**
     * Pass -1, -1 and -99 to open the form empty; otherwise onCreateView prefills from these
     * values. Create the dialog this way, because onCreateView reads the arguments without a null
     * check.
     */
    public  static AdvanceSettingDialog newInstance(double lat,double lang,double tz) {
        Bundle args = new Bundle();
        args.putDouble("BLAT",lat);
        args.putDouble("BLANG",lang);
        args.putDouble("BTZ",tz);
        AdvanceSettingDialog fragment = new AdvanceSettingDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Converts degrees and minutes to decimal degrees: 28 and 36 give 28 + 36/60 = 28.6. The
     * caller adds the sign as a "-" prefix, so both inputs are expected to be nonnegative.
     */
    public static Double formattedLatLong(double degree, double minute) {
        Double latLong=0.0;
           latLong= (degree +(minute/60));
       return latLong;
    }
    /**
     * Takes the whole-degree part of the absolute value, truncated toward zero and padded: -77.2
     * gives "77" and 5.9 gives "05".
     */
    public static String formattedDegree(double value) {
        int result = (int) value;
        if(result<0){
            result=(int)(value)*(-1);
        }
        return String.format(padZero(result));
    }
    /**
     * Takes the fractional part of the absolute value times 60, truncated: 28.61 gives 0.61 * 60 =
     * 36.6, shown as "36". A value stored a hair below a whole minute still shows that minute.
     */
    public static String formattedMinute(double value) {
        if(value<0){
            value=(value)*(-1);
        }
        double pos=value-(int)value;
        int  result = (int) (pos * 60 + 1e-6);
        return String.format(padZero(result));
    }
    /**
     * Adds a leading zero for 0 to 9 and leaves larger values as they are: 7 gives "07" and 36
     * gives "36".
     */
    public static String padZero(int i) {
        if (i > 9) {
            return i+"";
        } else {
            return "0" + i;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.advance_setting_dailog, null);
        inIt(rootView);
        closeDailog.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        northSouth="";
        eastWest="";
        plusMiuns="";

        // Prefills only when no argument equals its unset marker. For BLAT 28.6, BLANG -77.2 and
        // BTZ 5.5, the fields get latitude 28° 36' north, longitude 77° 12' west with eastWest set
        // to "-", and time zone plus with hour 5 and minute 30.
        if(getArguments().getDouble("BLAT")!=-1 && getArguments().getDouble("BLANG")!=-1 && getArguments().getDouble("BTZ")!=-99){
            Log.d("WESTERN_DATA", "onCreateView: "+getArguments().getDouble("BLAT"));
            latDegree.setText("" + formattedDegree(getArguments().getDouble("BLAT")));
            latMinute.setText("" + formattedMinute(getArguments().getDouble("BLAT")));

            // The check listeners are attached later, so the sign is set here as well
            if (getArguments().getDouble("BLAT") >= 0) {
                latiudeGroup.check(R.id.north);
            } else {
                latiudeGroup.check(R.id.south);
                northSouth = "-";
            }

            if (getArguments().getDouble("BLANG") >= 0) {
                logitudeGroup.check(R.id.east);
            } else {
                logitudeGroup.check(R.id.west);
                eastWest = "-";
            }

            if (getArguments().getDouble("BTZ") >= 0) {
                plusMinusGroup.check(R.id.plus);
            } else {
                plusMinusGroup.check(R.id.minus);
                plusMiuns = "-";
            }
            // Splits the text form of tz, without its sign, into hours and minutes: 5.5 gives
            // hour "5" and (5.5 - 5) * 60 = 30 minutes.
            String tempSt=String.valueOf(Math.abs(getArguments().getDouble("BTZ")));
            // Using the absolute value keeps the sign out of the split: -3.75 gives hour 3 and
            // (3.75 - 3) * 60 = 45 minutes.
            String splitHr[] = tempSt.split("\\.");
            hour.setText(splitHr[0]);
            int calculateFormin = (int)((Math.abs(getArguments().getDouble("BTZ")) - Integer.parseInt(splitHr[0])) * 60);
            minute.setText(calculateFormin+"");
            longDegree.setText(formattedDegree(getArguments().getDouble("BLANG")));
        longMinute.setText(formattedMinute(getArguments().getDouble("BLANG")));


        }


        // From here on, changing a radio button updates the sign prefix used on save.
        latiudeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.north == checkedId) {
                    northSouth = "";

                } else if (R.id.south == checkedId) {
                    northSouth = "-";
                }
            }
        });
        logitudeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (R.id.east == checkedId) {
                    eastWest = "";
                } else if (R.id.west == checkedId) {
                    eastWest = "-";
                }
            }
        });

        plusMinusGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.plus == checkedId) {
                    plusMiuns = "";
                } else if (R.id.minus == checkedId) {
                    plusMiuns = "-";
                }
            }
        });

         // The watchers are attached after prefilling, so prefilled text does not trigger them,
         // and the flags stay false until the user edits a field or onClick rechecks. The boolean
         // passed here is captured as the value returned while a field is empty.
         CheckTextChangeListener(latMinute,latboolean,setLatError,"LAT");
        CheckTextChangeListener(hour,hourboolean,sethourerror,"HOUR");
        CheckTextChangeListener(minute,minuteboolean,setminuteerror,"MINUTE");
        CheckTextChangeListener(longMinute,langboolean,setLangError,"LONG");
        return rootView;
    }
    /**
     * Validates a minute field. Empty text returns the fallback and leaves the error label alone.
     * Otherwise the text must parse as an int, or parseInt throws; 59 hides the label and passes,
     * while 60 shows it and fails.
     */
    private boolean TextCheck(EditText editText, boolean booleanText,TextView textView){
        String te=editText.getText().toString();
        if(!te.equalsIgnoreCase("")) {
            int int_te=Integer.parseInt(te);
            if(int_te<60){
                textView.setVisibility(View.GONE);
                return true;
            }else{
                textView.setVisibility(View.VISIBLE);
                return false;
            }
        }
        return booleanText;
    }
    /**
     * Same pattern for the hour field, which accepts any value below 14.
     */
    private boolean TextCheckHour(EditText editText, boolean booleanText,TextView textView){
        String te=editText.getText().toString();
        if(!te.equalsIgnoreCase("")) {
            int int_te=Integer.parseInt(te);
            if(int_te<14){
                textView.setVisibility(View.GONE);
                return true;
            }else{
                textView.setVisibility(View.VISIBLE);
                return false;
            }
        }
        return booleanText;
    }

    /**
     * Time-zone minutes pass only as 0, 15, 30 or 45, which keeps the decimal conversion on save
     * exact.
     */
    private boolean TextCheckMinute(EditText editText, boolean booleanText,TextView textView){
        String te=editText.getText().toString();
        if(!te.equalsIgnoreCase("")) {
            int int_te=Integer.parseInt(te);
            if(int_te!=0 && int_te!=15 && int_te!=30 && int_te!=45){
                textView.setVisibility(View.VISIBLE);
                return false;
            }else{
                textView.setVisibility(View.GONE);
                return true;
            }
        }
        return booleanText;
    }

    /**
     * Registers a watcher that reruns the matching check on every edit and writes the result to
     * the flag picked by sFROM: "LAT", "LONG", "HOUR" or "MINUTE". Any other tag does nothing. The
     * return value is the boolean passed in, not a check result.
     */
    private boolean CheckTextChangeListener(EditText editText, boolean booleanText,TextView textView,String sFROM) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(sFROM.equalsIgnoreCase("LAT")){
                    latboolean=TextCheck(editText,booleanText,textView);
                }else if(sFROM.equalsIgnoreCase("LONG")){
                    langboolean=TextCheck(editText,booleanText,textView);

                }else if(sFROM.equalsIgnoreCase("HOUR")){

                    hourboolean=TextCheckHour(editText,booleanText,textView);

                }else if(sFROM.equalsIgnoreCase("MINUTE")){

                    minuteboolean=TextCheckMinute(editText,booleanText,textView);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return booleanText;
    }
    private void inIt(View v) {
        closeDailog=v.findViewById(R.id.closeDailog);
        saveBtn=v.findViewById(R.id.saveBtn);
        latDegree =v.findViewById(R.id.latDegree);
        latMinute =v.findViewById(R.id.latMinute);
        longDegree=v.findViewById(R.id.longDegree);
        longMinute=v.findViewById(R.id.longMinute);
        hour=v.findViewById(R.id.hour);
        minute=v.findViewById(R.id.minute);
        latiudeGroup=v.findViewById(R.id.latitudeGroup);
        logitudeGroup=v.findViewById(R.id.longitudeGroup);
        plusMinusGroup=v.findViewById(R.id.timeZoneGroup);
        setLatError=v.findViewById(R.id.setLaterror);
        setLangError=v.findViewById(R.id.setLangerror);
        sethourerror=v.findViewById(R.id.sethourerror);
        setminuteerror=v.findViewById(R.id.setminuteerror);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement OnMyDialogResult.
        onMyDialogResult = (OnMyDialogResult)getActivity();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Get existing layout params for the window
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        // Assign window properties to fill the parent
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Writing the attributes back applies the new sizes. getAttributes returns a
        // WindowManager.LayoutParams, so the cast back holds.
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
    }
    @Override
    public void onClick(View v) {
        if (R.id.closeDailog == v.getId()) {
            dismiss();
        } else if (R.id.saveBtn == v.getId()) {
            // All six fields must be non-empty before any number is parsed.
            if (latDegree.getText().toString().equalsIgnoreCase("") || latMinute.getText().toString().equalsIgnoreCase("") || longDegree.getText().toString().equalsIgnoreCase("") || longMinute.getText().toString().equalsIgnoreCase("") || hour.getText().toString().equalsIgnoreCase("") || minute.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getActivity(), "Please Fill Mendatory fields", Toast.LENGTH_LONG).show();
            } else {
             // The four checks run again here because prefilled values never passed through the
             // watchers.
             latboolean= TextCheck(latMinute,latboolean,setLatError);
                hourboolean=TextCheckHour(hour,hourboolean,sethourerror);
                minuteboolean=TextCheckMinute(minute,minuteboolean,setminuteerror);
                langboolean =TextCheck(longMinute,langboolean,setLangError);

                // Degrees are bounded only from above, 90 for latitude and 180 for longitude; the
                // direction comes from the radio groups.
                if(!latboolean || !langboolean || !hourboolean || !minuteboolean
                        || Double.valueOf(latDegree.getText().toString()) > 90
                        || Double.valueOf(longDegree.getText().toString()) > 180){
                    Toast.makeText(getActivity(), "Please Fill Mendatory fields", Toast.LENGTH_LONG).show();

                }else {
                    if (northSouth.equalsIgnoreCase("")) {

                        // Built as text so the sign can be prefixed, so south with 28 and 36 gives
                        // "-28.6", which Double.valueOf parses back.
                        lat = formattedLatLong(Double.valueOf(latDegree.getText().toString()), Double.valueOf(latMinute.getText().toString()))+"";
                    } else {
                        lat = "-" + formattedLatLong(Double.valueOf(latDegree.getText().toString()), Double.valueOf(latMinute.getText().toString()));

                    }
                    if (eastWest.equalsIgnoreCase("")) {
                        lang = formattedLatLong(Double.valueOf(longDegree.getText().toString()), Double.valueOf(longMinute.getText().toString()))+"";
                    } else {
                        lang = "-" + formattedLatLong(Double.valueOf(longDegree.getText().toString()), Double.valueOf(longMinute.getText().toString()));

                    }

                    if (plusMiuns.equalsIgnoreCase("")){
                         // Minutes become hundredths of an hour by integer division: 30 gives 50
                         // and "5.50", 15 gives 25 and "5.25", 45 gives 75, and 0 gives "5.0".
                         // Because only quarter hours pass the check, the division is exact.
                         tz =hour.getText().toString()+"."+(int)(Integer.parseInt(minute.getText().toString())*100/60);
                    }else{
                        tz ="-"+hour.getText().toString()+"."+(int)(Integer.parseInt(minute.getText().toString())*100/60);
                    }
                    // The host receives the values before the dialog is dismissed.
                    onMyDialogResult.finish(Double.valueOf(lat),Double.valueOf(lang),Double.valueOf(tz));
                    dismiss();
                }

            }
        }
    }
}
