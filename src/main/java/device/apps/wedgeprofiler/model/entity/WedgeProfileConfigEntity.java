/*
 * Wraps one ProfilesCfgEntity under the Gson key wedgeProfile_config. The field stays null until
 * it is set or parsed from JSON that contains that key.
 */
package device.apps.wedgeprofiler.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WedgeProfileConfigEntity {

    @SerializedName("wedgeProfile_config")
    @Expose
    private ProfilesCfgEntity wedgeProfile_config = null;

    public WedgeProfileConfigEntity() {
    }

    public ProfilesCfgEntity getWedgeProfile_config() {
        return wedgeProfile_config;
    }

    public void setWedgeProfile_config(ProfilesCfgEntity wedgeProfile_config) {
        this.wedgeProfile_config = wedgeProfile_config;
    }
}
