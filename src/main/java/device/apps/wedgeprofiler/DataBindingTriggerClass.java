/*
 * Declares an empty public class with no fields or methods.
 */
package device.apps.wedgeprofiler;

public class DataBindingTriggerClass {
}
