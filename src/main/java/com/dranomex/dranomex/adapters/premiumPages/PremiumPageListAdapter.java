/*
 * Feeds a RecyclerView of premium offerings from a ListAdapter, which compares submitted lists
 * using the DiffUtil callback given to the constructor. Each row shows an image loaded by Glide, a
 * title and a description, and it is tinted according to the item's type string. A tap on a row
 * goes to the GetSelectPremium listener along with the row's position and its layout, image and
 * title views, and the listener decides what opens.
 */
package com.dranomex.dranomex.adapters.premiumPages;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.databinding.PremiumPageItemBinding;
import com.dranomex.dranomex.model.premiumPages.PremiumItemList;
import com.bumptech.glide.Glide;

public class PremiumPageListAdapter extends ListAdapter<PremiumItemList, PremiumPageListAdapter.MyViewHolder> {

    private GetSelectPremium getSelectPremium;
    private Context context;

    /**
     * The context is kept only for the Glide loads in bind; layout inflation uses the parent's
     * context instead.
     */
    public PremiumPageListAdapter(@NonNull DiffUtil.ItemCallback<PremiumItemList> diffCallback, GetSelectPremium getSelectPremium, Context context) {
        super(diffCallback);
        this.getSelectPremium = getSelectPremium;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.premium_page_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private PremiumPageItemBinding binding;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = PremiumPageItemBinding.bind(itemView);
            // The listener is set once per holder, not on each bind, and it reads the position at
            // click time so a recycled row reports its current item. That position can be
            // RecyclerView.NO_POSITION while the row is being removed.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSelectPremium.openActivity(getAdapterPosition(), binding.mainLayout, binding.image, binding.title);
                }
            });
        }

        public void bind(PremiumItemList premiumItemList) {
            Glide.with(context)
                    .load(premiumItemList.getImage())
                    .into(binding.image);
            binding.title.setText(premiumItemList.getTitle());
            binding.desc.setText(premiumItemList.getDesc());

            // The type is matched case-insensitively against three values, each with fixed
            // background, title and description colors. Any other type sets no colors, so the row
            // keeps the colors from its layout or from its last bind.
            if(premiumItemList.getType().equalsIgnoreCase("kundli")) {
                binding.mainLayout.setBackgroundColor(Color.parseColor("#fcf2db"));
                binding.title.setTextColor(Color.parseColor("#d49a11"));
                binding.desc.setTextColor(Color.parseColor("#f0bc42"));
            } else if(premiumItemList.getType().equalsIgnoreCase("matching")) {
                binding.mainLayout.setBackgroundColor(Color.parseColor("#fbeeec"));
                binding.title.setTextColor(Color.parseColor("#db6857"));
                binding.desc.setTextColor(Color.parseColor("#e48e81"));
            } else if(premiumItemList.getType().equalsIgnoreCase("varshphal")) {
                binding.mainLayout.setBackgroundColor(Color.parseColor("#f3f4f5"));
                binding.title.setTextColor(Color.parseColor("#74808b"));
                binding.desc.setTextColor(Color.parseColor("#9ea6ae"));
            }
        }
    }

    public interface GetSelectPremium {
        void openActivity(int position, ConstraintLayout constraintLayout, ImageView imageView, TextView textView);
    }
}
