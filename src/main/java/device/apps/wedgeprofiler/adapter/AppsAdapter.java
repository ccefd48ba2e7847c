/*
 * Backs a list of apps with row views that show each app's label, activity name and icon, and
 * highlight the rows the user has selected. Selection lives in a SparseBooleanArray keyed by row
 * position, separate from the app list. setAssociateApps installs both the list and the selection.
 * The toggle, select and remove methods change that state and then refresh the list. Both fields
 * start null, so setAssociateApps must run before any selection method or getCheckedItemCount.
 */
package device.apps.wedgeprofiler.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import device.apps.wedgeprofiler.R;
import device.apps.wedgeprofiler.model.AppsInfo;

import java.util.ArrayList;

/**
 * {@link BaseAdapter} for displaying a list of {@link AppsInfo}.
 */
public class AppsAdapter extends BaseAdapter {

    private ArrayList<AppsInfo> mAppsInfo;
    private Context mContext;
    /**
     * Holds only true entries, because unselected positions are deleted rather than stored as
     * false, so size() is the number of selected rows. Keys are positions, so removing an app does
     * not shift them.
     */
    private SparseBooleanArray mSelectedItemsIds;

    public AppsAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null selection is replaced by an empty one. A non-null selection is kept as the same
     * object, so changes made here are seen by whoever passed it in.
     */
    public void setAssociateApps(ArrayList<AppsInfo> appsInfo, SparseBooleanArray selectedItemsIds) {
        if (selectedItemsIds == null) {
            mSelectedItemsIds = new SparseBooleanArray();
        }else {
            mSelectedItemsIds = selectedItemsIds;
        }
        mAppsInfo = appsInfo;
        this.notifyDataSetChanged();
    }

    public ArrayList<AppsInfo> getAssociateApps(){
        return mAppsInfo;
    }

    public void setAppsToggleSelection(int position) {
        // SparseBooleanArray.get returns false for a missing key, so a position never touched
        // becomes selected. For example, toggling 3 twice adds key 3 and then deletes it.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        mSelectedItemsIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes by ArrayList equality and leaves selection keys unchanged, so a selected position
     * can end up pointing at a different app afterwards.
     */
    public void remove(AppsInfo appsInfo){
        mAppsInfo.remove(appsInfo);
        notifyDataSetChanged();
    }

    public void selectView(int position, boolean value) {
        // Deleting on false, instead of putting false, keeps getCheckedItemCount equal to the
        // number of selected rows.
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }

    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    public int getCheckedItemCount() {
        return mSelectedItemsIds.size();
    }

    @Override
    public int getCount() {
        return mAppsInfo == null ? 0 : mAppsInfo.size();
    }

    @Override
    public Object getItem(int i) {
        return mAppsInfo == null ? 0 : mAppsInfo.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        AppsViewHolder holder;

        // A new row is inflated only when there is no recycled view to reuse. The holder is stored
        // in the view's tag so later calls skip the findViewById lookups.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.item_associate_app, viewGroup, false);
            holder = new AppsViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (AppsViewHolder) view.getTag();
        }

        holder.bind(position, view);
        return view;
    }

    public class AppsViewHolder {

        private final ImageView mSelectImage;
        private final ImageView mHomeImage;
        private final TextView mAppActivityName;
        private final TextView mAppLabelName;

        public AppsViewHolder(View view) {
            mHomeImage = view.findViewById(R.id.image_home);
            mSelectImage = view.findViewById(R.id.image_select);
            mAppActivityName = view.findViewById(R.id.app_activity);
            mAppLabelName = view.findViewById(R.id.app_label);
        }

        public void bind(int position, View view) {
            mAppActivityName.setText(mAppsInfo.get(position).getActivityName());
            // Falls back to the package name when the label is null or empty.
            mAppLabelName.setText(mAppsInfo.get(position).getLabelName() == null || mAppsInfo.get(position).getLabelName().isEmpty() ?
                                mAppsInfo.get(position).getPackageName() : mAppsInfo.get(position).getLabelName());
            mHomeImage.setImageDrawable(mAppsInfo.get(position).getIcon());
            selectItem(position, view);
        }

        private void selectItem(int position, View view) {
            // A missing position counts as unselected, which hides the check image and sets the
            // unselected background.
            mSelectImage.setVisibility(mSelectedItemsIds.get(position) ? View.VISIBLE : View.INVISIBLE);

            view.setBackground(mSelectedItemsIds.get(position) ?
                    mContext.getResources().getDrawable(R.drawable.bg_select) :
                    mContext.getResources().getDrawable(R.drawable.bg_not_select));
        }
    }
}
