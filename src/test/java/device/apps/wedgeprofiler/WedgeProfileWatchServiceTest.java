/*
 * Runs WedgeProfileWatchService against a shared ScanManager and a profile file holding three
 * profiles, and fakes the foreground app by setting the top task and sending a window state
 * change. Entering an app that an enabled profile names backs up the common settings in the
 * database and applies the profile. Leaving for an unnamed app writes the backup back. The backup
 * row is cleared on task removal or shutdown only in the common state, and a fresh service start
 * restores any backup left behind.
 */
package device.apps.wedgeprofiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;

import device.apps.wedgeprofiler.database.CommonProfileDBManager;
import device.apps.wedgeprofiler.model.entity.ProfilesEntity;
import device.apps.wedgeprofiler.watch.WedgeProfileWatchService;
import device.common.CustomIntentConfig;
import device.sdk.ScanManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Job 9: the watch service switches the scanner between the common settings and app profiles. */
@RunWith(RobolectricTestRunner.class)
public class WedgeProfileWatchServiceTest {
    private static final String PROFILES = "{\"profiles\": ["
            + "{\"name\": \"Notes\", \"enabled\": true,"
            + " \"wedge_mode\": {\"result_type\": 4, \"terminator\": 5},"
            + " \"custom_intent\": {\"action\": \"com.example.SCAN\"},"
            + " \"wedge\": {\"transmit_barcode_id\": true, \"group_separator\": 30,"
            + " \"prefix\": \"[\", \"suffix\": \"]\", \"charset\": 6},"
            + " \"associated_apps\": [\"com.example.notes/com.example.notes.Main\"]},"
            + "{\"name\": \"Mail\", \"enabled\": true,"
            + " \"wedge_mode\": {\"result_type\": 1, \"terminator\": 2},"
            + " \"wedge\": {\"prefix\": \"M\", \"suffix\": \"m\", \"charset\": 4},"
            + " \"associated_apps\": [\"com.example.mail/*\"]},"
            + "{\"name\": \"Off\", \"enabled\": false,"
            + " \"wedge_mode\": {\"result_type\": 3, \"terminator\": 3},"
            + " \"wedge\": {\"prefix\": \"X\", \"suffix\": \"x\", \"charset\": 1},"
            + " \"associated_apps\": [\"com.example.off/*\"]}]}";

    /**
     * A separate handle whose reads show what the service set, since these tests rely on every
     * ScanManager instance sharing the scanner's settings.
     */
    private final ScanManager scanner = new ScanManager();
    private Application app;
    private WedgeProfileWatchService service;

    @Before
    public void setUp() throws Exception {
        app = TestSupport.newDevice();
        // One database thread, so each count or query below runs after the work the app queued.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.single());
        TestSupport.writeProfiles(PROFILES);
    }

    @After
    public void tearDown() {
        // The scheduler handler is process-wide and would otherwise stay in place for later test
        // classes.
        RxJavaPlugins.reset();
    }

    @Test
    public void enteringAnAssociatedAppAppliesItsProfileAndLeavingRestoresTheScanner() throws Exception {
        setScanner(0, 2, "", "", "UTF-8", "device.scanner.DEFAULT");
        startService();

        top("com.example.notes", "com.example.notes.Main");
        // Charset 6 in the profile reaches the scanner as "EUC-KR".
        assertScanner(4, 5, "[", "]", "EUC-KR", "com.example.SCAN");
        assertEquals(30, scanner.aDecodeGetGroupSeparator());
        // transmit_barcode_id true shows up as a symbology id enable of 1.
        assertEquals(1, scanner.aDecodeGetResultSymIdEnable());

        top("com.example.other", "com.example.other.Main");
        assertScanner(0, 2, "", "", "UTF-8", "device.scanner.DEFAULT");
        // Leaving restores the 29 and 0 that setScanner set, which Notes had changed to 30 and 1.
        assertEquals(29, scanner.aDecodeGetGroupSeparator());
        assertEquals(0, scanner.aDecodeGetResultSymIdEnable());
    }

    @Test
    public void wedgeToWedgeKeepsTheBackupAndADisabledProfileDoesNotMatch() throws Exception {
        setScanner(0, 2, "", "", "UTF-8", "device.scanner.DEFAULT");
        startService();

        top("com.example.notes", "com.example.notes.Main");
        // Going straight from one profile app to another takes no new backup, so the later restore
        // still returns the settings from before Notes; Mail's charset 4 arrives as "US-ASCII".
        top("com.example.mail", "com.example.mail.Compose");
        // Mail sets no custom intent, so the one Notes set stays.
        assertScanner(1, 2, "M", "m", "US-ASCII", "com.example.SCAN");

        // Off names this package but is disabled, so entering it counts as leaving.
        top("com.example.off", "com.example.off.Main");
        assertScanner(0, 2, "", "", "UTF-8", "device.scanner.DEFAULT");
    }

    @Test
    public void startRestoresTheStoredBackup() throws Exception {
        // Simulates a process that died inside a profile app: the database holds a backup and the
        // scanner still holds the Notes values.
        storeBackupAndLeaveTheScannerOnAProfile();
        startService();

        TestSupport.idleUntil(() -> "<".equals(scanner.aDecodeGetPrefix()));
        // The stored charset 5 comes back as "ISO-8859-1".
        assertScanner(2, 3, "<", ">", "ISO-8859-1", "device.scanner.DEFAULT");
    }

    @Test
    public void startRestoresTheStoredBackupWhenNoProfileFileIsLeft() throws Exception {
        // Even without a profile file, the stored backup must still be restored.
        TestSupport.profileFile().delete();
        storeBackupAndLeaveTheScannerOnAProfile();
        startService();

        // Waits only for the Notes prefix to go away, so a wrong restore fails at the assertion
        // instead of timing out.
        TestSupport.idleUntil(() -> !"[".equals(scanner.aDecodeGetPrefix()));
        assertScanner(2, 3, "<", ">", "ISO-8859-1", "device.scanner.DEFAULT");
    }

    @Test
    public void shutdownOrTaskRemovalClearsTheBackupOnlyInTheCommonState() throws Exception {
        setScanner(0, 2, "", "", "UTF-8", "device.scanner.DEFAULT");
        startService();
        service.onTaskRemoved(new Intent());
        // In the common state, task removal deletes the backup row.
        TestSupport.idleUntil(() -> count() == 0);

        top("com.example.notes", "com.example.notes.Main");
        service.onTaskRemoved(new Intent());
        app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        shadowOf(Looper.getMainLooper()).idle();
        // While Notes is applied, neither task removal nor shutdown deletes the backup; idle lets
        // the shutdown broadcast be handled before the count.
        assertTrue(count() > 0);

        top("com.example.other", "com.example.other.Main");
        app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        TestSupport.idleUntil(() -> count() == 0);
    }

    @Test
    public void restartAfterACrashInAnAppRestoresTheSettingsBackedUpOnEnteringIt() throws Exception {
        setScanner(0, 2, "", "", "UTF-8", "device.scanner.DEFAULT");
        startService();
        // The user changes the scanner's settings, then opens an associated app, and the app dies.
        setScanner(2, 3, "<", ">", "ISO-8859-1", "device.scanner.DEFAULT");
        // Entering Notes backs up these changed settings, not the ones saved when the service
        // started.
        top("com.example.notes", "com.example.notes.Main");

        // A new process: the application starts again and the service with it.
        app.onCreate();
        startService();

        TestSupport.idleUntil(() -> !"[".equals(scanner.aDecodeGetPrefix()));
        // The restored values are the ones backed up on entering Notes, so restoring the older
        // backup from the first start would fail here.
        assertScanner(2, 3, "<", ">", "ISO-8859-1", "device.scanner.DEFAULT");
    }

    /** A backup stored before the process died, while the scanner held the Notes profile. */
    private void storeBackupAndLeaveTheScannerOnAProfile() {
        ProfilesEntity backup = new ProfilesEntity();
        backup.getWedgeModeEntity().setResult_type(2);
        backup.getWedgeModeEntity().setTerminator(3);
        backup.getCustomIntentEntity().setAction("device.scanner.DEFAULT");
        backup.getWedgeEntity().setPrefix("<");
        backup.getWedgeEntity().setSuffix(">");
        backup.getWedgeEntity().setCharset(5);
        // Runs on the single io thread and is awaited, so the row exists before the scanner is
        // changed and the service starts.
        new CommonProfileDBManager().insert(backup).subscribeOn(Schedulers.io()).blockingGet();
        setScanner(4, 5, "[", "]", "EUC-KR", "com.example.SCAN");
    }

    /** Starts the service as boot does and waits for it to load the common profile. */
    private void startService() throws Exception {
        service = Robolectric.buildService(WedgeProfileWatchService.class,
                new Intent().putExtra("boot", true)).create().startCommand(0, 1).get();
        // A stored common profile row is the sign that start-up has finished its backup.
        TestSupport.idleUntil(() -> count() > 0);
    }

    private void top(String pkg, String cls) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(pkg, cls);
        ActivityManager am = (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
        // This single task's top activity is what the window event below is expected to resolve as
        // the foreground app.
        shadowOf(am).setTasks(Collections.singletonList(task));
        service.onAccessibilityEvent(
                AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
    }

    private int count() {
        // Queued on the same single thread as the app's database work, so it counts only after
        // that work is done.
        return new CommonProfileDBManager().queryCount().subscribeOn(Schedulers.io()).blockingGet();
    }

    private void setScanner(int resultType, int terminator, String prefix, String suffix,
            String charset, String action) {
        scanner.aDecodeSetResultType(resultType);
        scanner.aDecodeSetTerminator(terminator);
        scanner.aDecodeSetPrefix(prefix);
        scanner.aDecodeSetPostfix(suffix);
        scanner.aDecodeSetCharset(charset);
        // Group separator 29 and symbology id 0 are set on every call, which gives the leaving
        // checks fixed values to compare against.
        scanner.aDecodeSetGroupSeparator(29);
        scanner.aDecodeSetResultSymIdEnable(0);
        CustomIntentConfig intent = new CustomIntentConfig();
        intent.action = action;
        scanner.aDecodeSetCustomIntentConfig(intent);
    }

    private void assertScanner(int resultType, int terminator, String prefix, String suffix,
            String charset, String action) {
        assertEquals(resultType, scanner.aDecodeGetResultType());
        assertEquals(terminator, scanner.aDecodeGetTerminator());
        assertEquals(prefix, scanner.aDecodeGetPrefix());
        assertEquals(suffix, scanner.aDecodeGetPostfix());
        assertEquals(charset, scanner.aDecodeGetCharset());
        CustomIntentConfig intent = new CustomIntentConfig();
        // The getter fills in the passed config rather than returning one.
        scanner.aDecodeGetCustomIntentConfig(intent);
        assertEquals(action, intent.action);
    }
}
