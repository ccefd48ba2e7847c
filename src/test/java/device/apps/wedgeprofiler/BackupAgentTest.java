/*
 * Checks WedgeProfilerBackupAgentHelper on a Robolectric device. A full backup must archive the
 * profile and the serialised admin flag under the staged names, and restoring those names must put
 * both back. ShadowFullBackup stands in for the framework's archive writer and records files in a
 * static map, which setUp clears before each test.
 */
package device.apps.wedgeprofiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.backup.BackupAgent;
import android.app.backup.FullBackupDataOutput;
import android.os.ParcelFileDescriptor;

import device.apps.wedgeprofiler.preference.Preference;
import device.apps.wedgeprofiler.preference.PreferenceEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** Job 11: the full backup stages the profile and the ADMIN flag; a restore puts them back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BackupAgentTest.ShadowFullBackup.class)
public class BackupAgentTest {
    /**
     * The archive writer, called by the framework as it walks each domain. Robolectric's
     * credential-protected context points the "f" (files) domain at another folder than the app's
     * files, so this keeps the app's files as they are when that domain is archived.
     */
    @Implements(className = "android.app.backup.FullBackup", isInAndroidSdk = false)
    public static class ShadowFullBackup {
        /**
         * Static because backupToTar is static; it maps each file name to the bytes the file held
         * when the domain was archived.
         */
        static final Map<String, byte[]> archived = new HashMap<>();

        @Implementation
        protected static int backupToTar(String packageName, String domain, String linkdomain,
                String rootpath, String path, FullBackupDataOutput output) throws Exception {
            // Only the files domain is recorded; every domain, recorded or not, reports 0.
            if ("f".equals(domain)) {
                for (File file : RuntimeEnvironment.getApplication().getFilesDir().listFiles()) {
                    archived.put(file.getName(), Files.readAllBytes(file.toPath()));
                }
            }
            return 0;
        }
    }

    /** Longer than the agent's 1024-byte copy buffer. */
    private static final String PROFILE = "{ \"profiles\" : [ { \"name\" : \"" + "Backed up ".repeat(250) + "\" } ] }\n";
    private Application app;
    private WedgeProfilerBackupAgentHelper agent;

    @Before
    public void setUp() {
        app = TestSupport.newDevice();
        // archived is static, so without this clear one test would see files recorded by another.
        ShadowFullBackup.archived.clear();
        agent = Robolectric.buildBackupAgent(WedgeProfilerBackupAgentHelper.class).create().get();
    }

    @Test
    public void fullBackupCarriesProfileAndAdminFlag() throws Exception {
        TestSupport.writeProfiles(PROFILE);
        // Sets the flag that the agent must serialise into profileAdminBackup.
        Preference.getInstance(app).putPreference(PreferenceEnum.ADMIN, true);
        // The framework's (hidden) constructor over the archive's descriptor. Descriptors stay open:
        // ParcelFileDescriptor.close needs java.io opened to Robolectric on Java 17.
        File tar = File.createTempFile("backup", ".tar");
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(tar, ParcelFileDescriptor.MODE_READ_WRITE);
        // Long.MAX_VALUE as the quota keeps the size limit out of the test; the last argument is
        // the transport flags, passed as 0.
        agent.onFullBackup(ReflectionHelpers.callConstructor(FullBackupDataOutput.class,
                ClassParameter.from(ParcelFileDescriptor.class, fd), ClassParameter.from(long.class, Long.MAX_VALUE),
                ClassParameter.from(int.class, 0)));

        // The archived profile must equal the text byte for byte, so a dropped or repeated buffer
        // chunk fails here.
        assertEquals(PROFILE, new String(ShadowFullBackup.archived.get("profileBackup"), StandardCharsets.UTF_8));
        // The admin copy is Java object-stream data holding one boolean.
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(ShadowFullBackup.archived.get("profileAdminBackup")))) {
            assertTrue(in.readBoolean());
        }
    }

    /**
     * Writes the content to a temp file and hands its read-only descriptor to onRestoreFile, with
     * the target in the app's files folder, as a received file of type TYPE_FILE and mode 0600.
     */
    private void restore(String name, byte[] content) throws Exception {
        File received = File.createTempFile("restore", null);
        Files.write(received.toPath(), content);
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(received, ParcelFileDescriptor.MODE_READ_ONLY);
        agent.onRestoreFile(fd, content.length, new File(app.getFilesDir(), name),
                BackupAgent.TYPE_FILE, 0600, System.currentTimeMillis());
    }

    @Test
    public void restorePutsProfileAndAdminFlagBackAndDropsTheStagedCopies() throws Exception {
        restore("profileBackup", PROFILE.getBytes(StandardCharsets.UTF_8));
        // Builds the admin payload in the same form the backup writes: one boolean in an
        // ObjectOutputStream.
        ByteArrayOutputStream admin = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(admin)) {
            out.writeBoolean(true);
        }
        restore("profileAdminBackup", admin.toByteArray());

        assertEquals(PROFILE, TestSupport.readProfiles());
        assertTrue(Preference.getInstance(app).getPreference(PreferenceEnum.ADMIN));
        // The staged copies must be removed once their contents have been applied.
        assertFalse(new File(app.getFilesDir(), "profileBackup").exists());
        assertFalse(new File(app.getFilesDir(), "profileAdminBackup").exists());
    }

    @Test
    public void restoreThatCannotWriteTheProfileKeepsTheStagedCopy() throws Exception {
        // blockProfileFile stops the profile from being written, so the agent's write fails.
        TestSupport.blockProfileFile();
        restore("profileBackup", PROFILE.getBytes(StandardCharsets.UTF_8));

        // After the failed write, the received copy stays in the files folder unchanged.
        assertEquals(PROFILE, new String(Files.readAllBytes(new File(app.getFilesDir(), "profileBackup").toPath()),
                StandardCharsets.UTF_8));
    }
}
