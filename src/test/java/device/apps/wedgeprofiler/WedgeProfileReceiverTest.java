/*
 * Calls WedgeProfileReceiver.onReceive directly with three kinds of intent. A profile text in
 * EXTRA_PROFILE is stored as given. A file named by EXTRA_PATH is parsed and stored again in the
 * app's own layout with value comments. A boot-completed broadcast writes nothing. In all three
 * cases the watch service ends up among the enabled accessibility services and is started with the
 * "boot" extra.
 */
package device.apps.wedgeprofiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;

import device.apps.wedgeprofiler.manager.WedgeProfileJsonReaderWriter;
import device.apps.wedgeprofiler.model.entity.ProfilesEntity;
import device.apps.wedgeprofiler.watch.WedgeProfileWatchService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** Job 10: a profile imported by broadcast, and the receiver's start on boot. */
@RunWith(RobolectricTestRunner.class)
public class WedgeProfileReceiverTest {
    private static final String SERVICE =
            "device.apps.wedgeprofiler/device.apps.wedgeprofiler.watch.WedgeProfileWatchService";
    private Application app;

    @Before
    public void setUp() {
        app = TestSupport.newDevice();
    }

    private void deliver(Intent intent) {
        // A new receiver per call with no broadcast queue; the checks right after it rely on the
        // receiver finishing its writing before onReceive returns.
        new WedgeProfileReceiver().onReceive(app, intent);
    }

    private Intent importIntent() {
        // Addressed explicitly and with no action, so the receiver has to tell an import from a
        // boot by its extras.
        return new Intent().setClassName(app, WedgeProfileReceiver.class.getName());
    }

    private void assertWatchServiceStartedOnBoot() {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WedgeProfileWatchService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("boot", false));
    }

    @Test
    public void profileExtraIsWrittenExactlyAndStartsTheService() throws Exception {
        // The text has a trailing // comment and no wedgeProfile_config wrapper, unlike the file
        // below, so equality shows it is written without parsing or reformatting.
        String text = "{ \"profiles\" : [ { \"name\" : \"Raw\" } ] } // as sent\n";
        deliver(importIntent().putExtra("EXTRA_PROFILE", text));

        assertEquals(text, TestSupport.readProfiles());
        assertWatchServiceStartedOnBoot();
        assertEquals(SERVICE, TestSupport.enabledServices());
    }

    @Test
    public void pathExtraIsReadAndWrittenWithComments() throws Exception {
        File source = new File(Environment.getExternalStorageDirectory(), "import.json");
        // The // comment in the middle of the object means the import parser must accept comments.
        Files.write(source.toPath(), ("{\"wedgeProfile_config\": {\"profiles\": [{\"name\": \"Notes\","
                + " \"wedge_mode\": {\"result_type\": 4, \"terminator\": 5}, // as exported\n"
                + " \"associated_apps\": [\"com.example.notes/*\"]}]}}").getBytes(StandardCharsets.UTF_8));
        deliver(importIntent().putExtra("EXTRA_PATH", source.getPath()));

        String written = TestSupport.readProfiles();
        // The rewrite puts " : " between key and value and keeps the terminator comment at the end
        // of the same line.
        assertTrue(written, Arrays.stream(written.split("\n")).anyMatch(line -> line.contains("\"terminator\" : 5")
                && line.endsWith(" //0:None, 2:Space, 3:Tab, 5:LF, 7:Tab&LF")));
        // Reading back through the app's own reader checks that the rewritten file, comments
        // included, still parses.
        ProfilesEntity read = WedgeProfileJsonReaderWriter.getInstance(app).readProfilesCfgEntity()
                .getProfilesEntity().get(0);
        assertEquals("Notes", read.getName());
        assertEquals(4, read.getWedgeModeEntity().getResult_type());
        assertEquals(Arrays.asList("com.example.notes/*"), read.getAssociated_apps());
        assertWatchServiceStartedOnBoot();
        assertEquals(SERVICE, TestSupport.enabledServices());
    }

    @Test
    public void bootAddsTheServiceOnceBesideOthersAndWritesNoProfile() {
        Settings.Secure.putString(app.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "a/b");
        deliver(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Delivered twice, and the second delivery must not add the component again.
        deliver(new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertEquals("a/b:" + SERVICE, TestSupport.enabledServices());
        assertWatchServiceStartedOnBoot();
        // Each boot starts the service, so two start requests are queued.
        assertWatchServiceStartedOnBoot();
        assertFalse(TestSupport.profileFile().exists());
    }
}
