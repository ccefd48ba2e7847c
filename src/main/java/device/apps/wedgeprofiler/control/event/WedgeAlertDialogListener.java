/*
 * Two callbacks, one for each dialog button outcome, positive and negative.
 */
package device.apps.wedgeprofiler.control.event;

public interface WedgeAlertDialogListener {
    public void onPositiveFinish();
    public void onNegativeFinish();
}
