/*
 * Binds activity_matching_pdf_setting, a LinearLayout root holding four Spinner fields, one
 * FancyButton and two EditText fields. inflate turns the layout into a view tree and gives its
 * root to bind. bind finds all seven views by id and either constructs the binding or throws,
 * naming the first missing id. The binding only stores references. Reading spinner selections or
 * the EditText contents happens through these same view objects, so such reads show whatever the
 * screen holds at that moment.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityMatchingPdfSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Spinner confirmAshtakoota;

    @NonNull
    public final Spinner confirmChartType;

    @NonNull
    public final Spinner confirmLangSpinner;

    @NonNull
    public final Spinner confirmPapa;

    @NonNull
    public final FancyButton startMatchPay;

    @NonNull
    public final EditText userEmail;

    @NonNull
    public final EditText userMobile;

    /**
     * Private. Of its seven view arguments, four are Spinners and two are EditTexts, so an
     * argument-order mistake among them compiles silently. Keep the order matching the call in
     * bind.
     */
    private ActivityMatchingPdfSettingBinding(@NonNull LinearLayout rootView, @NonNull Spinner confirmAshtakoota,
            @NonNull Spinner confirmChartType, @NonNull Spinner confirmLangSpinner, @NonNull Spinner confirmPapa,
            @NonNull FancyButton startMatchPay, @NonNull EditText userEmail, @NonNull EditText userMobile) {
        this.rootView = rootView;
        this.confirmAshtakoota = confirmAshtakoota;
        this.confirmChartType = confirmChartType;
        this.confirmLangSpinner = confirmLangSpinner;
        this.confirmPapa = confirmPapa;
        this.startMatchPay = startMatchPay;
        this.userEmail = userEmail;
        this.userMobile = userMobile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Exposes the root as a LinearLayout, the type the cast in bind requires.
        return rootView;
    }

    @NonNull
    public static ActivityMatchingPdfSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the full overload with a null parent and false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatchingPdfSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent sizes the root for it, while false keeps the inflater returning the
        // layout root instead of the parent.
        View root = inflater.inflate(R.layout.activity_matching_pdf_setting, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMatchingPdfSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the first missing view can be reported.
        int id;
        missingId: {
            // The four spinners are checked before the button and text fields. If confirmPapa and
            // userEmail are both missing, confirmPapa is the id reported.
            id = R.id.confirmAshtakoota;
            Spinner confirmAshtakoota = ViewBindings.findChildViewById(rootView, id);
            if (confirmAshtakoota == null) {
                break missingId;
            }

            id = R.id.confirmChartType;
            Spinner confirmChartType = ViewBindings.findChildViewById(rootView, id);
            if (confirmChartType == null) {
                break missingId;
            }

            id = R.id.confirmLangSpinner;
            Spinner confirmLangSpinner = ViewBindings.findChildViewById(rootView, id);
            if (confirmLangSpinner == null) {
                break missingId;
            }

            id = R.id.confirmPapa;
            Spinner confirmPapa = ViewBindings.findChildViewById(rootView, id);
            if (confirmPapa == null) {
                break missingId;
            }

            id = R.id.startMatchPay;
            FancyButton startMatchPay = ViewBindings.findChildViewById(rootView, id);
            if (startMatchPay == null) {
                break missingId;
            }

            id = R.id.userEmail;
            // The generic lookup's result is cast to EditText. A view with this id but another
            // class throws ClassCastException here, not the missing-view exception.
            EditText userEmail = ViewBindings.findChildViewById(rootView, id);
            if (userEmail == null) {
                break missingId;
            }

            id = R.id.userMobile;
            EditText userMobile = ViewBindings.findChildViewById(rootView, id);
            if (userMobile == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; otherwise
            // ClassCastException is thrown.
            return new ActivityMatchingPdfSettingBinding((LinearLayout) rootView, confirmAshtakoota, confirmChartType,
                    confirmLangSpinner, confirmPapa, startMatchPay, userEmail, userMobile);
        }
        // Only breaks reach this point. The int id of the failed lookup becomes its resource name
        // in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
