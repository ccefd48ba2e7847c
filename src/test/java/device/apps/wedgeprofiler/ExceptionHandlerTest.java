/*
 * Checks that, once the test application exists, an exception that escapes any thread makes the
 * app start WedgeProfileWatchService with the boolean extra "exception" set. The default
 * uncaught-exception handler is process-wide, so it is saved once before the class runs and put
 * back after every test, which keeps the app's handler from reaching later tests.
 */
package device.apps.wedgeprofiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import device.apps.wedgeprofiler.watch.WedgeProfileWatchService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: an uncaught exception on a thread of the app restarts the watch service. */
@RunWith(RobolectricTestRunner.class)
public class ExceptionHandlerTest {
    private static Thread.UncaughtExceptionHandler previous;
    private Application app;

    /** The handler in place before this class's applications installed theirs. */
    @BeforeClass
    public static void rememberHandler() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Before
    public void setUp() {
        app = TestSupport.newDevice();
    }

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    @Test
    public void uncaughtExceptionStartsTheWatchServiceWithExtraException() throws Exception {
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        crashing.start();
        // join returns only after the thread has ended, and the uncaught-exception handler runs on
        // that thread before it ends, so the service start has already happened by the checks
        // below.
        crashing.join();

        Intent started = shadowOf(app).getNextStartedService();
        // If nothing was started, started is null and this line fails with a NullPointerException
        // rather than an assertion message.
        assertEquals(WedgeProfileWatchService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("exception", false));
    }
}
