/*
 * Builds four ashtakavarga tables for the active user: rekha, trikona, ekadhi and pinda.
 * onCreateView takes the reply from the HoroApiData singleton if it is there. Otherwise, when
 * online, it posts the user's birth details as JSON through SendPostRequest, then caches and
 * renders a reply whose error field reads "false". setData extracts the nested rekha object and
 * passes its text to one builder per table. Each builder clears its holder and adds one horizontal
 * LinearLayout of TextView cells per row, so the layout fields set in onCreateView must exist
 * before any builder runs.
 */
package com.dranomex.dranomex.astrology;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.HoroApiData;
import com.dranomex.dranomex.data.SendPostRequest;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Constant;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Sarvastakvarga extends Fragment {
    private Activity activity;
    private SharedPref sharedPref;
    private ProgressBar progressBar;
    private ActiveUser activeUser;
    private LinearLayout rekhaHolder, trikonaHolder, ekadhiHolder, pindaHolder;
    /**
     * Both use width 0 with weight 1, so every cell in a row gets an equal share. A rekha row has
     * ten cells, so each takes a tenth of the width.
     */
    private LinearLayout.LayoutParams textParams, textParamsSno;
    private int pad3, pad6, pad8, pad10, pad14, pad16, pad12;
    private HoroApiData apiData;
    String dataApi;
    private String lang;
    /**
     * Holds the row labels for the pinda table, filled in onCreateView according to lang.
     */
    private String[] labels = new String[9];
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sarvastakvarga, container, false);
        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "" + "en");
        // Any language other than "en" gets the second label set.
        if ("en".equals(lang)){
            labels[0]="Sun"; labels[1]="Moon";  labels[2]="Mars";   labels[3]="Mer"; labels[4]="Jup";   labels[5]="Ven"; labels[6]="Sat";  labels[7]="Asc";  labels[8]="Sarva";
        }else{
            labels[0]="सू"; labels[1]="चं";  labels[2]="मं";   labels[3]="बु"; labels[4]="गु";   labels[5]="शु"; labels[6]="श";  labels[7]="ल";  labels[8]="सर्व";
        }
        // This cast requires the host activity to be Astrology.
        activeUser = ((Astrology) activity).getActiveUser();
        progressBar = view.findViewById(R.id.progressBar);
        rekhaHolder = view.findViewById(R.id.rekhaHolder);
        trikonaHolder = view.findViewById(R.id.trikonaHolder);
        ekadhiHolder  = view.findViewById(R.id.ekadhiHolder);
        pindaHolder = view.findViewById(R.id.pindaHolder);
        // These convert dp to pixels so padding scales with screen density; makeTextView applies
        // pad3 to every cell.
        pad3 = Utils.dpToPx(3, activity);
        pad6 = Utils.dpToPx(6, activity);
        pad8 = Utils.dpToPx(8, activity);
        pad10 = Utils.dpToPx(10, activity);
        pad12 = Utils.dpToPx(12, activity);
        pad14 = Utils.dpToPx(14, activity);
        pad16 = Utils.dpToPx(16, activity);

        textParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

        textParamsSno = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

        apiData = HoroApiData.getInstance();

        // A reply cached by an earlier view is rendered at once, and no request is sent.
        if (apiData.getSarvastakvarga() != null) {
            progressBar.setVisibility(View.GONE);
            dataApi = apiData.getSarvastakvarga();
            setData(dataApi, view);
        }else{
            // The body carries the user's name, language, birth date and time, country, place,
            // coordinates and time zone name. If a put fails, the exception is only printed and
            // the body is sent with the fields added before the failure.
            JSONObject rashiReportObj = new JSONObject();
            try {
                rashiReportObj.put("h_name" , activeUser.getName());
                rashiReportObj.put("language" , lang);
                rashiReportObj.put("h_date" , activeUser.getDay());
                rashiReportObj.put("h_month" , activeUser.getMonth());
                rashiReportObj.put("h_year" , activeUser.getYear());
                rashiReportObj.put("h_hour" , activeUser.getHour());
                rashiReportObj.put("h_min" , activeUser.getMin());
                rashiReportObj.put("h_country" , activeUser.getCountry());
                rashiReportObj.put("h_pob" , activeUser.getPlace());
                rashiReportObj.put("h_latitude" , activeUser.getLat());
                rashiReportObj.put("h_longitude" , activeUser.getLon());
                rashiReportObj.put("h_timezone_m" , activeUser.getZonename());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // When there is no connection, no request is sent, a message is shown, and the
            // progress bar is hidden.
            if(Utils.isInternet(getContext())) {
                SendPostRequest request = new SendPostRequest("https://www.astro-host.example/api_panchang/v1/ashtak-varga",
                        new SendPostRequest.PostResponse() {
                            @Override
                            public void onResponse(String response) {
                                // A reply that is not JSON, or that has no error field, goes to
                                // the outer catch, which hides the bar and shows a toast.
                                try {
                                    progressBar.setVisibility(View.GONE);
                                    JSONObject rashiReportResponse = new JSONObject(response);
                                    String isError = rashiReportResponse.getString("error");
                                    // Only an error value of "false" is rendered. Any other value
                                    // leaves the bar hidden and the tables empty, with no message.
                                    if ("false".equals(isError.toString()) && response != null){
                                        try {
                                            // Re-serialising stores the same text form that the
                                            // cached branch later reads back.
                                            JSONObject rashiObj = new JSONObject(response);
                                            String dataApi = rashiObj.toString();
                                            apiData.setSarvastakvarga(dataApi);
                                            // The local dataApi shadows the field, so the
                                            // qualified name is needed to store the value on the
                                            // fragment.
                                            Sarvastakvarga.this.dataApi = dataApi;
                                            setData(Sarvastakvarga.this.dataApi, view);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            Toast.makeText(activity, "Error while retrieving the data" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                } catch (JSONException e) {
                                    progressBar.setVisibility(View.GONE);
                                    e.printStackTrace();
                                    Toast.makeText(activity, "Error in Reports withon" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                request.execute(rashiReportObj);
            } else {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        }

        return view;
    }


    /**
     * All four tables read the object under the top-level rekha key. If that key is missing, this
     * line throws and no table is built. Each builder parses the text again and catches its own
     * JSONException, so one failing table does not stop the others.
     */
    private void setData(String dataApi , View view ){
        try {
            JSONObject sarvastakvargaObj = new JSONObject(dataApi).getJSONObject("rekha");
            makeRekhaTable(sarvastakvargaObj.toString(), rekhaHolder);
            makeTrikonaTable(sarvastakvargaObj.toString(), trikonaHolder);
            makeEkadhiTable(sarvastakvargaObj.toString(), ekadhiHolder);
            makePindaTable(sarvastakvargaObj.toString(), pindaHolder);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Needs a rekha array of at least eight arrays, each with at least twelve entries, and a
     * sarvaRekha array of at least twelve entries. It lays out twelve rows, one per sign, each
     * holding the sign name, eight values and one sarvaRekha total.
     */
    private void makeRekhaTable(String tableData, LinearLayout sarvastakvarga) {
        // Clearing first stops a second call on the same holder from doubling the rows.
        sarvastakvarga.removeAllViews();
        // Rows are signs and columns are the eight source arrays, so the loop below transposes the
        // data. For example, entry 5 of array 2 lands in row 5, column 2.
        String[][] myCustomArray = new String[12][8];
        try {
            JSONObject jsObj = new JSONObject(tableData.toString());
            JSONArray rekhaBlocks = jsObj.getJSONArray("rekha");
            JSONArray sarvaRekhas = jsObj.getJSONArray("sarvaRekha");

            //get rekha data, rekha sno1, sno2.... sno8.
            for (int sno = 0; sno < 8; sno++) {
                // An inner array with fewer than twelve entries makes get throw
                // IndexOutOfBoundsException, which is not a JSONException.
                ArrayList<String> snewise = jsonStringToArray(rekhaBlocks.get(sno).toString());
                myCustomArray[0][sno] = snewise.get(0);//aries
                myCustomArray[1][sno] = snewise.get(1);//taurus
                myCustomArray[2][sno] = snewise.get(2);//gemini
                myCustomArray[3][sno] = snewise.get(3);//cancer
                myCustomArray[4][sno] = snewise.get(4);//leo
                myCustomArray[5][sno] = snewise.get(5);//virgo
                myCustomArray[6][sno] = snewise.get(6);//libra
                myCustomArray[7][sno] = snewise.get(7);//scorpio
                myCustomArray[8][sno] = snewise.get(8);//sagittarius
                myCustomArray[9][sno] = snewise.get(9);//capricorn
                myCustomArray[10][sno] = snewise.get(10);//aquarius
                myCustomArray[11][sno] = snewise.get(11);//pisces

            }
            for (int rashino = 0; rashino < 12; rashino++) {
                LinearLayout rekhaHorizontal = new LinearLayout(activity);
                rekhaHorizontal.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                rekhaHorizontal.setOrientation(LinearLayout.HORIZONTAL);
                // Row padding is given in raw pixels, unlike the dp-based pad3 used inside the
                // cells.
                rekhaHorizontal.setPadding(3, 3, 3, 3);
                rekhaHorizontal.setBackgroundResource(R.drawable.vr_cell_bg);
                // getSignByNum receives the zero-based sign index and the current lang.
                rekhaHorizontal.addView(makeTextView(Constant.getSignByNum(rashino,lang) + "", false, "header"));

                for (int sno = 0; sno < 8; sno++) {
                    rekhaHorizontal.addView(makeTextView( myCustomArray[rashino][sno], false, "data"));
                }
                // A sarvaRekha array shorter than twelve entries throws here after earlier rows
                // were added, so the table stays partly built.
                rekhaHorizontal.addView(makeTextView( sarvaRekhas.getString(rashino), false, "other"));
                sarvastakvarga.addView(rekhaHorizontal);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the same layout as the rekha table, but reads trikona and ends each row with two
     * totals, from sarvaTrikona and sarvaTrikona2, giving eleven equal cells per row.
     */
    private void makeTrikonaTable(String tableData, LinearLayout trikona) {
        trikona.removeAllViews();
        String[][] myCustomArray = new String[12][8];
        try {
            JSONObject jsObj = new JSONObject(tableData.toString());
            JSONArray reks = jsObj.getJSONArray("trikona");
            JSONArray trt1 = jsObj.getJSONArray("sarvaTrikona");
            JSONArray trt2 = jsObj.getJSONArray("sarvaTrikona2");
            //get trikona data, sno1, sno2.... sno8.
            for (int sno = 0; sno < 8; sno++) {
                ArrayList<String> snewise = jsonStringToArray(reks.get(sno).toString());
                myCustomArray[0][sno] = snewise.get(0);//aries
                myCustomArray[1][sno] = snewise.get(1);//taurus
                myCustomArray[2][sno] = snewise.get(2);//gemini
                myCustomArray[3][sno] = snewise.get(3);//cancer
                myCustomArray[4][sno] = snewise.get(4);//leo
                myCustomArray[5][sno] = snewise.get(5);//virgo
                myCustomArray[6][sno] = snewise.get(6);//libra
                myCustomArray[7][sno] = snewise.get(7);//scorpio
                myCustomArray[8][sno] = snewise.get(8);//sagittarius
                myCustomArray[9][sno] = snewise.get(9);//capricorn
                myCustomArray[10][sno] = snewise.get(10);//aquarius
                myCustomArray[11][sno] = snewise.get(11);//pisces
            }
            for (int rashino = 0; rashino < 12; rashino++) {
                LinearLayout trikonaHorizontal = new LinearLayout(activity);
                trikonaHorizontal.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                trikonaHorizontal.setOrientation(LinearLayout.HORIZONTAL);
                trikonaHorizontal.setPadding(3, 3, 3, 3);
                trikonaHorizontal.setBackgroundResource(R.drawable.vr_cell_bg);
                trikonaHorizontal.addView(makeTextView(Constant.getSignByNum(rashino,lang) + "",  false,"header"));

                for (int sno = 0; sno < 8; sno++) {
                    trikonaHorizontal.addView(makeTextView( myCustomArray[rashino][sno], false, "data"));
                }
                // Both totals use the data cell type, so they look the same as the eight values
                // before them.
                trikonaHorizontal.addView(makeTextView( trt1.getString(rashino), false, "data"));
                trikonaHorizontal.addView(makeTextView( trt2.getString(rashino), false, "data"));
                trikona.addView(trikonaHorizontal);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Mirrors the trikona table over ekadhi, sarvaEkadhi and sarvaEkadhi2. It needs eight inner
     * arrays of at least twelve entries and two arrays of at least twelve totals.
     */
    private void makeEkadhiTable(String dataTable, LinearLayout ekadhiHolder) {
        ekadhiHolder.removeAllViews();
        String[][] myCustomArray = new String[12][8];
        try {
            JSONObject jsObj = new JSONObject(dataTable.toString());
            JSONArray reks = jsObj.getJSONArray("ekadhi");
            JSONArray trt1 = jsObj.getJSONArray("sarvaEkadhi");
            JSONArray trt2 = jsObj.getJSONArray("sarvaEkadhi2");
            //get ekadhi data, sno1, sno2.... sno8.
            for (int sno = 0; sno < 8; sno++) {
                ArrayList<String> snewise = jsonStringToArray(reks.get(sno).toString());
                myCustomArray[0][sno] = snewise.get(0);//aries
                myCustomArray[1][sno] = snewise.get(1);//taurus
                myCustomArray[2][sno] = snewise.get(2);//gemini
                myCustomArray[3][sno] = snewise.get(3);//cancer
                myCustomArray[4][sno] = snewise.get(4);//leo
                myCustomArray[5][sno] = snewise.get(5);//virgo
                myCustomArray[6][sno] = snewise.get(6);//libra
                myCustomArray[7][sno] = snewise.get(7);//scorpio
                myCustomArray[8][sno] = snewise.get(8);//sagittarius
                myCustomArray[9][sno] = snewise.get(9);//capricorn
                myCustomArray[10][sno] = snewise.get(10);//aquarius
                myCustomArray[11][sno] = snewise.get(11);//pisces
            }
            for (int rashino = 0; rashino < 12; rashino++) {
                LinearLayout ekadhiRow = new LinearLayout(activity);
                ekadhiRow.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ekadhiRow.setOrientation(LinearLayout.HORIZONTAL);
                ekadhiRow.setPadding(3, 3, 3, 3);
                ekadhiRow.setBackgroundResource(R.drawable.vr_cell_bg);
                ekadhiRow.addView(makeTextView(Constant.getSignByNum(rashino,lang) + "",  false,"header"));

                for (int sno = 0; sno < 8; sno++) {
                    ekadhiRow.addView(makeTextView( myCustomArray[rashino][sno], false, "data"));
                }
                ekadhiRow.addView(makeTextView( trt1.getString(rashino), false, "data"));
                ekadhiRow.addView(makeTextView( trt2.getString(rashino), false, "data"));
                ekadhiHolder.addView(ekadhiRow);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Builds eight rows from labels[0] to labels[7]. Each row holds the rasiPinda, grahaPinda and
     * yogaPinda entries at that index, so each of the three arrays needs at least eight entries.
     */
    private void makePindaTable(String dataTable, LinearLayout pindaHolder) {
        pindaHolder.removeAllViews();
        try {
            JSONObject jsObj = new JSONObject(dataTable.toString());
            JSONArray rasip = jsObj.getJSONArray("rasiPinda");
            JSONArray grahap = jsObj.getJSONArray("grahaPinda");
            JSONArray yogap = jsObj.getJSONArray("yogaPinda");
            // The index runs from 0 to 7 and selects both the label and the entry in each of the
            // three arrays.
            for (int rashino = 0; rashino < 8; rashino++) {
                LinearLayout pindaRow = new LinearLayout(activity);
                pindaRow.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                pindaRow.setOrientation(LinearLayout.HORIZONTAL);
                pindaRow.setPadding(3, 3, 3, 3);
                pindaRow.setBackgroundResource(R.drawable.vr_cell_bg);
                pindaRow.addView(makeTextView( this.labels[rashino], false, "header"));

                // "other" cells are styled like data cells; only "header" differs in makeTextView.
                pindaRow.addView(makeTextView(rasip.getString(rashino) + "",  false,"other"));
                pindaRow.addView(makeTextView(grahap.getString(rashino) + "",  false,"other"));
                pindaRow.addView(makeTextView(yogap.getString(rashino) + "",  false,"other"));

                pindaHolder.addView(pindaRow);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Parses the text as a JSON array and returns its entries in order as strings; Android's
     * getString turns a number such as 4 into "4". An empty array gives an empty list, and text
     * that is not an array throws JSONException to the caller.
     */
    private ArrayList<String> jsonStringToArray(String dataString) throws JSONException {
        ArrayList<String> data = new ArrayList<>();
        JSONArray dataArray = new JSONArray(dataString);
        for (int index = 0 ; index < dataArray.length(); index++){
            data.add(dataArray.getString(index));
        }
        return  data;
    }


    /**
     * Only the cellType "header" changes the result: it gets the header background and
     * textParamsSno. Every other type gets textParams.
     */
    private TextView makeTextView(String tabledata, boolean isHeader, String cellType) {
        TextView dataView = new TextView(activity);

        if (cellType.equals("header")) {
            //You get heading row
            dataView.setBackgroundResource(R.color.table_headcell_bg);
            // The LayoutParams objects are single instances shared by every cell, so changing one
            // changes all cells that use it.
            dataView.setLayoutParams(textParamsSno);
        }else{
            dataView.setLayoutParams(textParams);
        }

        dataView.setText(tabledata);
        dataView.setPadding(pad3, pad3, pad3, pad3);
        return dataView;
    }


}
