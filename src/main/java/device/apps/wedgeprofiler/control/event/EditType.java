/*
 * Codes for WedgeEditView's editor kind; 2 to 5 also select resource arrays.
 */
package device.apps.wedgeprofiler.control.event;

public interface EditType {
    int EDIT_STRING = 0;
    int EDIT_APP = 1;
    int EDIT_RESULT_TYPE = 2;
    int EDIT_TERMINATOR = 3;
    int EDIT_GS = 4;
    int EDIT_CHARSET = 5;
    int EDIT_CUSTOM_INTENT = 6;
}
