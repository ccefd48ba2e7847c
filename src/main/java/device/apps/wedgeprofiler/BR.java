/*
 * Ids 0 and 1 for the data binding names _all and vm.
 */
package device.apps.wedgeprofiler;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
