/*
 * Wraps an androidx AlertDialog built with the app's dialog style, adding a negative and a
 * positive button only when their text is non-null. Either button calls the optional
 * WedgeAlertDialogListener and then dismisses. Builder settings such as setView and setCancelable
 * count only if made before create or the first show.
 */
package device.apps.wedgeprofiler.control;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import device.apps.wedgeprofiler.R;
import device.apps.wedgeprofiler.control.event.WedgeAlertDialogListener;

public class WedgeAlertDialog {

    private AlertDialog mDialog;
    private WedgeAlertDialogListener mWedgeAlertDialogButtonListener;
    private AlertDialog.Builder builder;

    public WedgeAlertDialog(Context context, String title, String msg, String negativeButton, String positiveButton) {
        builder = new AlertDialog.Builder(context, R.style.AlertDialogPStyle);

        builder.setTitle(title);
        builder.setMessage(msg);

        if(negativeButton != null){
            builder.setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The listener is looked up on click, so setListener may be called after
                    // construction; with none set, the button just closes the dialog.
                    if(mWedgeAlertDialogButtonListener != null){
                        mWedgeAlertDialogButtonListener.onNegativeFinish();
                    }

                    dismiss();
                }
            });
        }

        if(positiveButton != null){
            builder.setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(mWedgeAlertDialogButtonListener != null){
                        mWedgeAlertDialogButtonListener.onPositiveFinish();
                    }

                    dismiss();
                }
            });
        }
    }

    /**
     * mDialog is null until create or show runs, so this method and dismiss need one of them
     * first.
     */
    public boolean isShowing() { return mDialog.isShowing(); }

    public void setCancelable(boolean cancel) { builder.setCancelable(cancel); }

    public void setListener(WedgeAlertDialogListener listener){
        mWedgeAlertDialogButtonListener = listener;
    }

    public void setView(View view){
        builder.setView(view);
    }

    public WedgeAlertDialog create() {
        this.mDialog = builder.create();
        return this;
    }

    public void show() {
        // Creates the dialog once; a second show reuses it, so later builder changes are ignored.
        if (mDialog == null) {
            create();
        }

        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
