package device.apps.wedgeprofiler;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/**
 * The app's start under Robolectric (see README): gives the device mounted external storage and the
 * storage permissions, copies the file named by -Dwedge.profile into WedgeProfile/, launches the
 * launcher activity SplashAct, lets it hand over to WedgeProfilerMain and prints that screen.
 * Its name keeps surefire from running it with the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        TestSupport.newDevice();
        String profile = System.getProperty("wedge.profile");
        if (profile != null && !profile.isEmpty()) {
            File file = TestSupport.profileFile();
            file.getParentFile().mkdirs();
            Files.copy(Path.of(profile), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }

        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        WedgeProfilerMain main = Robolectric.buildActivity(WedgeProfilerMain.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("== " + main.getSupportActionBar().getTitle() + " ==");
        View banner = main.findViewById(R.id.tung);
        if (banner.getVisibility() == View.VISIBLE) {
            System.out.println(((TextView) main.findViewById(R.id.text_tung)).getText());
        }
        ListView list = main.findViewById(R.id.listProfiles);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            System.out.println("- " + ((TextView) row.findViewById(R.id.wedge_title)).getText());
        }
    }
}
