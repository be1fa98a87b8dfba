/*
 * Shows a list of PojoDasha items as rows with a planet name and formatted start and end dates,
 * and passes the tapped item to a caller-supplied listener. Each bind converts the item's start
 * and end values to calendar arrays with BasicConverter and formats them, with no caching.
 */
package com.dranomex.dranomex.astrology.vimdasha;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.utils.BasicConverter;

import java.util.List;

public class DashaRecyclerAdapter extends RecyclerView.Adapter<DashaRecyclerAdapter.ViewHolder> {

    private OnItemClickListener listener;
    /**
     * Stored as given rather than copied, so later changes to the caller's list are seen once the
     * adapter is notified.
     */
    private List<PojoDasha> list;

    public DashaRecyclerAdapter(List<PojoDasha> list, OnItemClickListener listener) {

        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dasha_multi_select, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        PojoDasha dasha = list.get(pos);
        holder.planetName.setText(dasha.getPlanet());
        int[] startDateArr = BasicConverter.julianToGregorian(dasha.getStart());
        int[] endDateArr = BasicConverter.julianToGregorian(dasha.getEnd());
        // The converted array is passed to getDateInFormat in reverse order, elements 2, 1, 0.
        String startDate = BasicConverter.getDateInFormat(startDateArr[2],startDateArr[1],startDateArr[0]);
        String endDate = BasicConverter.getDateInFormat(endDateArr[2],endDateArr[1],endDateArr[0]);
        holder.startDate.setText(startDate);
        holder.endDate.setText(endDate);
        // The click handler captures the item bound at this moment; rebinding the holder replaces
        // it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(dasha);

            }
        });
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the three TextViews of R.layout.dasha_multi_select, so they are looked up once per
     * created view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView planetName, startDate, endDate;

        public ViewHolder(View v) {
            super(v);
            planetName = v.findViewById(R.id.planetName);
            startDate = v.findViewById(R.id.startDate);
            endDate = v.findViewById(R.id.endDate);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(PojoDasha dasha);
    }
}
