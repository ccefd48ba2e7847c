/*
 * Keeps the barcode scan service configured per app package: per-app wedge profiles are read from
 * and written back to a JSON store, while a single common profile saves the scan service's own
 * settings so they can be restored later. After injection, the constructor starts an asynchronous
 * count of stored common profiles. With none stored, the current scan-service settings are saved
 * and inserted; otherwise the stored one is loaded and applied. setProfiles is the switch point:
 * mWedgeSwitchState records whether a wedge profile or the common profile is active, and the first
 * switch from common to wedge saves the current settings before overwriting them. Database calls
 * run on an IO thread and report back on the main thread through onSuccessEvent and onErrorEvent.
 */
package device.apps.wedgeprofiler.manager;

import android.content.Context;
import android.text.TextUtils;

import device.apps.wedgeprofiler.Const;
import device.apps.wedgeprofiler.WPApplication;
import device.apps.wedgeprofiler.database.CommonProfile;
import device.apps.wedgeprofiler.database.CommonProfileDBManager;
import device.apps.wedgeprofiler.model.entity.CustomIntentEntity;
import device.apps.wedgeprofiler.model.entity.ProfilesCfgEntity;
import device.apps.wedgeprofiler.model.entity.ProfilesEntity;
import device.apps.wedgeprofiler.model.entity.WedgeEntity;
import device.apps.wedgeprofiler.model.entity.WedgeModeEntity;
import device.apps.wedgeprofiler.util.ConfigUtil;
import device.apps.wedgeprofiler.util.DLog;
import device.common.CustomIntentConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.inject.Inject;

public class WedgeProfileManager {

    @Inject
    Context mContext;

    @Inject
    CommonProfileDBManager mCommonProfileDBManager;

    /**
     * Source and target of the live scan settings: readCommonProfiles reads them from here and
     * setScanServiceProfiles pushes to it.
     */
    private ScanServiceManager mScanServiceManager = null;

    /**
     * Holds a one-element list with the backed-up common profile. It is null until the database
     * callbacks or readCommonProfiles fill it, and setProfiles does nothing while it is null.
     */
    private ProfilesCfgEntity mCommonProfilesCfgEntity = null;
    /**
     * Per-app profiles loaded from the JSON store; each add, update or remove writes this whole
     * object back.
     */
    private ProfilesCfgEntity mWedgeProfilesCfgEntity = null;

    /**
     * Which profile was last applied; starting at COMMON makes the first package with a matching
     * profile trigger a backup of the current settings.
     */
    private WedgeSwitch mWedgeSwitchState = WedgeSwitch.COMMON;

    /**
     * Tags each asynchronous database result so onSuccessEvent can decide what follows; only
     * QUERY_COUNT and QUERY lead to further work.
     */
    enum DBEvent {
        INSERT,
        UPDATE,
        DELETE,
        QUERY,
        QUERY_COUNT
    }

    enum WedgeSwitch {
        COMMON,
        WEDGE
    }

    public WedgeProfileManager() {
        // Injection must come first because initProfiles uses mContext and mCommonProfileDBManager
        // at once.
        WPApplication.getApplicationComponent().inject(this);
        mScanServiceManager = new ScanServiceManager();
        initProfiles();
    }

    /**
     * Afterwards setProfiles returns early until the common profile is rebuilt, which only
     * initProfiles (through its database callbacks) does; getWedgeProfilesCfgEntity returns null
     * until reloadProfiles or addWedgeProfilesEntity runs.
     */
    public void destroy() {
        mCommonProfilesCfgEntity = null;
        mWedgeProfilesCfgEntity = null;
    }

    public void initProfiles() {
        // This only starts the count; its result is posted to the main thread, so when this runs
        // on the main thread the wedge profiles below are loaded before onSuccessEvent reaches
        // setProfiles.
        queryCountDB();
        readWedgeProfiles();
    }

    /**
     * Re-reads only the per-app profiles; the common profile and the switch state stay as they
     * are.
     */
    public void reloadProfiles() {
        readWedgeProfiles();
    }

    /**
     * Saves the scan service's current settings as a single profile named "CommonProfile" with no
     * associated apps, keeps it as the only entry of mCommonProfilesCfgEntity and inserts it into
     * the database in the background. It has to run before a wedge profile is applied, because
     * afterwards the service would report the wedge values.
     */
    private void readCommonProfiles() {
        DLog.logd("readCommonProfiles");
        try {
            mCommonProfilesCfgEntity = new ProfilesCfgEntity();
            ArrayList<ProfilesEntity> profilesEntity = new ArrayList<>();
            {
                ProfilesEntity profilesEntityItem = new ProfilesEntity();

                WedgeModeEntity commonProfileWedgeMode = new WedgeModeEntity();

                CustomIntentEntity commonProfileCustomIntent = new CustomIntentEntity();

                WedgeEntity commonProfileWedge = new WedgeEntity();

                profilesEntityItem.setName("CommonProfile");
                commonProfileWedgeMode.setResult_type(mScanServiceManager.getResultType());
                commonProfileWedgeMode.setTerminator(mScanServiceManager.getTerminator());
                profilesEntityItem.setWedgeModeEntity(commonProfileWedgeMode);

                // Every custom intent field is copied one to one, so the backup reproduces the
                // service's whole current intent configuration.
                CustomIntentConfig customIntentConfig = mScanServiceManager.getCustomIntent();
                commonProfileCustomIntent.setAction(customIntentConfig.action);
                commonProfileCustomIntent.setCategory(customIntentConfig.category);
                commonProfileCustomIntent.setEx_decode_result(customIntentConfig.extraDecodeResult);
                commonProfileCustomIntent
                        .setEx_decode_bytes_value(customIntentConfig.extraDecodeBytesValue);
                commonProfileCustomIntent
                        .setEx_decode_string_value(customIntentConfig.extraDecodeStringValue);
                commonProfileCustomIntent.setEx_decode_length(customIntentConfig.extraDecodeLength);
                commonProfileCustomIntent.setEx_decode_letter(customIntentConfig.extraDecodeLetter);
                commonProfileCustomIntent
                        .setEx_decode_modifier(customIntentConfig.extraDecodeModifier);
                commonProfileCustomIntent.setEx_decode_time(customIntentConfig.extraDecodeTime);
                commonProfileCustomIntent.setEx_symbol_name(customIntentConfig.extraSymbolName);
                commonProfileCustomIntent.setEx_symbol_id(customIntentConfig.extraSymbolId);
                commonProfileCustomIntent.setEx_symbol_type(customIntentConfig.extraSymbolType);
                commonProfileCustomIntent.setEx_symbol_source(customIntentConfig.extraSource);
                profilesEntityItem.setCustomIntentEntity(commonProfileCustomIntent);

                commonProfileWedge.setTransmit_barcode_id(mScanServiceManager.getTransmitBarcodeId());
                commonProfileWedge.setGroup_separator(mScanServiceManager.getGroupSeparator());
                commonProfileWedge.setPrefix(mScanServiceManager.getPrefix());
                commonProfileWedge.setSuffix(mScanServiceManager.getSuffix());
                commonProfileWedge.setCharset(ConfigUtil.getCharset(mContext,
                        mScanServiceManager.getCharset()));
                profilesEntityItem.setWedgeEntity(commonProfileWedge);
                DLog.logd("readCommonProfiles prefix : " + commonProfileWedge.getPrefix()
                        + ", suffix : " + commonProfileWedge.getSuffix());

                profilesEntityItem.setAssociated_apps(null);
                profilesEntity.add(profilesEntityItem);
                mCommonProfilesCfgEntity.setProfilesEntity(profilesEntity);

                // The insert is asynchronous and its completion only logs, so
                // mCommonProfilesCfgEntity is usable immediately whatever the database outcome.
                insertDB(profilesEntityItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the in-memory per-app profiles with whatever WedgeProfileJsonReaderWriter returns.
     */
    private void readWedgeProfiles() {
        mWedgeProfilesCfgEntity = WedgeProfileJsonReaderWriter.getInstance(mContext)
                .readProfilesCfgEntity();
    }

    public ProfilesCfgEntity getWedgeProfilesCfgEntity() {
        return mWedgeProfilesCfgEntity;
    }

    /**
     * Lazily creates the container and its list, appends the entity and persists the whole
     * configuration; duplicates are not checked.
     */
    public void addWedgeProfilesEntity(ProfilesEntity entity) {
        DLog.logd("addWedgeProfilesEntity");
        if (mWedgeProfilesCfgEntity == null) {
            mWedgeProfilesCfgEntity = new ProfilesCfgEntity();
        }
        if (mWedgeProfilesCfgEntity.getProfilesEntity() == null) {
            ArrayList<ProfilesEntity> profiles = new ArrayList<>();
            mWedgeProfilesCfgEntity.setProfilesEntity(profiles);
        }
        mWedgeProfilesCfgEntity.getProfilesEntity().add(entity);
        WedgeProfileJsonReaderWriter.getInstance(mContext)
                .writeProfilesEntity(mWedgeProfilesCfgEntity);
    }

    /**
     * position must lie within the current list: set replaces an existing element and throws for
     * any other index, including every index on a freshly created empty list.
     */
    public void updateWedgeProfilesEntity(int position, ProfilesEntity entity) {
        DLog.logd("updateWedgeProfilesEntity position : " + position);
        if (mWedgeProfilesCfgEntity == null) {
            mWedgeProfilesCfgEntity = new ProfilesCfgEntity();
        }
        if (mWedgeProfilesCfgEntity.getProfilesEntity() == null) {
            ArrayList<ProfilesEntity> profiles = new ArrayList<>();
            mWedgeProfilesCfgEntity.setProfilesEntity(profiles);
        }
        mWedgeProfilesCfgEntity.getProfilesEntity().set(position, entity);
        WedgeProfileJsonReaderWriter.getInstance(mContext)
                .writeProfilesEntity(mWedgeProfilesCfgEntity);
    }

    /**
     * The argument is the complete list to keep, not the items to delete; it replaces the stored
     * list and is written out. Returns false and writes nothing when no configuration or list is
     * loaded.
     */
    public boolean removeWedgeProfilesEntity(ArrayList<ProfilesEntity> entity) {
        DLog.logd("removeWedgeProfilesEntity ");
        if (mWedgeProfilesCfgEntity != null && mWedgeProfilesCfgEntity.getProfilesEntity() != null) {
            mWedgeProfilesCfgEntity.setProfilesEntity(entity);
            WedgeProfileJsonReaderWriter.getInstance(mContext)
                    .writeProfilesEntity(mWedgeProfilesCfgEntity);
            return true;
        } else {
            DLog.loge("removeWedgeProfilesEntity mWedgeProfilesCfgEntity is null ERROR +++++");
            return false;
        }
    }

    /**
     * Returns the stored admin password when it is non-empty, otherwise Const.DEFAULT_ADMIN_PD, so
     * an empty string also falls back to the default.
     */
    public String getWedgeProfilesAdminPD() {
        if (mWedgeProfilesCfgEntity != null && mWedgeProfilesCfgEntity.getAdmin_password() != null
                && !TextUtils.isEmpty(mWedgeProfilesCfgEntity.getAdmin_password())) {
            return mWedgeProfilesCfgEntity.getAdmin_password();
        } else {
            return Const.DEFAULT_ADMIN_PD;
        }
    }

    /**
     * Applies the profile for pkgName as a four-way transition on mWedgeSwitchState. With no
     * matching profile it stays put if the common profile is active, otherwise it restores the
     * backed-up common profile. A matching profile while common is active is applied after a fresh
     * backup; while a wedge profile is active it is applied directly, so the backup still holds
     * the settings from before the first wedge profile.
     */
    public void setProfiles(String pkgName) {
        if (mCommonProfilesCfgEntity == null) {
            DLog.loge("Common Profile is nothing. ERROR+++++++++++++++++++++");
            return;
        }

        // A null result means pkgName has no wedge profile.
        ProfilesEntity profilesEntity = ConfigUtil
                .queryProfiles(mWedgeProfilesCfgEntity, pkgName);

        if (profilesEntity == null) {
            if (mWedgeSwitchState == WedgeSwitch.COMMON) {
                DLog.loge("Common Profile -> Common Profile : Do nothing.");
            } else{
                DLog.loge("Wedge Profile -> Common Profile : Apply Common Profile");
                // Switching to COMMON before applying makes getCustomIntentConfig start from a new
                // CustomIntentConfig, so the common profile's intent fields replace the current
                // ones instead of merging into them.
                mWedgeSwitchState = WedgeSwitch.COMMON;
                setScanServiceProfiles(mCommonProfilesCfgEntity.getProfilesEntity().get(0));
            }
        } else {
            if (mWedgeSwitchState == WedgeSwitch.COMMON) {
                DLog.loge("Common Profile -> Wedge Profile : Backup -> Apply Wedge Profile");
                // The backup is taken before the state changes and before any wedge value reaches
                // the scan service.
                readCommonProfiles();
                // Setting WEDGE before applying makes the custom intent merge into the service's
                // current configuration.
                mWedgeSwitchState = WedgeSwitch.WEDGE;
                setScanServiceProfiles(profilesEntity);
            } else{
                DLog.loge("Wedge Profile -> Wedge Profile : Apply Wedge Profile");
                mWedgeSwitchState = WedgeSwitch.WEDGE;
                setScanServiceProfiles(profilesEntity);
            }
        }
    }

    /**
     * Pushes each setting of profilesEntity to the scan service in order. An exception from any
     * step, such as a null sub-entity, is printed and stops the remaining steps, while settings
     * already sent stay applied.
     */
    private void setScanServiceProfiles(ProfilesEntity profilesEntity) {
        try {
            mScanServiceManager.setResultType(profilesEntity.getWedgeModeEntity().getResult_type());
            mScanServiceManager.setTerminator(profilesEntity.getWedgeModeEntity().getTerminator());

            CustomIntentConfig customIntentConfig
                    = getCustomIntentConfig(profilesEntity.getCustomIntentEntity());
            // A null result means the profile sets no custom intent values, so the service keeps
            // its current intent configuration.
            if (customIntentConfig != null) {
                mScanServiceManager.setCustomIntent(customIntentConfig);
            }

            mScanServiceManager
                    .setTransmitBarcodeId(profilesEntity.getWedgeEntity().isTransmit_barcode_id());
            mScanServiceManager
                    .setGroupSeparator(profilesEntity.getWedgeEntity().getGroup_separator());
            mScanServiceManager.setPrefix(profilesEntity.getWedgeEntity().getPrefix());
            mScanServiceManager.setSuffix(profilesEntity.getWedgeEntity().getSuffix());
            mScanServiceManager.setCharset(ConfigUtil.getCharset(mContext,
                    profilesEntity.getWedgeEntity().getCharset()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the stored common profile only while the common profile is active; in the WEDGE
     * state the stored backup is kept.
     */
    public void errorException() {
        DLog.loge("Exception Current State : " + mWedgeSwitchState);
        if (mWedgeSwitchState == WedgeSwitch.COMMON) {
            deleteDB();
        }
    }

    /**
     * Returns true as soon as any String field declared on CustomIntentEntity is non-null in
     * entity, checked by reflection, so non-String fields never count. A null entity makes the
     * field read throw, which is caught and yields false, the same result as an entity whose
     * String fields are all null.
     */
    private boolean isValidCustomIntent(CustomIntentEntity entity) {
        try {
            for (Field f : CustomIntentEntity.class.getDeclaredFields()) {
                f.setAccessible(true);
                if (f.getType() == String.class) {
                    String name = f.getName();
                    String value = (String) f.get(entity);
                    DLog.logd("CustomIntent : name = " + name + ", " + value);
                    if (value != null) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds the intent config to send: in the WEDGE state it starts from the service's current
     * config, otherwise from a new CustomIntentConfig, then overwrites only the fields the entity
     * sets. Example: in the WEDGE state with only action set, the current category and extras stay
     * and only the action changes.
     */
    private CustomIntentConfig getCustomIntentConfig(CustomIntentEntity entity) {
        if (!isValidCustomIntent(entity)) {
            return null;
        }

        CustomIntentConfig customIntentConfig = new CustomIntentConfig();
        if (mWedgeSwitchState == WedgeSwitch.WEDGE) {
            customIntentConfig = mScanServiceManager.getCustomIntent();
        }

        if (entity.getAction() != null) {
            customIntentConfig.action = entity.getAction();
        }
        if (entity.getCategory() != null) {
            customIntentConfig.category = entity.getCategory();
        }
        if (entity.getEx_decode_result() != null) {
            customIntentConfig.extraDecodeResult = entity.getEx_decode_result();
        }
        if (entity.getEx_decode_bytes_value() != null) {
            customIntentConfig.extraDecodeBytesValue = entity.getEx_decode_bytes_value();
        }
        if (entity.getEx_decode_string_value() != null) {
            customIntentConfig.extraDecodeStringValue = entity.getEx_decode_string_value();
        }
        if (entity.getEx_decode_length() != null) {
            customIntentConfig.extraDecodeLength = entity.getEx_decode_length();
        }
        if (entity.getEx_decode_letter() != null) {
            customIntentConfig.extraDecodeLetter = entity.getEx_decode_letter();
        }
        if (entity.getEx_decode_modifier() != null) {
            customIntentConfig.extraDecodeModifier = entity.getEx_decode_modifier();
        }
        if (entity.getEx_decode_time() != null) {
            customIntentConfig.extraDecodeTime = entity.getEx_decode_time();
        }
        if (entity.getEx_symbol_name() != null) {
            customIntentConfig.extraSymbolName = entity.getEx_symbol_name();
        }
        if (entity.getEx_symbol_id() != null) {
            customIntentConfig.extraSymbolId = entity.getEx_symbol_id();
        }
        if (entity.getEx_symbol_type() != null) {
            customIntentConfig.extraSymbolType = entity.getEx_symbol_type();
        }
        if (entity.getEx_symbol_source() != null) {
            customIntentConfig.extraSource = entity.getEx_symbol_source();
        }

        return customIntentConfig;
    }

    /**
     * Each database helper subscribes on the IO scheduler and observes on the Android main thread,
     * so onSuccessEvent and onErrorEvent always run on the main thread.
     */
    private void insertDB(ProfilesEntity profilesEntityItem) {
        mCommonProfileDBManager
                .insert(profilesEntityItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> onSuccessEvent(DBEvent.INSERT, 0, null),
                        throwable -> onErrorEvent(DBEvent.INSERT, throwable.toString()));
    }

    private void updateDB(ProfilesEntity profilesEntityItem) {
        mCommonProfileDBManager
                .update(profilesEntityItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> onSuccessEvent(DBEvent.UPDATE, 0, null),
                        throwable -> onErrorEvent(DBEvent.UPDATE, throwable.toString()));
    }

    private void deleteDB() {
        mCommonProfileDBManager
                .delete()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> onSuccessEvent(DBEvent.DELETE, 0, null),
                        throwable -> onErrorEvent(DBEvent.DELETE, throwable.toString()));
    }

    /**
     * Passes the stored row count to onSuccessEvent, which chooses between creating a fresh backup
     * and loading the stored one.
     */
    private void queryCountDB() {
        mCommonProfileDBManager
                .queryCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> onSuccessEvent(DBEvent.QUERY_COUNT, integer, null),
                        throwable -> onErrorEvent(DBEvent.QUERY_COUNT, throwable.toString()));
    }

    /**
     * Success reports count 1 so that onSuccessEvent's QUERY branch runs with the returned row.
     */
    private void queryDB() {
        mCommonProfileDBManager
                .query()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonProfile -> onSuccessEvent(DBEvent.QUERY, 1, commonProfile),
                        throwable -> onErrorEvent(DBEvent.QUERY, throwable.toString()));
    }

    /**
     * Continues the startup chain: a QUERY_COUNT of 0 saves and inserts the current settings, and
     * a non-zero count queries the stored row; INSERT, UPDATE and DELETE only log.
     */
    private void onSuccessEvent(DBEvent event, int count, CommonProfile commonProfile) {
        DLog.loge("DB Success : " + event + ", count : " + count
                + ",  commonProfile : " + commonProfile);

        if (event == DBEvent.QUERY_COUNT) {
            if (count == 0) {
                readCommonProfiles();
            } else {
                queryDB();
            }
        }

        if (event == DBEvent.QUERY && count > 0) {
            mCommonProfilesCfgEntity = new ProfilesCfgEntity();

            ArrayList<ProfilesEntity> profilesEntity = new ArrayList<>();

            // The stored row becomes the common profile. The state is forced to WEDGE so the
            // setProfiles call below either restores it to the scan service when this app's own
            // package has no wedge profile, or applies that package's wedge profile without taking
            // a new backup.
            ProfilesEntity profilesEntityItem = mCommonProfileDBManager.convert(commonProfile);
            DLog.logd("result_type = "
                    + profilesEntityItem.getWedgeModeEntity().getResult_type());
            profilesEntity.add(profilesEntityItem);

            mCommonProfilesCfgEntity.setProfilesEntity(profilesEntity);
            mWedgeSwitchState = WedgeSwitch.WEDGE;

            setProfiles(mContext.getPackageName());
        }
    }

    /**
     * Failures are only logged; if QUERY_COUNT or QUERY fails, the common profile stays null and
     * setProfiles keeps returning early.
     */
    private void onErrorEvent(DBEvent event, String error) {
        DLog.loge("Error : " + event + " = " +error);
    }
}
