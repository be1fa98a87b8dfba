/*
 * Shows a list of saved profiles, one row per ProfileModel, each with the name, a combined date
 * and time line, and the place. The adapter reads straight from the list passed to its
 * constructor, so getItemCount and onBindViewHolder always reflect that same list object, and
 * getModels hands the same object back to callers.
 */
package com.dranomex.dranomex.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.DbHelper;
import com.dranomex.dranomex.models.ProfileModel;
import com.dranomex.dranomex.utils.BasicConverter;

import java.util.ArrayList;

public class AdapterListProfiles extends RecyclerView.Adapter<AdapterListProfiles.ProfileListViewHolder> {
    private Context context;
    /**
     * Backing list shared with the caller; changes made to it appear on screen only after a
     * RecyclerView notify call.
     */
    private ArrayList<ProfileModel> models;
    private DbHelper dbHelper;
    private ActiveUser activeUser;

    public AdapterListProfiles(Context context, ArrayList<ProfileModel> models) {
        this.context = context;
        this.models = models;
        this.dbHelper = new DbHelper(context);
        activeUser = ActiveUser.getInstance();
    }

    @NonNull
    @Override
    public ProfileListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProfileListViewHolder(LayoutInflater.from(context).inflate(R.layout.dalog_profile_list_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ProfileListViewHolder holder, int position) {
        ProfileModel model = models.get(position);
        holder.name.setText(model.getName());
        // Date and time are formatted by BasicConverter and joined by two spaces, a bar and two
        // spaces, giving text shaped like "DATE  |  TIME".
        holder.dateTime.setText(String.format("%1$s  |  %2$s", BasicConverter.getDateInFormat(model.getDay(), model.getMonth(), model.getYear()), BasicConverter.getTimeInFormat(model.getHour(), model.getMin(), model.getSec())));
        holder.place.setText(model.getPlace());
    }

    public ArrayList<ProfileModel> getModels() {
        return models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Looks up the three row TextViews once per inflated row, so binding only has to set text.
     */
    class ProfileListViewHolder extends RecyclerView.ViewHolder {
        TextView name, dateTime, place;

        ProfileListViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            dateTime = itemView.findViewById(R.id.dateNTime);
            place = itemView.findViewById(R.id.place);
        }
    }
}
