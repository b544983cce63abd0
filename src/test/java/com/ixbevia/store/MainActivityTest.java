/*
 * Robolectric tests asserting that launching MainActivity throws a RuntimeException and that the
 * app's manifest declares the C2D_MESSAGE permission.
 */
package com.ixbevia.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchIsRefusedByTheCheck() {
        RuntimeException refusal = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(MainActivity.class).setup());
        // Compares the exact class, so a subclass of RuntimeException would fail this test.
        assertEquals(RuntimeException.class, refusal.getClass());
    }

    @Test
    public void declaresTheC2dMessagePermission() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // The unqualified Manifest is the app's generated class in this package, and the
        // permission must be owned by the app itself.
        assertEquals("com.ixbevia.store",
                packageManager.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).packageName);
    }
}
