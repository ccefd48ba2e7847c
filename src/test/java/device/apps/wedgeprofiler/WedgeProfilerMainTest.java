/*
 * Robolectric tests cover the profile list screen: the rows read from the profile file, the banner
 * shown when there are none, the drawer's reload and admin switch, the info dialog, and deleting
 * through a multi-choice selection. Each test writes a file, starts the activity in or out of
 * admin mode and then acts through taps, checked rows and dialog buttons. Results are read back
 * from the adapter, toasts, the latest dialog, started intents, the stored admin preference and
 * the rewritten file. Several tests recreate or stop and restart the activity to check which
 * dialog or selection state survives.
 */
package device.apps.wedgeprofiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import device.apps.wedgeprofiler.preference.Preference;
import device.apps.wedgeprofiler.preference.PreferenceEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WedgeProfilerMainTest {
    private Application app;
    private ActivityController<WedgeProfilerMain> controller;
    private WedgeProfilerMain main;

    @Before
    public void setUp() {
        app = TestSupport.newDevice();
    }

    /** A profile file as the app writes it, with its comments. */
    private static void writeProfiles(String... names) throws Exception {
        StringBuilder sb = new StringBuilder("{\n\"admin_password\" : \"\",\n\"profiles\" : [");
        for (int i = 0; i < names.length; i++) {
            // A comma goes in front of every profile except the first, so for ("A", "B") the array
            // is {A},{B}.
            sb.append(i == 0 ? "" : ",").append("{\n\"name\" : \"").append(names[i])
                    .append("\",\n\"enabled\" : true,\n\"wedge_mode\" : {\n\"result_type\" : 1, //1:Keyboard Event\n")
                    .append("\"terminator\" : 5 //5:LF\n},\n\"wedge\" : {\n\"group_separator\" : 29 /* GS */\n},\n")
                    .append("\"associated_apps\" : [ \"com.example.notes/*\" ]\n}");
        }
        TestSupport.writeProfiles(sb.append("]\n}\n").toString());
    }

    private void start(boolean admin) {
        if (admin) {
            // The admin flag is written before the activity is built, so the screen reads admin
            // mode as it starts; with false, nothing is stored and the device default applies.
            Preference.getInstance(app).putPreference(PreferenceEnum.ADMIN, true);
        }
        controller = Robolectric.buildActivity(WedgeProfilerMain.class).setup();
        main = controller.get();
        // Work posted during start-up, such as loading the list, runs before the test carries on.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView list() {
        return main.findViewById(R.id.listProfiles);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Names come from the adapter's views, so they follow adapter order whatever is laid out.
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            View row = list().getAdapter().getView(i, null, list());
            names.add(((TextView) row.findViewById(R.id.wedge_title)).getText().toString());
        }
        return names;
    }

    private void tapRow(int position) {
        // Both position and id are passed as the row index, and the click goes through the list's
        // item-click listener just as a tap would.
        list().performItemClick(list().getAdapter().getView(position, null, list()), position, position);
    }

    /** As AbsListView does on a long press in CHOICE_MODE_MULTIPLE_MODAL. */
    private void longPressRow(int position) {
        // setItemChecked on a CHOICE_MODE_MULTIPLE_MODAL list starts the action mode as a long
        // press does, so the screen's multi-choice callbacks run.
        list().setItemChecked(position, true);
        idle();
    }

    private void tapView(int id) {
        // Views are searched from the decor view, so action mode items such as delete and its
        // close button can be found as well.
        main.getWindow().getDecorView().findViewById(id).performClick();
        idle();
    }

    private NavigationView nav() {
        return main.findViewById(R.id.nav_view);
    }

    private SwitchCompat adminSwitch() {
        // The admin switch is the action view of the nav_admin_mode menu item, not a view in the
        // layout.
        return (SwitchCompat) nav().getMenu().findItem(R.id.nav_admin_mode).getActionView();
    }

    /** A finger tap: the view is pressed while the click runs. */
    private static void fingerTap(View view) {
        // The view stays pressed while the click runs, as it does under a finger, and is released
        // only afterwards.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        idle();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private boolean storedAdmin() {
        return Preference.getInstance(app).getPreference(PreferenceEnum.ADMIN);
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void listsProfileNamesFromFile() throws Exception {
        writeProfiles("Scan to notes", "Mail");
        start(false);

        assertEquals(List.of("Scan to notes", "Mail"), names());
        // The "tung" banner is hidden once at least one profile is listed.
        assertEquals(View.GONE, main.findViewById(R.id.tung).getVisibility());
    }

    @Test
    public void showsBannerWithoutProfiles() {
        start(false);

        // With no profile file written, the list is empty and the banner shows the
        // tung_wedge_profile text.
        assertEquals(0, list().getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tung).getVisibility());
        assertEquals(main.getString(R.string.tung_wedge_profile),
                ((TextView) main.findViewById(R.id.text_tung)).getText().toString());
    }

    @Test
    public void drawerReloadReadsChangedFileClosesDrawerAndToasts() throws Exception {
        writeProfiles("A");
        start(false);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The file changes while the drawer is open, so the old list shows until reload reads the
        // file again.
        writeProfiles("A", "B");

        nav().getMenu().performIdentifierAction(R.id.nav_reload, 0);
        // No frames are drawn here: run the drawer's per-frame scroll step as drawing would.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }

        assertEquals(List.of("A", "B"), names());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(main.getString(R.string.reload_success), toast());
    }

    @Test
    public void adminSwitchTapRefusesEmptyAndWrongPasswordAndCancel() throws Exception {
        writeProfiles("A");
        start(false);

        // The three cases are an empty entry, a wrong entry, and null, which means pressing Cancel
        // instead of typing.
        for (String password : new String[]{"", "1234", null}) {
            // The toast record is cleared each round, so the cancel round's assertNull sees only
            // its own round.
            ShadowToast.reset();
            fingerTap(adminSwitch());
            AlertDialog dialog = latestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Input the administrator password", message(dialog));
            if (password == null) {
                press(dialog, AlertDialog.BUTTON_NEGATIVE);
                // Cancelling refuses silently: no toast is shown.
                assertNull(toast());
            } else {
                TestSupport.findEditText(dialog.getWindow().getDecorView()).setText(password);
                press(dialog, AlertDialog.BUTTON_POSITIVE);
                assertEquals("Wrong password", toast());
            }
            // In each case the dialog closes, the switch goes back off and the stored admin flag
            // stays false.
            assertFalse(dialog.isShowing());
            assertFalse(adminSwitch().isChecked());
            assertFalse(storedAdmin());
        }
    }

    @Test
    public void passwordDialogReopensAfterRotation() throws Exception {
        writeProfiles("A");
        start(false);
        fingerTap(adminSwitch());

        // The password dialog opened by the tap must show again after the activity is rebuilt, as
        // on rotation.
        controller.recreate();
        idle();

        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Input the administrator password", message(dialog));
    }

    @Test
    public void withoutAdminAddEditAndLongPressAreRefused() throws Exception {
        writeProfiles("A");
        start(false);

        // The add button refuses with the set_admin toast while admin mode is off.
        tapView(R.id.fab_add_wp);
        assertEquals(main.getString(R.string.set_admin), toast());
        ShadowToast.reset();
        tapRow(0);
        assertEquals(main.getString(R.string.set_admin), toast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Without admin mode the modal selection is refused, so no row stays checked and the add
        // button stays visible.
        longPressRow(0);
        assertEquals(0, list().getCheckedItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab_add_wp).getVisibility());
    }

    @Test
    public void storedAdminIsRestoredAndOpensNewAndEdit() throws Exception {
        writeProfiles("A", "B");
        start(true);
        // A stored admin flag switches the switch on at start without asking for the password.
        assertTrue(adminSwitch().isChecked());
        assertNull(ShadowDialog.getLatestDialog());

        tapView(R.id.fab_add_wp);
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(WedgeProfilerNew.class.getName(), add.getComponent().getClassName());
        // The add button opens WedgeProfilerNew with no "EDIT" extra, which means a new profile.
        assertFalse(add.hasExtra("EDIT"));

        tapRow(1);
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(WedgeProfilerNew.class.getName(), edit.getComponent().getClassName());
        // Tapping a row passes that row's position as "EDIT", here 1 for "B".
        assertEquals(1, edit.getIntExtra("EDIT", -1));
    }

    @Test
    public void tappingAdminOffLeavesAdminMode() throws Exception {
        writeProfiles("A");
        start(true);

        // Turning admin mode off takes a single tap, with no password dialog, and the flag is
        // cleared in storage as well.
        fingerTap(adminSwitch());

        assertFalse(adminSwitch().isChecked());
        assertFalse(storedAdmin());
        tapView(R.id.fab_add_wp);
        assertEquals(main.getString(R.string.set_admin), toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void infoShowsAppNameAndVersion() throws Exception {
        writeProfiles("A");
        start(false);

        shadowOf(main).clickMenuItem(R.id.action_info);

        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        // The message is the app name followed by " v1.0.5".
        assertEquals(main.getString(R.string.app_name) + " v1.0.5", message(dialog));
    }

    @Test
    public void deleteRemovesCheckedProfilesAfterYesOnly() throws Exception {
        writeProfiles("A", "B", "C", "D");
        start(true);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);

        // Rows 0 and 2 ("A" and "C") are checked; the second one is added by a plain tap because
        // the modal selection is already running.
        longPressRow(0);
        tapRow(2);
        // While a selection is open, the add button is hidden and the drawer is locked shut.
        assertEquals(View.GONE, main.findViewById(R.id.fab_add_wp).getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        tapView(R.id.action_delete);
        assertEquals(main.getString(R.string.confirm_delete), message(latestDialog()));
        // "No" keeps all four profiles, and the selection stays open, because the delete action is
        // used again right after.
        press(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of("A", "B", "C", "D"), names());

        tapView(R.id.action_delete);
        press(latestDialog(), AlertDialog.BUTTON_POSITIVE);

        // "Yes" removes the checked rows in one pass, taking out "A" and "C" and keeping "B" and
        // "D" in order, both on screen and in the rewritten file.
        assertEquals(List.of("B", "D"), names());
        String file = TestSupport.readProfiles();
        assertFalse(file.contains("\"A\"") || file.contains("\"C\""));
        assertTrue(file.contains("\"B\"") && file.contains("\"D\""));
        // When the selection ends, the add button comes back and the drawer is unlocked.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab_add_wp).getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));
    }

    @Test
    public void checkedRowSurvivesRotation() throws Exception {
        writeProfiles("A", "B", "C");
        start(true);
        // Row 2 ("C") is checked and the activity is then rebuilt; the check must survive for the
        // delete to remove "C".
        longPressRow(2);

        controller.recreate();
        // After recreate() the old instance is gone, so the field must point to the new activity.
        main = controller.get();
        idle();
        tapView(R.id.action_delete);
        press(latestDialog(), AlertDialog.BUTTON_POSITIVE);

        assertEquals(List.of("A", "B"), names());
    }

    @Test
    public void cancelledSelectionIsNotDeletedLater() throws Exception {
        writeProfiles("A", "B", "C");
        start(true);
        // "A" is checked, and the close button further down cancels that selection after a stop
        // and restart.
        longPressRow(0);
        // Screen off and on: the activity stops, saves its state and comes back.
        controller.pause().stop().saveInstanceState(new Bundle()).restart().resume();
        idle();
        tapView(androidx.appcompat.R.id.action_mode_close_button);
        // A reload between the cancel and the new selection rebuilds the list.
        nav().getMenu().performIdentifierAction(R.id.nav_reload, 0);
        idle();

        longPressRow(1);
        tapView(R.id.action_delete);
        press(latestDialog(), AlertDialog.BUTTON_POSITIVE);

        // Only "B" goes; if the cancelled check on "A" came back, "A" would be deleted with it and
        // missing from the file.
        assertEquals(List.of("A", "C"), names());
        assertTrue(TestSupport.readProfiles().contains("\"A\""));
    }
}
