/*
 * Main screen activity that lists wedge profiles from the injected ProfileViewManager and puts
 * creating, editing and deleting them behind an administrator mode. Setup runs through overridden
 * hooks. initBinding injects dependencies and inflates the layout, initLayout wires the toolbar,
 * drawer and admin switch, and initList attaches the adapter and loads data; onResume reloads
 * again. ADMIN_MODE is mirrored to the switch and a stored preference, and decides whether the
 * list allows multi-select deletion and whether taps or the add button open another screen.
 * Checked positions survive recreation through MainViewModel, and an open password dialog is
 * rebuilt from saved state.
 */
package device.apps.wedgeprofiler;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.navigation.NavigationView;

import device.apps.wedgeprofiler.adapter.ProfilesAdapter;
import device.apps.wedgeprofiler.base.Act;
import device.apps.wedgeprofiler.base.BaseMainAct;
import device.apps.wedgeprofiler.control.WedgeAlertDialog;
import device.apps.wedgeprofiler.control.event.WedgeAlertDialogListener;
import device.apps.wedgeprofiler.databinding.ActWpMainBinding;
import device.apps.wedgeprofiler.model.entity.ProfilesEntity;
import device.apps.wedgeprofiler.preference.Preference;
import device.apps.wedgeprofiler.preference.PreferenceEnum;
import device.apps.wedgeprofiler.util.DLog;
import device.apps.wedgeprofiler.util.Decrypt;
import device.apps.wedgeprofiler.viewModel.MainViewModel;
import device.apps.wedgeprofiler.viewModel.ProfileViewManager;

import java.util.ArrayList;

import javax.inject.Inject;

public class WedgeProfilerMain extends BaseMainAct
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, CompoundButton
        .OnCheckedChangeListener, AdapterView.OnItemClickListener {

    /**
     * Holds the current admin state. It is changed only by updateAdmin, which also syncs the
     * switch, the stored preference and the list's choice mode.
     */
    private boolean ADMIN_MODE = false;

    private ActWpMainBinding mMainBinding;
    private MainViewModel mMainViewModel;
    private SwitchCompat mSwitchAdminMode;
    private WedgeAlertDialog adminDialog;

    /**
     * Assigned through the application component's inject call in initBinding.
     * WedgeProfilerMain_MembersInjector writes this field directly, so it must not be private.
     */
    @Inject
    ProfileViewManager mProfileViewManager;
    private ProfilesAdapter mProfilesAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the password dialog so it is not left showing over an activity that no longer
        // exists.
        if (adminDialog != null)
            adminDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a visible dialog is flagged. The dialog object itself is not saved, so
        // onRestoreInstanceState reads this flag and builds a new one.
        if (adminDialog != null && adminDialog.isShowing())
            outState.putBoolean("SHOW", true);
        // Hands the adapter's checked positions to the view model, which outlives recreation.
        // updateWedgeList reads them back through getSelectedProfileIds on the next load.
        mMainViewModel.postSelectedProfileIdLiveData(mProfilesAdapter.getSelectedIds());
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getBoolean yields false when the key is absent, so a bundle saved without an open dialog
        // reopens nothing.
        if (savedInstanceState.getBoolean("SHOW")) {
            showAdminModeDlg();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, so the list reflects the stored
        // profiles then.
        reload();
    }

    public void initViewModel() {
        super.initViewModel();
        mMainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
    }

    @Override
    protected void initBinding() {
        // Injects mProfileViewManager, which reload and the password dialog depend on, then
        // inflates the data-bound layout that every other view reference here comes from.
        WPApplication.getApplicationComponent().inject(this);
        mMainBinding = DataBindingUtil.setContentView(this, R.layout.act_wp_main);
    }

    protected void initLayout() {
        setSupportActionBar(mMainBinding.appbar.toolbar);
        mMainBinding.tung.textTung.setText(R.string.tung_wedge_profile);

        // Ties the toolbar's drawer icon to the drawer layout; syncState makes the icon match the
        // drawer's current open or closed state.
        final ActionBarDrawerToggle toggle =
                new ActionBarDrawerToggle(this, mMainBinding.drawerLayout, mMainBinding.appbar.toolbar,
                        R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mMainBinding.drawerLayout.addDrawerListener(toggle);
        toggle.setDrawerIndicatorEnabled(true);
        toggle.setHomeAsUpIndicator(R.drawable.ic_close);
        toggle.syncState();
        mMainBinding.navView.setNavigationItemSelectedListener(this);
        // Raises the navigation view above sibling views so its items receive touches.
        mMainBinding.navView.bringToFront();
        mMainBinding.navView.getHeaderView(0).findViewById(R.id.drawer_close).setOnClickListener(this);
        mMainBinding.fab.fabAddWp.setOnClickListener(this);
        // The admin switch is the action view of a navigation menu item, so it has to be fetched
        // through the menu rather than the binding.
        mSwitchAdminMode = (SwitchCompat) mMainBinding.navView.getMenu().findItem(R.id.nav_admin_mode)
                .getActionView();
        mSwitchAdminMode.setOnCheckedChangeListener(this);

        // Restores admin mode from the stored preference; updateAdmin also sets the list's choice
        // mode to match.
        updateAdmin(Preference.getInstance(this).getPreference(PreferenceEnum.ADMIN));

    }

    @Override
    protected void initList() {
        mProfilesAdapter = new ProfilesAdapter(this);
        mMainBinding.appbar.listProfiles.setAdapter(mProfilesAdapter);
        mMainBinding.appbar.listProfiles.setOnItemClickListener(this);

        // MULTIPLE_MODAL, set only in admin mode, is what lets a long press start the delete
        // action mode handled by the listener below.
        updateDeleteMode();

        mMainBinding.appbar.listProfiles.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
            @Override
            public void onItemCheckedStateChanged(final ActionMode mode, final int position, final long id,
                                                  final boolean checked) {
                DLog.loge("Profiles selected position : " + position + ", checked :" + checked);
                // The adapter keeps its own toggled selection, and showDeleteDlg reads that
                // selection to decide what to delete.
                mProfilesAdapter.setProfilesToggleSelection(position);
            }

            @Override
            public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
                // While deleting, the drawer is locked closed and the add button hidden;
                // onDestroyActionMode reverses both.
                showDeleteToolbar(true);
                final MenuInflater inflater = mode.getMenuInflater();
                inflater.inflate(R.menu.menu_delete, menu);
                mode.setTitle(R.string.delete_profile);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
                // Returns false because the menu does not change after creation.
                return false;
            }

            @Override
            public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
                if (item.getItemId() == R.id.action_delete) {
                    showDeleteDlg(mode);
                    return true;
                }
                return false;
            }

            @Override
            public void onDestroyActionMode(final ActionMode mode) {
                showDeleteToolbar(false);
                // Clears the adapter selection however the mode ends, whether after a delete or a
                // back press.
                mProfilesAdapter.removeSelection();
            }
        });

        reload();
    }

    private void updateDeleteMode() {
        // CHOICE_MODE_NONE outside admin mode blocks long-press selection, so the delete action
        // mode cannot start.
        mMainBinding.appbar.listProfiles.setChoiceMode(ADMIN_MODE ? AbsListView.CHOICE_MODE_MULTIPLE_MODAL
                : AbsListView
                .CHOICE_MODE_NONE);
    }

    private boolean reload() {
        DLog.logd("load WedgeProfiles");
        // Failures are logged and return false. The list keeps whatever it showed before.
        try {
            mProfileViewManager.reloadWedgeProfiles();
            updateWedgeList();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void updateWedgeList() {
        ArrayList<ProfilesEntity> wps = mProfileViewManager.getWedgeProfiles();

        // The empty-state panel shows when the list is null or has no items. For example, zero
        // profiles make linearTung VISIBLE, while three profiles hide it.
        mMainBinding.tung.linearTung.setVisibility(wps != null && wps.size() != 0 ? View.GONE : View.VISIBLE);

        // Passes the new data together with the positions saved in onSaveInstanceState, so earlier
        // checks are restored.
        mProfilesAdapter.setProfiles(wps, mMainViewModel.getSelectedProfileIds());
    }

    private void showDeleteToolbar(final boolean show) {
        mMainBinding.drawerLayout.
                setDrawerLockMode(show ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
        mMainBinding.fab.fabAddWp.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showDeleteDlg(final ActionMode mode) {
        final WedgeAlertDialog dlg = new WedgeAlertDialog(this, "Confirm", getString(R.string.confirm_delete), "NO", "YES");
        dlg.setListener(new WedgeAlertDialogListener() {
            @Override
            public void onPositiveFinish() {
                final SparseBooleanArray selected = mProfilesAdapter.getSelectedIds();

                // Walks from the last entry down. Going forward, each removal would shift later
                // items down one place, and getItem would return the wrong profile. For example,
                // with positions 1 and 3 selected, 3 is removed first and 1 still names the same
                // profile.
                for (int i = (selected.size() - 1); i >= 0; i--) {
                    if (selected.valueAt(i)) {
                        final ProfilesEntity selectedItem = (ProfilesEntity) mProfilesAdapter.getItem(selected.keyAt(i));
                        mProfilesAdapter.remove(selectedItem);
                    }
                }
                // Ending the mode runs onDestroyActionMode, which unlocks the drawer, shows the
                // add button and clears the adapter selection.
                mode.finish();
                selected.clear();
                // Passes the adapter's remaining profiles, after the removals above, to the
                // manager.
                mProfileViewManager.removeWedgeProfilesData(mProfilesAdapter.getProfiles());
                // Refreshes the list, and shows the empty-state panel if every profile was
                // deleted.
                updateWedgeList();
            }

            @Override
            public void onNegativeFinish() {
            }
        });
        dlg.show();
    }

    private void closeDrawer() {
        mMainBinding.drawerLayout.closeDrawer(GravityCompat.START);
    }


    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.nav_reload) {
            // The drawer closes either way. On failure there is no toast, because reload has
            // already printed the exception.
            boolean reloaded = reload();
            closeDrawer();
            if (reloaded) {
                showToast(getString(R.string.reload_success));
            }
        }
        // Returning false leaves the tapped item unhighlighted in the drawer.
        return false;
    }

    private void showAdminModeDlg() {
        // Kept in a field so onSaveInstanceState and onDestroy can check and dismiss it.
        adminDialog = new WedgeAlertDialog(this, "", "Input the administrator password", "CANCEL", "OK");
        final EditText input = new EditText(this);
        input.setTextColor(getColor(R.color.mainColor));

        // The EditText sits in a FrameLayout so the dialog_margin insets apply on both sides.
        FrameLayout fl = new FrameLayout(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        input.setLayoutParams(params);
        fl.addView(input);

        adminDialog.setView(fl);
        // Not cancelable, so the only way out is one of the two buttons, and each of them sets the
        // admin state.
        adminDialog.setCancelable(false);
        adminDialog.setListener(new WedgeAlertDialogListener() {
            @Override
            public void onNegativeFinish() {

                // Cancel turns the switch back off, undoing the tap that opened the dialog.
                updateAdmin(false);
            }

            @Override
            public void onPositiveFinish() {

                if (TextUtils.isEmpty(input.getText().toString())) {
                    showToast("Wrong password");
                    updateAdmin(false);
                    return;
                }

                // The typed text is compared with the stored admin value after Decrypt. An empty
                // decrypt result counts as a wrong password.
                String decryptStr = Decrypt.decrypt(WedgeProfilerMain.this, mProfileViewManager.getAdmin());

                if (TextUtils.isEmpty(decryptStr) || !decryptStr.equals(input.getText().toString())) {
                    showToast("Wrong password");
                    updateAdmin(false);
                } else if (decryptStr.equals(input.getText().toString())) {
                    updateAdmin(true);
                    closeDrawer();
                    adminDialog.dismiss();
                }
            }
        });
        adminDialog.show();
    }

    private void updateAdmin(boolean isAdmin) {
        ADMIN_MODE = isAdmin;
        // setChecked fires onCheckedChanged; because the switch is not pressed, that calls
        // updateAdmin again with the same value. The switch then no longer changes, so the chain
        // stops there.
        mSwitchAdminMode.setChecked(ADMIN_MODE);
        // Persisted so initLayout restores the same mode the next time the activity is created.
        Preference.getInstance(this).putPreference(PreferenceEnum.ADMIN, ADMIN_MODE);
        updateDeleteMode();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and leaves the screen only when the drawer is already
        // closed.
        if (mMainBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.drawer_close) {
            closeDrawer();
        } else if (v.getId() == R.id.fab_add_wp) {
            // Adding needs admin mode; otherwise a toast asks the user to enable it.
            if (!ADMIN_MODE) {
                showToast(getString(R.string.set_admin));
                return;
            }
            startActivity(this, Act.NEW);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed tells a user's tap apart from setChecked calls in code. Only a tap that turns
        // the switch on asks for the password; turning it off, or any change made in code, goes
        // straight to updateAdmin.
        if (isChecked && buttonView.isPressed()) {
            showAdminModeDlg();
            return;
        }
        updateAdmin(isChecked);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ADMIN_MODE) {
            startActivity(this, Act.EDIT, position);
        } else {
            showToast(getString(R.string.set_admin));
        }
    }
}
