/*
 * Lets the user edit the list of package/activity pairs attached to one profile, shown as a
 * multi-select list. On a fresh start it loads the stored "package/activity" strings for mPosition
 * from ProfileViewManager, plus the launchable installed packages, into AssociateViewModel. The
 * observer on the associate list then pushes every change into AppsAdapter. Adding goes through
 * two dialogs: pick an app, then pick one of its activities, which is checked for duplicates and
 * appended. Deleting goes through the list's contextual action mode and a confirm dialog.
 * setProfiles writes the list back as strings and finishes.
 */
package device.apps.wedgeprofiler;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import device.apps.wedgeprofiler.adapter.AppsAdapter;
import device.apps.wedgeprofiler.base.Act;
import device.apps.wedgeprofiler.base.BaseSetAct;
import device.apps.wedgeprofiler.control.SingleChoiceAlertDialog;
import device.apps.wedgeprofiler.control.WedgeAlertDialog;
import device.apps.wedgeprofiler.control.event.WedgeAlertDialogListener;
import device.apps.wedgeprofiler.databinding.ActWpAssociateAppBinding;
import device.apps.wedgeprofiler.model.AppsInfo;
import device.apps.wedgeprofiler.util.DLog;
import device.apps.wedgeprofiler.viewModel.AssociateViewModel;
import device.apps.wedgeprofiler.viewModel.ProfileViewManager;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class WedgeProfilerAssociateApp extends BaseSetAct implements View.OnClickListener {
    private ActWpAssociateAppBinding mAssociateBinding;
    private AssociateViewModel mAssociateViewModel;
    private SingleChoiceAlertDialog appDialog;
    private SingleChoiceAlertDialog activityDialog;
    private AppsAdapter mAppsAdapter;
    @Inject
    ProfileViewManager mProfileViewManager;

    /**
     * Profile index being edited; stays -1 for a new profile. processIntent sets it from the
     * "EDIT" extra, defaulting to 0 if that extra holds no int. It is passed to
     * getEditAssociateApps when loading and to setEditAssociateApps when saving.
     */
    private int mPosition = -1;

    /**
     * Each post to the associate-list LiveData arrives here and redraws the list. It is observed
     * with this activity as lifecycle owner, so it stops once the activity is destroyed.
     */
    private Observer<ArrayList<AppsInfo>> mAssociateObserver = new Observer<ArrayList<AppsInfo>>() {
        @Override
        public void onChanged(ArrayList<AppsInfo> associateApps) {
            DLog.logd("WedgeProfilerAssociateApp observe associateApps size is " +
                    (associateApps == null ? 0 : associateApps.size()));
            updateAssociateApps(associateApps);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog windows from outliving the activity.
        if (appDialog != null)
            appDialog.dismiss();
        if (activityDialog != null)
            activityDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flags record which dialog was open so that onRestoreInstanceState can reopen it. The
        // checked rows are parked in the ViewModel, which survives recreation, so
        // updateAssociateApps can reapply them.
        if (appDialog != null && appDialog.isShowing())
            outState.putBoolean("APP_SHOW", true);
        if (activityDialog != null && activityDialog.isShowing())
            outState.putBoolean("ACTIVITY_SHOW", true);
        mAssociateViewModel.postSelectedAppsIdLiveData(mAppsAdapter.getSelectedIds());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getBoolean gives false for a missing key, so only dialogs that were showing come back.
        // The activity dialog reopens with the app that postLiveDataShowAppsInfo stored when it
        // was picked.
        if (savedInstanceState.getBoolean("APP_SHOW"))
            showAppDialog();
        if (savedInstanceState.getBoolean("ACTIVITY_SHOW"))
            showActivityDialog(mAssociateViewModel.getShowAppsInfo());
    }

    @Override
    protected void initSaveInstance(Bundle savedInstanceState) {
        // The lists are loaded only on a fresh start. After recreation the ViewModel still holds
        // them, and reloading would replace the user's unsaved additions and deletions.
        if (savedInstanceState == null) {
            mAssociateViewModel.postLiveDataListAssociateAppsInfo(getConvertAppsInfo(mProfileViewManager.getEditAssociateApps(mPosition)));
            mAssociateViewModel.postLiveDataInstalledAppsInfo(getInstalledAppsInfoList());
        }
    }

    @Override
    protected void initViewModel() {
        // Scoped to this activity, so the same ViewModel instance is returned after a
        // configuration change.
        mAssociateViewModel = new ViewModelProvider(this).get(AssociateViewModel.class);
        mAssociateViewModel.getLiveDataAssociateAppsInfo()
                .observe(this, mAssociateObserver);

    }

    @Override
    protected void initBinding() {
        WPApplication.getApplicationComponent().inject(this);
        mProfileViewManager = ProfileViewManager.getInstance();
        // mAssociateBinding is assigned here and read by initToolbar, initLayout and
        // updateAssociateApps, so those depend on this running first.
        mAssociateBinding = DataBindingUtil.setContentView(this, R.layout.act_wp_associate_app);
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(mAssociateBinding.appbar.toolbar);
    }

    @Override
    protected void initLayout() {
        mAssociateBinding.fab.fabAddWp.setOnClickListener(this);
        mAssociateBinding.tung.textTung.setText(R.string.tung_associated_app);
        initList();
    }

    private void initList() {
        ListView listView = findViewById(R.id.listProfiles);
        listView.setAdapter(mAppsAdapter = new AppsAdapter(this));
        // In MULTIPLE_MODAL mode a long press starts the action mode below, and each later tap
        // checks or unchecks a row.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                DLog.loge("Apps selected position : " + position);
                // The adapter keeps its own selection and toggles it by position, rather than
                // using the checked flag.
                mAppsAdapter.setAppsToggleSelection(position);
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                showDeleteToolbar(true);
                mode.getMenuInflater().inflate(R.menu.menu_delete, menu);
                mode.setTitle(R.string.delete_associated_apps);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the framework the menu was not changed.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_delete) {
                    showDeleteDlg(mode);
                    return true;
                }
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                showDeleteToolbar(false);
                // Runs whenever the mode ends, whether after a delete or on back, so the adapter's
                // selection never outlives the mode.
                mAppsAdapter.removeSelection();
            }
        });
    }

    private void showDeleteToolbar(boolean visible) {
        // Hides the add button while the delete bar is up and shows it again afterwards.
        mAssociateBinding.fab.fabAddWp.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void showDeleteDlg(ActionMode mode) {
        WedgeAlertDialog dialog = new WedgeAlertDialog(WedgeProfilerAssociateApp.this,
                "Confirm", getString(R.string.confirm_delete), "NO", "YES");
        dialog.setListener(new WedgeAlertDialogListener() {
            @Override
            public void onPositiveFinish() {
                SparseBooleanArray selected = mAppsAdapter.getSelectedIds();
                // Keys are row positions, walked from the highest down so each removal leaves the
                // lower positions valid. With rows 1 and 3 selected, removing 3 first keeps row 1
                // in place. Removing 1 first would shift the old row 3 to position 2.
                for (int i = (selected.size() - 1); i >= 0; i--) {
                    if (selected.valueAt(i)) {
                        AppsInfo deleteApps = (AppsInfo) mAppsAdapter.getItem(selected.keyAt(i));
                        mAppsAdapter.remove(deleteApps);
                    }
                }
                mode.finish();
                selected.clear();
                // Posting the remaining rows updates the ViewModel copy so the deletion survives
                // recreation, and the observer redraws the list.
                mAssociateViewModel.postLiveDataListAssociateAppsInfo(mAppsAdapter.getAssociateApps());
            }

            @Override
            public void onNegativeFinish() {

            }
        });
        dialog.show();
    }

    @Override
    protected void processIntent(Intent intent) {
        setTitle(getString(R.string.associate_apps));
        // The "EDIT" extra marks editing an existing profile at the given index. Without it, the
        // screen builds a new profile.
        if (intent != null && intent.hasExtra("EDIT")) {
            setAct(Act.ASSOCIATE_APP_EDIT);
            mPosition = intent.getIntExtra("EDIT", 0);
        } else
            setAct(Act.ASSOCIATE_APP_NEW);
    }

    private void updateAssociateApps(ArrayList<AppsInfo> associateApps) {
        // The empty-list hint shows only when there are no associations.
        mAssociateBinding.tung.linearTung.setVisibility(associateApps.size() == 0 ? View.VISIBLE : View.GONE);
        mAppsAdapter.setAssociateApps(associateApps, mAssociateViewModel.getSelectedAppsIds());
    }

    @Override
    public void onClick(View v) {
        showAppDialog();
    }

    @Override
    public void setProfiles() {
        super.setProfiles();
        ArrayList<String> associateApps = getConvertApps(mAppsAdapter.getAssociateApps());
        if (mAct == Act.ASSOCIATE_APP_NEW)
            mProfileViewManager.setEditAssociateApps(-1, associateApps);
        else if (mAct == Act.ASSOCIATE_APP_EDIT)
            mProfileViewManager.setEditAssociateApps(mPosition, associateApps);
        finish();

    }

    private void showAppDialog() {
        // The installed list comes from the ViewModel, so packages are queried once in
        // initSaveInstance, not each time the dialog opens.
        ArrayList<AppsInfo> installedAppsInfo = mAssociateViewModel.getInstalledAppsInfo();
        appDialog = new SingleChoiceAlertDialog(this, true)
                .setTitle(getString(R.string.select_app))
                .create();
        appDialog.setSingleChoiceItems(installedAppsInfo,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        // BUTTON_POSITIVE is negative and can never be a list index, so one
                        // listener tells the button apart from item taps.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            dialog.dismiss();
                            return;
                        }
                        showActivityDialog(installedAppsInfo.get(which));
                        // The picked app is kept in the ViewModel so the activity dialog can be
                        // rebuilt after recreation.
                        mAssociateViewModel.postLiveDataShowAppsInfo(installedAppsInfo.get(which));
                    }
                });
        appDialog.show();
        updateDialogSize(appDialog);
    }

    private void showActivityDialog(AppsInfo selectAppsInfo) {
        // PackageInfo.activities is null when a package declares no activities; that case goes to
        // the not-found dialog instead.
        if (selectAppsInfo != null && selectAppsInfo.getActivityInfoList() != null) {
            ArrayList<AppsInfo> installedActivitiesInfo = getInstalledAppsActivityInfoList(selectAppsInfo);
            activityDialog = new SingleChoiceAlertDialog(this, false)
                    .setTitle(getString(R.string.select_activity))
                    .setSingleChoiceItems(installedActivitiesInfo,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                dialog.dismiss();
                                return;
                            }
                            ArrayList<AppsInfo> associateApps = mAppsAdapter.getAssociateApps();
                            // A pair already in the list, matching on both package and activity
                            // name, shows an alert and leaves the dialog open for another pick.
                            if (!isActivityValid(associateApps, installedActivitiesInfo.get(which))) {
                                new WedgeAlertDialog(WedgeProfilerAssociateApp.this,
                                        getString(R.string.already_associated_title),
                                        getString(R.string.already_associated_content, installedActivitiesInfo.get(which).getPackageName() + "/"
                                                + installedActivitiesInfo.get(which).getActivityName()),
                                        "", "OK")
                                        .show();
                                return;
                            }
                            associateApps.add(installedActivitiesInfo.get(which));
                            // Posting the extended list redraws the rows through the observer and
                            // keeps the ViewModel current. Both dialogs then close.
                            mAssociateViewModel.postLiveDataListAssociateAppsInfo(associateApps);
                            dialog.dismiss();
                            if (appDialog != null)
                                appDialog.dismiss();
                        }
                    });
            activityDialog.show();
            updateDialogSize(activityDialog);
        } else {
            showNotFoundDialog(selectAppsInfo.getLabelName() + "(" + selectAppsInfo.getPackageName() + ")");
            DLog.loge("showActivityDialog package is " + selectAppsInfo.getPackageName() + ", getActivityInfoList size is 0");
        }
    }

    private void showNotFoundDialog(final String name) {
        new WedgeAlertDialog(this,
                getString(R.string.not_found),
                getString(R.string.not_found_comment) + name,
                null, "OK").show();
    }

    private void updateDialogSize(SingleChoiceAlertDialog dialog) {
        Display display = getWindowManager().getDefaultDisplay();
        // Full display width by 90% of the height; for example, a 1080×1920 display gives a
        // 1080×1728 dialog.
        dialog.getWindow().setLayout(display.getWidth(), (int) (display.getHeight() * 0.9));
    }

    /**
     * Rebuilds rows from stored strings, the reverse of getConvertApps. Labels and icons are
     * looked up per package, so a package that is no longer installed gets an empty label and the
     * fallback icon. A null list gives an empty one.
     */
    private ArrayList<AppsInfo> getConvertAppsInfo(ArrayList<String> packages) {
        ArrayList<AppsInfo> associateApps = new ArrayList<>();
        if (packages == null)
            return associateApps;
        for (String app : packages) {
            // Splits the stored "package/activity" form, e.g. "com.example.app/.Main" gives
            // ["com.example.app", ".Main"], and any parts after [1] are ignored. An entry without
            // a slash is left out, as the watch service skips it.
            String[] appName = app.split("/");
            if (appName.length < 2) {
                DLog.loge("getConvertAppsInfo app name is " + app + ", ERROR++++");
                continue;
            }
            associateApps.add(new AppsInfo(appName[0], getPackageLabel(appName[0]), null, appName[1], getPackageIcon(appName[0])));
        }
        return associateApps;
    }

    private ArrayList<String> getConvertApps(ArrayList<AppsInfo> packages) {
        ArrayList<String> associateApps = new ArrayList<>();
        if (packages == null)
            return associateApps;
        for (AppsInfo app : packages) {
            associateApps.add(app.getPackageName() + "/" + app.getActivityName());
        }
        return associateApps;
    }

    private Drawable getPackageIcon(String appPackageName) {
        Drawable drawableIcon;
        PackageManager packageManager = getPackageManager();
        try {
            drawableIcon = packageManager.getApplicationIcon(appPackageName);
        } catch (PackageManager.NameNotFoundException e) {
            DLog.loge("getPackageIcon unknown package");
            // Packages that are not installed fall back to the generic icon.
            drawableIcon = getDrawable(R.drawable.ic_android);
        }
        return drawableIcon;
    }

    private String getPackageLabel(String packageName) {
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return applicationInfo.loadLabel(getPackageManager()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any lookup failure yields an empty label instead of an exception.
        return "";
    }

    private final Comparator<AppsInfo> sDisplayNameComparator = new Comparator<AppsInfo>() {
        // Collator orders labels by the default locale's rules rather than by raw character codes.
        private final Collator collator = Collator.getInstance();

        @Override
        public int compare(AppsInfo lhs, AppsInfo rhs) {
            return collator.compare(lhs.getLabelName(), rhs.getLabelName());
        }
    };


    private ArrayList<AppsInfo> getInstalledAppsInfoList() {
        List<PackageInfo> packages = getPackageManager().getInstalledPackages(PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
        ArrayList<AppsInfo> installedAppsInfo = new ArrayList<>();
        for (PackageInfo packageInfo : packages) {
            // Skips this app itself and every package without a launcher intent; the rest are
            // sorted by label.
            if (packageInfo.packageName.equals(getPackageName()) ||
                    getPackageManager().getLaunchIntentForPackage(packageInfo.packageName) == null)
                continue;
            installedAppsInfo.add(new AppsInfo(packageInfo.packageName,
                    packageInfo.applicationInfo.loadLabel(getPackageManager()).toString(),
                    packageInfo.activities,
                    null,
                    packageInfo.applicationInfo.loadIcon(getPackageManager())));
        }
        Collections.sort(installedAppsInfo, sDisplayNameComparator);
        return installedAppsInfo;
    }

    // getActivityInfoList is android.content.pm.ActivityInfo[] with android.content.pm.PackageManager.GET_ACTIVITIES
    private ArrayList<AppsInfo> getInstalledAppsActivityInfoList(AppsInfo selectAppsInfo) {
        ArrayList<AppsInfo> installedActivityInfo = new ArrayList<>();
        try {
            // When the app has at least one activity, an extra entry with activity name "*" is
            // listed first, followed by one entry per declared activity.
            if (selectAppsInfo.getActivityInfoList().length > 0) {
                installedActivityInfo.add(new AppsInfo(selectAppsInfo.getPackageName(),
                        selectAppsInfo.getLabelName(),
                        null,
                        "*",
                        getPackageIcon(selectAppsInfo.getPackageName())));
            }
            // ActivityInfo.name is the activity's class name; every entry reuses the package's
            // label and icon.
            for (ActivityInfo activityInfo : selectAppsInfo.getActivityInfoList()) {
                installedActivityInfo.add(new AppsInfo(selectAppsInfo.getPackageName(),
                        selectAppsInfo.getLabelName(),
                        null,
                        activityInfo.name,
                        getPackageIcon(selectAppsInfo.getPackageName())));
            }
            return installedActivityInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null if building the list throws.
        return null;
    }

    /**
     * Returns false when the same package and activity names are already listed. Strings are
     * compared exactly, so "*" only matches another "*".
     */
    private boolean isActivityValid(ArrayList<AppsInfo> associateApps, AppsInfo newApp) {
        for (AppsInfo app : associateApps) {
            if (app.getPackageName().equals(newApp.getPackageName()) && app.getActivityName().equals(newApp.getActivityName()))
                return false;
        }
        return true;
    }
}
