/*
 * A labelled switch row whose title, optional comment and initial state come from the WedgeSwitch
 * XML attributes or from setSwitchOn. Only presses by the user are passed on through
 * OnEditFinishEvent; any other change to the switch is undone back to mSwitchOn. Each constructor
 * inflates the layout, reads the attributes when they are given, then binds them to the views.
 */
package device.apps.wedgeprofiler.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import device.apps.wedgeprofiler.R;
import device.apps.wedgeprofiler.control.event.OnEditFinishEvent;

public class WedgeEditSwitch extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    private View mView;

    private Context mContext;

    private OnEditFinishEvent mEditFinishEvent;

    private String mTitle;
    private String mComment;
    private SwitchCompat mSwitchSet;
    /**
     * Stored state that non-user changes revert to; a user press does not update it and only
     * reports the new value.
     */
    private boolean mSwitchOn;

    private TextView mTitleView;
    private TextView mCommentView;

    public WedgeEditSwitch(Context context) {
        super(context);
        init(context);

        bindView();
    }

    public WedgeEditSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

        parseAttributes(context, attrs);
        bindView();
    }

    public WedgeEditSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

        parseAttributes(context, attrs);
        bindView();
    }

    public void setEditFinishEvent(OnEditFinishEvent onEditFinishEvent) {
        mEditFinishEvent = onEditFinishEvent;
    }

    public void setSwitchOn(boolean onOff) {
        // Stored before setChecked so that the callback setChecked triggers, not being a press,
        // restores this same value rather than an older one.
        this.mSwitchOn = onOff;
        mSwitchSet.setChecked(mSwitchOn);
    }

    private void init(Context context) {
        this.mContext = context;
        // With this widget as the root, the layout is attached and the root itself is returned, so
        // mView is this widget, and it is what the event receives.
        this.mView = inflate(context, R.layout.control_profile_switch, this);
        this.mTitleView = mView.findViewById(R.id.text_title);
        this.mCommentView = mView.findViewById(R.id.text_sub);
        this.mSwitchSet = mView.findViewById(R.id.switch_set);

        mSwitchSet.setOnCheckedChangeListener(this);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WedgeSwitch, 0, 0);
        try {
            mTitle = typedArray.getString(R.styleable.WedgeSwitch_title);
            mComment = typedArray.getString(R.styleable.WedgeSwitch_comment);
            // Defaults to on when the attribute is absent; the one-argument constructor skips
            // parsing, so that switch starts off.
            mSwitchOn = typedArray.getBoolean(R.styleable.WedgeSwitch_set, true);
        } finally {
            typedArray.recycle();
        }
    }

    private void bindView() {

        mTitleView.setText(mTitle);
        // An empty or missing comment hides its line, so the row shows the title only.
        if (TextUtils.isEmpty(mComment)) {
            mCommentView.setVisibility(GONE);
        } else {
            mCommentView.setVisibility(VISIBLE);
            mCommentView.setText(mComment);
        }
        mSwitchSet.setChecked(mSwitchOn);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // 사용자가 직접 누른 경우가 아니면 저장된 상태로 되돌림
        if(!buttonView.isPressed()) {
            mSwitchSet.setChecked(mSwitchOn);
            return;
        }


        if(mEditFinishEvent != null) {
            mEditFinishEvent.onEditSwitchFinish(mView, isChecked);
        }

    }
}
