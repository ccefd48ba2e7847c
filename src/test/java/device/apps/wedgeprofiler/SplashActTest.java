/*
 * Launches SplashAct under Robolectric and checks both outcomes of its storage permission check.
 * With the permissions held, it adds the watch service to the system's enabled accessibility
 * services, starts the service with the "boot" extra, and after a short delay opens
 * WedgeProfilerMain and finishes. When the permissions are denied, it shows a toast and finishes
 * without starting anything. Launching twice must not list the service twice.
 */
package device.apps.wedgeprofiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import device.apps.wedgeprofiler.watch.WedgeProfileWatchService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActTest {
    /**
     * A component in the package/class form that the accessibility setting stores, joined to other
     * entries with ":".
     */
    private static final String WATCH =
            "device.apps.wedgeprofiler/device.apps.wedgeprofiler.watch.WedgeProfileWatchService";
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Application app;

    @Before
    public void setUp() {
        app = TestSupport.newDevice();
    }

    /** Service started with "boot", then after the splash delay the main screen opens. */
    private void assertStartedServiceThenMain(SplashAct splash) {
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(WedgeProfileWatchService.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getBooleanExtra("boot", false));
        // The main screen is opened from a delayed message, so the looper clock is moved on one
        // second before looking for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(WedgeProfilerMain.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedEnablesWatchServiceStartsItAndOpensMain() {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();

        // With nothing enabled beforehand, the setting holds only this component, with no leading
        // separator.
        assertEquals(WATCH, TestSupport.enabledServices());
        assertStartedServiceThenMain(splash);
    }

    @Test
    public void deniedToastsAndCloses() {
        shadowOf(app).denyPermissions(STORAGE);
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();

        // The activity asked with request code 1, and the results below are sent back with that
        // code.
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
        // A request that is interrupted, e.g. by a second one while the first is shown, has no results.
        splash.onRequestPermissionsResult(1, new String[0], new int[0]);
        // Empty results are not read as a denial, so the splash stays open.
        assertFalse(splash.isFinishing());
        splash.onRequestPermissionsResult(1, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertEquals("ExternalStorage Permission is denied", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        // getNextStartedService returns null when nothing was started.
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void grantingTheRequestStartsTheApp() {
        shadowOf(app).denyPermissions(STORAGE);
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        // The grant is made on the shadow as well as in the results, so the app sees the
        // permissions whichever way it checks them.
        shadowOf(app).grantPermissions(STORAGE);
        splash.onRequestPermissionsResult(1, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertStartedServiceThenMain(splash);
    }

    @Test
    public void enablingKeepsOtherServicesAndNeverDuplicates() {
        Settings.Secure.putString(app.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "com.other/com.other.Svc");

        Robolectric.buildActivity(SplashAct.class).setup();
        // A second launch runs the enabling step again against the setting that the first launch
        // already updated.
        Robolectric.buildActivity(SplashAct.class).setup();

        assertEquals("com.other/com.other.Svc:" + WATCH, TestSupport.enabledServices());
    }
}
