/*
 * Stores one common profile as a single flat database row and converts between that row and the
 * nested ProfilesEntity model. The constructor must first fill mContext through the application's
 * injection component, because the database lookup that follows needs it. insert and update
 * flatten a ProfilesEntity with convert, which always sets id 1, so both act on the same row;
 * query returns the row and the other convert rebuilds the nested model from it. Every DAO result
 * comes back as an RxJava Single for the caller to subscribe to.
 */
package device.apps.wedgeprofiler.database;

import android.content.Context;

import device.apps.wedgeprofiler.WPApplication;
import device.apps.wedgeprofiler.model.entity.CustomIntentEntity;
import device.apps.wedgeprofiler.model.entity.ProfilesEntity;
import device.apps.wedgeprofiler.model.entity.WedgeEntity;
import device.apps.wedgeprofiler.model.entity.WedgeModeEntity;

import io.reactivex.Single;

import javax.inject.Inject;

public class CommonProfileDBManager {

    @Inject
    Context mContext;

    private CommonProfileDao mCommonProfileDao;

    public CommonProfileDBManager() {
        // Injection has to happen before the next line, which passes mContext to the database.
        WPApplication.getApplicationComponent().inject(this);
        mCommonProfileDao = CommonProfileDatabase.getDatabase(mContext).commonProfileDao();
    }

    public Single<Long> insert(ProfilesEntity profilesEntity) {
       // With id fixed at 1, repeated backups target the same row.
       return mCommonProfileDao.insert(convert(profilesEntity));
    }

    public Single<Integer> update(ProfilesEntity profilesEntity) {
        // The converted row always has id 1, so the update matches the single stored row.
        return mCommonProfileDao.update(convert(profilesEntity));
    }
    public Single<Integer> delete() {
        return mCommonProfileDao.deleteAll();
    }

    public Single<CommonProfile> query() {
        return mCommonProfileDao.query();
    }

    public Single<Integer> queryCount() {
        return mCommonProfileDao.queryCount();
    }

    /**
     * Flattens wedge mode, custom intent and wedge settings into one row. The three sub-entities
     * must be non-null, since their getters are called with no check, and the profile name and
     * associated apps are not carried over.
     */
    public CommonProfile convert(ProfilesEntity profilesEntity) {
        CommonProfile commonProfile = new CommonProfile();
        // One backup row: INSERT OR REPLACE overwrites it instead of adding a row per backup.
        commonProfile.setId(1);
        commonProfile.setResult_type(profilesEntity.getWedgeModeEntity().getResult_type());
        commonProfile.setTerminator(profilesEntity.getWedgeModeEntity().getTerminator());

        // custom intent
        commonProfile.setAction(profilesEntity.getCustomIntentEntity().getAction());
        commonProfile.setCategory(profilesEntity.getCustomIntentEntity().getCategory());
        commonProfile.setEx_decode_result(profilesEntity.getCustomIntentEntity().getEx_decode_result());
        commonProfile.setEx_decode_bytes_value(profilesEntity.getCustomIntentEntity().getEx_decode_bytes_value());
        commonProfile.setEx_decode_string_value(profilesEntity.getCustomIntentEntity().getEx_decode_string_value());
        commonProfile.setEx_decode_length(profilesEntity.getCustomIntentEntity().getEx_decode_length());
        commonProfile.setEx_decode_letter(profilesEntity.getCustomIntentEntity().getEx_decode_letter());
        commonProfile.setEx_decode_modifier(profilesEntity.getCustomIntentEntity().getEx_decode_modifier());
        commonProfile.setEx_decode_time(profilesEntity.getCustomIntentEntity().getEx_decode_time());
        commonProfile.setEx_symbol_name(profilesEntity.getCustomIntentEntity().getEx_symbol_name());
        commonProfile.setEx_symbol_id(profilesEntity.getCustomIntentEntity().getEx_symbol_id());
        commonProfile.setEx_symbol_type(profilesEntity.getCustomIntentEntity().getEx_symbol_type());
        commonProfile.setEx_symbol_source(profilesEntity.getCustomIntentEntity().getEx_symbol_source());

        // wedge
        commonProfile.setTransmit_barcode_id(profilesEntity.getWedgeEntity().isTransmit_barcode_id());
        commonProfile.setGroup_separator(profilesEntity.getWedgeEntity().getGroup_separator());
        commonProfile.setPrefix(profilesEntity.getWedgeEntity().getPrefix());
        commonProfile.setSuffix(profilesEntity.getWedgeEntity().getSuffix());
        commonProfile.setCharset(profilesEntity.getWedgeEntity().getCharset());
        return commonProfile;
    }

    /**
     * Rebuilds the three sub-entities from the row's columns and attaches them to a new
     * ProfilesEntity.
     */
    public ProfilesEntity convert(CommonProfile commonProfile){
        ProfilesEntity profilesEntity = new ProfilesEntity();
        WedgeModeEntity wedgeModeEntity = new WedgeModeEntity();
        CustomIntentEntity customIntentEntity = new CustomIntentEntity();
        WedgeEntity wedgeEntity = new WedgeEntity();

        // The row keeps no name, so every restored profile gets this fixed one.
        profilesEntity.setName("CommonProfile");
        wedgeModeEntity.setResult_type(commonProfile.getResult_type());
        wedgeModeEntity.setTerminator(commonProfile.getTerminator());
        profilesEntity.setWedgeModeEntity(wedgeModeEntity);

        customIntentEntity.setAction(commonProfile.getAction());
        customIntentEntity.setCategory(commonProfile.getCategory());
        customIntentEntity.setEx_decode_result(commonProfile.getEx_decode_result());
        customIntentEntity.setEx_decode_bytes_value(commonProfile.getEx_decode_bytes_value());
        customIntentEntity.setEx_decode_string_value(commonProfile.getEx_decode_string_value());
        customIntentEntity.setEx_decode_length(commonProfile.getEx_decode_length());
        customIntentEntity.setEx_decode_letter(commonProfile.getEx_decode_letter());
        customIntentEntity.setEx_decode_modifier(commonProfile.getEx_decode_modifier());
        customIntentEntity.setEx_decode_time(commonProfile.getEx_decode_time());
        customIntentEntity.setEx_symbol_name(commonProfile.getEx_symbol_name());
        customIntentEntity.setEx_symbol_id(commonProfile.getEx_symbol_id());
        customIntentEntity.setEx_symbol_type(commonProfile.getEx_symbol_type());
        customIntentEntity.setEx_symbol_source(commonProfile.getEx_symbol_source());
        profilesEntity.setCustomIntentEntity(customIntentEntity);

        wedgeEntity.setTransmit_barcode_id(commonProfile.isTransmit_barcode_id());
        wedgeEntity.setGroup_separator(commonProfile.getGroup_separator());
        wedgeEntity.setPrefix(commonProfile.getPrefix());
        wedgeEntity.setSuffix(commonProfile.getSuffix());
        wedgeEntity.setCharset(commonProfile.getCharset());
        profilesEntity.setWedgeEntity(wedgeEntity);

        // The row has no associated apps column, so restored profiles have none.
        profilesEntity.setAssociated_apps(null);
        return profilesEntity;
    }

}
