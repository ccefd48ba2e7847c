/*
 * Holds the names that a profile's custom-intent output uses, serialised by both Jackson and Gson.
 * Jackson takes the output order from JsonPropertyOrder, and Gson takes each field's key from
 * SerializedName; both lists use the same thirteen keys. clone() and copy() each return a separate
 * instance, and copy() goes through Gson text.
 */
package device.apps.wedgeprofiler.model.entity;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The custom-intent action, category and extra names a profile gives the scanner. Every field is
 * a String that stays null until set, and null fields are not written; WedgeProfileManager reads
 * these fields by reflection, so the class holds no other String fields.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"action", "category", "ex_decode_result", "ex_decode_bytes_value", "ex_decode_string_value", "ex_decode_length", "ex_decode_letter", "ex_decode_modifier", "ex_decode_time", "ex_symbol_name", "ex_symbol_id", "ex_symbol_type", "ex_symbol_source"})
public class CustomIntentEntity implements Cloneable {

    // A key appears both here and in JsonPropertyOrder, so renaming or adding a field means
    // changing both places.
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("category")
    @Expose
    private String category;
    // The getter and setter keep the underscores, so the property Jackson derives from
    // getEx_decode_result is ex_decode_result, matching the SerializedName key.
    @SerializedName("ex_decode_result")
    @Expose
    private String ex_decode_result;
    @SerializedName("ex_decode_bytes_value")
    @Expose
    private String ex_decode_bytes_value;
    @SerializedName("ex_decode_string_value")
    @Expose
    private String ex_decode_string_value;
    @SerializedName("ex_decode_length")
    @Expose
    private String ex_decode_length;
    @SerializedName("ex_decode_letter")
    @Expose
    private String ex_decode_letter;
    @SerializedName("ex_decode_modifier")
    @Expose
    private String ex_decode_modifier;
    @SerializedName("ex_decode_time")
    @Expose
    private String ex_decode_time;
    @SerializedName("ex_symbol_name")
    @Expose
    private String ex_symbol_name;
    @SerializedName("ex_symbol_id")
    @Expose
    private String ex_symbol_id;
    @SerializedName("ex_symbol_type")
    @Expose
    private String ex_symbol_type;
    @SerializedName("ex_symbol_source")
    @Expose
    private String ex_symbol_source;

    // Both serializers can build instances through this no-argument constructor; every field then
    // starts null.
    public CustomIntentEntity() {
    }

    public String getAction() {
        return action;
    }

    // Setters accept null, which takes the key out of the Jackson output and the Gson output.
    public void setAction(String action) {
        this.action = action;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getEx_decode_result() {
        return ex_decode_result;
    }

    public void setEx_decode_result(String ex_decode_result) {
        this.ex_decode_result = ex_decode_result;
    }

    public String getEx_decode_bytes_value() {
        return ex_decode_bytes_value;
    }

    public void setEx_decode_bytes_value(String ex_decode_bytes_value) {
        this.ex_decode_bytes_value = ex_decode_bytes_value;
    }

    public String getEx_decode_string_value() {
        return ex_decode_string_value;
    }

    public void setEx_decode_string_value(String ex_decode_string_value) {
        this.ex_decode_string_value = ex_decode_string_value;
    }

    public String getEx_decode_length() {
        return ex_decode_length;
    }

    public void setEx_decode_length(String ex_decode_length) {
        this.ex_decode_length = ex_decode_length;
    }

    public String getEx_decode_letter() {
        return ex_decode_letter;
    }

    public void setEx_decode_letter(String ex_decode_letter) {
        this.ex_decode_letter = ex_decode_letter;
    }

    public String getEx_decode_modifier() {
        return ex_decode_modifier;
    }

    public void setEx_decode_modifier(String ex_decode_modifier) {
        this.ex_decode_modifier = ex_decode_modifier;
    }

    public String getEx_decode_time() {
        return ex_decode_time;
    }

    public void setEx_decode_time(String ex_decode_time) {
        this.ex_decode_time = ex_decode_time;
    }

    public String getEx_symbol_name() {
        return ex_symbol_name;
    }

    public void setEx_symbol_name(String ex_symbol_name) {
        this.ex_symbol_name = ex_symbol_name;
    }

    public String getEx_symbol_id() {
        return ex_symbol_id;
    }

    public void setEx_symbol_id(String ex_symbol_id) {
        this.ex_symbol_id = ex_symbol_id;
    }

    public String getEx_symbol_type() {
        return ex_symbol_type;
    }

    public void setEx_symbol_type(String ex_symbol_type) {
        this.ex_symbol_type = ex_symbol_type;
    }

    public String getEx_symbol_source() {
        return ex_symbol_source;
    }

    public void setEx_symbol_source(String ex_symbol_source) {
        this.ex_symbol_source = ex_symbol_source;
    }

    // Shallow Object.clone made public; because every field is an immutable String, the two
    // objects share nothing that either one can change.
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    // Copies by writing this object to JSON and parsing it back with a default Gson, on which
    // @Expose has no effect. Null fields are left out of the text and come back null, and set
    // fields keep their values.
    public CustomIntentEntity copy() {
        Gson gson = new Gson();
        // Example: with only action set to A, the text is {"action":"A"}, and the copy has action
        // A and the other twelve fields null.
        return gson.fromJson(gson.toJson(this), CustomIntentEntity.class);
    }
}
