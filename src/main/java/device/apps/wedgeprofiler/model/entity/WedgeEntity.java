/*
 * Holds wedge output settings: whether to send the barcode id, a group separator, prefix, suffix
 * and charset. Jackson skips null strings, and the negative-value filter on the two int getters
 * skips their -1 default, so only values that have been set are written.
 */
package device.apps.wedgeprofiler.model.entity;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import device.apps.wedgeprofiler.model.filter.IntegerMinusFilter;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"transmit_barcode_id", "group_separator", "prefix", "suffix", "charset"})
public class WedgeEntity implements Cloneable {

    @SerializedName("transmit_barcode_id")
    @Expose
    private boolean transmit_barcode_id;
    @SerializedName("group_separator")
    @Expose
    private int group_separator = -1;
    @SerializedName("prefix")
    @Expose
    private String prefix = null;
    @SerializedName("suffix")
    @Expose
    private String suffix = null;
    @SerializedName("charset")
    @Expose
    private int charset = -1;

    public WedgeEntity() {
    }

    public boolean isTransmit_barcode_id() {
        return transmit_barcode_id;
    }

    public void setTransmit_barcode_id(boolean transmit_barcode_id) {
        this.transmit_barcode_id = transmit_barcode_id;
    }

    // With CUSTOM inclusion, Jackson calls the filter's equals on the value and omits the property
    // when it returns true: -1 is dropped, while 0 or 29 is written.
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = IntegerMinusFilter.class)
    public int getGroup_separator() {
        return group_separator;
    }

    public void setGroup_separator(int group_separator) {
        this.group_separator = group_separator;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = IntegerMinusFilter.class)
    public int getCharset() {
        return charset;
    }

    public void setCharset(int charset) {
        this.charset = charset;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    // Gson skips a null prefix or suffix, and the constructor also leaves it null, so nulls carry
    // over unchanged into the copy.
    public WedgeEntity copy() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), WedgeEntity.class);
    }
}
