/*
 * Builds one config of four profiles and checks which profile ConfigUtil.queryProfiles returns for
 * a series of top strings, including no match, empty and null.
 */
package device.apps.wedgeprofiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import device.apps.wedgeprofiler.model.entity.ProfilesCfgEntity;
import device.apps.wedgeprofiler.model.entity.ProfilesEntity;
import device.apps.wedgeprofiler.util.ConfigUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** How the watch service picks the profile for the top "package/activity". */
@RunWith(RobolectricTestRunner.class)
public class ConfigUtilTest {
    @Before
    public void setUp() {
        TestSupport.newDevice();
    }

    private static ProfilesEntity profile(String name, boolean enabled, String... apps) {
        ProfilesEntity profile = new ProfilesEntity();
        profile.setName(name);
        profile.setEnabled(enabled);
        profile.setAssociated_apps(Arrays.asList(apps));
        return profile;
    }

    /**
     * Reduces the result to the profile name, or null when nothing matches, so the asserts compare
     * names.
     */
    private static String match(ProfilesCfgEntity cfg, String top) {
        ProfilesEntity found = ConfigUtil.queryProfiles(cfg, top);
        return found == null ? null : found.getName();
    }

    @Test
    public void queryProfilesFollowsTheAssociationRules() {
        ProfilesCfgEntity cfg = new ProfilesCfgEntity();
        cfg.setProfilesEntity(Arrays.asList(
                profile("Off", false, "com.a/com.a.Main"),
                profile("On", true, "com.a/com.a.Main"),
                profile("Odd", true, "*", "com.b/com.b.Main"),
                profile("Any", true, "com.c/*")));

        // The disabled Off profile comes first with the same entry, yet On is returned.
        assertEquals("On", match(cfg, "com.a/com.a.Main"));
        // Odd's lone * entry does not match com.a/com.a.Other, while its explicit entry matches
        // com.b on the next line.
        assertNull(match(cfg, "com.a/com.a.Other"));
        assertEquals("Odd", match(cfg, "com.b/com.b.Main"));
        assertEquals("Any", match(cfg, "com.c/com.c.Settings"));
        assertNull(match(cfg, "com.cx/com.c.Settings"));
        assertNull(match(cfg, "com.c"));
        assertNull(match(cfg, ""));
        assertNull(match(cfg, null));
    }
}
