/*
 * Shows a dialog that lists the stored profiles and lets the user narrow the list by typing a
 * name; when the user taps a profile, it goes to a listener and the dialog closes. onCreateView
 * loads the profiles from DbHelper, reverses their order and binds them to the RecyclerView. Each
 * text change runs filter, which builds a new adapter and click handler over only the matching
 * profiles. The selected profile goes to the target fragment when one is set, otherwise to the
 * hosting activity, and that receiver must implement OnProfileSelectedListener.
 */
package com.dranomex.dranomex.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.adapters.AdapterListProfiles;
import com.dranomex.dranomex.data.DbHelper;
import com.dranomex.dranomex.models.ProfileModel;

import java.util.ArrayList;
import java.util.Collections;

public class ProfileSelectorDialog extends DialogFragment {
    private RecyclerView recyclerView;
    private AdapterListProfiles adapterListProfiles;
	private ArrayList<ProfileModel> listItemProfiles;
    /**
     * Last profile the user tapped; it is set just before being delivered to the listener.
     */
    ProfileModel currProfileRealm;
    DbHelper dbManager;
    EditText profileSearch;
    private String cmd;

    /**
     * Creates the dialog with the command string stored in its arguments Bundle under the key
     * "cmd", which the fragment framework keeps when it recreates the fragment.
     */
    public static ProfileSelectorDialog newInstance(String cmd) {
        ProfileSelectorDialog profileSelectorDialog = new ProfileSelectorDialog();
        Bundle args = new Bundle();
        args.putString("cmd", cmd);
        profileSelectorDialog.setArguments(args);
        return profileSelectorDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_selector_dialog, container, false);

        cmd = "";
        TextView dismissText = view.findViewById(R.id.dialogClose);
        dismissText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        dbManager = new DbHelper(getContext());
        listItemProfiles = dbManager.getProfiles();

        profileSearch = view.findViewById(R.id.profileSearch);
        recyclerView = view.findViewById(R.id.listOfProfile);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Reverses the loaded list in place, so the adapter and the click handler below see the
        // same order; if getProfiles returns A, B, C, the dialog shows C, B, A.
        Collections.reverse(listItemProfiles);
        adapterListProfiles = new AdapterListProfiles(getActivity(), listItemProfiles);
        recyclerView.setAdapter(adapterListProfiles);
        adapterListProfiles.notifyDataSetChanged();

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        // Position indexes the full, unfiltered list here; filter registers its
                        // own handler that indexes the filtered list instead.
                        currProfileRealm = listItemProfiles.get(position);
                        // The target fragment, if one is set, receives the result; otherwise the
                        // activity does. The cast throws ClassCastException if the receiver does
                        // not implement OnProfileSelectedListener.
                        OnProfileSelectedListener profileListener = (OnProfileSelectedListener) getTargetFragment();
                        if (profileListener == null)
                            profileListener = (OnProfileSelectedListener) getActivity();
                        profileListener.onProfileSelected(currProfileRealm);

                        dismiss();
                    }
                }
        );

        profileSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                filter(s.toString(), recyclerView);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, final int count) {
            }
        });

        return view;
    }
    /**
     * Keeps the profiles whose name contains the query, ignoring case by upper-casing both sides.
     * An empty query matches every profile, so clearing the search box brings back the full list.
     * For the query "an", the names "Canary" and "Banana" match but "Cherry" does not.
     */
    private void filter(String text, RecyclerView recyclerView) {
        ArrayList<ProfileModel> temp = new ArrayList();
        Log.d("Query",text);

        for (ProfileModel d : listItemProfiles) {
            if (d.getName().toUpperCase().contains(text.toUpperCase())) {
                Log.d("data", d.getName());
                temp.add(d);
            }
        }
        AdapterListProfiles adapterListProfiles = new AdapterListProfiles(getContext(), temp);
        //update recyclerview
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A fresh click handler is attached so that a tap at position n picks the nth entry of
        // temp rather than of the full list.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        currProfileRealm = temp.get(position);
                        OnProfileSelectedListener profileListener = (OnProfileSelectedListener) getTargetFragment();
                        if (profileListener == null)
                            profileListener = (OnProfileSelectedListener) getActivity();
                        profileListener.onProfileSelected(currProfileRealm);
                        dismiss();
                    }
                }
        );
        recyclerView.setAdapter(adapterListProfiles);
        adapterListProfiles.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: sets the window to 98% of the screen width with a height that
        // wraps its content. On a 1080-pixel-wide screen that is (int) 1058.4 = 1058 pixels.
        // ADJUST_RESIZE shrinks the window when the keyboard opens for the search field.
        final Window window = getDialog().getWindow();

        window.setLayout((int) (getScreenWidth(getContext()) * 0.98), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    /**
     * This method returns the screen width.
     *
     * @param ctx context
     * @return int screen width
     */
    public int getScreenWidth(Context ctx) {
        // The width comes from the default display's metrics in pixels, not from the size of this
        // dialog's own view.
        Context context = ctx;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * This interface is used for updating the appropriate fields on the selecting of a profile
     */
    public interface OnProfileSelectedListener {
        void onProfileSelected(ProfileModel selectedprofile);
    }
}
