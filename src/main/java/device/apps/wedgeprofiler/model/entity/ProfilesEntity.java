/*
 * Describes one profile: its name, enabled flag, associated app names, and nested wedge mode,
 * custom intent and wedge settings. Gson maps fields by their SerializedName keys. Jackson writes
 * them in the listed order, drops null properties, and names the nested objects through the
 * JsonGetter keys. clone() shares the nested objects, while copy() rebuilds them.
 */
package device.apps.wedgeprofiler.model.entity;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"name", "enabled", "wedge_mode", "custom_intent", "wedge", "associated_apps"})
public class ProfilesEntity implements Cloneable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("enabled")
    @Expose
    private boolean enabled = true;
    @SerializedName("associated_apps")
    @Expose
    private List<String> associated_apps = null;
    // The nested settings start as fresh objects, so their getters return non-null until a setter
    // puts null in.
    @SerializedName("wedge_mode")
    @Expose
    private WedgeModeEntity wedgeModeEntity = new WedgeModeEntity();
    @SerializedName("custom_intent")
    @Expose

    private CustomIntentEntity customIntentEntity = new CustomIntentEntity();
    @SerializedName("wedge")
    @Expose
    private WedgeEntity wedgeEntity = new WedgeEntity();

    public ProfilesEntity() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @JsonGetter("wedge_mode")
    public WedgeModeEntity getWedgeModeEntity() {
        return wedgeModeEntity;
    }

    public void setWedgeModeEntity(WedgeModeEntity wedgeModeEntity) {
        this.wedgeModeEntity = wedgeModeEntity;
    }

    @JsonGetter("custom_intent")
    public CustomIntentEntity getCustomIntentEntity() {
        return customIntentEntity;
    }

    public void setCustomIntentEntity(CustomIntentEntity customIntentEntity) {
        this.customIntentEntity = customIntentEntity;
    }

    @JsonGetter("wedge")
    public WedgeEntity getWedgeEntity() {
        return wedgeEntity;
    }

    public void setWedgeEntity(WedgeEntity wedgeEntity) {
        this.wedgeEntity = wedgeEntity;
    }

    public List<String> getAssociated_apps() {
        return associated_apps;
    }

    public void setAssociated_apps(List<String> associated_apps) {
        this.associated_apps = associated_apps;
    }

    // Only defers to Object, which gives the class name and hash code rather than field values.
    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    // A Gson round trip leaves a null nested object out of the JSON, and it comes back as a new
    // default instance, so the copy is not null there.
    public ProfilesEntity copy() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), ProfilesEntity.class);
    }
}
