/*
 * Shows a list of apps in an AlertDialog with a custom layout and reports the tapped row, or a tap
 * on the close button, through one DialogInterface.OnClickListener. Callers chain setTitle and
 * setSingleChoiceItems, then call show, which creates the dialog on first use. The isPackage flag
 * picks whether rows show the label name or the activity name.
 */
package device.apps.wedgeprofiler.control;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import device.apps.wedgeprofiler.R;
import device.apps.wedgeprofiler.model.AppsInfo;

import java.util.ArrayList;
import java.util.List;

public class SingleChoiceAlertDialog {

    private View mView;
    private ImageView mCloseBtn;
    private TextView mTitleText;
    private ListView mList;
    private Context mContext;
    private AlertDialog mDialog;
    private AlertDialog.Builder builder;
    private DialogInterface.OnClickListener mClickListener;
    private boolean isPackage;

    /**
     * initDialog runs before isPackage is stored, which works because rows only read the flag
     * later, in bind.
     */
    public SingleChoiceAlertDialog(Context context, boolean isPackage) {
        this.mContext = context;
        initDialog(context);
        this.isPackage = isPackage;
    }

    private void initDialog(Context context) {
        this.mView = View.inflate(context, R.layout.dialog_single_choice, null);
        this.mCloseBtn = mView.findViewById(R.id.dialog_btn_close);
        this.mTitleText = mView.findViewById(R.id.dialog_title);
        this.mList = mView.findViewById(R.id.dialog_list_app);

        this.builder = new AlertDialog.Builder(context)
                .setView(mView);
        // The listener is read at click time, not here, so setSingleChoiceItems must have been
        // called before the close button is tapped; the button reports -1, which no row uses since
        // row positions start at 0.
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onClick(mDialog, -1);
            }
        });
    }

    public SingleChoiceAlertDialog setTitle(String title) {
        mTitleText.setText(title);
        return this;
    }

    public SingleChoiceAlertDialog setSingleChoiceItems(List<AppsInfo> appsList, DialogInterface.OnClickListener listener) {
        // The list is cast to ArrayList, so callers must pass an ArrayList or a ClassCastException
        // is thrown.
        SingleChoiceAdapter adapter = new SingleChoiceAdapter((ArrayList)appsList);
        mList.setAdapter(adapter);
        this.mClickListener = listener;
        return this;
    }

    /**
     * Builder settings are fixed here; title and items live in the inflated view, so they can
     * still change after create.
     */
    public SingleChoiceAlertDialog create() {
        mDialog = builder.create();
        return this;
    }

    public void show() {
        // Lazy creation lets callers skip create; isShowing, getWindow and dismiss need mDialog,
        // so call create or show before them.
        if(mDialog == null) {
            create();
        }
        mDialog.show();
    }

    public boolean isShowing() { return mDialog.isShowing(); }
    public Window getWindow() { return mDialog.getWindow(); }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * 앱 목록을 단일 선택으로 보여주는 adapter
     */
    public class SingleChoiceAdapter extends BaseAdapter {

        private ArrayList<AppsInfo> mItems;

        public SingleChoiceAdapter(ArrayList<AppsInfo> list) {
            this.mItems = list;
        }

        @Override
        public int getCount() {
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems == null ? null : mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            SingleChoiceHolder holder;

            // Row views are recycled: a new view gets a holder stored in its tag and a reused view
            // returns it, so findViewById runs once per view.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_associate_simple, parent, false);
                holder = new SingleChoiceHolder(view);
                view.setTag(holder);
            } else {
                holder = (SingleChoiceHolder) view.getTag();
            }

            holder.bind(position, view);
            return view;
        }

        public class SingleChoiceHolder {
            private ImageView homeIcon;
            private TextView textApp;

            public SingleChoiceHolder(View v) {
                homeIcon = v.findViewById(R.id.image_home);
                textApp = v.findViewById(R.id.app_name);
            }

            /**
             * Sets a fresh click listener on every bind, so a recycled view reports its current
             * position rather than the one it first showed.
             */
            public void bind(final int position, View v) {

                homeIcon.setImageDrawable(mItems.get(position).getIcon());
                textApp.setText(isPackage ? mItems.get(position).getLabelName() : mItems.get(position).getActivityName());

                v.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mClickListener.onClick(mDialog, position);
                    }
                });

            }
        }
    }
}
