/*
 * Shows the profiles stored in the database and lets the user pick, edit, delete or filter them by
 * name. Picking one copies its birth data into the shared ActiveUser singleton and opens a screen
 * chosen by the "goto" intent extra. The list is reversed once after loading. The search box then
 * swaps in a new adapter over either the full list or a filtered copy. The inner adapter reads the
 * activity's gotoName, profileModels, adapter and dbHelper fields, so row actions and the activity
 * share that state. With no profiles, the activity goes straight to ProfileForm and finishes.
 */
package com.dranomex.dranomex.basescreens;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.DbHelper;
import com.dranomex.dranomex.kp.KpMain;
import com.dranomex.dranomex.lalkitab.LalKitabHolder;
import com.dranomex.dranomex.models.ProfileModel;
import com.dranomex.dranomex.numerology.NumerologyHome;
import com.dranomex.dranomex.utils.BasicConverter;
import com.dranomex.dranomex.utils.ItemClickSupport;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.activity.astrology.Astrology;
import com.dranomex.dranomex.view.activity.varshaphal.VarshphalActivity;
import com.dranomex.dranomex.western.WesternMain;

import java.util.ArrayList;
import java.util.Collections;

import mehdi.sakout.fancybuttons.FancyButton;

public class ProfileList extends AppCompatActivity {
    private RecyclerView recyclerView;
    private ProfileListAdapter adapter;
    private TextView noText;
    private EditText searchBox;
    /**
     * Full profile list in reversed load order. Filtering and deletion both work on references
     * into this same list.
     */
    private ArrayList<ProfileModel> profileModels;
    /**
     * Reused for every search keystroke and cleared before each pass. The adapter built over it
     * shares this instance rather than a copy.
     */
    private ArrayList<ProfileModel> selectedModels = new ArrayList<>();
    private DbHelper dbHelper;
    private ActiveUser activeUser;
    /**
     * Stays null when the launching intent has no "goto" extra. It is handed on to ProfileForm and
     * decides both the row button label and the screen that opens.
     */
    private String gotoName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_list);
        if (getIntent().hasExtra("goto"))
            gotoName = getIntent().getStringExtra("goto");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.profileListView);
        noText = findViewById(R.id.noText);
        searchBox = findViewById(R.id.searchBox);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        dbHelper = new DbHelper(this);
        activeUser = ActiveUser.getInstance();
        // Profiles are read only once here. Later changes come from deletes in this screen, which
        // update the in-memory lists by hand.
        profileModels = dbHelper.getProfiles();
        FancyButton button = findViewById(R.id.addNewProfile);
        // The new-profile button finishes this screen after starting the form, so Back from the
        // form does not return to this list.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileList.this, ProfileForm.class);
                intent.putExtra("goto", gotoName);
                intent.putExtra("backDisabled", true);
                startActivity(intent);
                finish();
            }
        });
        // A null or empty result skips the whole list setup below and falls through to the
        // redirect to ProfileForm.
        if ((profileModels != null) && (profileModels.size() > 0)) {
            // Reversal is in place, so profileModels itself is reordered: [A, B, C] becomes [C, B,
            // A].
            Collections.reverse(profileModels);
            adapter = new ProfileListAdapter(this, profileModels);
            recyclerView.setAdapter(adapter);
            searchBox.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A non-empty query keeps names that contain it, ignoring case. For example,
                    // "ra" keeps "Ravi" and "Kiran" but not "Mohan".
                    if (s.length() > 0) {
                        selectedModels.clear();
                        String stext = s.toString();
                        for (int i = 0; i < profileModels.size(); i++) {
                            if (profileModels.get(i).getName().toLowerCase().contains(stext.toLowerCase()))
                                selectedModels.add(profileModels.get(i));
                        }
                        // noText is shown only when a non-empty query matches nothing.
                        if (selectedModels.size() > 0)
                            noText.setVisibility(View.GONE);
                        else
                            noText.setVisibility(View.VISIBLE);
                        // A fresh adapter is attached on each change instead of updating the old
                        // one. The adapter field therefore always points at the one on screen,
                        // which the delete handler relies on.
                        adapter = new ProfileListAdapter(ProfileList.this, selectedModels);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Clearing the query restores the full list and hides the empty-result
                        // message.
                        noText.setVisibility(View.GONE);
                        adapter = new ProfileListAdapter(ProfileList.this, profileModels);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The list is read from the adapter currently attached to the view, so position
            // indexes the filtered list whenever a search is active.
            ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    if (((ProfileListAdapter) recyclerView.getAdapter()).getModels() != null) {
                        ProfileModel model = ((ProfileListAdapter) recyclerView.getAdapter()).getModels().get(position);
                        // The singleton is fetched again and its fields are overwritten one by one
                        // from the chosen profile, so screens opened next read this profile's
                        // data.
                        activeUser = null;
                        activeUser = ActiveUser.getInstance();
                        activeUser.setName(model.getName());
                        activeUser.setGender(model.getGender());
                        activeUser.setPlace(model.getPlace());
                        activeUser.setDay(model.getDay());
                        activeUser.setMonth(model.getMonth());
                        activeUser.setYear(model.getYear());
                        activeUser.setHour(model.getHour());
                        activeUser.setMin(model.getMin());
                        activeUser.setLat(model.getLatitude());
                        activeUser.setLon(model.getLongitude());
                        activeUser.setTz(model.getTzone());
                        activeUser.setId(model.getId());
                        activeUser.setCountry(model.getCountry());
                        activeUser.setZonename(model.getZonename());
                        Intent intent;
                        // Matching is case-insensitive. "varshphal", "numerology", "kp",
                        // "lalkitab" and "western" pick their screens, so "KP" also opens KpMain.
                        // Any other value, including "astrology" or a missing extra, opens
                        // Astrology.
                        if (getIntent().hasExtra("goto")) {
                            if (getIntent().getStringExtra("goto").equalsIgnoreCase("varshphal")) {
                                intent = new Intent(ProfileList.this, VarshphalActivity.class);
                            } else if (getIntent().getStringExtra("goto").equalsIgnoreCase("numerology")) {
                                intent = new Intent(ProfileList.this, NumerologyHome.class);
                            } else if (getIntent().getStringExtra("goto").equalsIgnoreCase("kp")) {
                                intent = new Intent(ProfileList.this, KpMain.class);
                            } else if (getIntent().getStringExtra("goto").equalsIgnoreCase("lalkitab")) {
                                intent = new Intent(ProfileList.this, LalKitabHolder.class);
                            } else if (getIntent().getStringExtra("goto").equalsIgnoreCase("western")) {
                                intent = new Intent(ProfileList.this, WesternMain.class);
                            } else
                                intent = new Intent(ProfileList.this, Astrology.class);
                        } else
                            intent = new Intent(ProfileList.this, Astrology.class);
                        // Finishing after the start removes this list from the back stack.
                        startActivity(intent);
                        finish();
                    }
                }
            });
        } else {
            // Reached when no profiles exist. The form opens with backDisabled set, and this
            // screen closes so it cannot be returned to.
            Toast.makeText(this, "No Profiles Present!", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(ProfileList.this, ProfileForm.class);
            intent.putExtra("goto", gotoName);
            intent.putExtra("backDisabled", true);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity. Every branch, including unknown item ids, returns true,
        // marking the event as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(ProfileList.this, About.class));
        } else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(ProfileList.this, Contact.class));
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(ProfileList.this);
        } else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(ProfileList.this, Feedback.class));
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(ProfileList.this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            // Opens the Play Store page for this app's own package in whatever handles
            // ACTION_VIEW.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(this, Settings.class));
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Caches the row's views once per inflated layout so onBindViewHolder only sets text and
     * listeners.
     */
    class ProfileListViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView dateTime;
        TextView place;
        FancyButton edit;
        FancyButton delete;
        FancyButton view;

        ProfileListViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            dateTime = v.findViewById(R.id.dateNTime);
            place = v.findViewById(R.id.place);
            edit = v.findViewById(R.id.editBtn);
            delete = v.findViewById(R.id.deleteBtn);
            view = v.findViewById(R.id.viewBtn);
        }
    }

    /**
     * Wraps the list instance it is given without copying it. Removing through models therefore
     * changes the caller's list, either profileModels or selectedModels.
     */
    public
    class ProfileListAdapter extends RecyclerView.Adapter<ProfileListViewHolder> {
        private Context context;
        private ArrayList<ProfileModel> models;

        public ProfileListAdapter(Context context, ArrayList<ProfileModel> models) {
            this.context = context;
            this.models = models;
        }

        @Override
        public ProfileListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.single_profile_list_view, parent, false);
            return new ProfileListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ProfileListViewHolder holder, final int position) {
            // Listeners below capture this profile and position at bind time.
            final ProfileModel profileModel = models.get(position);
            holder.name.setText(profileModel.getName());
            // Date and time are joined by two spaces, a pipe and two spaces, with seconds passed
            // to the time formatter.
            holder.dateTime.setText(String.format("%1$s  |  %2$s", BasicConverter.getDateInFormat(profileModel.getDay(), profileModel.getMonth(), profileModel.getYear()), BasicConverter.getTimeInFormat(profileModel.getHour(), profileModel.getMin(), profileModel.getSec())));
            // Gives "<place> c: <country> z: <zonename>" on one line.
            holder.place.setText(profileModel.getPlace() + " c: " + profileModel.getCountry() + " z: " + profileModel.getZonename());
            // These labels follow the same keys as the target choice in the view handler. A null
            // gotoName or "astrology" shows "Open Kundli", and an unknown key shows plain "Open".
            if (gotoName != null) {
                if (gotoName.equalsIgnoreCase("astrology"))
                    holder.view.setText("Open Kundli");
                else if (gotoName.equalsIgnoreCase("varshphal"))
                    holder.view.setText("Open Varshphal");
                else if (gotoName.equalsIgnoreCase("numerology"))
                    holder.view.setText("Open Numerology");
                else if (gotoName.equalsIgnoreCase("kp"))
                    holder.view.setText("Open KP");
                else if (gotoName.equalsIgnoreCase("lalkitab"))
                    holder.view.setText("Open Lal Kitab");
                else if (gotoName.equalsIgnoreCase("western"))
                    holder.view.setText("Open Western");
                else
                    holder.view.setText("Open");
            } else {
                holder.view.setText("Open Kundli");
            }
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read when Delete is tapped and used after confirmation.
                    final int id = profileModel.getId();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The size check uses the full list, not the filtered one. Deleting
                            // the last profile sends the user to ProfileForm without backDisabled
                            // and closes this screen.
                            if (profileModels.size() == 1) {
                                dbHelper.deleteUserId(id);
                                Intent intent = new Intent(context, ProfileForm.class);
                                intent.putExtra("goto", gotoName);
                                startActivity(intent);
                                finish();
                            } else {
                                dbHelper.deleteUserId(id);
                                // Removes the row at its bound position from whichever list this
                                // adapter displays.
                                models.remove(position);
                                // When a filtered list is shown, the same object is also removed
                                // from the full list by reference, so clearing the search does not
                                // bring it back. When both lists are the same, the first removal
                                // is enough.
                                if (models != profileModels)
                                    profileModels.remove(profileModel);
                                // Refreshes through the activity's adapter field, which is the
                                // adapter currently attached.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setMessage("Are you sure to delete the profile?").setTitle("Attention!");
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });
            // Follows the same path as a row tap, but reads the captured profile and the gotoName
            // field instead of the intent extra.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activeUser = null;
                    activeUser = ActiveUser.getInstance();
                    activeUser.setName(profileModel.getName());
                    activeUser.setGender(profileModel.getGender());
                    activeUser.setPlace(profileModel.getPlace());
                    activeUser.setDay(profileModel.getDay());
                    activeUser.setMonth(profileModel.getMonth());
                    activeUser.setYear(profileModel.getYear());
                    activeUser.setHour(profileModel.getHour());
                    activeUser.setMin(profileModel.getMin());
                    activeUser.setLat(profileModel.getLatitude());
                    activeUser.setLon(profileModel.getLongitude());
                    activeUser.setTz(profileModel.getTzone());
                    activeUser.setId(profileModel.getId());
                    activeUser.setCountry(profileModel.getCountry());
                    activeUser.setZonename(profileModel.getZonename());
                    Intent intent;
                    if (gotoName != null) {
                        if (gotoName.equalsIgnoreCase("varshphal")) {
                            intent = new Intent(ProfileList.this, VarshphalActivity.class);
                        } else if (gotoName.equalsIgnoreCase("numerology")) {
                            intent = new Intent(ProfileList.this, NumerologyHome.class);
                        } else if (gotoName.equalsIgnoreCase("kp")) {
                            intent = new Intent(ProfileList.this, KpMain.class);
                        } else if (gotoName.equalsIgnoreCase("lalkitab")) {
                            intent = new Intent(ProfileList.this, LalKitabHolder.class);
                        } else if (gotoName.equalsIgnoreCase("western")) {
                            intent = new Intent(ProfileList.this, WesternMain.class);
                        } else
                            intent = new Intent(ProfileList.this, Astrology.class);
                    } else
                        intent = new Intent(ProfileList.this, Astrology.class);
                    startActivity(intent);
                    finish();
                }
            });
            // The form gets isEdit and the profile id so it can load that record, plus gotoName so
            // it can route onward. This screen finishes.
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ProfileList.this, ProfileForm.class);
                    intent.putExtra("goto", gotoName);
                    intent.putExtra("isEdit", true);
                    intent.putExtra("id", profileModel.getId());
                    startActivity(intent);
                    finish();
                }
            });

        }


        /**
         * Lets the row-tap listener reach the list actually on screen, filtered or full.
         */
        public ArrayList<ProfileModel> getModels() {
            return models;
        }

        @Override
        public int getItemCount() {
            return models.size();
        }
    }
}
