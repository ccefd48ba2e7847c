/*
 * A settings row that shows a title and either the current value or, when there is no value, a
 * comment in its place, and opens an editor when tapped. Each constructor inflates the layout,
 * reads XML attributes where given, then calls bindView; that order matters because bindView
 * copies fields that parseAttributes fills onto views that init finds. A tap dispatches on
 * mEditType to a text dialog, to a single-choice list built from paired entry and value resource
 * arrays, or straight to the callback. Results reach the owner through OnEditFinishEvent, and the
 * setValue overloads let the owner push stored values back in.
 */
package device.apps.wedgeprofiler.control;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import device.apps.wedgeprofiler.R;
import device.apps.wedgeprofiler.control.event.EditType;
import device.apps.wedgeprofiler.control.event.OnEditFinishEvent;
import device.apps.wedgeprofiler.util.DLog;

public class WedgeEditView extends LinearLayout implements View.OnClickListener, EditType {

    private Context mContext;
    /**
     * Root returned by inflate with this as parent, which is this view itself; it is what handles
     * taps and what every callback receives.
     */
    private View mView;
    private TextView mTitleView;
    private TextView mValueView;
    private TextView mCommentView;

    private String mTitle;
    /**
     * Text shown as the value; null means "no value", which shows mComment instead. For choice
     * types it must equal one of the entry strings to be matched.
     */
    private String mValue;
    private String mComment;
    /**
     * Picks the editor in onClick and, for the four choice types, which resource arrays hold
     * entries and codes.
     */
    private int mEditType = EDIT_STRING;
    private boolean isEnable = true;
    private OnEditFinishEvent mEditFinishEvent;

    /**
     * Without attributes every field keeps its default, so the title is empty and the comment view
     * is shown because mValue is null.
     */
    public WedgeEditView(Context context) {
        super(context);
        init(context);
        bindView();
    }

    public WedgeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        parseAttributes(context, attrs);
        bindView();
    }

    public WedgeEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        parseAttributes(context, attrs);
        bindView();
    }

    /**
     * Without a listener, string edits are never stored and app taps do nothing; choice edits
     * still update the shown text.
     */
    public void setEditFinishEvent(OnEditFinishEvent event) {
        mEditFinishEvent = event;
    }

    private void init(Context context) {
        mContext = context;
        // Inflating with this as root attaches the layout and returns this view, so mView and this
        // are the same object.
        mView = inflate(context, R.layout.control_profile_text, this);
        mTitleView = mView.findViewById(R.id.text_title);
        mValueView = mView.findViewById(R.id.text_value);
        mCommentView = mView.findViewById(R.id.text_comment);
        mView.setOnClickListener(this);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        // Attributes missing from XML give null strings, so title, value and comment can each be
        // null.
        TypedArray typeArr = context.obtainStyledAttributes(attrs, R.styleable.WedgeEditView, 0, 0);

        try {
            mTitle = typeArr.getString(R.styleable.WedgeEditView_title);
            mValue = typeArr.getString(R.styleable.WedgeEditView_value);
            mComment = typeArr.getString(R.styleable.WedgeEditView_comment);
            // A missing type falls back to EDIT_STRING and a missing enable flag to true.
            mEditType = typeArr.getInteger(R.styleable.WedgeEditView_type, EDIT_STRING);
            isEnable = typeArr.getBoolean(R.styleable.WedgeEditView_enable, true);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            typeArr.recycle();
        }

    }

    private void bindView() {
        mTitleView.setText(mTitle);
        mValueView.setText(mValue);
        mCommentView.setText(mComment);
        mView.setEnabled(isEnable);

        // Exactly one of value and comment is visible, chosen by whether mValue is null.
        mValueView.setVisibility(mValue == null ? GONE : VISIBLE);
        mCommentView.setVisibility(mValue == null ? VISIBLE : GONE);
    }

    /**
     * A null value keeps the old mValue and text but hides them and shows the comment.
     */
    public void setValue(String value) {
        if (value != null) {
            this.mValue = value;
            mValueView.setText(mValue);
        }
        mValueView.setVisibility(value == null ? GONE : VISIBLE);
        mCommentView.setVisibility(value == null ? VISIBLE : GONE);
    }

    public void setCustomIntentSubTitle(String value, boolean isCustomIntentActive) {
        if (value != null) {
            this.mValue = value;
            mValueView.setText(mValue);
        }
        mValueView.setVisibility(value == null ? GONE : VISIBLE);
        mCommentView.setVisibility(value == null ? VISIBLE : GONE);
        // Also sets the row's enabled state from the flag, keeping isEnable in step with the view.
        isEnable = isCustomIntentActive;
        mView.setEnabled(isCustomIntentActive);
    }

    /**
     * Takes a stored integer code. A negative code hides the value and shows the comment without
     * touching mValue; otherwise the code is turned into its entry, e.g. codes {10, 20, 30} with
     * entries {a, b, c} turn 20 into b.
     */
    public void setValue(int value) {
        mValueView.setVisibility(value < 0 ? GONE : VISIBLE);
        mCommentView.setVisibility(value < 0 ? VISIBLE : GONE);
        if (value < 0) return;

        mValue = getValue(getResStringArray(mEditType), getResIntArray(mEditType), value);
        mValueView.setText(mValue);
    }

    /**
     * Entry strings shown in the list for the four choice types; any other type logs and returns
     * null.
     */
    private String[] getResStringArray(int editType) {
        Resources res = mContext.getResources();

        switch (editType) {
            case EDIT_RESULT_TYPE:  return res.getStringArray(R.array.result_type_entries);
            case EDIT_TERMINATOR: return res.getStringArray(R.array.terminator_entries);
            case EDIT_GS: return res.getStringArray(R.array.wedge_group_separator_entries);
            case EDIT_CHARSET: return res.getStringArray(R.array.wedge_charset_array);
            default:
                DLog.loge("getResStringArray editType is " + editType + ", ERROR ++++");
        }

        return null;
    }

    /**
     * Codes stored for each entry; index i here belongs to index i of getResStringArray for the
     * same type.
     */
    private int[] getResIntArray(int editType) {
        Resources res = mContext.getResources();

        switch (editType) {
            case EDIT_RESULT_TYPE:  return res.getIntArray(R.array.result_type_values);
            case EDIT_TERMINATOR: return res.getIntArray(R.array.terminator_values);
            case EDIT_GS: return res.getIntArray(R.array.wedge_group_separator_values);
            case EDIT_CHARSET: return res.getIntArray(R.array.wedge_charset_value);
            default:
                DLog.loge("getResIntArray editType is " + editType + ", ERROR ++++");
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (mEditType) {
            // The custom intent type reuses the plain text dialog.
            case EDIT_STRING: case EDIT_CUSTOM_INTENT: showEditStringDlg(); break;
            case EDIT_APP: showEditAppDlg(); break;
            case EDIT_GS: case EDIT_TERMINATOR: case EDIT_RESULT_TYPE: case EDIT_CHARSET:
                showEditSelectDlg(mEditType);
                break;
        }
    }

    private void showEditStringDlg() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, R.style.AlertDialogPStyle);
        EditText input = new EditText(mContext);
        input.setText(mValue);

        input.setTextColor(mContext.getColor(R.color.black));
        // The EditText is wrapped in a container so the side margins from dialog_margin apply
        // inside the dialog.
        FrameLayout container = new FrameLayout(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        input.setLayoutParams(params);
        container.addView(input);

        dialog.setTitle(mTitle);
        dialog.setView(container);
        // Null listeners still create both buttons; the positive one gets its real handler once
        // the dialog is shown.
        dialog.setPositiveButton("OK", null);
        dialog.setNegativeButton("CANCEL", null);

        AlertDialog alertDialog = dialog.create();
        // Buttons exist only after show, and replacing the positive button's listener removes the
        // default dismiss, so the dialog stays open until the callback closes it through the
        // alertDialog it is handed.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dlg) {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final String inputValue = input.getText().toString();
                        // The typed text is kept only when the callback returns true; false or no
                        // listener leaves mValue unchanged, letting the owner reject input.
                        if (mEditFinishEvent != null && mEditFinishEvent.onEditStringFinish(alertDialog, mView, inputValue)) {
                            mValue = inputValue;
                            mValueView.setText(mValue);
                        }
                    }
                });
            }
        });
        alertDialog.show();
    }

    /**
     * No dialog is opened; choosing an app is left entirely to the owner.
     */
    private void showEditAppDlg() {
        if (mEditFinishEvent != null) {
            mEditFinishEvent.onEditAppFinish(mView);
        }
    }

    private void showEditSelectDlg(int editType) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, R.style.AlertDialogPStyle);
        dialog.setTitle(mTitle);
        final String[] items = getResStringArray(editType);
        final int[] itemsValue = getResIntArray(editType);
        // getIndex decides which entry starts out checked.
        dialog.setSingleChoiceItems(items, getIndex(items), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // mValue must be set first, because getValue looks up mValue in items to find the
                // code.
                mValue = items[which];
                mValueView.setText(mValue);
                int selectedValue = getValue(items, itemsValue);
                if (mEditFinishEvent != null) {
                    mEditFinishEvent.onEditSelectFinish(mView, selectedValue);
                }
                // One tap picks and closes; there is no OK button for this dialog.
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("CANCEL", null);

        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Position of mValue in items, used to preselect. Empty mValue, no match or an exception all
     * give 0, so the first entry is checked; e.g. items {a, b, c} with mValue c gives 2.
     */
    private int getIndex(final String[] items) {
        int position = 0;
        DLog.logd("WedgeEditView sub is " + mValue);
        if (TextUtils.isEmpty(mValue)) {
            return position;
        }
        try {
            position = -1;
            for (int i = 0; i < items.length; i++) {
                if (items[i].equals(mValue)) {
                    position = i;
                    break;
                }
            }
            DLog.logd("WedgeEditView sub position : " + position);
        } catch (Exception e) {
            e.printStackTrace();
            position = 0;
        }

        return (position < 0) ? 0 : position;
    }

    /**
     * Turns mValue into its code via its position in items. Empty mValue, no match or an exception
     * give 0, which looks the same as a real code of 0; e.g. mValue b with entries {a, b, c} and
     * codes {10, 20, 30} gives 20.
     */
    private int getValue(final String[] items, final int[] values){
        int result = 0;
        DLog.logd("WedgeEditView sub is " + mValue);
        if (TextUtils.isEmpty(mValue)) {
            return result;
        }
        try {
            result = -1;
            for (int i = 0; i < items.length; i++) {
                if (items[i].equals(mValue)) {
                    result = i;
                    break;
                }
            }
            DLog.logd("WedgeEditView sub position : " + result);
            if (result < 0) return 0;
            // Uses the matched index into values, so both arrays must line up position by
            // position.
            result = values[result];
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }

        return result;
    }

    /**
     * Reverse lookup from a code to its entry; no match gives the empty string, and null arrays
     * throw in the loop and also give the empty string. E.g. 30 with codes {10, 20, 30} and
     * entries {a, b, c} gives c.
     */
    private String getValue(String[] items, int[] itemsValue, int value) {
        String result = "";
        DLog.logd("WedgeEditView getValue " + value);
        try {
            int position = -1;
            for (int i = 0; i < itemsValue.length; i++) {
                if (itemsValue[i] == value) {
                    position = i;
                    break;
                }
            }

            if (position < 0) return result;
            result = items[position];
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        return result;
    }
}
