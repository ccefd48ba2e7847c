/*
 * Holds the selected profile entries as a SparseBooleanArray in one MutableLiveData, posted with
 * setValue on the main thread and read either as observable LiveData or as a current snapshot.
 */
package device.apps.wedgeprofiler.viewModel;

import android.util.SparseBooleanArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MainViewModel extends ViewModel {
    private MutableLiveData<SparseBooleanArray> liveData_selectedProfileIds = new MutableLiveData<>();

    public void postSelectedProfileIdLiveData(SparseBooleanArray wedgeProfileIds) {
        liveData_selectedProfileIds.setValue(wedgeProfileIds);
    }

    public LiveData<SparseBooleanArray> getSelectedProfileIdsLiveData() {
        return liveData_selectedProfileIds;
    }

    /**
     * Returns the posted array object itself, so changes the caller makes to it show in later
     * reads; null before any post.
     */
    public SparseBooleanArray getSelectedProfileIds() {
        if(liveData_selectedProfileIds == null) return null;
        return liveData_selectedProfileIds.getValue();
    }

}
