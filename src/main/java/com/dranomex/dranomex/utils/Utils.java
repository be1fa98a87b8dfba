package com.dranomex.dranomex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.dranomex.dranomex.muhurta.AbhijitMuhurat;
import com.dranomex.dranomex.view.dialogFragments.rateApp.RateApp;

/**
 * Small helpers shared by the screens: connectivity check, dp conversion, the share and rate
 * menu actions, and the muhurta time formatting.
 */
public class Utils {

    /**
     * True when the connectivity service reports an active network that is connected.
     */
    public static boolean isInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Converts density-independent pixels to whole pixels for the screen's density, rounded to
     * the nearest pixel.
     */
    public static int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Offers the app's store link through any app that accepts plain text.
     */
    public static void shareApp(Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(shareIntent, null));
    }

    /**
     * Shows the RateApp dialog under the same "rateApp" tag ScreeSelector uses, unless one is
     * already showing, so repeated taps do not stack dialogs. The dialog itself resets
     * "visitCount" when closed or used.
     */
    public static void showRateAppDialogIfNeeded(AppCompatActivity activity) {
        if (activity.getSupportFragmentManager().findFragmentByTag("rateApp") == null) {
            RateApp rateApp = new RateApp();
            rateApp.show(activity.getSupportFragmentManager(), "rateApp");
        }
    }

    /**
     * Same conversion as AbhijitMuhurat.convertDateFormat: the "date" value is cut out of a
     * serialized date object and formatted with requiredDateFormat.
     */
    public static String convertDateFormat(String requiredDateFormat, String date) {
        return AbhijitMuhurat.convertDateFormat(requiredDateFormat, date);
    }
}
