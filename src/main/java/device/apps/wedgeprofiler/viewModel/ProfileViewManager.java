/*
 * Connects the profile screens to WedgeProfileManager: it reads, adds, updates and removes stored
 * profiles through the injected manager and keeps one pending associated-app list for the profile
 * being edited. getInstance creates a single shared instance lazily, and the constructor asks the
 * application component to inject mWedgeProfileManager, which every other method relies on. An
 * edit flow reads a profile with getEditProfiles and may replace its app list with
 * setEditAssociateApps; clearEditAssociateApps drops that list so the next getEditAssociateApps
 * reads from storage again.
 */
package device.apps.wedgeprofiler.viewModel;

import device.apps.wedgeprofiler.WPApplication;
import device.apps.wedgeprofiler.manager.WedgeProfileManager;
import device.apps.wedgeprofiler.model.entity.ProfilesCfgEntity;
import device.apps.wedgeprofiler.model.entity.ProfilesEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProfileViewManager {
    private static ProfileViewManager mProfileViewManager = null;
    @Inject
    WedgeProfileManager mWedgeProfileManager;

    //add profile data
    private ArrayList<String> mNewAssociateApps = null;

    public ProfileViewManager() {
        WPApplication.getApplicationComponent().inject(this);
    }

    public static ProfileViewManager getInstance() {
        if (mProfileViewManager == null) {
            mProfileViewManager = new ProfileViewManager();
        }
        return mProfileViewManager;
    }

    public String getAdmin() {
        return mWedgeProfileManager.getWedgeProfilesAdminPD();
    }

    /**
     * Returns a new list holding each stored entity's copy() result, or an empty list when the
     * manager has no configuration, so callers never receive null.
     */
    public ArrayList<ProfilesEntity> getWedgeProfiles() {
        ProfilesCfgEntity profilesCfgEntity = mWedgeProfileManager.getWedgeProfilesCfgEntity();
        ArrayList<ProfilesEntity> newEntities = new ArrayList<>();
        if (profilesCfgEntity == null) {
            return newEntities;
        }
        List<ProfilesEntity> profilesEntities = profilesCfgEntity.getProfilesEntity();
        for (ProfilesEntity profilesEntity : profilesEntities) {
            newEntities.add(profilesEntity.copy());
        }
        return newEntities;
    }

    public void reloadWedgeProfiles() {
        mWedgeProfileManager.reloadProfiles();
    }

    public void addWedgeProfilesData(ProfilesEntity profilesEntity) {
        mWedgeProfileManager.addWedgeProfilesEntity(profilesEntity);
    }

    public void updateWedgeProfilesData(int index, ProfilesEntity profilesEntity) {
        mWedgeProfileManager.updateWedgeProfilesEntity(index, profilesEntity);
    }

    public void removeWedgeProfilesData(ArrayList<ProfilesEntity> profilesEntities) {
        mWedgeProfileManager.removeWedgeProfilesEntity(profilesEntities);
    }

    /**
     * profileId is used as a list index. A negative id, or any exception such as a missing
     * configuration or an out-of-range index, yields a new empty ProfilesEntity; for example, -1
     * returns one without touching the manager.
     */
    public ProfilesEntity getEditProfiles(int profileId) {
        if (profileId >= 0) {
            try {
                return mWedgeProfileManager.getWedgeProfilesCfgEntity().getProfilesEntity().get(profileId).copy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ProfilesEntity();
    }

    public ArrayList<String> getEditAssociateApps(int profileId) {
        // a fresh copy is built from the stored profile unless an edited list was set
        ArrayList<String> associateApps = mNewAssociateApps;
        // With no pending list and a negative id the result is null. A non-negative id reads the
        // stored profile outside any try block, so an out-of-range id throws here.
        if (associateApps == null && profileId >= 0) {
            associateApps = new ArrayList<>();
            for (String asocAppsInfo : mWedgeProfileManager.getWedgeProfilesCfgEntity().getProfilesEntity().get(profileId).getAssociated_apps()) {
                associateApps.add(asocAppsInfo);
            }
        }

        return associateApps;
    }

    public void setEditAssociateApps(int profileId, ArrayList<String> asocApps) {
        // profileId is ignored, and the list object itself is stored, so later changes by the
        // caller show here.
        mNewAssociateApps = asocApps;
    }

    public void clearEditAssociateApps() {
        // clear() empties the same list object that callers received from getEditAssociateApps,
        // not only this field.
        if (mNewAssociateApps != null) {
            mNewAssociateApps.clear();
        }
        mNewAssociateApps = null;
    }


}
