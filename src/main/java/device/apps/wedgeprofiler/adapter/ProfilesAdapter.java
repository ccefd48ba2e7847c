/*
 * Backs a list of profiles with rows that show each profile's name and mark the selected rows with
 * a check image and background. Selection is a SparseBooleanArray keyed by row position, and it
 * holds only true entries. setProfiles and setSelectedIds replace that state; the toggle, select
 * and remove methods change it and then refresh the list. Both fields start null, so setProfiles
 * must run before the selection methods are used.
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
import device.apps.wedgeprofiler.model.entity.ProfilesEntity;
import device.apps.wedgeprofiler.util.DLog;

import java.util.ArrayList;

/**
 * {@link BaseAdapter} for displaying a list of {@link ProfilesEntity}.
 */
public class ProfilesAdapter extends BaseAdapter {

    private ArrayList<ProfilesEntity> mProfiles;
    private Context mContext;
    private SparseBooleanArray mSelectedItemsIds;

    public ProfilesAdapter(Context context) {
        mContext = context;
    }

    public void setProfiles(ArrayList<ProfilesEntity> profiles, SparseBooleanArray selectedItemsIds) {
        // A null selection becomes an empty one, while a non-null selection is shared with the
        // caller rather than copied.
        if (selectedItemsIds == null) {
            mSelectedItemsIds = new SparseBooleanArray();
        }else {
            mSelectedItemsIds = selectedItemsIds;
        }
        mProfiles = profiles;
        this.notifyDataSetChanged();
    }

    public void setProfilesToggleSelection(int position) {
        // A position with no entry reads as false, so toggling it selects it, and toggling again
        // deletes the key.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        mSelectedItemsIds.clear();
        notifyDataSetChanged();
    }

    public void remove(ProfilesEntity profile){
        // Removes by list equality without shifting the position keys in the selection.
        mProfiles.remove(profile);
        notifyDataSetChanged();
    }

    public void selectView(int position, boolean value) {
        // Deleting instead of storing false keeps size() equal to the number of selected rows.
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }

    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    public void setSelectedIds(SparseBooleanArray selectedItemsIds) {
        DLog.logd("setSelectedIds : " + selectedItemsIds);
        // A null argument leaves the current selection and list unchanged and triggers no refresh.
        if (selectedItemsIds == null){
            return;
        }
        // Unlike setProfiles, this clones the array, so later changes on either side stay
        // independent.
        mSelectedItemsIds = selectedItemsIds.clone();
        DLog.logd("mSelectedItemsIds : " + mSelectedItemsIds);
        this.notifyDataSetChanged();
    }

    public int getCheckedItemCount() {
        return mSelectedItemsIds.size();
    }

    public ArrayList<ProfilesEntity> getProfiles(){
        return mProfiles;
    }

    @Override
    public int getCount() {
        return mProfiles == null ? 0 : mProfiles.size();
    }

    @Override
    public Object getItem(int i) {
        return mProfiles == null ? 0 : mProfiles.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ProfilesViewHolder holder;

        // Inflates a row only when nothing is recycled, and caches the holder in the view's tag.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.item_wedge_profile, viewGroup, false);
            holder = new ProfilesViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ProfilesViewHolder) view.getTag();
        }

        holder.bind(position, view);
        return view;
    }

    public class ProfilesViewHolder {

        private final TextView mWedgeProfileTitle;
        private final ImageView mSelectImage;
        private View mView;

        public ProfilesViewHolder(View view) {
            mView = view;
            mSelectImage = view.findViewById(R.id.image_select);
            mWedgeProfileTitle = view.findViewById(R.id.wedge_title);
        }

        public void bind(int position, View view) {
            mWedgeProfileTitle.setText(mProfiles.get(position).getName());
            selectItem(position, view);
        }

        private void selectItem(int position, View view) {
            // A missing key means unselected, which gives an invisible check image and the
            // unselected background.
            mSelectImage.setVisibility(mSelectedItemsIds.get(position) ? View.VISIBLE : View.INVISIBLE);

            view.setBackground(mSelectedItemsIds.get(position) ?
                    mContext.getResources().getDrawable(R.drawable.bg_select) :
                    mContext.getResources().getDrawable(R.drawable.bg_not_select));
        }
    }
}
