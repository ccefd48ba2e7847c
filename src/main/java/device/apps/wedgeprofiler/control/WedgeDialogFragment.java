package device.apps.wedgeprofiler.control;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import device.apps.wedgeprofiler.R;
import device.apps.wedgeprofiler.control.event.WedgeAlertDialogListener;

/**
 * The constructor arguments are stored, and the dialog is built in onCreateDialog; builder stays
 * null until then.
 */
public class WedgeDialogFragment extends DialogFragment {

    private WedgeAlertDialogListener mWedgeAlertDialogButtonListener;
    private AlertDialog.Builder builder;
    private Context context;
    private String title, msg, negativeButton, positiveButton;

    public WedgeDialogFragment(Context context, String title, String msg, String negativeButton, String positiveButton) {
        this.context = context;
        this.title = title;
        this.msg = msg;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A new builder is made on every onCreateDialog, so a recreated dialog gets its title,
        // message and buttons from the stored fields.
        builder = new AlertDialog.Builder(context, R.style.AlertDialogPStyle);
        builder.setTitle(this.title);
        builder.setMessage(this.msg);

        if(negativeButton != null){
            builder.setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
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

        return builder.create();
    }

    /**
     * retain 상태에서 view 가 파괴될 때 dialog 의 dismiss message 를 해제
     */
    @Override
    public void onDestroyView() {
        // With a retained instance, a dismiss message left in place would close the dialog when
        // its view is torn down, for example on a configuration change.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    /**
     * builder is null until onCreateDialog has run, so this must not be called before then.
     */
    @Override
    public void setCancelable(boolean cancel) { builder.setCancelable(cancel); }

    public void setListener(WedgeAlertDialogListener listener){
        mWedgeAlertDialogButtonListener = listener;
    }

    public void setView(View view){
        builder.setView(view);
    }

    public void create() {
        builder.create();
    }

    public void show() {
        builder.create().show();
    }

    @Override
    public void dismiss() {
        builder.create().dismiss();
    }
}
