package com.dranomex.dranomex.model.premiumPages;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.io.Serializable;
import java.util.Objects;

/**
 * One premium PDF offer. Serializable, so it can travel in an Intent extra. type is "kundli",
 * "matching" or "varshphal"; image is a link that Glide loads.
 */
public class PremiumItemList implements Serializable {

    private String type;
    private String image;
    private String title;
    private String desc;
    private String price;

    public PremiumItemList(String type, String image, String title, String desc, String price) {
        this.type = type;
        this.image = image;
        this.title = title;
        this.desc = desc;
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Each offer has its own type, so two items are the same row when their types match; the row
     * is redrawn only when one of its values changed.
     */
    public static DiffUtil.ItemCallback<PremiumItemList> itemCallback = new DiffUtil.ItemCallback<PremiumItemList>() {
        @Override
        public boolean areItemsTheSame(@NonNull PremiumItemList oldItem, @NonNull PremiumItemList newItem) {
            return Objects.equals(oldItem.type, newItem.type);
        }

        @Override
        public boolean areContentsTheSame(@NonNull PremiumItemList oldItem, @NonNull PremiumItemList newItem) {
            return Objects.equals(oldItem.type, newItem.type)
                    && Objects.equals(oldItem.image, newItem.image)
                    && Objects.equals(oldItem.title, newItem.title)
                    && Objects.equals(oldItem.desc, newItem.desc)
                    && Objects.equals(oldItem.price, newItem.price);
        }
    };
}
