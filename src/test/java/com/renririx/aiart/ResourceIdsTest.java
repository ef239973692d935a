/*
 * Checks that the ids in `R` match the ids the linked resources give. Every nested class of `R`
 * except `styleable` is read by reflection. Each static `int` field is looked up by name and type
 * in the runtime `Resources`. A name with no resource is skipped, and an id or type that disagrees
 * is collected, so one assertion lists every mismatch. A final count check keeps a run in which
 * nothing resolves from passing.
 */
package com.renririx.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The given R.java stays the app's R: every resource that exists has the id that R.java gives it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {
    /**
     * The package passed to every `getIdentifier` lookup.
     */
    private static final String PACKAGE = "com.renririx.aiart";

    @Test
    public void givenIdsResolveToTheirOwnTypeAndName() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> wrong = new ArrayList<>();
        int resolved = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String typeName = type.getSimpleName();
            // `styleable` holds attribute arrays and index ints rather than resource ids, so name
            // lookups would not match them.
            if (typeName.equals("styleable")) {
                continue;
            }
            for (Field f : type.getDeclaredFields()) {
                // Skips instance fields and any field that is not a plain `int`, such as the
                // `int[]` kind.
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) {
                    continue;
                }
                int id = f.getInt(null);
                // `getIdentifier` returns 0 when no resource of that name and type exists.
                int actual = res.getIdentifier(f.getName(), typeName, PACKAGE);
                if (actual == 0) {
                    // styles are named with dots: R field Theme_Renririx is style Theme.Renririx
                    actual = res.getIdentifier(f.getName().replace('_', '.'), typeName, PACKAGE);
                }
                if (actual == 0) {
                    continue; // not defined (yet)
                }
                resolved++;
                // The message shows both ids in hex, so an id shifted from the one pinned in `R`
                // can be spotted.
                if (actual != id) {
                    wrong.add(typeName + "/" + f.getName() + ": R.java " + Integer.toHexString(id)
                            + ", linked " + Integer.toHexString(actual));
                } else if (!res.getResourceTypeName(id).equals(typeName)) {
                    wrong.add(typeName + "/" + f.getName() + " is a " + res.getResourceTypeName(id));
                }
            }
        }
        // Comparing with an empty list prints every collected mismatch when it fails.
        assertEquals(new ArrayList<String>(), wrong);
        // Guards against a vacuous pass where no field resolved at all, which would also leave
        // `wrong` empty.
        assertTrue("resolved " + resolved, resolved > 0);
    }
}
