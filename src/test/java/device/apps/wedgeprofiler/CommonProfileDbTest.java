/*
 * Checks that CommonProfileDBManager stores one ProfilesEntity in Room and gives the same values
 * back. Each Rx call runs on the io scheduler and is awaited with blockingGet, so the steps stay
 * in order. The final delete must report one row and leave the count at zero.
 */
package device.apps.wedgeprofiler;

import static org.junit.Assert.assertEquals;

import device.apps.wedgeprofiler.database.CommonProfileDBManager;
import device.apps.wedgeprofiler.model.entity.ProfilesEntity;

import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonProfileDbTest {
    @Before
    public void setUp() {
        TestSupport.newDevice();
    }

    @Test
    public void commonProfileRoundTripsThroughRoom() {
        CommonProfileDBManager db = new CommonProfileDBManager();
        ProfilesEntity backup = new ProfilesEntity();
        // One field is set in each nested entity (wedge mode, custom intent and wedge), so a field
        // lost while storing any of them fails an assert.
        backup.getWedgeModeEntity().setResult_type(3);
        backup.getWedgeModeEntity().setTerminator(7);
        backup.getCustomIntentEntity().setAction("com.example.ACTION");
        backup.getWedgeEntity().setTransmit_barcode_id(true);
        backup.getWedgeEntity().setGroup_separator(29);
        backup.getWedgeEntity().setPrefix("<");
        backup.getWedgeEntity().setCharset(6);

        // blockingGet waits for the insert to finish before the count query runs.
        db.insert(backup).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, (int) db.queryCount().subscribeOn(Schedulers.io()).blockingGet());
        // convert turns the row read back into a ProfilesEntity for comparison.
        ProfilesEntity read = db.convert(db.query().subscribeOn(Schedulers.io()).blockingGet());
        assertEquals(3, read.getWedgeModeEntity().getResult_type());
        assertEquals(7, read.getWedgeModeEntity().getTerminator());
        assertEquals("com.example.ACTION", read.getCustomIntentEntity().getAction());
        assertEquals(true, read.getWedgeEntity().isTransmit_barcode_id());
        assertEquals(29, read.getWedgeEntity().getGroup_separator());
        assertEquals("<", read.getWedgeEntity().getPrefix());
        assertEquals(6, read.getWedgeEntity().getCharset());
        assertEquals(1, (int) db.delete().subscribeOn(Schedulers.io()).blockingGet());
        assertEquals(0, (int) db.queryCount().subscribeOn(Schedulers.io()).blockingGet());
    }
}
