/*
 * Shows a side-by-side table of birth details for two people on a matching screen. When the view
 * is created, it reads the saved language and sends a match_birth_details request built by
 * MatchData. It hides the loader once the call ends, whether it succeeds or fails. On success it
 * joins the stored form values (name, date, time, place, coordinates, time zone) with the sunrise,
 * sunset and ayanamsha returned for each person. makeTwoColumns then renders these as rows of male
 * value, bold title and female value. onAttach must set activity before onViewCreated runs,
 * because resources and views are built from it.
 */
package com.dranomex.dranomex.matching;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.MatchData;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.BasicConverter;
import com.dranomex.dranomex.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MBirthDetails extends Fragment {

	private Activity activity;
	private String lang;
	private ApiInterface apiInterface;
	private SharedPref sharedPref;
	/**
	 * Both references come from MatchData.getInstance(); matchData builds the request and formData
	 * supplies the entered birth values shown in the table.
	 */
	private MatchData matchData, formData;
	private ProgressBar loader;
	private LinearLayout holder;
	private LinearLayout.LayoutParams textParams;
	private int pad6, pad8, pad10, pad12, pad14, pad16;

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		if (context instanceof Activity) {
			activity = (Activity) context;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_mbirth_details, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Row titles; their count sets the number of rows, and every title index is also read from
		// the ten-value male and female arrays built in the callback.
		String[] birthDetailsTitle = activity.getResources().getStringArray(R.array.birthDetailsTitle);
		sharedPref = new SharedPref(activity);
		lang = sharedPref.getString("lang", "en");
		apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
		matchData = MatchData.getInstance();
		formData = MatchData.getInstance();
		holder = view.findViewById(R.id.mastrodetailsHolder);
		loader = view.findViewById(R.id.loader);
		holder.removeAllViews();
		pad6 = Utils.dpToPx(6f, activity);
		pad8 = Utils.dpToPx(8f, activity);
		pad10 = Utils.dpToPx(10f, activity);
		pad12 = Utils.dpToPx(12f, activity);
		pad14 = Utils.dpToPx(14f, activity);
		pad16 = Utils.dpToPx(16f, activity);
		// Width 0 with weight 1 lets the row split its width by weight, and because every cell
		// shares this one object, the three cells in a row each get a third.
		textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
		Call<String> call = apiInterface.getCustomApiData(matchData.getJsonObjectRequestBody("match_birth_details", lang, "2021", "LAHIRI", "SUN", "chartKey"));
		call.enqueue(new Callback<String>() {
			@Override
			public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
				// Hidden before the body is checked, so the spinner goes away even when the
				// response is unsuccessful or fails to parse.
				loader.setVisibility(View.GONE);
				if (response.isSuccessful() && response.body() != null) {
					try {
						JSONObject jsonObject = new JSONObject(response.body());
						String data = jsonObject.toString();
						try {
							JSONObject m = new JSONObject(data).getJSONObject("male_birth_details");
							JSONObject f = new JSONObject(data).getJSONObject("female_birth_details");
							// Values are ordered to line up with birthDetailsTitle: seven from the
							// stored form, then sunrise, sunset and ayanamsha from the response;
							// seconds are fixed at 0, and numbers become text by concatenation,
							// e.g. a latitude of 28.6 gives "28.6".
							String[] male = new String[]{formData.getMname(), BasicConverter.getDateInFormat(formData.getMday(), formData.getMmon(), formData.getMyear()), BasicConverter.getTimeInFormat(formData.getMh(), formData.getMm(), 0), formData.getMplace(), "" + formData.getMlat(), "" + formData.getMlon(), "" + formData.getMtz(), m.getString("sunrise"), m.getString("sunset"), m.getString("ayanamsha")};
							String[] female = new String[]{formData.getFname(), BasicConverter.getDateInFormat(formData.getFday(), formData.getFmon(), formData.getFyear()), BasicConverter.getTimeInFormat(formData.getFh(), formData.getFm(), 0), formData.getFplace(), "" + formData.getFlat(), "" + formData.getFlon(), "" + formData.getFtz(), f.getString("sunrise"), f.getString("sunset"), f.getString("ayanamsha")};
							makeTwoColumns(birthDetailsTitle, male, female, holder);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
				// On failure, only the loader is hidden and the error logged, so the holder stays
				// empty.
				loader.setVisibility(View.GONE);
				Log.e("EROROR", String.valueOf(t.getMessage()));
			}
		});
	}

	private void makeTwoColumns(String[] dataTitle, String[] maleData, String[] femaleData, LinearLayout parent) {
		// Clears earlier rows so a repeated call replaces the table instead of appending a second
		// copy.
		parent.removeAllViews();
		for (int i = 0; i < dataTitle.length; i++) {
			LinearLayout row = new LinearLayout(activity);
			row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			row.setOrientation(LinearLayout.HORIZONTAL);

			// Odd indices (the second, fourth, and so on) get a tinted background, giving
			// alternating stripes.
			if (i % 2 != 0) {
				row.setBackgroundColor(Color.parseColor("#FDF3D6")); // alternate row color
			}

			// Column order is male value, title, female value; only the title cell is made bold,
			// through setTypeface.
			TextView t1 = makeTextView(maleData[i], false);
			TextView t2 = makeTextView(dataTitle[i], false);
			t2.setTypeface(null, Typeface.BOLD);
			TextView t3 = makeTextView(femaleData[i], false);

			row.addView(t1);
			row.addView(t2);
			row.addView(t3);

			parent.addView(row);
		}
	}

	private TextView makeTextView(String text, boolean bold) {
		TextView tv = new TextView(activity);
		// Every cell shares the same weighted layout params, so all columns stay equal width
		// whatever their text length; long text is cut to one line with an ellipsis.
		tv.setLayoutParams(textParams);
		tv.setText(text);
		tv.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
		tv.setMaxLines(1);
		tv.setEllipsize(TextUtils.TruncateAt.END);
		tv.setBackgroundResource(R.drawable.vr_cell_bg);
		tv.setPadding(pad16, pad10, pad16, pad10);
		return tv;
	}
}
