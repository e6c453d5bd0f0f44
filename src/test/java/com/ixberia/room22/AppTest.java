/*
 * Checks under Robolectric that the app's resources, manifest and launch activity fit together.
 * Each test uses the shared application context and its package manager. One test walks the
 * generated resource classes by reflection, one resolves an ad attribute through the ad library's
 * styleable, one matches manifest meta-data to an integer resource, and one starts the launcher
 * activity.
 */
package com.ixberia.room22;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import com.google.android.gms.admob.R.attr;
import com.google.android.gms.admob.R.styleable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PackageManager packages = context.getPackageManager();

    @Test
    public void idsNameTheirResources() throws Exception {
        for (Class<?> type : new Class<?>[] {R.attr.class, R.drawable.class, R.integer.class, R.string.class, R.style.class}) {
            // getInt(null) reads each field without an instance because generated resource fields
            // are static.
            for (java.lang.reflect.Field field : type.getFields()) {
                // getResourceName gives "package:type/entry"; the part after the colon, such as
                // "style/Theme.Foo", has dots turned to underscores so it matches the field name
                // Theme_Foo.
                String name = context.getResources().getResourceName(field.getInt(null)).split(":")[1];
                assertEquals(type.getSimpleName() + "/" + field.getName(), name.replace('.', '_'));
            }
        }
    }

    @Test
    public void adLibraryReadsAdUnitId() {
        assertEquals("unit", context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(attr.adUnitId, "unit").build(), styleable.AdsAttrs).getString(styleable.AdsAttrs_adUnitId));
    }

    @Test
    public void manifestNamesPlayServicesVersion() throws Exception {
        // Without GET_META_DATA the metaData bundle is left null and this line throws.
        assertEquals(context.getResources().getInteger(R.integer.google_play_services_version), packages.getApplicationInfo(
                context.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void start() throws Exception {
        android.content.Intent launch = packages.getLaunchIntentForPackage(context.getPackageName());
        // setup() drives the activity through create, start and resume before its title is read.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        assertEquals(context.getString(R.string.app_name), activity.getTitle());
        // The theme is read from the manifest entry, so this checks the declared theme rather than
        // one set in code.
        assertEquals(R.style.UnityThemeSelector, packages.getActivityInfo(activity.getComponentName(), 0).theme);
    }
}
