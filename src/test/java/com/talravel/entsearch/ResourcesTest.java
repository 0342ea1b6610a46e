/*
 * Inflates one app layout with the app theme set. It checks that the battery view inflates as its
 * own custom class and keeps a percent it is given.
 */
package com.talravel.entsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.talravel.entsearch.views.BatteryCountProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appLayoutInflatesWithItsIdsAndAppCompatAttrsMeet() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
        View root = LayoutInflater.from(app).inflate(R.layout.activity_pps_base, null);
        View battery = root.findViewById(R.id.battery_progress);
        assertTrue(battery instanceof BatteryCountProgressView);
        ((BatteryCountProgressView) battery).setPercent(0.5f);
        assertEquals(0.5f, ((BatteryCountProgressView) battery).getPercent(), 0f);
        // Equal ids show that the app's colorPrimary attribute is AppCompat's own, not a separate
        // copy.
        assertEquals(androidx.appcompat.R.attr.colorPrimary, R.attr.colorPrimary);
    }
}
