/*
 * Runs the whole resource build as one straight sequence in main, and the helpers share no fields.
 * main passes its local collections between them. The resDirs list built while unpacking feeds
 * both publicXml and the -S arguments. The packages set feeds --extra-packages. The map parsed
 * from the committed R.java feeds both publicXml and checkIds. The order cannot change: publicXml
 * scans the unpacked library directories, and checkIds reads a file that only the packager run
 * writes.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven before compiling (java build/AndroidResources.java BASEDIR AAPT FRAMEWORK_APK).
 * It does what Android's Gradle build would do for this app:
 * - unpacks each AAR's classes onto the class path (target/classes, or target/test-classes for the
 *   test-only AARs) and its res/ into target/aar-res, mending what Debian's aapt v1 cannot read;
 * - pins the app's resource ids to the committed R.java with a generated public.xml;
 * - runs aapt to compile the resources (target/resources.ap_) and the libraries' R classes;
 * - fails when the compiled ids differ from R.java;
 * - writes the test_config.properties through which Robolectric finds the compiled resources.
 */
public class AndroidResources {
    /**
     * This value is used only in the test properties file; the two R.java paths in main spell out
     * the same package as directories and must agree with it.
     */
    static final String APP_PACKAGE = "device.apps.wedgeprofiler";

    public static void main(String[] args) throws Exception {
        // The arguments are positional and their count is not checked, so fewer than three ends in
        // ArrayIndexOutOfBoundsException.
        Path base = Path.of(args[0]).toAbsolutePath();
        String aapt = args[1];
        String frameworkRes = args[2];
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path aarRes = target.resolve("aar-res");
        Path appRes = target.resolve("app-res");
        Path rSources = target.resolve("generated-sources/r");
        // Clearing these three trees keeps resources of a removed or renamed library out of the
        // packager input; classes and test-classes are not cleared, so class files from an earlier
        // run stay.
        deleteTree(aarRes);
        deleteTree(appRes);
        deleteTree(rSources);

        List<Path> resDirs = new ArrayList<>();
        TreeSet<String> packages = new TreeSet<>();
        TreeSet<String> mainAars = new TreeSet<>();
        // list returns the archives sorted by path, so resDirs, and with it the -S order, is the
        // same from run to run.
        for (Path aar : list(target.resolve("aar"), ".aar")) {
            mainAars.add(aar.getFileName().toString());
            // Each archive gets its own directory, holding res/ and R.txt side by side; replace
            // removes every ".aar" in the name, not just the suffix.
            Path res = aarRes.resolve(aar.getFileName().toString().replace(".aar", ""));
            String pkg = unpackAar(aar, classes, res.resolve("res"));
            // An archive without res/ entries never creates this directory, so it adds no -S
            // argument.
            if (Files.isDirectory(res.resolve("res"))) {
                resDirs.add(res.resolve("res"));
            }
            // A package is passed on only when the manifest named one and the archive shipped a
            // non-empty R.txt; the TreeSet sorts the packages and drops duplicates.
            if (pkg != null && Files.exists(res.resolve("R.txt")) && Files.size(res.resolve("R.txt")) > 0) {
                packages.add(pkg);
            }
        }
        for (Path aar : list(target.resolve("aar-test"), ".aar")) {
            // An archive already unpacked from target/aar is skipped, so its classes exist only in
            // target/classes; passing null as resDir drops its resources and R.txt.
            if (!mainAars.contains(aar.getFileName().toString())) {
                unpackAar(aar, testClasses, null);
            }
        }

        // The app's own res, plus the generated public.xml that pins R.java's ids.
        copyTree(base.resolve("src/main/res"), appRes);
        // Parsed once here and used twice: to build public.xml now, and to check the generated R
        // after the packager runs.
        Map<String, Map<String, String>> pinned = readRJava(base.resolve("src/main/java/device/apps/wedgeprofiler/R.java"));
        // public.xml goes into the copy, so src/main/res stays unchanged; the copied res must
        // already have a values directory, or writeString throws NoSuchFileException.
        Files.writeString(appRes.resolve("values/public.xml"), publicXml(pinned, resDirs));

        // -m makes the packager create package directories under -J, and --auto-add-overlay lets
        // later -S directories add resources that earlier ones lack; the app's res comes first, so
        // its definitions win.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes,
                "-J", rSources.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "-S", appRes.toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        // The packages are colon-separated, for example a.b and c.d give a.b:c.d, and an R class
        // is generated for each of them.
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        Files.createDirectories(rSources);
        // inheritIO sends the packager's output to the build log; a non-zero exit stops the build
        // before any id check.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // The app's R is the committed R.java; aapt's must give it the same values.
        Path generatedR = rSources.resolve("device/apps/wedgeprofiler/R.java");
        // The generated app R is checked and then deleted, so only the committed R.java is
        // compiled, while the library R classes in the same tree remain.
        checkIds(pinned, Files.readString(generatedR));
        Files.delete(generatedR);

        // Written under test-classes, so the file is found on the test class path at this resource
        // path.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Unpacks classes.jar and libs/*.jar into classesDir, and res/ (mended) into resDir; returns the manifest package. */
    static String unpackAar(Path aar, Path classesDir, Path resDir) throws IOException {
        // Reads the archive once as a stream and handles each entry by its name, skipping the
        // rest; pkg stays null when there is no manifest or it has no package attribute.
        String pkg = null;
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory()) {
                    continue;
                }
                // An embedded jar is read fully into memory and unpacked from that buffer, because
                // a ZipInputStream cannot open an inner archive in place.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    unpackJar(zip.readAllBytes(), classesDir);
                } else if (resDir != null && name.startsWith("res/")) {
                    // substring(4) strips "res/", so res/values/values.xml is written to
                    // resDir/values/values.xml.
                    Path out = resDir.resolve(name.substring(4));
                    Files.createDirectories(out.getParent());
                    byte[] bytes = zip.readAllBytes();
                    // Only XML is mended; images and other binary files are written as they were
                    // read.
                    if (name.endsWith(".xml")) {
                        bytes = mendXml(name, new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    }
                    Files.write(out, bytes);
                } else if (resDir != null && name.equals("R.txt")) {
                    Files.createDirectories(resDir.getParent());
                    Files.write(resDir.getParent().resolve("R.txt"), zip.readAllBytes());
                } else if (name.equals("AndroidManifest.xml")) {
                    // Only the exact form package="..." is matched, and the first match wins.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) {
                        pkg = m.group(1);
                    }
                }
            }
        }
        return pkg;
    }

    static void unpackJar(byte[] jar, Path classesDir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !e.getName().endsWith(".class") || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                Path out = classesDir.resolve(e.getName());
                Files.createDirectories(out.getParent());
                Files.write(out, zip.readAllBytes());
            }
        }
    }

    /** Rewrites the library resource forms that aapt v1 rejects into forms it accepts. */
    static String mendXml(String name, String xml) {
        // Files under res/values get the value-level rewrites. Every other XML file only has its
        // @id/ references turned into @+id/, which declares the id where it is used.
        if (name.startsWith("res/values")) {
            // Example: <id name="x"/> becomes <item type="id" name="x"/>, the item form of the
            // same id declaration.
            xml = xml.replaceAll("<id name=", "<item type=\"id\" name=");
            // A format on an android: attribute inside a declare-styleable redefines it.
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            // Example: <attr format="dimension" name="android:textSize"/> becomes <attr
            // name="android:textSize"/> through the second pattern; the first pattern covers
            // format written after name.
            return xml;
        }
        // This is a plain text replace, so it changes any attribute value that starts with @id/,
        // such as android:layout_below="@id/title".
        return xml.replace("\"@id/", "\"@+id/");
    }

    /** type -> (name -> value) of the committed R.java; styleable values are the array or index text. */
    static Map<String, Map<String, String>> readRJava(Path rJava) throws IOException {
        // Reads R.java line by line. Each nested class line opens a new map, and the field lines
        // after it go into that map until the next class line. Fields before any class line are
        // dropped. LinkedHashMap keeps R.java's type order, and TreeMap sorts the names within a
        // type.
        Map<String, Map<String, String>> types = new LinkedHashMap<>();
        String type = null;
        Pattern cls = Pattern.compile("public static final class (\\w+)");
        // A field matches only when its whole declaration sits on one line, and a scalar value
        // must be decimal. Example: public static final int app_name = 2131427333; gives name
        // app_name and value 2131427333.
        Pattern field = Pattern.compile("public static final int(\\[\\])? (\\w+) = (\\{[^}]*\\}|-?\\d+);");
        for (String line : Files.readAllLines(rJava)) {
            Matcher c = cls.matcher(line);
            if (c.find()) {
                type = c.group(1);
                types.put(type, new TreeMap<>());
                continue;
            }
            Matcher f = field.matcher(line);
            if (f.find() && type != null) {
                // Whitespace is removed, so { 1, 2 } is stored as {1,2}.
                types.get(type).put(f.group(2), f.group(3).replaceAll("\\s", ""));
            }
        }
        return types;
    }

    static String publicXml(Map<String, Map<String, String>> pinned, List<Path> libraryRes) throws IOException {
        // Each non-styleable entry becomes a public line with its exact id. Styleable values are
        // arrays or indexes, not resource ids, so they are skipped. Each id's type byte is
        // recorded: 2131427333 is 0x7f0b0005, and (id >> 16) & 0xff gives 0x0b, which is 11.
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        TreeSet<Integer> usedTypeIds = new TreeSet<>();
        for (Map.Entry<String, Map<String, String>> type : pinned.entrySet()) {
            if (type.getKey().equals("styleable")) {
                continue;
            }
            for (Map.Entry<String, String> e : type.getValue().entrySet()) {
                // parseInt takes only decimal, which matches the scalar form readRJava captures.
                int id = Integer.parseInt(e.getValue());
                usedTypeIds.add((id >> 16) & 0xff);
                // The item declaration defines the id, so the public line that follows refers to
                // an existing resource.
                if (type.getKey().equals("id")) {
                    sb.append("  <item type=\"id\" name=\"").append(e.getKey()).append("\"/>\n");
                }
                // For 2131427333, %08x writes id="0x7f0b0005".
                sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type.getKey(), e.getKey(), id));
            }
        }
        // Types that only the libraries have get one entry pinned at a free type id, so aapt does
        // not put them in the slots R.java's types hold.
        Map<String, String> libraryTypes = libraryTypes(libraryRes);
        // The search for free type ids starts at 2. For example, if R.java uses type bytes 1 to
        // 11, the first library-only type gets 12, written as 0x7f0c0000, and the next gets 13.
        int typeId = 2;
        for (Map.Entry<String, String> e : libraryTypes.entrySet()) {
            // A type that R.java already has is placed by its own pinned ids.
            if (pinned.containsKey(e.getKey())) {
                continue;
            }
            while (usedTypeIds.contains(typeId)) {
                typeId++;
            }
            // Recorded here so the next library-only type moves on to another slot.
            usedTypeIds.add(typeId);
            sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>%n", e.getKey(), e.getValue(), typeId));
        }
        return sb.append("</resources>\n").toString();
    }

    /** type -> one resource name of that type, over all library res dirs. */
    static Map<String, String> libraryTypes(List<Path> resDirs) throws IOException {
        // Walks each res directory's subdirectories in sorted order. A non-values directory gives
        // its type from the name, with the first file's base name as the sample. Values files are
        // scanned by regex. putIfAbsent keeps the first name seen, so the result depends on the
        // order of resDirs.
        Map<String, String> types = new TreeMap<>();
        Pattern valueItem = Pattern.compile("<(bool|integer|dimen|color|string|plurals|fraction|style|attr|string-array|integer-array|array)\\s+name=\"([^\"]+)\"");
        Pattern typedItem = Pattern.compile("<item\\s+(?:name=\"([^\"]+)\"\\s+)?type=\"(\\w+)\"(?:\\s+name=\"([^\"]+)\")?");
        for (Path res : resDirs) {
            try (Stream<Path> dirs = Files.list(res)) {
                for (Path dir : dirs.sorted().toList()) {
                    // The part before the first hyphen is the type: values-v21 counts as values,
                    // and layout-land counts as layout.
                    String type = dir.getFileName().toString().split("-")[0];
                    try (Stream<Path> files = Files.list(dir)) {
                        for (Path file : files.sorted().toList()) {
                            if (!type.equals("values")) {
                                String name = file.getFileName().toString();
                                // The name is cut at the first dot, so ic.9.png gives ic; a file
                                // name without a dot makes indexOf return -1, and substring
                                // throws.
                                types.putIfAbsent(type, name.substring(0, name.indexOf('.')));
                                continue;
                            }
                            String xml = Files.readString(file);
                            Matcher m = valueItem.matcher(xml);
                            while (m.find()) {
                                // string-array and integer-array end in "array", so all three map
                                // to type array; android: attrs refer to framework attributes and
                                // are left out.
                                String t = m.group(1).endsWith("array") ? "array" : m.group(1);
                                if (!(t.equals("attr") && m.group(2).startsWith("android:"))) {
                                    types.putIfAbsent(t, m.group(2));
                                }
                            }
                            Matcher t = typedItem.matcher(xml);
                            while (t.find()) {
                                // group(1) holds the name when it comes before type and group(3)
                                // when it comes after. For example, <item type="dimen" name="y">
                                // gives dimen and y.
                                types.putIfAbsent(t.group(2), t.group(1) != null ? t.group(1) : t.group(3));
                            }
                        }
                    }
                }
            }
        }
        return types;
    }

    /**
     * For each pinned type, cuts the generated class body from its class line to the first line
     * holding only four spaces and a brace, then looks up each pinned name in it. A missing class
     * gives an empty body, so all of its names report missing. All mismatches are collected and
     * reported together in one exception.
     */
    static void checkIds(Map<String, Map<String, String>> pinned, String generated) {
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> type : pinned.entrySet()) {
            int start = generated.indexOf("public static final class " + type.getKey() + " {");
            String body = start < 0 ? "" : generated.substring(start, generated.indexOf("\n    }", start));
            for (Map.Entry<String, String> e : type.getValue().entrySet()) {
                // The \s*= after the name keeps foo from matching the field foo_bar.
                Matcher m = Pattern.compile("public static final int(?:\\[\\])? " + e.getKey() + "\\s*=\\s*(\\{[^}]*\\}|0x[0-9a-fA-F]+|-?\\d+);").matcher(body);
                String expected = e.getValue();
                // Both sides are normalized, so 2131427333 in R.java and 0x7f0b0005 from the
                // packager both become 2131427333.
                String actual = m.find() ? normalize(m.group(1)) : "missing";
                if (!normalize(expected).equals(actual)) {
                    wrong.add("R." + type.getKey() + "." + e.getKey() + ": R.java " + expected + ", aapt " + actual);
                }
            }
        }
        if (!wrong.isEmpty()) {
            throw new IllegalStateException("compiled resource ids differ from R.java:\n" + String.join("\n", wrong));
        }
    }

    /** Writes ints (hex or decimal, alone or in an array) in decimal without spaces. */
    static String normalize(String value) {
        // Keeps only numbers, braces and commas, in order. Hex is parsed as a long, so 0xffffffff
        // does not overflow. Example: { 0x7f0b0005, 16842752 } becomes {2131427333,16842752}.
        StringBuilder sb = new StringBuilder();
        Matcher m = Pattern.compile("0x[0-9a-fA-F]+|-?\\d+|[{},]").matcher(value);
        while (m.find()) {
            String t = m.group();
            sb.append(t.startsWith("0x") ? String.valueOf(Long.parseLong(t.substring(2), 16)) : t);
        }
        return sb.toString();
    }

    /**
     * An absent directory yields an empty list, so a build with no aar or aar-test directory still
     * runs.
     */
    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(suffix)).sorted().toList();
        }
    }

    /**
     * Files.walk returns a directory before its contents, so each parent exists before its files
     * are copied; an absent source throws NoSuchFileException.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.toList()) {
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(out);
                } else {
                    Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Sorting in reverse places each path before its parent, since a child's path sorts after its
     * parent's, so every directory is empty by the time it is deleted.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) {
                Files.delete(p);
            }
        }
    }
}
