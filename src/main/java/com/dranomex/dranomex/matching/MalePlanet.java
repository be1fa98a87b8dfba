/*
 * Shows the male partner's horoscope chart and planet table on a matching screen. onViewCreated
 * starts two independent requests: a horoscope_chart request, repeated by callChartApi each time
 * the spinner picks D1, D9 or MOON, and a match_planets_details request whose male_planet_details
 * array makePPTable renders as table rows. Each chart response goes through setChartData, which
 * turns the house array into sign numbers and planet strings. It stores them in mCurrentRashiArr
 * and mCurrentPlanetStr, then calls drawChart. Changing the radio group only flips isNorthSelected
 * and redraws from those stored arrays, with no new request.
 */
package com.dranomex.dranomex.matching;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.MatchApiData;
import com.dranomex.dranomex.data.MatchData;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.BasicConverter;
import com.dranomex.dranomex.utils.ChartView;
import com.dranomex.dranomex.utils.ChartViewSouth;
import com.dranomex.dranomex.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MalePlanet extends Fragment {

	private Activity activity;
	private LinearLayout holder;
	private String lang;
	private int pad2, pad4, pad8, pad16;
	private ApiInterface apiInterface;
	/**
	 * Weights for the planet-table cells: 0.8 for the name, 0.3 for the retrograde flag and house,
	 * 1 for sign, degree and nakshatra; the six weights sum to 4.4, so the name gets about
	 * 0.8/4.4, roughly 18% of the row width.
	 */
	private LinearLayout.LayoutParams textParams1, textParamsp2, textParamsp3, textParamsp9;
	private Spinner chartSelector;
	private FrameLayout chartView;
	/**
	 * Spinner entries and request keys; a selected position indexes both this array and names, so
	 * names needs at least as many entries as this array.
	 */
	private final String[] chartKeys = new String[]{"D1", "D9", "MOON"};
	/**
	 * True draws with ChartView and false with ChartViewSouth; it starts true and is changed only
	 * by the chart style radio group.
	 */
	private boolean isNorthSelected = true;
	private TextView chartTitle;
	private String[] names;

	private MatchData matchData;
	private SharedPref sharedPref;

	private JSONObject fullData;
	private MatchApiData apiData;
	/**
	 * Last chart data received, kept so that a style switch can redraw without another request;
	 * both arrays stay null until the first chart response is handled.
	 */
	private int[] mCurrentRashiArr;
	private String[] mCurrentPlanetStr;

	/**
	 * Key sent with horoscope_chart; it starts at D1 from the constructor and is replaced on each
	 * spinner selection.
	 */
	private String chartKey;

	public MalePlanet() {
		fullData = null;
		mCurrentRashiArr = null;
		mCurrentPlanetStr = null;
		chartKey = "D1";
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		if (context instanceof Activity) {
			activity = (Activity) context;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_male_planet, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		names = activity.getResources().getStringArray(R.array.chartsListMatch);
		sharedPref = new SharedPref(activity);
		lang = sharedPref.getString("lang", "en");
		apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
		matchData = MatchData.getInstance();
		apiData = MatchApiData.getInstance();
		pad2 = Utils.dpToPx(2f, activity);
		pad4 = Utils.dpToPx(4f, activity);
		pad8 = Utils.dpToPx(8f, activity);
		pad16 = Utils.dpToPx(16f, activity);
		textParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
		textParamsp2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.2f);
		textParamsp3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.3f);
		textParamsp9 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.8f);
		ArrayAdapter<String> spAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, chartKeys);
		chartView = view.findViewById(R.id.chartView);
		holder = view.findViewById(R.id.malePlanetHolder);
		chartView.removeAllViews();
		chartSelector = view.findViewById(R.id.chartSelector);
		chartSelector.setAdapter(spAdapter);
		chartTitle = view.findViewById(R.id.chartTitle);
		RadioGroup chartStyles = view.findViewById(R.id.chartStyle);
		// The frame is emptied before drawChart adds a view, so only the newly drawn chart remains
		// inside it.
		chartStyles.setOnCheckedChangeListener((group, checkedId) -> {
			isNorthSelected = group.getCheckedRadioButtonId() == R.id.northChart;
			chartView.removeAllViews();
			drawChart();
		});
		// The first chart request uses the D1 key set in the constructor.
		callChartApi();
		chartSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Title, frame and key are all updated before callChartApi, so the request carries
				// the newly selected key.
				chartTitle.setText(names[position]);
				chartView.removeAllViews();
				chartKey = chartKeys[position];
				callChartApi();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// The planet table is requested only here, once per view creation, so it does not change
		// when the spinner selection changes.
		Call<String> call1 = apiInterface.getCustomApiData(matchData.getJsonObjectRequestBody("match_planets_details", lang, "2021", "LAHIRI", "SUN", "chartKey"));
		call1.enqueue(new Callback<String>() {
			@Override
			public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
				if (response.isSuccessful() && response.body() != null) {
					try {
						JSONObject jsonObject1 = new JSONObject(response.body());
						JSONArray mplt = jsonObject1.getJSONArray("male_planet_details");
						String plt = mplt.toString();
						// The array is turned back into a string because makePPTable takes JSON
						// text and parses it itself.
						makePPTable(plt, holder);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
				Log.e("EROROR", String.valueOf(t.getMessage()));
			}
		});
	}

	private void callChartApi() {
		// Only the male chart is requested, with the current chartKey; the body is parsed as a
		// JSON array with one object per house.
		Call<String> call = apiInterface.getCustomApiData(matchData.getMaleJsonObjectRequestBody("horoscope_chart", lang, "2021", "LAHIRI", "SUN", chartKey));
		call.enqueue(new Callback<String>() {
			@Override
			public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
				if (response.isSuccessful() && response.body() != null) {
					try {
						// If the body is not a JSON array, the exception is only printed, and the
						// previous chart and stored arrays stay as they were.
						JSONArray houses = new JSONArray(response.body());
						setChartData(houses);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
				Log.e("EROROR", String.valueOf(t.getMessage()));
			}
		});
	}

	/**
	 * Both arrays are built before the fields are replaced, and the frame is cleared before
	 * drawing, so a style switch later redraws exactly this response.
	 */
	private void setChartData(JSONArray jsonArray) {
		int[] rashi = populateRashiArr(jsonArray);
		String[] planetStr = populatePlanetStr(jsonArray);
		mCurrentPlanetStr = planetStr;
		mCurrentRashiArr = rashi;
		chartView.removeAllViews();
		drawChart();
	}

	private void drawChart() {
		// The display width is used for both sides, so the chart is a square as wide as the
		// screen.
		Display display = activity.getWindowManager().getDefaultDisplay();
		if (isNorthSelected) {
			ChartView chartView1 = new ChartView(activity, display.getWidth(), mCurrentRashiArr, mCurrentPlanetStr);
			chartView1.setLayoutParams(new ActionBar.LayoutParams(display.getWidth(), display.getWidth()));
			chartView.addView(chartView1);
		} else {
			ChartViewSouth chartView1 = new ChartViewSouth(activity, display.getWidth(), mCurrentRashiArr, mCurrentPlanetStr);
			chartView1.setLayoutParams(new ActionBar.LayoutParams(display.getWidth(), display.getWidth()));
			chartView.addView(chartView1);
		}
	}

	private int[] populateRashiArr(JSONArray jsonArray) {
		// Fixed at 12 entries, one per house: house i of the response fills rashi[i], slots beyond
		// a shorter array stay 0, and on a JSONException the entries filled so far are returned.
		int[] rashi = new int[12];
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jo = jsonArray.getJSONObject(i);
				// sign arrives as a string and is parsed to an int, e.g. "7" gives 7.
				rashi[i] = Integer.parseInt(jo.getString("sign"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return rashi;
	}


	/**
	 * Joins each house's planet list into one space-separated string with a trailing space, e.g.
	 * ["Su","Me"] becomes "Su Me "; an empty list gives "", and slots past the response length
	 * stay null.
	 */
	private String[] populatePlanetStr(JSONArray jsonArray) {
		ArrayList<JSONArray> plts = new ArrayList<>();
		String[] planetStr = new String[12];
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jo = jsonArray.getJSONObject(i);
				plts.add(jo.getJSONArray("planet"));
			}
			for (int i = 0; i < plts.size(); i++) {
				JSONArray s = plts.get(i);
				String pl = "";
				for (int j = 0; j < s.length(); j++) {
					pl += s.getString(j) + " ";
				}
				planetStr[i] = pl;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return planetStr;
	}

	private void makePPTable(String jsonStr, LinearLayout parent) {
		parent.removeAllViews();
		// Row i shows element order[i], so the first row is element 9 and the second is element 0,
		// while the loop count comes from the array length.
		int[] order = new int[]{9, 0, 1, 4, 2, 5, 3, 6, 7, 8}; // order of planets
		try {
			JSONArray jsonArray = new JSONArray(jsonStr);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jo = jsonArray.getJSONObject(order[i]);
				LinearLayout row = new LinearLayout(activity);
				row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				row.setOrientation(LinearLayout.HORIZONTAL);

				String name = jo.getString("name");
				// A retrograde planet shows R, and any other planet shows a single blank space.
				String retro = jo.getBoolean("isRetro") ? "R" : " ";
				String sign = jo.getString("sign");
				String degree = jo.getString("degree");
				String nakshatra = jo.getString("nakshatra");
				// The house is read as an int and formatted through padZero before it is shown.
				String house = BasicConverter.padZero(jo.getInt("house"));

				// Zebra striping
				if (i % 2 != 0) {
					row.setBackgroundColor(Color.parseColor("#FDF3D6")); // alternate row color
				}

				// Add cells
				TextView t1 = makeTextView(name, false, textParamsp9);

				TextView t2 = makeTextView(retro, true, textParamsp3);
				t2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

				TextView t3 = makeTextView(house, false, textParamsp3);
				t3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

				TextView t4 = makeTextView(sign, false, textParams1);
				TextView t5 = makeTextView(degree, false, textParams1);
				TextView t6 = makeTextView(nakshatra, false, textParams1);

				row.addView(t1);
				row.addView(t2);
				row.addView(t3);
				row.addView(t4);
				row.addView(t5);
				row.addView(t6);
				parent.addView(row);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The bold flag centers the text rather than changing the typeface; the padding is 4dp on the
	 * left, 2dp on the right and 8dp top and bottom.
	 */
	private TextView makeTextView(String text, boolean bold, LinearLayout.LayoutParams params) {
		TextView tv = new TextView(activity);
		tv.setLayoutParams(params);
		tv.setMaxLines(1);
		tv.setEllipsize(TextUtils.TruncateAt.END);
		tv.setText(text);
		if (bold) tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		tv.setBackgroundResource(R.drawable.vr_cell_bg);
		tv.setPadding(pad4, pad8, pad2, pad8);
		return tv;
	}
}
