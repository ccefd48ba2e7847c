/*
 * A header row that inflates a title layout and shows a single text taken from the title XML
 * attribute. Each constructor runs init, then parseAttributes when attributes exist, then
 * bindView, so the text view is found before the parsed title is set on it. The one-argument
 * constructor skips parsing and leaves the title null. The class offers no setter, so the title is
 * fixed by the layout.
 */
package device.apps.wedgeprofiler.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import device.apps.wedgeprofiler.R;

public class WedgeTitle extends LinearLayout {

    private TextView mTitleView;
    private String mTitle;

    public WedgeTitle(Context context) {
        super(context);
        init(context);
        bindView();
    }

    public WedgeTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        parseAttributes(context, attrs);
        bindView();
    }

    public WedgeTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        parseAttributes(context, attrs);
        bindView();
    }

    private void init(Context context) {
        View view = inflate(context, R.layout.control_profile_title, this);
        mTitleView = view.findViewById(R.id.text_title);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray typeArr = context.obtainStyledAttributes(attrs, R.styleable.WedgeTitle, 0, 0);
        try {
            mTitle = typeArr.getString(R.styleable.WedgeTitle_title);
        } finally {
            // Recycled in finally so the array is returned even if reading fails.
            typeArr.recycle();
        }
    }

    private void bindView() {
        mTitleView.setText(mTitle);
    }
}
