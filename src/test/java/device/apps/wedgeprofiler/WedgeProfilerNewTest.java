/*
 * Robolectric tests cover the screen that creates a new profile or edits a stored one. Text rows
 * open an input dialog, select rows open a list dialog, and switch rows toggle when pressed. The
 * set action checks the name and the associated apps and then writes the whole profile file. In
 * these tests the associated apps are put straight into ProfileViewManager under -1 or the profile
 * index, where the associate screen's set action would put them. The saved file is read back with
 * Gson into ProfilesCfgEntity, so each row's value can be checked field by field.
 */
package device.apps.wedgeprofiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import device.apps.wedgeprofiler.model.entity.ProfilesCfgEntity;
import device.apps.wedgeprofiler.model.entity.ProfilesEntity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WedgeProfilerNewTest {
    /**
     * Thirteen custom intent rows; their index order must match CUSTOM_INTENT_KEYS one for one,
     * because the create test types each key into the row at the same index.
     */
    private static final int[] CUSTOM_INTENT_ROWS = {R.id.editview_action, R.id.editview_category,
            R.id.editview_extra_result, R.id.editview_extra_byte, R.id.editview_extra_string,
            R.id.editview_extra_length, R.id.editview_extra_letter, R.id.editview_extra_modifier,
            R.id.editview_extra_time, R.id.editview_extra_name, R.id.editview_extra_id,
            R.id.editview_extra_type, R.id.editview_extra_source};
    /** The file's custom_intent keys, in the order of the rows above. */
    private static final String[] CUSTOM_INTENT_KEYS = {"action", "category", "ex_decode_result",
            "ex_decode_bytes_value", "ex_decode_string_value", "ex_decode_length", "ex_decode_letter",
            "ex_decode_modifier", "ex_decode_time", "ex_symbol_name", "ex_symbol_id", "ex_symbol_type",
            "ex_symbol_source"};
    /**
     * Profile 0 "Mail" uses result_type 1 and terminator 0. Profile 1 "Notes" is disabled and uses
     * result_type 4, terminator 5, group_separator 29, prefix "[" and charset 6. The edit test
     * shows these as "Custom Intent", "LF", "29", "[" and "EUC-KR".
     */
    private static final String TWO_PROFILES = "{\"profiles\":["
            + "{\"name\":\"Mail\",\"wedge_mode\":{\"result_type\":1,\"terminator\":0},"
            + "\"associated_apps\":[\"com.example.mail/*\"]},"
            + "{\"name\":\"Notes\",\"enabled\":false,\"wedge_mode\":{\"result_type\":4,\"terminator\":5},"
            + "\"custom_intent\":{\"action\":\"com.example.SCAN\"},"
            + "\"wedge\":{\"group_separator\":29,\"prefix\":\"[\",\"charset\":6},"
            + "\"associated_apps\":[\"com.example.notes/com.example.notes.Main\"]}]}";

    private Application app;
    private ActivityController<WedgeProfilerNew> controller;
    private WedgeProfilerNew activity;

    @Before
    public void setUp() {
        app = TestSupport.newDevice();
        // Admin mode is stored before each test so the screen opens without the admin refusal.
        Preference.getInstance(app).putPreference(PreferenceEnum.ADMIN, true);
    }

    private void start(Intent intent) {
        controller = Robolectric.buildActivity(WedgeProfilerNew.class, intent).setup();
        activity = controller.get();
    }

    private void startNew() {
        start(new Intent(app, WedgeProfilerNew.class));
    }

    private String shown(int rowId) {
        // Every row holds its current value in a child text_value view, so one lookup works for
        // text rows and select rows alike.
        return ((TextView) activity.findViewById(rowId).findViewById(R.id.text_value)).getText().toString();
    }

    /** Clicks a text row, types into its dialog and presses OK; returns the dialog. */
    private AlertDialog type(int rowId, String text) {
        // Clicking the row opens its dialog; idling lets it show so that it becomes the latest
        // dialog.
        activity.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TestSupport.findEditText(dialog.getWindow().getDecorView()).setText(text);
        // The main looper is not idled after OK, and the dialog is returned so the caller can
        // check that a rejected entry keeps it open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    /** Clicks a select row and taps the item with the given label. */
    private void pick(int rowId, String label) {
        activity.findViewById(rowId).performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are matched on their toString() text, which is the label the dialog shows.
            if (label.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        // A label the dialog doesn't offer fails the test instead of leaving the row unchanged.
        throw new AssertionError("no item " + label);
    }

    /** Toggles a switch row as a user's press does. */
    private void press(int rowId) {
        // The switch is the row's switch_set child; it stays pressed during the click, as under a
        // finger, and is released afterwards.
        View sw = activity.findViewById(rowId).findViewById(R.id.switch_set);
        sw.setPressed(true);
        sw.performClick();
        sw.setPressed(false);
    }

    private String alertMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static ProfilesCfgEntity stored() throws Exception {
        // The file is parsed into the app's own entity classes, so the checks use the app's field
        // mapping.
        return new Gson().fromJson(TestSupport.readProfiles(), ProfilesCfgEntity.class);
    }

    @Test
    public void createSavesEveryRowToTheFile() throws Exception {
        TestSupport.writeProfiles(TWO_PROFILES);
        startNew();
        type(R.id.editview_name, "Scan to chat");
        // Toggling the enabled switch once saves enabled as false, so a new profile starts
        // enabled.
        press(R.id.editswitch_enabled);
        // Picking "Custom Intent" first enables the custom intent rows so that the loop below can
        // edit them.
        pick(R.id.editview_result, "Custom Intent");
        pick(R.id.editview_terminator, "LF");
        for (int i = 0; i < CUSTOM_INTENT_ROWS.length; i++) {
            // Each row gets its own key as its text, so the check further down can compare every
            // saved field with its key name.
            type(CUSTOM_INTENT_ROWS[i], CUSTOM_INTENT_KEYS[i]);
        }
        press(R.id.editswitch_barcode_id);
        // The group separator item "30" is saved as the number 30.
        pick(R.id.editview_gs, "30");
        type(R.id.editview_prefix, "<");
        type(R.id.editview_suffix, ">");
        pick(R.id.editview_charset, "EUC-KR");
        assertEquals("Scan to chat", shown(R.id.editview_name));
        assertEquals("LF", shown(R.id.editview_terminator));

        activity.findViewById(R.id.editview_apps).performClick();
        // The apps row opens WedgeProfilerAssociateApp with no "EDIT" extra, because this is a new
        // profile.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WedgeProfilerAssociateApp.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("EDIT"));
        // Putting the list under -1 does what the associate screen's set action does for a new
        // profile.
        ProfileViewManager.getInstance().setEditAssociateApps(-1,
                new ArrayList<>(Arrays.asList("com.example.chat/*")));
        shadowOf(activity).clickMenuItem(R.id.action_set);

        assertEquals(app.getString(R.string.profile_save_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The new profile is added after the two stored ones, at index 2, and the stored ones stay
        // where they were.
        assertEquals(3, stored().getProfilesEntity().size());
        ProfilesEntity saved = stored().getProfilesEntity().get(2);
        assertEquals("Scan to chat", saved.getName());
        assertFalse(saved.isEnabled());
        // "Custom Intent" is saved as result_type 4, "LF" as terminator 5 and "EUC-KR" as charset
        // 6, the same codes profile "Notes" uses.
        assertEquals(4, saved.getWedgeModeEntity().getResult_type());
        assertEquals(5, saved.getWedgeModeEntity().getTerminator());
        // Turning the entity back into JSON lets each custom_intent value be read by its file key.
        JsonObject customIntent = new Gson().toJsonTree(saved.getCustomIntentEntity()).getAsJsonObject();
        for (String key : CUSTOM_INTENT_KEYS) {
            assertEquals(key, customIntent.get(key).getAsString());
        }
        assertTrue(saved.getWedgeEntity().isTransmit_barcode_id());
        assertEquals(30, saved.getWedgeEntity().getGroup_separator());
        assertEquals("<", saved.getWedgeEntity().getPrefix());
        assertEquals(">", saved.getWedgeEntity().getSuffix());
        assertEquals(6, saved.getWedgeEntity().getCharset());
        assertEquals(Arrays.asList("com.example.chat/*"), saved.getAssociated_apps());
    }

    @Test
    public void rotationKeepsTheHandedBackApps() throws Exception {
        TestSupport.writeProfiles(TWO_PROFILES);
        startNew();
        type(R.id.editview_name, "Chat");
        // The apps are handed back before the rebuild; after recreate() the set action must still
        // find them and save them.
        ProfileViewManager.getInstance().setEditAssociateApps(-1,
                new ArrayList<>(Arrays.asList("com.example.chat/*")));
        controller.recreate();
        activity = controller.get();
        shadowOf(activity).clickMenuItem(R.id.action_set);
        assertEquals(app.getString(R.string.profile_save_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("com.example.chat/*"), stored().getProfilesEntity().get(2).getAssociated_apps());
    }

    @Test
    public void customIntentRowsAreEnabledOnlyForCustomIntentResult() throws Exception {
        TestSupport.writeProfiles(TWO_PROFILES);
        startNew();
        assertCustomIntentRowsEnabled(false);
        pick(R.id.editview_result, "Custom Intent");
        assertCustomIntentRowsEnabled(true);
        // Switching to any other result type disables the custom intent rows again.
        pick(R.id.editview_result, "Intent Broadcast");
        assertCustomIntentRowsEnabled(false);
    }

    private void assertCustomIntentRowsEnabled(boolean enabled) {
        for (int row : CUSTOM_INTENT_ROWS) {
            assertEquals(enabled, activity.findViewById(row).isEnabled());
        }
    }

    @Test
    public void nameRowRejectsBlankAndDuplicateNames() throws Exception {
        TestSupport.writeProfiles(TWO_PROFILES);
        startNew();
        // A name of spaces only counts as blank; the profile_blank alert shows and the input
        // dialog stays open.
        AlertDialog edit = type(R.id.editview_name, "   ");
        assertEquals(app.getString(R.string.profile_blank), alertMessage());
        assertTrue(edit.isShowing());

        // A name that is already used in the file is refused, and the alert repeats that name.
        edit = type(R.id.editview_name, "Notes");
        assertEquals(app.getString(R.string.profile_name_already_used, "Notes"), alertMessage());
        assertTrue(edit.isShowing());
        // A rejected name leaves the row empty.
        assertEquals("", shown(R.id.editview_name));
    }

    @Test
    public void setWithoutNameOrAppsAlertsAndSavesNothing() throws Exception {
        TestSupport.writeProfiles(TWO_PROFILES);
        startNew();
        // With nothing filled in, set asks for the name first; the apps are checked only once a
        // name is present.
        shadowOf(activity).clickMenuItem(R.id.action_set);
        assertEquals(app.getString(R.string.input_profile_name), alertMessage());

        type(R.id.editview_name, "Chat");
        shadowOf(activity).clickMenuItem(R.id.action_set);
        assertEquals(app.getString(R.string.add_associate_apps), alertMessage());
        assertFalse(activity.isFinishing());
        // Nothing is written when set is refused: the file keeps its exact original text.
        assertEquals(TWO_PROFILES, TestSupport.readProfiles());
    }

    @Test
    public void editShowsTheStoredProfileAndReplacesIt() throws Exception {
        TestSupport.writeProfiles(TWO_PROFILES);
        // "EDIT" 1 loads the second stored profile, "Notes", into every row.
        start(new Intent(app, WedgeProfilerNew.class).putExtra("EDIT", 1));
        assertEquals("Notes", shown(R.id.editview_name));
        assertEquals("Custom Intent", shown(R.id.editview_result));
        assertEquals("LF", shown(R.id.editview_terminator));
        assertEquals("com.example.SCAN", shown(R.id.editview_action));
        assertEquals("29", shown(R.id.editview_gs));
        assertEquals("[", shown(R.id.editview_prefix));
        assertEquals("EUC-KR", shown(R.id.editview_charset));
        // The stored result type is Custom Intent, so the custom intent rows start enabled in edit
        // mode.
        assertTrue(activity.findViewById(R.id.editview_action).isEnabled());

        activity.findViewById(R.id.editview_apps).performClick();
        // In edit mode the apps row passes on the profile index as "EDIT".
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("EDIT", -1));
        type(R.id.editview_prefix, "{");
        shadowOf(activity).clickMenuItem(R.id.action_set);

        assertEquals(app.getString(R.string.profile_save_success), ShadowToast.getTextOfLatestToast());
        ProfilesCfgEntity file = stored();
        // Editing replaces the profile in place: the count stays at 2 and "Mail" keeps index 0.
        assertEquals(2, file.getProfilesEntity().size());
        assertEquals("Mail", file.getProfilesEntity().get(0).getName());
        ProfilesEntity edited = file.getProfilesEntity().get(1);
        assertEquals("Notes", edited.getName());
        assertEquals("{", edited.getWedgeEntity().getPrefix());
        // Fields that were not touched keep their stored values, including the result type and the
        // associated apps.
        assertEquals(4, edited.getWedgeModeEntity().getResult_type());
        assertEquals(Arrays.asList("com.example.notes/com.example.notes.Main"), edited.getAssociated_apps());
    }

    @Test
    public void storedCodeOutsideTheListShowsBlank() throws Exception {
        // result_type 9 and terminator 4 match no entry in their pickers.
        TestSupport.writeProfiles("{\"profiles\":[{\"name\":\"Odd\",\"wedge_mode\":{\"result_type\":9,"
                + "\"terminator\":4},\"associated_apps\":[\"a.b/*\"]}]}");
        start(new Intent(app, WedgeProfilerNew.class).putExtra("EDIT", 0));
        // A stored code that the picker has no entry for shows as an empty row instead of failing.
        assertEquals("", shown(R.id.editview_result));
        assertEquals("", shown(R.id.editview_terminator));
    }
}
