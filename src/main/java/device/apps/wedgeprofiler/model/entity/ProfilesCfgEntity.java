/*
 * Holds the top-level profile configuration: an admin password and a list of profiles. Both Gson
 * and Jackson use the JSON keys admin_password and profiles, and Jackson writes them in that
 * order. clone() is a shallow copy that shares the profile list, while copy() builds a separate
 * tree.
 */
package device.apps.wedgeprofiler.model.entity;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonPropertyOrder({"admin_password", "profiles"})
public class ProfilesCfgEntity implements Cloneable {
    @SerializedName("admin_password")
    @Expose
    private String admin_password = "";
    @SerializedName("profiles")
    @Expose
    private List<ProfilesEntity> profilesEntity = null;

    public ProfilesCfgEntity() {
    }

    public String getAdmin_password() {
        return admin_password;
    }

    public void setAdmin_password(String admin_password) {
        this.admin_password = admin_password;
    }

    @JsonGetter("profiles")
    public List<ProfilesEntity> getProfilesEntity() {
        return profilesEntity;
    }

    public void setProfilesEntity(List<ProfilesEntity> profilesEntity) {
        this.profilesEntity = profilesEntity;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    // Uses a Gson round trip. Gson skips a null password on write, so the copy gets the
    // constructor default, an empty string.
    public ProfilesCfgEntity copy() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), ProfilesCfgEntity.class);
    }
}
