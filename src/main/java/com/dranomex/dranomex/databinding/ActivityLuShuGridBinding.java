/*
 * Binds the activity_lu_shu_grid layout, whose root is a NestedScrollView, to five typed fields.
 * The inflate overloads build the tree and pass its root to bind. bind finds each view under the
 * root by id in a fixed order and throws on the first one that is missing. When all are found it
 * stores them through the private constructor, and getRoot returns the root typed as
 * NestedScrollView.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

/**
 * A view binding class for the layout file:
 * <p>
 * res/layout/activity_lu_shu_grid.xml
 */
public final class ActivityLuShuGridBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is the view bind received, cast to
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The field is cardView but the layout id it comes from is card_view; the two names differ,
     * and only the id name appears in error messages.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout dataHolder;

    @NonNull
    public final TextView dobHeaderSetter;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView nameHeaderSetter;

    /**
     * Private, so instances come only from bind, with arguments in the same order as its lookups.
     */
    private ActivityLuShuGridBinding(@NonNull NestedScrollView rootView,
            @NonNull CardView cardView, @NonNull LinearLayout dataHolder,
            @NonNull TextView dobHeaderSetter, @NonNull ImageView image,
            @NonNull TextView nameHeaderSetter) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.dataHolder = dataHolder;
        this.dobHeaderSetter = dobHeaderSetter;
        this.image = image;
        this.nameHeaderSetter = nameHeaderSetter;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLuShuGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLuShuGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root for bind; if
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.activity_lu_shu_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLuShuGridBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // If this view is missing, the exception reports card_view, not cardView, because
            // getResourceName resolves the id name.
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // id is reassigned before each search so a break leaves it naming the view not found;
            // the lookup order decides which id is reported when several are missing.
            id = R.id.dataHolder;
            LinearLayout dataHolder = ViewBindings.findChildViewById(rootView, id);
            if (dataHolder == null) {
                break missingId;
            }

            id = R.id.dobHeaderSetter;
            TextView dobHeaderSetter = ViewBindings.findChildViewById(rootView, id);
            if (dobHeaderSetter == null) {
                break missingId;
            }

            // The result is cast to ImageView when assigned, so a view with this id but another
            // class throws ClassCastException rather than the missing-view error.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.nameHeaderSetter;
            TextView nameHeaderSetter = ViewBindings.findChildViewById(rootView, id);
            if (nameHeaderSetter == null) {
                break missingId;
            }

            // The cast to NestedScrollView runs only after all five lookups succeed, so a root of
            // another class fails here.
            return new ActivityLuShuGridBinding((NestedScrollView) rootView, cardView, dataHolder,
                    dobHeaderSetter, image, nameHeaderSetter);
        }
        // Converts the id left by the break into its resource name, so the message identifies the
        // view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
