/*
 * Binds the fragment_vimsopaka_bala layout, holding its NestedScrollView root, a ProgressBar, two
 * TextViews and two LinearLayouts. Inflating goes through bind. bind looks up five ids in a fixed
 * order and either constructs the binding with all of them or throws NullPointerException naming
 * the first one absent.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentVimsopakaBalaBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Bound from the id varga_viswa, which is a separate id from vargaViswaHolder below.
     */
    @NonNull
    public final TextView vargaViswa;

    @NonNull
    public final LinearLayout vargaViswaHolder;

    /**
     * Bound from the id vimsopak_bala; note the spelling differs from vimsopakaBalaHolder.
     */
    @NonNull
    public final TextView vimsopakBala;

    @NonNull
    public final LinearLayout vimsopakaBalaHolder;

    /**
     * Private, so every instance comes from bind with all five views already found.
     */
    private FragmentVimsopakaBalaBinding(@NonNull NestedScrollView rootView,
            @NonNull ProgressBar progressBar, @NonNull TextView vargaViswa,
            @NonNull LinearLayout vargaViswaHolder, @NonNull TextView vimsopakBala,
            @NonNull LinearLayout vimsopakaBalaHolder) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.vargaViswa = vargaViswa;
        this.vargaViswaHolder = vargaViswaHolder;
        this.vimsopakBala = vimsopakBala;
        this.vimsopakaBalaHolder = vimsopakaBalaHolder;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVimsopakaBalaBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the caller adds getRoot() to a hierarchy later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVimsopakaBalaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; with attachToParent true the addView below
        // attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_vimsopaka_bala, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVimsopakaBalaBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the error below with its id.
        int id;
        // Order is progressBar, varga_viswa, vargaViswaHolder, vimsopak_bala, vimsopakaBalaHolder.
        // If varga_viswa and vimsopakaBalaHolder were both missing, the message would name
        // varga_viswa.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.varga_viswa;
            // Looked up among the root's descendants only; the root itself is never matched.
            TextView vargaViswa = ViewBindings.findChildViewById(rootView, id);
            if (vargaViswa == null) {
                break missingId;
            }

            id = R.id.vargaViswaHolder;
            LinearLayout vargaViswaHolder = ViewBindings.findChildViewById(rootView, id);
            if (vargaViswaHolder == null) {
                break missingId;
            }

            id = R.id.vimsopak_bala;
            TextView vimsopakBala = ViewBindings.findChildViewById(rootView, id);
            if (vimsopakBala == null) {
                break missingId;
            }

            id = R.id.vimsopakaBalaHolder;
            LinearLayout vimsopakaBalaHolder = ViewBindings.findChildViewById(rootView, id);
            if (vimsopakaBalaHolder == null) {
                break missingId;
            }

            // The cast to NestedScrollView is reached only after all five lookups; any other root
            // type throws ClassCastException here.
            return new FragmentVimsopakaBalaBinding((NestedScrollView) rootView, progressBar,
                    vargaViswa, vargaViswaHolder, vimsopakBala, vimsopakaBalaHolder);
        }
        // id holds the last value assigned before the break, so the message ends in the failing
        // entry, for example :id/vimsopak_bala.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
