/*
 * Callbacks from WedgeEditView when editing ends; returning true from onEditStringFinish makes the
 * view keep the typed text.
 */
package device.apps.wedgeprofiler.control.event;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public interface OnEditFinishEvent {
    boolean onEditStringFinish(AlertDialog alertDialog, View view, String value);
    void onEditAppFinish(View view);
    void onEditSelectFinish(View view, int value);
    void onEditSwitchFinish(View view, boolean isChecked);
}
