/*
 * Holds the state of the screens that choose apps to associate. Each of four values lives in its
 * own MutableLiveData: the list of associated app entries, one app entry being shown, the
 * installed apps, and a sparse map of selected positions. Every post method stores its value with
 * setValue, so it must run on the main thread and observers see the value at once. The getters
 * read the current value, which is null until the matching post has run, and only the associated
 * list is exposed as observable LiveData.
 */
package device.apps.wedgeprofiler.viewModel;

import android.util.SparseBooleanArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import device.apps.wedgeprofiler.model.AppsInfo;

import java.util.ArrayList;

public class AssociateViewModel extends ViewModel {
    private MutableLiveData<ArrayList<AppsInfo>> liveData_listAssociateAppsInfo = new MutableLiveData<>();
    private MutableLiveData<AppsInfo> liveData_showAppsInfo = new MutableLiveData<>();
    private MutableLiveData<ArrayList<AppsInfo>> liveData_installedAppsInfo = new MutableLiveData<>();
    private MutableLiveData<SparseBooleanArray> liveData_selectedAppsIds = new MutableLiveData<>();

    public void postLiveDataListAssociateAppsInfo(ArrayList<AppsInfo> appsInfos) {
        liveData_listAssociateAppsInfo.setValue(appsInfos);
    }

    public LiveData<ArrayList<AppsInfo>> getLiveDataAssociateAppsInfo() {
        return liveData_listAssociateAppsInfo;
    }

    public void postLiveDataShowAppsInfo(AppsInfo appsInfo) {
        liveData_showAppsInfo.setValue(appsInfo);
    }

    public AppsInfo getShowAppsInfo() {
        return liveData_showAppsInfo.getValue();
    }

    public void postLiveDataInstalledAppsInfo(ArrayList<AppsInfo> installedAppsInfo) {
        liveData_installedAppsInfo.setValue(installedAppsInfo);
    }

    public ArrayList<AppsInfo> getInstalledAppsInfo() {
        return liveData_installedAppsInfo.getValue();
    }

    public void postSelectedAppsIdLiveData(SparseBooleanArray wedgeProfileIds) {
        liveData_selectedAppsIds.setValue(wedgeProfileIds);
    }

    /**
     * The field is assigned at construction, so this returns the last posted array itself, or null
     * before any post.
     */
    public SparseBooleanArray getSelectedAppsIds() {
        if(liveData_selectedAppsIds == null) return null;
        return liveData_selectedAppsIds.getValue();
    }

}
