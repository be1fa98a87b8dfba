/*
 * Checks that each generated view binding class inflates its layout under the app theme. It builds
 * each binding's class name from the fields of R.layout and calls that class's static inflate
 * through reflection. Failures are collected rather than thrown, so one run reports every broken
 * layout, and the number of successful inflations must equal a fixed total.
 */
package com.dranomex.dranomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /** Every checked-in view binding inflates its layout, and bind() finds each view it binds. */
    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        // The theme wrapper lets the theme attributes used by the layouts resolve while they
        // inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            // Upper-cases the first letter of each underscore-separated part and appends Binding,
            // so activity_main becomes ActivityMainBinding.
            StringBuilder name = new StringBuilder("com.dranomex.dranomex.databinding.");
            for (String part : layout.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> binding;
            try {
                binding = Class.forName(name.append("Binding").toString());
            } catch (ClassNotFoundException e) {
                // Layouts without a generated binding are skipped and not counted.
                continue;
            }
            try {
                // inflate is static, so the receiver is null. An exception thrown inside it
                // arrives wrapped in InvocationTargetException, and its cause is recorded.
                binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                bound++;
            } catch (InvocationTargetException e) {
                failures.add(layout.getName() + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // The exact count catches a binding whose class name no longer matches its layout, because
        // the loop above would skip that layout silently.
        assertEquals(173, bound);
    }
}
