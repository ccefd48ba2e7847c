/*
 * Base for list screens. onCreate calls four empty hooks in a fixed order (binding, view model,
 * layout, list) for subclasses to fill in. It adds the main options menu, whose info item shows a
 * dialog with the app name and version. If that dialog is open when the activity is recreated, it
 * is shown again after restore.
 */
package device.apps.wedgeprofiler.base;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import device.apps.wedgeprofiler.R;
import device.apps.wedgeprofiler.control.WedgeAlertDialog;

public class BaseMainAct extends BaseAct {

    private WedgeAlertDialog infoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        initViewModel();
        initLayout();
        initList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_info) {
            showInfo();
        }
        // Still passes every item to the superclass, including the info item after it has been
        // handled.
        return super.onOptionsItemSelected(item);
    }

    private void showInfo() {
        // Stays "Unknown" when the package lookup throws, or when it returns null.
        String versionName = "Unknown";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (pInfo != null)
                versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        infoDialog = new WedgeAlertDialog(this, "",
                getString(R.string.app_name) + " v" + versionName, null, "OK");
        infoDialog.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves a flag only while the dialog is showing, since the dialog itself is not kept
        // across recreation.
        if (infoDialog != null && infoDialog.isShowing()) {
            outState.putBoolean("INFO_SHOW", true);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle.getBoolean defaults to false when the key is absent, so a missing flag shows
        // nothing.
        if (savedInstanceState.getBoolean("INFO_SHOW"))
            showInfo();
    }

    protected void initViewModel() {
    }

    protected void initBinding() {
    }

    protected void initList() {
    }

    protected void initLayout() {
    }

}
