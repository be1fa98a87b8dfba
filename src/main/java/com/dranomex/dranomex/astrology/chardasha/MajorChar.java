/*
 * Lets the user drill down through char dasha periods in a RecyclerView. It shows the top list
 * first, then the antar sub-periods of a tapped entry, then the pariantar sub-periods of a tapped
 * antar entry. On view creation it always posts the birth details, caches the reply in HoroApiData
 * when nothing is cached, and calls loadData(0). The level field tracks depth. loadData reads the
 * cached JSON at that depth, and createList turns it into DashaModels rows. The index of the
 * chosen top entry is stored in HoroApiData, so level-2 loads and the back button can find its
 * parent.
 */
package com.dranomex.dranomex.astrology.chardasha;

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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.HoroApiData;
import com.dranomex.dranomex.data.SendPostRequest;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.ItemClickSupport;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MajorChar extends Fragment {

	private SharedPref sharedPref;
	private Activity activity;
	private ActiveUser activeUser;
	private String lang;
	private ApiInterface apiInterface;
	HoroApiData horoApiData;
	private ProgressBar progressBar;
	/**
	 * Tap gate: item clicks and back presses act only while it is 0. loadData and the response
	 * handler reset it to 0.
	 */
	private int clickCount = 0;
	private TextView back, title;

	private RecyclerView recyclerView;
	/**
	 * Rows currently shown. The clicked adapter position indexes into this list, so it is replaced
	 * together with the adapter in loadData.
	 */
	private ArrayList<DashaModels> arrayList = new ArrayList<>();
	/**
	 * Current depth: 0 for the top list, 1 for antar, 2 for pariantar. It decides both the JSON
	 * slice that loadData reads and the fields that createList fills.
	 */
	private int level = 0;
	/**
	 * Names of the entries chosen at higher levels. They are passed to createList so that deeper
	 * rows carry their ancestors' planets.
	 */
	private String mahadashaName;
	private String antardashaName;
	private String pratyantardashaName;
	private String sookshmaName;

	private String pranaName;
	private int[] birthData;
	private String mahadashaPath = "";
	private String antardashaPath = "";
	private String pratyantardashaPath = "";
	private String sookshmaPath = "";
	private String pranaPath = "";
	private double fulldegree ;


	private static final String TAG = "MajorVim";

	public static MajorChar newInstance() {
		Bundle args = new Bundle();
		MajorChar fragment = new MajorChar();
		fragment.setArguments(args);
		return fragment;
	}

	public MajorChar() {
	}

	@Override

	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof Activity) {
			activity = (Activity) context;
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_major_char, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		try {

			sharedPref = new SharedPref(activity);
			activeUser = ((Astrology) activity).getActiveUser();
			apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
			lang = sharedPref.getString("lang", "en");
			progressBar = view.findViewById(R.id.progressBar);
			horoApiData = HoroApiData.getInstance();

			LinearLayout holder = view.findViewById(R.id.majorHolder);
			recyclerView = view.findViewById(R.id.recyclerView);
			back = view.findViewById(R.id.back);
			title = view.findViewById(R.id.title);

			// Birth values in the order day, month, year, hour, minute.
			birthData = new int[]{activeUser.getDay(), activeUser.getMonth(), activeUser.getYear(), activeUser.getHour(), activeUser.getMin()};
		} catch (Exception e) {
			e.printStackTrace();
		}
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		ItemClickSupport.addTo(recyclerView).setOnItemClickListener(clickListener);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Going back from level 2 reloads the antar list of the saved top entry. Going
				// back from level 1 reloads the top list with position 0, which level 0 ignores.
				// At level 0 nothing changes except a reload of the top list.
				if (clickCount == 0) {
					int position = 0;

					switch (level) {
						case 1:
							level = 0;
							back.setVisibility(View.GONE);
							title.setText(activity.getResources().getString(R.string.mahadasha));

							break;
						case 2:
							level = 1;
							title.setText(activity.getResources().getString(R.string.antardasha));
							position = horoApiData.getCharSubPoistionIndex();
							break;
					}

					loadData(position);

				}
			}
		});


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

		if (Utils.isInternet(getContext())) {
			SendPostRequest sendPostRequest = new SendPostRequest("https://www.horoscope-portal.example/api_panchang/v1/char_dasha_mobile", new SendPostRequest.PostResponse() {
				@Override
				public void onResponse(String output) {
					try {
						progressBar.setVisibility(View.GONE);
						// A response equal to this exact text is treated as a failed request. Only
						// a toast is shown and no list is loaded.
						if (output.equals("false : 500")) {
							Toast.makeText(activity, "Unable to fetch the data try again", Toast.LENGTH_SHORT).show();
						} else {

							clickCount = 0;
							if (new JSONObject(output).getString("error").toString().equals("false")) {
								if (output != null) {
									// An existing cached value is kept and this reply is not
									// stored. loadData always reads the cache, so the list shows
									// whichever response was cached first.
									if (horoApiData.getCharDasha() == null) {
										horoApiData.setCharDasha(output.toString());
									}

									loadData(0);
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

	private ItemClickSupport.OnItemClickListener clickListener = new ItemClickSupport.OnItemClickListener() {
		@Override
		public void onItemClicked(RecyclerView recyclerView, int position, View v) {
			// Level 0 and level 1 taps each descend one level. A tap at level 2 matches no case
			// and changes nothing.
			if (clickCount == 0) {
				clickCount = 1;
				DashaModels dashaModels = arrayList.get(position);

				int previouspos = ((TapNGoAdapter) recyclerView.getAdapter()).getDashaModels().getPriviousPosition();

				switch (level) {
					case 0:
						mahadashaName = dashaModels.getL0();
						level = 1;
						// Saving the top-level index is required: level-2 loads take the antar
						// array from this entry, and the back press from level 2 reloads it.
						horoApiData.setCharSubPoistionIndex(position);
						loadData(position);
						title.setText(activity.getResources().getString(R.string.antardasha));
						break;
					case 1:
						antardashaName = dashaModels.getL1();
						level = 2;
						loadData(position);
						title.setText(activity.getResources().getString(R.string.pratdasha));
						break;
				}
				clickCount = 0;

			}
		}
	};


	/**
	 * Builds one DashaModels row per array entry for the given level. A failing entry is skipped
	 * while the rest are kept. Any level other than 0 to 2 returns an empty list. For example, at
	 * level 2 with names {Mars, Venus}, each row gets l0 Mars, l1 Venus and l2 from the entry's
	 * planet.
	 */
	private ArrayList<DashaModels> createList(JSONArray obj, int level, String[] names) {
		ArrayList<DashaModels> arrayList1 = new ArrayList<>();
		switch (level) {
			case 0:
				for (int i = 0; i < obj.length(); i++) {
					try {
						JSONObject tempObj = obj.getJSONObject(i);
						String l0 = tempObj.getString("planet");
						String st = tempObj.getString("start_date");
						String et = tempObj.getString("end_date");
						arrayList1.add(new DashaModels(l0, st, et));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			case 1:
				for (int i = 0; i < obj.length(); i++) {
					try {
						JSONObject tempObj = obj.getJSONObject(i);
						String l0 = names[0];
						String l1 = tempObj.getString("planet");
						String st = tempObj.getString("start_date");
						String et = tempObj.getString("end_date");
						// Level-1 rows carry the chosen top-level name in l0 and their own planet
						// in l1.
						arrayList1.add(new DashaModels(l0, l1, null, null, null, st, et, null, null, level));

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			case 2:
				for (int i = 0; i < obj.length(); i++) {
					try {
						JSONObject tempObj = obj.getJSONObject(i);
						String l0 = names[0];
						String l1 = names[1];
						String l2 = tempObj.getString("planet");
						String st = tempObj.getString("start_date");
						String et = tempObj.getString("end_date");
						// Level-2 rows carry both ancestor names and fixed e1 and e2 values of "1"
						// and "2". Rows at other levels leave these null.
						arrayList1.add(new DashaModels(l0, l1, l2, null, null, st, et, "1", "2", level));

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;

		}
		return arrayList1;
	}

	private void loadData(int position) {
		try {
			clickCount = 0;
			JSONObject jsonObj = null;
			JSONObject tempObj = null;
			JSONArray tempArray = null;
			if (level == 0) {
				back.setVisibility(View.GONE);
				// Only level 0 checks for a cached value. Levels 1 and 2 parse the cache directly,
				// so a missing cache there ends in the catch below.
				if (horoApiData.getCharDasha() != null) {
					jsonObj = new JSONObject(horoApiData.getCharDasha());
					tempObj = new JSONObject(jsonObj.toString());
					tempArray = tempObj.getJSONArray("char_dasha");
				}
			}
			if (level == 1) {
				back.setVisibility(View.VISIBLE);
				jsonObj = new JSONObject(horoApiData.getCharDasha());
				tempObj = new JSONObject(jsonObj.toString());
				// Level 1 reads char_dasha[position].antar, where position is the tapped top-level
				// row.
				tempArray = tempObj.getJSONArray("char_dasha").getJSONObject(position).getJSONArray("antar");

			}
			if (level == 2) {
				back.setVisibility(View.VISIBLE);
				jsonObj = new JSONObject(horoApiData.getCharDasha());
				tempObj = new JSONObject(jsonObj.toString());
				// Level 2 reads char_dasha[saved top index].antar[position].pariantar, where
				// position is the tapped antar row.
				tempArray = tempObj.getJSONArray("char_dasha").getJSONObject(horoApiData.getCharSubPoistionIndex()).getJSONArray("antar").getJSONObject(position)
						.getJSONArray("pariantar");
			}

			// Four names are passed, but createList reads at most the first two.
			arrayList = createList(tempArray, level, new String[]{mahadashaName, antardashaName, pratyantardashaName, sookshmaName});
			try {
				// A new adapter replaces the previous one on every load. It wraps the same list
				// that click positions index into.
				recyclerView.setAdapter(new TapNGoAdapter(activity, arrayList));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps a planet name to an index: Sun 0, Moon 1, Mars 2, Mercury 3, Jupiter 4, Venus 5, Saturn
	 * 6, Rahu 7, Ketu 8. Each case also accepts a Devanagari spelling. Any other name gives -1.
	 * For example, " Venus " is trimmed to "Venus" and returns 5.
	 */
	private int filterPlanets(String name) {
		if (!name.equalsIgnoreCase("")) {
			name = name.trim();
		}
		// String matching in the switch is exact and case-sensitive, so "venus" returns -1.
		switch (name) {
			case "सूर्य":
			case "Sun":
				return 0;
			case "बुध":
			case "Mercury":
				return 3;

			case "शुक्र":
			case "Venus":
				return 5;

			case "चन्द्र":
			case "Moon":
				return 1;

			case "मंगल":
			case "Mars":
				return 2;

			case "शनि":
			case "Saturn":
				return 6;

			case "गुरु":
			case "Jupiter":
				return 4;

			case "राहु":
			case "Rahu":
				return 7;

			case "केतु":
			case "Ketu":
				return 8;

			default:
				return -1;
		}

	}


}
