/*
 * Inflates every compiled binding class and three plain layouts under the app theme, and collects
 * the failures instead of stopping at the first one. The test lists the compiled databinding
 * directory and loads each `*Binding` class by name. It calls that class's static `inflate` by
 * reflection through `inflate(Class, LayoutInflater)`, which falls back to the two-argument form
 * for bindings that need a parent. Errors thrown inside the binding arrive wrapped in
 * `InvocationTargetException`, so their cause is recorded. All failures are reported by one
 * assertion at the end, with the count of bindings tried.
 */
package com.renririx.aiart;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates every binding class that was compiled (target/classes/.../databinding) under the app
 * theme: each layout must hold the views, ids and classes its binding looks up. Needs the ids of
 * the given R.java pinned in the linked resources (res/values/public.xml).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutInflationTest {

    @Test
    public void everyCompiledBindingInflates() throws Exception {
        // Wrapping the application in a `ContextThemeWrapper` with the app theme lets theme
        // attributes used by the layouts resolve; the bare application context would leave them
        // unresolved.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Renririx));
        // The path is relative to the working directory. `File.list` returns null when the
        // directory is missing, and the next assertion turns that into a readable failure.
        String[] files = new File("target/classes/com/renririx/aiart/databinding").list();
        assertTrue("no compiled binding classes", files != null && files.length > 0);
        // `File.list` gives no defined order; sorting keeps the failure list in the same order on
        // every run.
        Arrays.sort(files);
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String f : files) {
            // Only names ending in `Binding.class` pass, so nested classes such as
            // `FooBinding$1.class` and other generated classes are skipped.
            if (!f.endsWith("Binding.class")) {
                continue;
            }
            // For example, `ActivityMainBinding.class` becomes
            // `com.renririx.aiart.databinding.ActivityMainBinding`. A `ClassNotFoundException`
            // here is not caught and fails the test at once.
            Class<?> c = Class.forName("com.renririx.aiart.databinding." + f.replace(".class", ""));
            // `count` holds only the binding classes tried; the three plain layouts below are not
            // counted, although their failures join the same list.
            count++;
            try {
                inflate(c, inflater);
            } catch (InvocationTargetException e) {
                // `Method.invoke` wraps whatever the binding's `inflate` throws, so the cause is
                // what names the missing view, id or class.
                failed.add(c.getSimpleName() + ": " + e.getCause());
            } catch (LinkageError e) {
                // A `LinkageError`, such as `NoClassDefFoundError`, is thrown outside the invoke
                // wrapper when a class the binding uses cannot be loaded.
                failed.add(c.getSimpleName() + ": " + e);
            }
        }
        // the three layouts the code inflates without a binding
        for (int layout : new int[] {R.layout.item_video_info, R.layout.item_view_load_more, R.layout.magen_item}) {
            try {
                // A parent with `attachToRoot` false lets the root's layout attributes resolve
                // without adding the view to anything.
                inflater.inflate(layout, new FrameLayout(inflater.getContext()), false);
            } catch (RuntimeException e) {
                // The resource entry name makes the message name the layout rather than show a
                // bare id.
                failed.add(inflater.getContext().getResources().getResourceEntryName(layout) + ": " + e);
            }
        }
        // The message reads, for example, "2 of 40 bindings fail:" followed by one line per
        // failure. An empty list passes.
        assertTrue(failed.size() + " of " + count + " bindings fail:\n" + String.join("\n", failed), failed.isEmpty());
    }

    /**
     * Tries the one-argument `inflate` first. A binding without it signals a `<merge>` root, which
     * needs the two-argument form and a parent. If that form is missing too, its
     * `NoSuchMethodException` propagates and fails the test.
     */
    private static void inflate(Class<?> c, LayoutInflater inflater) throws Exception {
        try {
            c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException mergeRoot) {
            // <merge> layouts inflate into a parent (the title bar's is a RelativeLayout)
            Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            // The parent's type matters because merged children take their layout params from it.
            // Any binding whose simple name contains `TitleBar` gets a `RelativeLayout`; every
            // other binding gets a `FrameLayout`.
            ViewGroup parent = c.getSimpleName().contains("TitleBar")
                    ? new RelativeLayout(inflater.getContext()) : new FrameLayout(inflater.getContext());
            m.invoke(null, inflater, parent);
        }
    }
}
