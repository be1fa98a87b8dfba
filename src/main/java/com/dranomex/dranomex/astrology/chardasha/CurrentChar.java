/*
 * Shows the native's current char dasha periods as a small table of rows, one per level, each with
 * a label, planet, start date and end date. The response is cached as raw text in the shared
 * HoroApiData singleton. When a cached value exists, the table is built at once. Otherwise the
 * birth date, time, place, timezone and language are posted, and a successful reply is cached and
 * then rendered. All rendering goes through makeCurrentTable, which rebuilds the holder from a
 * response string.
 */
package com.dranomex.dranomex.astrology.chardasha;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.HoroApiData;
import com.dranomex.dranomex.data.SendPostRequest;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.DateTimeConverter;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrentChar extends Fragment {

	private SharedPref sharedPref;
	private Activity activity;
	private ActiveUser activeUser;
	private String lang;
	private ApiInterface apiInterface;
	/**
	 * Shared singleton cache. A non-null current-dasha string here skips the network request
	 * entirely.
	 */
	HoroApiData horoApiData;
	private ProgressBar progressBar;
	/**
	 * A single LayoutParams shared by every cell. Zero width with weight 1 gives the four cells of
	 * a row equal width.
	 */
	private LinearLayout.LayoutParams textParams;
	/**
	 * Pixel sizes derived from dp in onViewCreated, so they depend on the screen density of the
	 * view's context.
	 */
	private int pad6, pad8, pad10, pad12, pad14, pad16;


	public static CurrentChar newInstance() {
		Bundle args = new Bundle();
		CurrentChar fragment = new CurrentChar();
		fragment.setArguments(args);
		return fragment;
	}

	public CurrentChar() {
	}

	@Override

	public void onAttach(Context context) {
		super.onAttach(context);
		// activity stays null unless the host is an Activity. onViewCreated also casts it to
		// Astrology to read the active user, so the fragment must be hosted by that activity.
		if (context instanceof Activity) {
			activity = (Activity) context;
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_current_char, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		sharedPref = new SharedPref(activity);
		LinearLayout holder = view.findViewById(R.id.currentHolder);
		activeUser = ((Astrology) activity).getActiveUser();
		lang = sharedPref.getString("lang", "en");
		apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
		horoApiData = HoroApiData.getInstance();
		progressBar = view.findViewById(R.id.progressBar);

		pad6 = Utils.dpToPx(6, view.getContext());
		pad8 = Utils.dpToPx(8, view.getContext());
		pad10 = Utils.dpToPx(10, view.getContext());
		pad12 = Utils.dpToPx(12, view.getContext());
		pad14 = Utils.dpToPx(14, view.getContext());
		pad16 = Utils.dpToPx(16, view.getContext());
		textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
		// Row labels in table order. makeCurrentTable labels row i with dashas[i], so the response
		// is expected to hold at most three entries.
		final String[] dashas = new String[]{activity.getString(R.string.mahadasha), activity.getString(R.string.antardasha), activity.getString(R.string.pratdasha)};


		if (horoApiData.getCharCurrentDasha() != null) {
			progressBar.setVisibility(View.GONE);
			makeCurrentTable(dashas, horoApiData.getCharCurrentDasha(), holder);


		} else {

			// A JSONException while filling the body is only printed. The request is still sent
			// with whatever fields were already put.
			JSONObject postData = new JSONObject();
			try {
				postData.put("language", lang);
				postData.put("date", activeUser.getDay());
				postData.put("month", activeUser.getMonth());
				postData.put("year", activeUser.getYear());
				postData.put("hour", activeUser.getHour());
				postData.put("minute", activeUser.getMin());
				postData.put("latitude", activeUser.getLat());
				postData.put("longitude", activeUser.getLon());
				postData.put("timezone", activeUser.getZonename());

			} catch (JSONException e) {
				e.printStackTrace();
			}

			// With no connection, no request is made, the progress bar is hidden and a message is shown.
			if (Utils.isInternet(getContext())) {
				SendPostRequest sendPostRequest = new SendPostRequest("https://www.horoscope-portal.example/api_panchang/v1/get_current_char_dasha", new SendPostRequest.PostResponse() {
					@Override
					public void onResponse(String output) {
						try {
							progressBar.setVisibility(View.GONE);
							// Only an error field equal to the text "false" is rendered. Any other
							// value hides the progress bar and leaves the holder empty with no
							// message. Non-JSON output or a missing error field throws and reaches
							// the outer catch, which shows a toast.
							if (new JSONObject(output).getString("error").toString().equals("false")) {
								if (output != null) {
									try {
										String data = new JSONObject(output).toString();
										// The whole response text is cached, so a recreated
										// fragment takes the cached branch above and draws the
										// table without another request.
										horoApiData.setCharCurrentDasha(data);
										makeCurrentTable(dashas, data, holder);
									} catch (JSONException e) {
										e.printStackTrace();
										Toast.makeText(activity, "Error while retrieving the data" + e.getMessage(), Toast.LENGTH_SHORT).show();

									}
								}
							}
						} catch (JSONException e) {
							progressBar.setVisibility(View.GONE);
							e.printStackTrace();
							Toast.makeText(activity, "Error in Reports withon" + e.getMessage(), Toast.LENGTH_SHORT).show();
						}

					}
				});
				sendPostRequest.execute(postData);
			} else {
				progressBar.setVisibility(View.GONE);
				Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
			}
		}


	}

	private void makeCurrentTable(String[] dashas, String data, LinearLayout holder) {
		// Clearing first keeps a repeated call from stacking a second set of rows under the first.
		holder.removeAllViews();
		ArrayList<String> currentDashaObj = new ArrayList<>();
		try {
			// Each array element is turned into its JSON text and parsed again below as an object.
			currentDashaObj = jsonStringToArray(new JSONObject(data).getJSONArray("current_char_dasha").toString());
			// The try wraps the whole loop, so a malformed entry stops the remaining rows. Rows
			// already added stay in the holder.
			for (int i = 0; i < currentDashaObj.size(); i++) {
				JSONObject obj = new JSONObject(currentDashaObj.get(i).toString());
				LinearLayout. LayoutParams  lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				LinearLayout row = new LinearLayout(holder.getContext());
				row.setLayoutParams(lp);
				row.setOrientation(LinearLayout.HORIZONTAL);
				row.setPadding(0, pad10, 0, pad10);
				// Odd indexes are shaded, so with three rows only the second row gets the grey
				// background.
				if (i % 2 != 0) {
					row.setBackgroundColor(Color.parseColor("#f3f3f3"));

				}

				row.addView(makeTextView(dashas[i], false));
				row.addView(makeTextView(obj.getString("planet"), false));
				String dateString = obj.getJSONObject("start_date").getString("date");
				// Reformats from the yyyy-MM-dd HH:mm:ss pattern to day, short month and year. The
				// time of day is dropped.
				String startDate = DateTimeConverter.DateTimeStringToDateFormat(dateString, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy");

				row.addView(makeTextView(startDate, false));

				dateString = obj.getJSONObject("end_date").getString("date");
				String endDate = DateTimeConverter.DateTimeStringToDateFormat(dateString, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy");
				row.addView(makeTextView(endDate, false));
				holder.addView(row);
			}

		} catch (JSONException e) {
			e.printStackTrace();

		}
	}

	/**
	 * Turns a JSON array string into one string per element. An object element becomes its JSON
	 * text, which makeCurrentTable parses back. An empty array gives an empty list.
	 */
	private ArrayList<String> jsonStringToArray(String jsonString) throws JSONException {
		ArrayList<String> stringArray = new ArrayList<String>();
		JSONArray tempArray = new JSONArray(jsonString);
		for (int i = 0; i < tempArray.length(); i++) {
			stringArray.add(tempArray.getString(i));
		}
		return stringArray;
	}

	private TextView makeTextView(String text, boolean bold) {
		// Every cell shares textParams, which gives the columns equal widths, and uses the same
		// padding, so rows align column by column.
		TextView tv = new TextView(activity);
		tv.setLayoutParams(textParams);
		tv.setText(text);
		tv.setPadding(pad6, pad10, pad6, pad10);
		return tv;
	}


}
