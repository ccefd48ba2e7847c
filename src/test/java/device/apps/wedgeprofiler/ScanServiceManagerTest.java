/*
 * Drives ScanServiceManager's setters with values just outside and exactly at the ends of each
 * accepted range, then reads the results through a separate ScanManager. The test relies on both
 * instances seeing the same scanner settings, so a refused value shows up as the setUp value left
 * unchanged.
 */
package device.apps.wedgeprofiler;

import static org.junit.Assert.assertEquals;

import device.apps.wedgeprofiler.manager.ScanServiceManager;
import device.sdk.ScanManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The value ranges ScanServiceManager lets through to the scanner, and those it refuses. */
@RunWith(RobolectricTestRunner.class)
public class ScanServiceManagerTest {
    private final ScanManager scanner = new ScanManager();
    private ScanServiceManager manager;

    @Before
    public void setUp() {
        TestSupport.newDevice();
        // These known values differ from every refused input below, so any write that gets through
        // changes what the first test reads.
        scanner.aDecodeSetResultType(2);
        scanner.aDecodeSetTerminator(3);
        scanner.aDecodeSetGroupSeparator(29);
        scanner.aDecodeSetPrefix("<");
        scanner.aDecodeSetPostfix(">");
        scanner.aDecodeSetCharset("UTF-8");
        manager = new ScanServiceManager();
    }

    @Test
    public void refusedValuesLeaveTheScannerAsItWas() {
        manager.setResultType(-1);
        manager.setResultType(6);
        manager.setTerminator(-1);
        // Terminator values 1 and 4 are refused even though they lie between the accepted 0 and 5.
        manager.setTerminator(1);
        manager.setTerminator(4);
        manager.setGroupSeparator(-1);
        // Group separators run from 0 to 127, so 128 is the first value past the end.
        manager.setGroupSeparator(128);
        // Null text is refused, while an empty prefix is accepted in the next test.
        manager.setPrefix(null);
        manager.setSuffix(null);
        manager.setCharset(null);

        assertEquals(2, scanner.aDecodeGetResultType());
        assertEquals(3, scanner.aDecodeGetTerminator());
        assertEquals(29, scanner.aDecodeGetGroupSeparator());
        assertEquals("<", scanner.aDecodeGetPrefix());
        assertEquals(">", scanner.aDecodeGetPostfix());
        assertEquals("UTF-8", scanner.aDecodeGetCharset());
    }

    @Test
    public void valuesAtTheEdgesOfTheRangesReachTheScanner() {
        manager.setResultType(0);
        assertEquals(0, scanner.aDecodeGetResultType());
        manager.setResultType(5);
        assertEquals(5, scanner.aDecodeGetResultType());
        manager.setTerminator(0);
        assertEquals(0, scanner.aDecodeGetTerminator());
        manager.setTerminator(5);
        assertEquals(5, scanner.aDecodeGetTerminator());
        manager.setGroupSeparator(0);
        assertEquals(0, scanner.aDecodeGetGroupSeparator());
        manager.setGroupSeparator(127);
        assertEquals(127, scanner.aDecodeGetGroupSeparator());
        manager.setPrefix("");
        assertEquals("", scanner.aDecodeGetPrefix());
        manager.setSuffix("#");
        assertEquals("#", scanner.aDecodeGetPostfix());
        manager.setCharset("EUC-KR");
        assertEquals("EUC-KR", scanner.aDecodeGetCharset());
    }
}
