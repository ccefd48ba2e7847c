/*
 * Saves profiles through ProfileViewManager, then reads the raw WedgeProfile.json from external
 * storage and reloads it through the same manager. One test fills in every field and checks that
 * each written value carries its explanatory comment on the same line and still reads back
 * unchanged. Another saves an almost empty profile and checks that unset values are not written at
 * all. A third checks that reloading leaves no descriptor open and that a blocked file makes
 * writing report failure.
 */
package device.apps.wedgeprofiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import device.apps.wedgeprofiler.manager.WedgeProfileJsonReaderWriter;
import device.apps.wedgeprofiler.model.entity.CustomIntentEntity;
import device.apps.wedgeprofiler.model.entity.ProfilesEntity;
import device.apps.wedgeprofiler.viewModel.ProfileViewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

/** A saved profile comes back from WedgeProfile.json as it was saved (issue 3). */
@RunWith(RobolectricTestRunner.class)
public class ProfileStorageTest {
    /**
     * Fetched after newDevice has cleared the singleton, so each test gets a fresh manager.
     */
    private ProfileViewManager profiles;

    @Before
    public void setUp() {
        TestSupport.newDevice();
        profiles = ProfileViewManager.getInstance();
    }

    private static ProfilesEntity named(String name) {
        ProfilesEntity profile = new ProfilesEntity();
        profile.setName(name);
        profile.setAssociated_apps(Arrays.asList("com.example.notes/com.example.notes.Main", "com.example.mail/*"));
        return profile;
    }

    /**
     * Splits the file on "\n" and needs one line that holds the quoted key and ends with the given
     * text, so a comment that moved to its own line fails the check.
     */
    private static void assertLineEndsWith(String json, String key, String comment) {
        assertTrue(key + " in " + json, Arrays.stream(json.split("\n"))
                .anyMatch(line -> line.contains("\"" + key + "\"") && line.endsWith(comment)));
    }

    private List<ProfilesEntity> reloaded() {
        // Forces a fresh read of the file, so the list below is not simply the one held in memory
        // since the save.
        profiles.reloadWedgeProfiles();
        return profiles.getWedgeProfiles();
    }

    @Test
    public void savedProfileIsReadBackWithItsValuesDespiteTheComments() throws Exception {
        ProfilesEntity saved = named("Scan to notes");
        saved.getWedgeModeEntity().setResult_type(4);
        saved.getWedgeModeEntity().setTerminator(5);
        CustomIntentEntity intent = saved.getCustomIntentEntity();
        intent.setAction("com.example.SCAN");
        intent.setCategory("com.example.CATEGORY");
        intent.setEx_decode_result("result");
        intent.setEx_decode_length("length");
        intent.setEx_symbol_source("source");
        saved.getWedgeEntity().setTransmit_barcode_id(true);
        saved.getWedgeEntity().setGroup_separator(29);
        saved.getWedgeEntity().setPrefix("[");
        saved.getWedgeEntity().setSuffix("]");
        saved.getWedgeEntity().setCharset(0);
        profiles.addWedgeProfilesData(saved);

        String json = TestSupport.readProfiles();
        assertLineEndsWith(json, "result_type", "4:Custom Intent, 5:Clipboard(Ctrl+V)");
        assertLineEndsWith(json, "terminator", " //0:None, 2:Space, 3:Tab, 5:LF, 7:Tab&LF");
        assertLineEndsWith(json, "group_separator", "(for example: 29 means GS) */");
        assertLineEndsWith(json, "charset", "12:windows-1254, 13:windows-1257");
        List<ProfilesEntity> read = reloaded();
        assertEquals(1, read.size());
        // Comparing the Gson output of both objects checks every field without depending on an
        // equals method in the entity.
        assertEquals(new Gson().toJson(saved), new Gson().toJson(read.get(0)));
    }

    @Test
    public void unsetValuesAreLeftOutOfTheFile() throws Exception {
        profiles.addWedgeProfilesData(named("Defaults"));

        String json = TestSupport.readProfiles();
        // "-1" and "null" are searched for in the whole text, so any saved value containing them
        // would also fail this check.
        for (String absent : new String[] {"-1", "null", "result_type", "terminator", "group_separator",
                "charset", "prefix", "suffix", "action"}) {
            assertFalse(absent + " in " + json, json.contains(absent));
        }
        ProfilesEntity read = reloaded().get(0);
        assertEquals("Defaults", read.getName());
        // Keys missing from the file read back as -1 for numbers and null for text.
        assertEquals(-1, read.getWedgeModeEntity().getTerminator());
        assertEquals(-1, read.getWedgeEntity().getCharset());
        assertNull(read.getWedgeEntity().getPrefix());
    }

    /** Descriptors of this process that are open on the file. */
    private static long openHandles(File file) throws Exception {
        // toRealPath resolves links the same way the /proc/self/fd entries do, and it throws if
        // the file does not exist.
        Path real = file.toPath().toRealPath();
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(real);
                } catch (Exception e) {
                    return false;
                }
            }).count();
        }
    }

    @Test
    public void readingClosesTheFileAndAFailedWriteIsReported() throws Exception {
        profiles.addWedgeProfilesData(named("Notes"));
        // Three reloads in a row, so a descriptor left open by each read would give a count of 3
        // rather than 0.
        for (int i = 0; i < 3; i++) {
            assertEquals(1, reloaded().size());
        }
        assertEquals(0, openHandles(TestSupport.profileFile()));

        TestSupport.blockProfileFile();
        // With a directory at the file's path, opening it for writing fails, and
        // writeProfileString must return false rather than throw.
        assertFalse(WedgeProfileJsonReaderWriter.getInstance(RuntimeEnvironment.getApplication())
                .writeProfileString("{}"));
    }
}
