/*
 * Checks that every view-binding class under the main source tree can inflate its layout with the
 * app theme applied. Each file name in that source directory is taken as a binding class name, and
 * its static inflate(LayoutInflater) is called reflectively. Failures are collected, so one run
 * reports all of them at once.
 */
package com.android.daowaymerchant.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.android.daowaymerchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** Every view-binding class inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        // Layouts that use theme attributes resolve them through the theme of the context they are
        // inflated with, so the app theme is wrapped around the application.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // A relative path, resolved against the working directory, so the test must run from the
        // module root.
        File dir = new File("src/main/java/com/android/daowaymerchant/databinding");
        List<String> failures = new ArrayList<>();
        String[] names = dir.list();
        for (String file : names) {
            String name = file.replace(".java", "");
            try {
                Class.forName("com.android.daowaymerchant.databinding." + name)
                        .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue(names.length + " bindings, failed: " + failures, failures.isEmpty());
    }
}
