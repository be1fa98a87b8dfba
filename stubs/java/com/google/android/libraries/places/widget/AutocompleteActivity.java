/*
 * Stand-in for the legacy Places SDK's widget.AutocompleteActivity, absent from the served
 * Places 6.x: only the result code that the app compares against.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;
}
