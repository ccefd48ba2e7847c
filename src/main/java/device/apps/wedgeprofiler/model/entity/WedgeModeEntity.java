/*
 * Holds a wedge mode's result type and terminator as ints that default to -1. Both getters carry
 * the negative-value filter, so Jackson leaves out either one while it is below zero.
 */
package device.apps.wedgeprofiler.model.entity;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import device.apps.wedgeprofiler.model.filter.IntegerMinusFilter;

@JsonPropertyOrder({"result_type", "terminator"})
public class WedgeModeEntity implements Cloneable {

    @SerializedName("result_type")
    @Expose
    private int result_type = -1;

    @SerializedName("terminator")
    @Expose
    private int terminator = -1;

    public WedgeModeEntity() {
    }

    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = IntegerMinusFilter.class)
    public int getResult_type() {
        return result_type;
    }

    public void setResult_type(int result_type) {
        this.result_type = result_type;
    }

    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = IntegerMinusFilter.class)
    public int getTerminator() {
        return terminator;
    }

    public void setTerminator(int terminator) {
        this.terminator = terminator;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    // Both fields are primitives, so Gson always writes them and the copy carries the same values,
    // -1 included. clone() gives the same result.
    public WedgeModeEntity copy() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), WedgeModeEntity.class);
    }
}
