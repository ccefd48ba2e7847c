/*
 * Base activity shared by the app's screens. It records the current mode in mAct and opens the
 * other screens by mode. startActivity picks the target class from the mode, and the overload that
 * takes a position also passes that position as an "EDIT" extra. mAct is set through setAct and
 * read by BaseSetAct to choose its menu items.
 */
package device.apps.wedgeprofiler.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import device.apps.wedgeprofiler.WedgeProfilerAssociateApp;
import device.apps.wedgeprofiler.WedgeProfilerMain;
import device.apps.wedgeprofiler.WedgeProfilerNew;
import device.apps.wedgeprofiler.base.event.BaseAction;

public class BaseAct extends AppCompatActivity implements BaseAction {

    /**
     * Stays null until setAct runs. BaseSetAct.createMenu compares it against the delete modes.
     */
    public Act mAct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void startActivity(Context context,Act act){
        Intent intent = new Intent();
        // Sets a target class only for MAIN, NEW and ASSOCIATE_APP_NEW.
        switch (act){
            case MAIN:
                intent.setClass(context, WedgeProfilerMain.class);
                break;
            case NEW:
                intent.setClass(context, WedgeProfilerNew.class);
                break;
            case ASSOCIATE_APP_NEW:
                intent.setClass(context, WedgeProfilerAssociateApp.class);
                break;
        }
        startActivity(intent);
    }

    public void startActivity(Context context,Act act, int position){
        Intent intent = new Intent();
        // EDIT and ASSOCIATE_APP_EDIT reuse the create screens and tell them apart through the
        // "EDIT" extra that carries the list position.
        switch (act){
            case EDIT:
                intent.setClass(context, WedgeProfilerNew.class);
                intent.putExtra("EDIT", position);
                break;
            case ASSOCIATE_APP_EDIT:
                intent.setClass(context, WedgeProfilerAssociateApp.class);
                intent.putExtra("EDIT", position);
                break;
        }
        startActivity(intent);
    }

    public void showToast(String text){
        Toast.makeText(this,text,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setAct(Act act) {
        mAct = act;
    }
}
