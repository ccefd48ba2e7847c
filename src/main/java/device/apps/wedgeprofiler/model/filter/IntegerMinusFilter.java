/*
 * Jackson value filter: equals is true only for a negative Integer, so such a value is omitted.
 */
package device.apps.wedgeprofiler.model.filter;

public class IntegerMinusFilter {
    @Override
    public boolean equals(Object obj) {
        return obj != null
                && obj instanceof Integer
                && (Integer) obj < 0;
    }
}
