/*
 * Base for edit screens. onCreate runs hooks in a fixed order: binding, toolbar, layout, the
 * launching intent, view model, then saved state. The options menu shows a set action or a delete
 * action depending on mAct, and it turns the home button into a close icon that goes back. Picking
 * the set action calls the setProfiles hook.
 */
package device.apps.wedgeprofiler.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import device.apps.wedgeprofiler.R;

public class BaseSetAct extends BaseAct {

    /**
     * Null until onCreateOptionsMenu runs.
     */
    private Menu mMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        initToolbar();
        initLayout();
        // The launching intent is handled before initViewModel, with saved state applied last.
        processIntent(getIntent());
        initViewModel();
        initSaveInstance(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_set, menu);
        mMenu = menu;
        // Depends on mAct, so mAct should be set before the menu is created. Calling createMenu
        // earlier would find mMenu still null.
        createMenu();
        // Assumes a support action bar exists by the time the menu is created.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
        return true;
    }

    public void createMenu(){
        // Both delete modes show only the delete item. Every other mode, including null, shows
        // only the set item.
        if (mAct == Act.DELETE || mAct == Act.ASSOCIATE_APP_DELETE) {
            mMenu.findItem(R.id.action_set).setVisible(false);
            mMenu.findItem(R.id.action_delete).setVisible(true);
        }
        else {
            mMenu.findItem(R.id.action_set).setVisible(true);
            mMenu.findItem(R.id.action_delete).setVisible(false);
        }
    }

    public void updateSetMenu(boolean isShow){
        // The guard lets this be called before the menu exists, in which case it does nothing.
        if (mMenu != null) {
            mMenu.findItem(R.id.action_set).setVisible(isShow);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_set:
                setProfiles();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty hook for subclasses, called when the set action is picked.
     */
    protected void setProfiles(){
    }

    protected void initViewModel() {
    }

    protected void initSaveInstance(Bundle savedInstanceState) {
    }

    protected void processIntent(Intent intent) {
    }

    protected void initBinding() {
    }

    protected void initLayout() {
    }

    protected void initToolbar(){}
}
