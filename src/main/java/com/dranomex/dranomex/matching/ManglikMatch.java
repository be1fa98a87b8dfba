/*
 * Shows the manglik dosha match result for both partners. onViewCreated binds the text views, then
 * sends a match_manglik_dosha_simple request built by MatchData in the saved language. The
 * callback fills in presence, cancellation and report text for the male and then the female, and
 * finally the overall conclusion. A failed call or unreadable JSON only writes a log entry, so the
 * views keep whatever the layout gave them.
 */
package com.dranomex.dranomex.matching;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.MatchApiData;
import com.dranomex.dranomex.data.MatchData;
import com.dranomex.dranomex.data.SharedPref;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManglikMatch extends Fragment {

	private Activity activity;
	private TextView maleP, maleC, femaleP, femaleC, maleSum, femaleSum, conclusion, maleTitle, femaleTitle;
	private MatchApiData apiData;
	private MatchData matchData;
	private String lang;
	private ApiInterface apiInterface;
	private SharedPref sharedPref;

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		if (context instanceof Activity) {
			activity = (Activity) context;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_manglik_match, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// yes/no string
		String yes = activity.getString(R.string.yes);
		String no = activity.getString(R.string.no);
		// init the UI
		maleP = view.findViewById(R.id.maleManglikYesno);
		femaleP = view.findViewById(R.id.femaleManglikYesno);
		maleC = view.findViewById(R.id.maleCancelYesNo);
		femaleC = view.findViewById(R.id.femaleCancelYesNo);
		maleSum = view.findViewById(R.id.maleSumText);
		femaleSum = view.findViewById(R.id.femaleSumText);
		conclusion = view.findViewById(R.id.matchManglikConclusion);
		sharedPref = new SharedPref(activity);
		// creating the api requirements
		lang = sharedPref.getString("lang", "en");
		apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
		matchData = MatchData.getInstance();
		apiData = MatchApiData.getInstance();
		// The request is sent only after every TextView has been assigned, because the callback
		// writes to all of them.
		Call<String> call = apiInterface.getCustomApiData(matchData.getJsonObjectRequestBody("match_manglik_dosha_simple", lang, "2021", "LAHIRI", "SUN", "chartKey"));
		call.enqueue(new Callback<String>() {
			@Override
			public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
				if (response.isSuccessful() && response.body() != null) {
					Log.d("MATCH_DATA", "onResponse: " + response.body());
					try {
						JSONObject jo = new JSONObject(response.body());
						String data = jo.toString();
						try {
							JSONObject jsonObject = new JSONObject(data);
							JSONObject m = jsonObject.getJSONObject("male");
							JSONObject f = jsonObject.getJSONObject("female");
							// Cancellation is shown only when dosha is present: is_present true
							// with is_cancelled false gives yes and no, is_present true with
							// is_cancelled true gives yes and yes, and is_present false gives no
							// and a dash.
							if (m.getBoolean("is_present")) {
								maleP.setText(activity.getString(R.string.yes));
								if (!m.getBoolean("is_cancelled")) maleC.setText(no);
								else maleC.setText(yes);
							} else {
								maleP.setText(activity.getString(R.string.no));
								maleC.setText("-");
							}
							// The report text is set whether or not dosha is present.
							maleSum.setText(m.getString("manglik_report"));
							if (f.getBoolean("is_present")) {
								femaleP.setText(activity.getString(R.string.yes));
								if (!f.getBoolean("is_cancelled")) femaleC.setText(no);
								else femaleC.setText(yes);
							} else {
								femaleP.setText(activity.getString(R.string.no));
								femaleC.setText("-");
							}
							femaleSum.setText(f.getString("manglik_report"));
							// The conclusion is read last, so if its key is missing, the exception
							// is thrown after both partners' fields are already filled, and those
							// values stay on screen.
							JSONObject conc = jsonObject.getJSONObject("conclusion");
							conclusion.setText(conc.getString("report"));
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
				Log.e("EROROR", String.valueOf(t.getMessage()));
			}
		});
	}
}
