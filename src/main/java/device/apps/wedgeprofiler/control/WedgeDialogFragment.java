/*
 * Shows a titled message dialog with optional negative and positive buttons as a DialogFragment,
 * so the fragment manager owns its lifetime. Callers construct it with texts, optionally set a
 * listener and a view, then call show, which adds it through the activity's support fragment
 * manager. onCreateDialog then builds the dialog, and either button notifies the listener before
 * dismissing.
 */
package device.apps.wedgeprofiler.control;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import device.apps.wedgeprofiler.R;
import device.apps.wedgeprofiler.control.event.WedgeAlertDialogListener;

/**
 * The constructor arguments are stored, and the dialog is built in onCreateDialog; builder stays
 * null until then. The texts are kept in the saved state, so a recreated fragment shows them again.
 */
public class WedgeDialogFragment extends DialogFragment {

    private WedgeAlertDialogListener mWedgeAlertDialogButtonListener;
    private AlertDialog.Builder builder;
    private Context context;
    private String title, msg, negativeButton, positiveButton;
    private View view;

    /**
     * Needed for the framework to recreate the fragment; in that case the texts come back only
     * from the saved state.
     */
    public WedgeDialogFragment() {
    }

    public WedgeDialogFragment(Context context, String title, String msg, String negativeButton, String positiveButton) {
        this.context = context;
        this.title = title;
        this.msg = msg;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Array order is title, message, negative, positive, matching onSaveInstanceState; a null
        // entry means that button is left out.
        if (savedInstanceState != null && savedInstanceState.containsKey("texts")) {
            String[] texts = savedInstanceState.getStringArray("texts");
            title = texts[0];
            msg = texts[1];
            negativeButton = texts[2];
            positiveButton = texts[3];
        }
        // requireContext is used rather than the stored context, since a recreated fragment has no
        // stored context.
        builder = new AlertDialog.Builder(requireContext(), R.style.AlertDialogPStyle);
        builder.setTitle(this.title);
        builder.setMessage(this.msg);
        builder.setView(view);

        if(negativeButton != null){
            builder.setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // With no listener set, the button only dismisses the fragment.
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // All four texts, nulls included, go in one array, so onCreateDialog restores which
        // buttons exist as well as their wording.
        outState.putStringArray("texts", new String[]{title, msg, negativeButton, positiveButton});
    }

    /**
     * retain 상태에서 view 가 파괴될 때 dialog 의 dismiss message 를 해제
     */
    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    public void setListener(WedgeAlertDialogListener listener){
        mWedgeAlertDialogButtonListener = listener;
    }

    /**
     * Takes effect when the dialog is built, so it must be set before show.
     */
    public void setView(View view){
        this.view = view;
    }

    public void create() {
        builder.create();
    }

    public void show() {
        // Casts the constructor's context, so it must be a FragmentActivity; the fragment is added
        // with a null tag.
        show(((FragmentActivity) context).getSupportFragmentManager(), null);
    }
}
