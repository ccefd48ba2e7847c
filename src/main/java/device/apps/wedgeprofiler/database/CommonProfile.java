/*
 * Holds one settings row as private fields, each with a get and set pair (is for the boolean).
 * Room uses these pairs to read and write the column named after the field. The no-argument
 * constructor lets Room create an empty instance and then fill it through the setters.
 */
package device.apps.wedgeprofiler.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the CommonProfile table: the scanner settings backed up before a wedge profile is
 * applied. The columns are those CommonProfileDatabase_Impl creates.
 */
@Entity(tableName = "CommonProfile")
public class CommonProfile {
    /**
     * With autoGenerate, an id left at 0 on insert is replaced by the next rowid; a non-zero id
     * set beforehand is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * In a new instance, the int columns start at 0, the boolean at false, and the String columns
     * at null.
     */
    private int result_type;
    private int terminator;
    private String action;
    private String category;
    /**
     * The ex_ columns are all declared as String, so they may be null in a stored row, unlike the
     * primitive columns.
     */
    private String ex_decode_result;
    private String ex_decode_bytes_value;
    private String ex_decode_string_value;
    private String ex_decode_length;
    private String ex_decode_letter;
    private String ex_decode_modifier;
    private String ex_decode_time;
    private String ex_symbol_name;
    private String ex_symbol_id;
    private String ex_symbol_type;
    private String ex_symbol_source;
    /**
     * Room stores a boolean as an INTEGER column holding 0 or 1.
     */
    private boolean transmit_barcode_id;
    private int group_separator;
    private String prefix;
    private String suffix;
    private int charset;

    /**
     * Room needs a constructor it can call with no arguments; fields are then set one by one
     * through the setters.
     */
    public CommonProfile() {
    }

    public int getId() {
        return id;
    }

    /**
     * Setting an existing id before an insert makes Room write that id rather than a generated
     * one.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getResult_type() {
        return result_type;
    }

    public void setResult_type(int result_type) {
        this.result_type = result_type;
    }

    public int getTerminator() {
        return terminator;
    }

    public void setTerminator(int terminator) {
        this.terminator = terminator;
    }

    public String getAction() {
        return action;
    }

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

    /**
     * The is prefix is the boolean getter form that Room accepts for transmit_barcode_id.
     */
    public boolean isTransmit_barcode_id() {
        return transmit_barcode_id;
    }

    public void setTransmit_barcode_id(boolean transmit_barcode_id) {
        this.transmit_barcode_id = transmit_barcode_id;
    }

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

    public int getCharset() {
        return charset;
    }

    public void setCharset(int charset) {
        this.charset = charset;
    }
}
