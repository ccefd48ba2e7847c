/*
 * Runs the screen that creates or edits one wedge profile. processIntent picks NEW or EDIT mode
 * and the list position. initSaveInstance loads the matching ProfilesEntity from
 * ProfileViewManager into EditViewModel, and the observer redraws every field from it. Each edit
 * callback from the editor views changes the view model's entity and posts it back, which redraws
 * the screen again. setProfiles validates the entity, attaches the associated apps held by the
 * manager, then adds or updates it in the manager and closes.
 */
package device.apps.wedgeprofiler;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import device.apps.wedgeprofiler.base.Act;
import device.apps.wedgeprofiler.base.BaseSetAct;
import device.apps.wedgeprofiler.control.WedgeAlertDialog;
import device.apps.wedgeprofiler.control.event.OnEditFinishEvent;
import device.apps.wedgeprofiler.databinding.ActWpNewBinding;
import device.apps.wedgeprofiler.model.entity.CustomIntentEntity;
import device.apps.wedgeprofiler.model.entity.ProfilesEntity;
import device.apps.wedgeprofiler.model.entity.WedgeEntity;
import device.apps.wedgeprofiler.model.entity.WedgeModeEntity;
import device.apps.wedgeprofiler.util.DLog;
import device.apps.wedgeprofiler.viewModel.EditViewModel;
import device.apps.wedgeprofiler.viewModel.ProfileViewManager;

import java.util.ArrayList;

import javax.inject.Inject;

public class WedgeProfilerNew extends BaseSetAct implements OnEditFinishEvent {
    @Inject
    ProfileViewManager mProfileViewManager;
    private ActWpNewBinding binding;
    /**
     * Index of the profile in the manager's list in edit mode. It stays -1 for a new profile, so
     * isProfileNameValid then compares against every stored name.
     */
    private int mPosition = -1;
    /**
     * Holds the working copy of the profile. Every edit callback reads it with getProfiles() and
     * writes it back with postLiveDataProfiles.
     */
    private EditViewModel mEditViewModel;

    /**
     * Fires whenever the view model posts a profile, both on the first load and after each edit,
     * so the views follow the working copy.
     */
    private Observer<ProfilesEntity> mProfileEditObserver = new Observer<ProfilesEntity>() {
        @Override
        public void onChanged(ProfilesEntity profilesEntity) {
            if (mAct == Act.NEW) {
                DLog.logd("WedgeProfilerNew observe NEW");
            } else {
                DLog.logd("WedgeProfilerNew observe name is " + profilesEntity.getName());
            }
            updateProfiles(profilesEntity);
        }
    };

    @Override
    protected void onDestroy() {
        // The associated apps being edited are held by the manager, not by this activity, so they
        // are cleared when the screen is closed; a recreated screen keeps them.
        if (isFinishing()) {
            mProfileViewManager.clearEditAssociateApps();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void initSaveInstance(Bundle savedInstanceState) {

        // Only the first creation loads from the manager. After recreation, the view model scoped
        // to this activity still holds the edits in progress, and reloading would overwrite them.
        // This needs mEditViewModel from initViewModel and mPosition from processIntent to be set
        // already.
        if (savedInstanceState == null) {
            mEditViewModel.postLiveDataProfiles(mProfileViewManager.getEditProfiles(mPosition));
        }
    }

    @Override
    public void initViewModel() {

        // ViewModelProvider(this) returns the same EditViewModel for this activity across
        // recreation. observe(this, ...) ties the observer to the activity's lifecycle.
        mEditViewModel = new ViewModelProvider(this).get(EditViewModel.class);
        mEditViewModel.getLiveDataProfiles().observe(this, mProfileEditObserver);
    }

    @Override
    protected void initBinding() {
        // The injected value is replaced on the next line, so the rest of the class uses the
        // manager returned by getInstance().
        WPApplication.getApplicationComponent().inject(this);
        mProfileViewManager = ProfileViewManager.getInstance();
        // The views touched by initToolbar, initListener and updateProfiles all come from this
        // binding, so it must exist before they run.
        binding = DataBindingUtil.setContentView(this, R.layout.act_wp_new);
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.appbar.toolbar);
    }

    @Override
    protected void initLayout() {
        super.initLayout();
        initListener();
    }

    /**
     * Registers this activity as the finish callback on every editor view. Each view then reports
     * its result through the OnEditFinishEvent methods below, which branch on the view id.
     */
    protected void initListener() {
        binding.editviewName.setEditFinishEvent(this);
        binding.editswitchEnabled.setEditFinishEvent(this);
        binding.editviewApps.setEditFinishEvent(this);
        binding.editviewResult.setEditFinishEvent(this);
        binding.editviewTerminator.setEditFinishEvent(this);
        binding.editswitchBarcodeId.setEditFinishEvent(this);
        binding.editviewGs.setEditFinishEvent(this);
        binding.editviewPrefix.setEditFinishEvent(this);
        binding.editviewSuffix.setEditFinishEvent(this);
        binding.editviewCharset.setEditFinishEvent(this);
        binding.editviewAction.setEditFinishEvent(this);
        binding.editviewCategory.setEditFinishEvent(this);
        binding.editviewExtraResult.setEditFinishEvent(this);
        binding.editviewExtraByte.setEditFinishEvent(this);
        binding.editviewExtraString.setEditFinishEvent(this);
        binding.editviewExtraLength.setEditFinishEvent(this);
        binding.editviewExtraLetter.setEditFinishEvent(this);
        binding.editviewExtraModifier.setEditFinishEvent(this);
        binding.editviewExtraTime.setEditFinishEvent(this);
        binding.editviewExtraName.setEditFinishEvent(this);
        binding.editviewExtraId.setEditFinishEvent(this);
        binding.editviewExtraType.setEditFinishEvent(this);
        binding.editviewExtraSource.setEditFinishEvent(this);
    }

    @Override
    protected void processIntent(Intent intent) {
        // Any EDIT extra means edit mode, and its int value is the list position; getIntExtra
        // falls back to 0 only when that value is not an int. Without the extra, mPosition stays
        // -1.
        if (intent != null && intent.hasExtra("EDIT")) {
            setAct(Act.EDIT);
            setTitle(getString(R.string.edit_profile));
            mPosition = intent.getIntExtra("EDIT", 0);
        } else {
            setAct(Act.NEW);
            setTitle(getString(R.string.new_profile));
        }
        DLog.logd("New processIntent mPosition is " + mPosition);
    }

    /**
     * Ignores a null profile. Otherwise it copies the name, the enabled switch, the wedge mode and
     * the wedge settings into the views, then the custom intent fields. It reads
     * getWedgeModeEntity(), getWedgeEntity() and getCustomIntentEntity() without null checks, so
     * the posted profile must already contain those parts.
     */
    private void updateProfiles(ProfilesEntity profilesEntity) {
        if (profilesEntity == null) {
            return;
        }
        binding.editviewName.setValue(profilesEntity.getName());
        binding.editswitchEnabled.setSwitchOn(profilesEntity.isEnabled());

        binding.editviewResult.setValue(profilesEntity.getWedgeModeEntity().getResult_type());
        binding.editviewTerminator.setValue(profilesEntity.getWedgeModeEntity().getTerminator());

        binding.editswitchBarcodeId.setSwitchOn(profilesEntity.getWedgeEntity().isTransmit_barcode_id());
        binding.editviewGs.setValue(profilesEntity.getWedgeEntity().getGroup_separator());
        binding.editviewPrefix.setValue(profilesEntity.getWedgeEntity().getPrefix());
        binding.editviewSuffix.setValue(profilesEntity.getWedgeEntity().getSuffix());
        binding.editviewCharset.setValue(profilesEntity.getWedgeEntity().getCharset());

        updateCustomIntentProfiles(profilesEntity);
    }

    private void updateCustomIntentProfiles(ProfilesEntity profilesEntity) {
        // Custom intent fields are only active for result type 4
        boolean enabled = profilesEntity.getWedgeModeEntity().getResult_type() == 4;
        binding.editviewAction.setCustomIntentSubTitle(profilesEntity.getCustomIntentEntity().getAction(), enabled);
        binding.editviewCategory.setCustomIntentSubTitle(profilesEntity.getCustomIntentEntity().getCategory(), enabled);

        binding.editviewExtraResult.setCustomIntentSubTitle(profilesEntity.getCustomIntentEntity().getEx_decode_result(), enabled);
        binding.editviewExtraByte.setCustomIntentSubTitle(profilesEntity.getCustomIntentEntity().getEx_decode_bytes_value(), enabled);
        binding.editviewExtraString.setCustomIntentSubTitle(profilesEntity.getCustomIntentEntity().getEx_decode_string_value(), enabled);
        binding.editviewExtraLength.setCustomIntentSubTitle(profilesEntity.getCustomIntentEntity().getEx_decode_length(), enabled);
        binding.editviewExtraLetter.setCustomIntentSubTitle(profilesEntity.getCustomIntentEntity().getEx_decode_letter(), enabled);
        binding.editviewExtraModifier.setCustomIntentSubTitle(profilesEntity.getCustomIntentEntity().getEx_decode_modifier(), enabled);
        binding.editviewExtraTime.setCustomIntentSubTitle(profilesEntity.getCustomIntentEntity().getEx_decode_time(), enabled);
        binding.editviewExtraName.setCustomIntentSubTitle(profilesEntity.getCustomIntentEntity().getEx_symbol_name(), enabled);
        binding.editviewExtraId.setCustomIntentSubTitle(profilesEntity.getCustomIntentEntity().getEx_symbol_id(), enabled);
        binding.editviewExtraType.setCustomIntentSubTitle(profilesEntity.getCustomIntentEntity().getEx_symbol_type(), enabled);
        binding.editviewExtraSource.setCustomIntentSubTitle(profilesEntity.getCustomIntentEntity().getEx_symbol_source(), enabled);

    }

    /**
     * Handles the text dialogs. On a rejected name it shows a warning and returns false without
     * dismissing the dialog. Otherwise it dismisses the dialog and returns true. A missing
     * WedgeEntity or CustomIntentEntity is created before the value is set, so the first edit of a
     * prefix, suffix or custom intent value works on a profile lacking that part.
     */
    @Override
    public boolean onEditStringFinish(AlertDialog alertDialog, View v, String result) {
        DLog.logd("onEditStringFinish result : " + result);
        ProfilesEntity profiles = mEditViewModel.getProfiles();
        switch (v.getId()) {
            case R.id.editview_name:
                // A name of only spaces, such as "   ", trims to length 0 and is rejected like an
                // empty one. TextUtils.isEmpty already covers null and "".
                if (result == null || TextUtils.isEmpty(result) || result.trim().length() == 0) {
                    new WedgeAlertDialog(this, "Sorry", getString(R.string.profile_blank), "", "OK").show();
                    return false;
                } else if (!isProfileNameValid(result)) {
                    new WedgeAlertDialog(this, "Sorry", getString(R.string.profile_name_already_used, result), "", "OK").show();
                    return false;
                }
                profiles.setName(result);
                break;
            case R.id.editview_prefix:
                if (profiles.getWedgeEntity() == null) {
                    profiles.setWedgeEntity(new WedgeEntity());
                }
                profiles.getWedgeEntity().setPrefix(result);
                break;
            case R.id.editview_suffix:
                if (profiles.getWedgeEntity() == null) {
                    profiles.setWedgeEntity(new WedgeEntity());
                }
                profiles.getWedgeEntity().setSuffix(result);
                break;
            case R.id.editview_action:
                if (profiles.getCustomIntentEntity() == null) {
                    profiles.setCustomIntentEntity(new CustomIntentEntity());
                }
                profiles.getCustomIntentEntity().setAction(result);
                break;
            case R.id.editview_category:
                if (profiles.getCustomIntentEntity() == null) {
                    profiles.setCustomIntentEntity(new CustomIntentEntity());
                }
                profiles.getCustomIntentEntity().setCategory(result);
                break;
            case R.id.editview_extra_result:
                if (profiles.getCustomIntentEntity() == null) {
                    profiles.setCustomIntentEntity(new CustomIntentEntity());
                }
                profiles.getCustomIntentEntity().setEx_decode_result(result);
                break;
            case R.id.editview_extra_byte:
                if (profiles.getCustomIntentEntity() == null) {
                    profiles.setCustomIntentEntity(new CustomIntentEntity());
                }
                profiles.getCustomIntentEntity().setEx_decode_bytes_value(result);
                break;
            case R.id.editview_extra_string:
                if (profiles.getCustomIntentEntity() == null) {
                    profiles.setCustomIntentEntity(new CustomIntentEntity());
                }
                profiles.getCustomIntentEntity().setEx_decode_string_value(result);
                break;
            case R.id.editview_extra_length:
                if (profiles.getCustomIntentEntity() == null) {
                    profiles.setCustomIntentEntity(new CustomIntentEntity());
                }
                profiles.getCustomIntentEntity().setEx_decode_length(result);
                break;
            case R.id.editview_extra_letter:
                if (profiles.getCustomIntentEntity() == null) {
                    profiles.setCustomIntentEntity(new CustomIntentEntity());
                }
                profiles.getCustomIntentEntity().setEx_decode_letter(result);
                break;
            case R.id.editview_extra_modifier:
                if (profiles.getCustomIntentEntity() == null) {
                    profiles.setCustomIntentEntity(new CustomIntentEntity());
                }
                profiles.getCustomIntentEntity().setEx_decode_modifier(result);
                break;
            case R.id.editview_extra_time:
                if (profiles.getCustomIntentEntity() == null) {
                    profiles.setCustomIntentEntity(new CustomIntentEntity());
                }
                profiles.getCustomIntentEntity().setEx_decode_time(result);
                break;
            case R.id.editview_extra_name:
                if (profiles.getCustomIntentEntity() == null) {
                    profiles.setCustomIntentEntity(new CustomIntentEntity());
                }
                profiles.getCustomIntentEntity().setEx_symbol_name(result);
                break;
            case R.id.editview_extra_id:
                if (profiles.getCustomIntentEntity() == null) {
                    profiles.setCustomIntentEntity(new CustomIntentEntity());
                }
                profiles.getCustomIntentEntity().setEx_symbol_id(result);
                break;
            case R.id.editview_extra_type:
                if (profiles.getCustomIntentEntity() == null) {
                    profiles.setCustomIntentEntity(new CustomIntentEntity());
                }
                profiles.getCustomIntentEntity().setEx_symbol_type(result);
                break;
            case R.id.editview_extra_source:
                if (profiles.getCustomIntentEntity() == null) {
                    profiles.setCustomIntentEntity(new CustomIntentEntity());
                }
                profiles.getCustomIntentEntity().setEx_symbol_source(result);
                break;
        }
        // Reached for any id, including ids the switch does not list, so the entity is reposted
        // and the dialog closed even when nothing changed.
        mEditViewModel.postLiveDataProfiles(profiles);
        alertDialog.dismiss();
        return true;
    }

    /**
     * Switch changes apply directly and have no dialog to dismiss. The enabled flag lives on the
     * profile itself; barcode-id transmission lives on its WedgeEntity, which is created if
     * absent.
     */
    @Override
    public void onEditSwitchFinish(View v, boolean result) {
        DLog.logd("onEditSwitchFinish result : " + result);
        ProfilesEntity profiles = mEditViewModel.getProfiles();
        switch (v.getId()) {
            case R.id.editswitch_enabled:
                profiles.setEnabled(result);
                break;
            case R.id.editswitch_barcode_id:
                if (profiles.getWedgeEntity() == null) {
                    profiles.setWedgeEntity(new WedgeEntity());
                }
                profiles.getWedgeEntity().setTransmit_barcode_id(result);
                break;
        }
        mEditViewModel.postLiveDataProfiles(profiles);
    }

    /**
     * Select results are int choices. Result type and terminator are stored on WedgeModeEntity,
     * and group separator and charset on WedgeEntity, each created if absent.
     */
    @Override
    public void onEditSelectFinish(View v, int result) {
        DLog.logd("onEditSelectFinish result : " + result);
        ProfilesEntity profiles = mEditViewModel.getProfiles();
        switch (v.getId()) {
            case R.id.editview_result:
                if (profiles.getWedgeModeEntity() == null) {
                    profiles.setWedgeModeEntity(new WedgeModeEntity());
                }
                profiles.getWedgeModeEntity().setResult_type(result);
                // Refreshes the custom intent fields at once so their flag follows the new type.
                // For example, picking 4 passes true and any other value passes false.
                updateCustomIntentProfiles(profiles);
                break;
            case R.id.editview_terminator:
                if (profiles.getWedgeModeEntity() == null) {
                    profiles.setWedgeModeEntity(new WedgeModeEntity());
                }
                profiles.getWedgeModeEntity().setTerminator(result);
                break;

            // WedgeEntity ****************************************************************************************
            case R.id.editview_gs:
                if (profiles.getWedgeEntity() == null) {
                    profiles.setWedgeEntity(new WedgeEntity());
                }
                profiles.getWedgeEntity().setGroup_separator(result);
                break;
            case R.id.editview_charset:
                if (profiles.getWedgeEntity() == null) {
                    profiles.setWedgeEntity(new WedgeEntity());
                }
                profiles.getWedgeEntity().setCharset(result);
                break;
        }
        mEditViewModel.postLiveDataProfiles(profiles);
    }

    /**
     * Opens the associated-app screen. In edit mode it also passes mPosition so that screen works
     * on this profile's apps. The chosen apps stay in the manager until setProfiles reads them.
     */
    @Override
    public void onEditAppFinish(View v) {
        if (mAct == Act.NEW) {
            startActivity(this, Act.ASSOCIATE_APP_NEW);
        } else if (mAct == Act.EDIT) {
            startActivity(this, Act.ASSOCIATE_APP_EDIT, mPosition);
        }
    }

    /**
     * Checks run in order, and only the first failing one sets a dialog: missing name, then
     * duplicate name (new profiles only), then no associated apps. For example, a new profile with
     * an empty name and no apps shows just the name warning. In edit mode the duplicate check
     * happens instead in onEditStringFinish when the name is changed.
     */
    @Override
    public void setProfiles() {
        super.setProfiles();
        DLog.logd("New set Profiles");
        ProfilesEntity profiles = mEditViewModel.getProfiles();
        WedgeAlertDialog dialog = null;
        if (profiles == null || profiles.getName() == null || profiles.getName().isEmpty()) {
            dialog = new WedgeAlertDialog(this, "Warning", getString(R.string.input_profile_name), "", "OK");
        }
        if (dialog == null && mAct == Act.NEW) {
            if (!isProfileNameValid(profiles.getName())) {
                dialog = new WedgeAlertDialog(this, "Warning", getString(R.string.profile_name_already_used, profiles.getName()), "", "OK");
            }
        }

        // Get associated apps
        profiles.setAssociated_apps(mProfileViewManager.getEditAssociateApps(mAct == Act.NEW ? -1 : mPosition));
        if (dialog == null && (profiles.getAssociated_apps() == null || profiles.getAssociated_apps().size() == 0)) {
            dialog = new WedgeAlertDialog(this, "Warning", getString(R.string.add_associate_apps), "", "OK");
        }

        if (dialog != null) {
            dialog.show();
            return;
        }

        // On success the profile is appended or replaces the one at mPosition. finish() then makes
        // isFinishing() true, so onDestroy clears the manager's edit apps.
        if (mAct == Act.NEW) {
            mProfileViewManager.addWedgeProfilesData(profiles);
        } else if (mAct == Act.EDIT) {
            mProfileViewManager.updateWedgeProfilesData(mPosition, profiles);
        }
        showToast(getString(R.string.profile_save_success));
        finish();
    }

    /**
     * Uses an exact, case-sensitive equals match, skipping the profile being edited. With no
     * stored profiles, every name passes.
     */
    private boolean isProfileNameValid(String profileName) {
        ArrayList<ProfilesEntity> profiles = mProfileViewManager.getWedgeProfiles();
        for (int i = 0; i < profiles.size(); i++) {
            // Example: editing position 2 with names A, B, C, renaming to C passes because index 2
            // is skipped, while B fails at index 1.
            if (i != mPosition && profiles.get(i).getName().equals(profileName)) {
                return false;
            }
        }
        return true;
    }
}
