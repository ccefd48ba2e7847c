/*
 * Holds the profile being edited in one MutableLiveData: postLiveDataProfiles replaces it through
 * setValue on the main thread, getLiveDataProfiles lets screens observe changes, and getProfiles
 * reads the current value, which is null before the first post.
 */
package device.apps.wedgeprofiler.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import device.apps.wedgeprofiler.model.entity.ProfilesEntity;

public class EditViewModel extends ViewModel {
    private MutableLiveData<ProfilesEntity> liveData_Profiles = new MutableLiveData<>();

    public void postLiveDataProfiles(ProfilesEntity profilesEntity) {
        liveData_Profiles.setValue(profilesEntity);
    }

    public LiveData<ProfilesEntity> getLiveDataProfiles() {
        return liveData_Profiles;
    }

    public ProfilesEntity getProfiles() {
        return liveData_Profiles.getValue();
    }
}
