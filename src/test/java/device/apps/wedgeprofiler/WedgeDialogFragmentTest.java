/*
 * Shows a WedgeDialogFragment over WedgeProfilerMain and checks three things: its dialog is up
 * with the custom view and cannot be cancelled; a recreated activity brings it back with the same
 * title and message; and dismissing it removes both the dialog and the fragment.
 */
package device.apps.wedgeprofiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import device.apps.wedgeprofiler.control.WedgeDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The confirm dialog as a fragment: shown, kept across a rotation, and dismissed. */
@RunWith(RobolectricTestRunner.class)
public class WedgeDialogFragmentTest {

    private static WedgeDialogFragment shown(WedgeProfilerMain host) {
        // Fragment transactions are committed through the main looper, so the looper is run first;
        // the method returns null when no such fragment is attached.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WedgeDialogFragment) {
                return (WedgeDialogFragment) fragment;
            }
        }
        return null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsWithItsViewStaysAfterRotationAndDismisses() {
        TestSupport.newDevice();
        ActivityController<WedgeProfilerMain> controller = Robolectric.buildActivity(WedgeProfilerMain.class).setup();
        WedgeDialogFragment fragment = new WedgeDialogFragment(controller.get(), "Confirm", "Delete?", "NO", "YES");
        fragment.setCancelable(false);
        TextView view = new TextView(controller.get());
        view.setId(R.id.text_value);
        fragment.setView(view);
        fragment.show();

        Dialog dialog = shown(controller.get()).getDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertNotNull(dialog.findViewById(R.id.text_value));

        // Recreation destroys the activity and its fragments and builds new ones, so the fragment
        // is looked up again rather than reused.
        controller.recreate();
        fragment = shown(controller.get());
        dialog = fragment.getDialog();
        assertTrue(dialog.isShowing());
        // The title sits in the alertTitle view of the AppCompat alert layout, and the message in
        // the platform's message view.
        assertEquals("Confirm", text(dialog, androidx.appcompat.R.id.alertTitle));
        assertEquals("Delete?", text(dialog, android.R.id.message));
        assertFalse(shadowOf(dialog).isCancelable());

        fragment.dismiss();
        assertFalse(dialog.isShowing());
        // After dismissal the fragment manager no longer holds a WedgeDialogFragment.
        assertEquals(null, shown(controller.get()));
    }
}
