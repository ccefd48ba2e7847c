package device.apps.wedgeprofiler;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import device.apps.wedgeprofiler.database.CommonProfileDatabase;
import device.apps.wedgeprofiler.manager.WedgeProfileJsonReaderWriter;
import device.apps.wedgeprofiler.preference.Preference;
import device.apps.wedgeprofiler.viewModel.ProfileViewManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Test helpers. The app keeps process-wide singletons that Robolectric's class loader would carry
 * from one test to the next; {@link #newDevice()} drops them and gives the device what a user's
 * device has: mounted external storage and the storage permissions.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static Application newDevice() {
        ReflectionHelpers.setStaticField(WedgeProfileJsonReaderWriter.class, "mWedgeProfileJsonReaderWriter", null);
        ReflectionHelpers.setStaticField(ProfileViewManager.class, "mProfileViewManager", null);
        ReflectionHelpers.setStaticField(Preference.class, "mInstance", null);
        CommonProfileDatabase.destroyDatabase();
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return app;
    }

    /** The system's list of enabled accessibility services. */
    public static String enabledServices() {
        return Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
    }

    public static File profileFile() {
        return new File(Environment.getExternalStorageDirectory(), "WedgeProfile/WedgeProfile.json");
    }

    public static void writeProfiles(String json) throws Exception {
        File file = profileFile();
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Makes the profile file impossible to open: a folder with content stands at its path. */
    public static void blockProfileFile() {
        profileFile().delete();
        new File(profileFile(), "taken").mkdirs();
    }

    public static String readProfiles() throws Exception {
        return new String(Files.readAllBytes(profileFile().toPath()), StandardCharsets.UTF_8);
    }

    /** The first EditText in a view tree, such as the one a text dialog holds. */
    public static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, for work that other threads post to it. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }
}
