/*
 * Robolectric tests drive the screen that builds a profile's list of associated apps, and check
 * what it shows and hands back. Each test starts from a fake device that has admin mode on, a
 * profile file holding one profile and three installed packages. Adding an entry takes a button
 * tap, a pick in an app dialog and then a pick in an activity dialog. The tests read the visible
 * rows and the alert titles back through the adapters and the latest dialog. They also check the
 * "package/activity" strings that the set action leaves in ProfileViewManager under the profile
 * index, or -1 for a new profile.
 */
package device.apps.wedgeprofiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import device.apps.wedgeprofiler.preference.Preference;
import device.apps.wedgeprofiler.preference.PreferenceEnum;
import device.apps.wedgeprofiler.viewModel.ProfileViewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WedgeProfilerAssociateAppTest {
    private Application app;
    private ActivityController<WedgeProfilerAssociateApp> controller;
    private WedgeProfilerAssociateApp activity;

    @Before
    public void setUp() throws Exception {
        // The admin flag is stored before any activity is built, so each screen starts in admin
        // mode; profile 0 ("Notes") then holds one exact activity entry and one "*" entry.
        app = TestSupport.newDevice();
        Preference.getInstance(app).putPreference(PreferenceEnum.ADMIN, true);
        TestSupport.writeProfiles("{\"profiles\":[{\"name\":\"Notes\",\"associated_apps\":"
                + "[\"com.example.notes/com.example.notes.Main\",\"com.example.mail/*\"]}]}");
        install("com.example.notes", "Notes", "com.example.notes.Main", "com.example.notes.Edit");
        install("com.example.mail", "Mail", "com.example.mail.Inbox");
        // "com.example.empty" gets no activities, so its PackageInfo.activities stays null; the
        // alert test picks it for that reason.
        install("com.example.empty", "Empty");
    }

    /** Installs a launchable app; with no activity names its PackageInfo.activities stays null. */
    private void install(String pkg, String label, String... activities) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        // Leaving activities null rather than using an empty array keeps the empty app's
        // PackageInfo in the same shape the tests depend on.
        if (activities.length > 0) {
            info.activities = new ActivityInfo[activities.length];
            for (int i = 0; i < activities.length; i++) {
                info.activities[i] = new ActivityInfo();
                info.activities[i].packageName = pkg;
                info.activities[i].name = activities[i];
                info.activities[i].applicationInfo = info.applicationInfo;
            }
        }
        pm.installPackage(info);
        // A launcher intent is registered for each package so the package counts as launchable,
        // with its app label coming from nonLocalizedLabel.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = pkg;
        // A package with no activities still needs a component name here, so the package name plus
        // ".Launcher" is used; for example "com.example.empty.Launcher".
        resolve.activityInfo.name = activities.length > 0 ? activities[0] : pkg + ".Launcher";
        pm.addResolveInfoForIntent(launcher, resolve);
    }

    private void start(Intent intent) {
        // setup() runs the activity through create, start and resume, so the list and menu exist
        // before a test touches them.
        controller = Robolectric.buildActivity(WedgeProfilerAssociateApp.class, intent).setup();
        activity = controller.get();
    }

    private ListView profileList() {
        return activity.findViewById(R.id.listProfiles);
    }

    /** What each listed row shows: "label/activity". */
    private List<String> listed() {
        ListView list = profileList();
        List<String> rows = new ArrayList<>();
        // Rows are built straight from the adapter instead of read from the ListView's children,
        // so rows that are off screen or not yet laid out still count.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.app_label)).getText() + "/"
                    + ((TextView) row.findViewById(R.id.app_activity)).getText());
        }
        return rows;
    }

    /** Rows of the latest choice dialog, as shown; taps the one named {@code pick}. */
    private List<String> choose(String pick) {
        // Each call reads whichever dialog opened most recently, so after the app pick the next
        // call sees the activity dialog.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list_app);
        ListAdapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        View picked = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.app_name)).getText().toString());
            // The row is chosen by its visible name; if two rows share a name, the last one wins.
            picked = names.get(i).equals(pick) ? row : picked;
        }
        // The tap is made before the names are returned, so the list shows the dialog as it was
        // before the pick.
        picked.performClick();
        // Draining the main looper lets the pick's posted work run, such as opening the activity
        // dialog or adding the row, before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
        return names;
    }

    private void add(String appLabel, String activityName) {
        activity.findViewById(R.id.fab_add_wp).performClick();
        choose(appLabel);
        choose(activityName);
    }

    /** A finger held on the view past the long-press timeout. */
    private static void longPress(View row) {
        // The touch goes to the parent ListView, so the row must be one of its children, as
        // getChildAt gives; the point 5 px inside the row's top-left corner falls on that row.
        ListView list = (ListView) row.getParent();
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Two seconds of looper time goes well past the long-press timeout, so the long press
        // fires while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The UP event uses the same down time as the DOWN event, so the two form one gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String alertTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The alert title lives in appcompat's alertTitle view, so only AlertDialogs from
        // appcompat can be read this way.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void pickedAppActivityIsListedAndHandedBack() {
        start(new Intent(app, WedgeProfilerAssociateApp.class));
        // Without an "EDIT" extra the screen opens a new profile, so it starts with no rows even
        // though the file holds a profile.
        assertEquals(Arrays.asList(), listed());
        activity.findViewById(R.id.fab_add_wp).performClick();
        List<String> apps = choose("Notes");
        // The apps are listed in label order ("Empty", "Mail", "Notes") and not in the order they
        // were installed.
        assertEquals(Arrays.asList("Empty", "Mail", "Notes"), apps);
        // The activity dialog lists "*" first and then the package's activities in PackageInfo
        // order.
        assertEquals(Arrays.asList("*", "com.example.notes.Main", "com.example.notes.Edit"),
                choose("com.example.notes.Edit"));
        add("Mail", "*");
        assertEquals(Arrays.asList("Notes/com.example.notes.Edit", "Mail/*"), listed());

        // The set action hands the rows back as "package/activity" strings under key -1, meaning a
        // new profile, and then finishes the screen.
        shadowOf(activity).clickMenuItem(R.id.action_set);
        assertEquals(Arrays.asList("com.example.notes/com.example.notes.Edit", "com.example.mail/*"),
                ProfileViewManager.getInstance().getEditAssociateApps(-1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void duplicatePairAndAppWithoutActivitiesGiveAlerts() {
        start(new Intent(app, WedgeProfilerAssociateApp.class));
        add("Mail", "*");
        // Adding the same app and activity pair again must raise the already-associated alert and
        // leave the list with one row.
        add("Mail", "*");
        assertEquals(app.getString(R.string.already_associated_title), alertTitle());
        assertEquals(Arrays.asList("Mail/*"), listed());

        activity.findViewById(R.id.fab_add_wp).performClick();
        // Picking an app whose activities are null raises the not-found alert instead of opening
        // the activity dialog.
        choose("Empty");
        assertEquals(app.getString(R.string.not_found), alertTitle());
        assertEquals(Arrays.asList("Mail/*"), listed());
    }

    @Test
    public void editListsStoredAppsAndLongPressDeleteRemovesOne() {
        // "EDIT" 0 loads the associated apps of profile 0 from the file; each row's label comes
        // from the installed package, and "*" is kept as it is.
        start(new Intent(app, WedgeProfilerAssociateApp.class).putExtra("EDIT", 0));
        assertEquals(Arrays.asList("Notes/com.example.notes.Main", "Mail/*"), listed());

        ListView list = profileList();
        longPress(list.getChildAt(0));
        // The delete item sits in the contextual action bar, which belongs to the window decor and
        // not to the content view.
        activity.getWindow().getDecorView().findViewById(R.id.action_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Mail/*"), listed());

        shadowOf(activity).clickMenuItem(R.id.action_set);
        // Saving from edit mode stores the reduced list under the profile's index, 0, and not
        // under -1.
        assertEquals(Arrays.asList("com.example.mail/*"), ProfileViewManager.getInstance().getEditAssociateApps(0));
    }

    @Test
    public void storedEntryWithoutActivityIsLeftOutOfTheList() throws Exception {
        TestSupport.writeProfiles("{\"profiles\":[{\"name\":\"Mail\",\"associated_apps\":"
                + "[\"com.example.mail\",\"com.example.mail/*\"]}]}");
        start(new Intent(app, WedgeProfilerAssociateApp.class).putExtra("EDIT", 0));
        assertEquals(Arrays.asList("Mail/*"), listed());
    }

    @Test
    public void rotationKeepsTheListAndTheOpenActivityDialog() {
        start(new Intent(app, WedgeProfilerAssociateApp.class));
        add("Mail", "*");
        activity.findViewById(R.id.fab_add_wp).performClick();
        // Picking "Notes" leaves its activity dialog open, so the recreate below happens with that
        // dialog on screen.
        choose("Notes");
        // recreate() rebuilds the activity the way a rotation does; the field must be read again
        // because the old instance is gone.
        controller.recreate();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Mail/*"), listed());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("*", "com.example.notes.Main", "com.example.notes.Edit"), choose("*"));
        assertEquals(Arrays.asList("Mail/*", "Notes/*"), listed());
    }

    @Test
    public void cancelledSelectionIsNotDeletedLater() {
        start(new Intent(app, WedgeProfilerAssociateApp.class).putExtra("EDIT", 0));
        // Long-pressing row 0 ("Notes/com.example.notes.Main") starts a selection that the close
        // button below cancels.
        longPress(profileList().getChildAt(0));
        // Screen off and on: the activity stops, saves its state and comes back.
        controller.pause().stop().saveInstanceState(new Bundle()).restart().resume();
        activity.getWindow().getDecorView().findViewById(androidx.appcompat.R.id.action_mode_close_button).performClick();
        add("Notes", "*");

        longPress(profileList().getChildAt(1));
        activity.getWindow().getDecorView().findViewById(R.id.action_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("Notes/com.example.notes.Main", "Notes/*"), listed());
    }
}
