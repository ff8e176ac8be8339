/*
 * Builds, from the app's resources, the AARs' resources and the R.java under src/main/java, the
 * resource package and the R classes the rest of the build compiles and tests against. main runs
 * its steps in a fixed order: unpack AARs (skipped when the stamp key matches), write pins, run
 * aapt package, write the R classes, then the Robolectric config. Each step reads what the one
 * before wrote under target/android. The static paths base, target and work are set first in main,
 * and every helper resolves against them; publicAttrs must be loaded before any XML is filtered.
 * The R.java under src/main/java is the reference for ids: writePins makes aapt reuse its values,
 * and adsR adds back its fields that no resource defines.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step that plays the Android Gradle plugin's resource part for this Maven build.
 * Unpacks the AARs' classes into target/classes, filters their resources for Debian's aapt v1,
 * pins the ids of the given com.rallelio.aiimage.R, runs aapt, and writes com.ads.control.R,
 * each library's R class and Robolectric's test_config.properties.
 *
 * Usage: java tools/AndroidResources.java BASEDIR LOCAL_REPO [group:artifact:version of an AAR fetched without its POM]...
 */
public class AndroidResources {
    /**
     * Both aapt calls read this path: the package step links against it with -I, and
     * loadPublicAttrs dumps it.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Assigned once at the top of main; every helper resolves paths against them, so no helper can
     * run before main sets them.
     */
    static Path base, target, work;
    /**
     * Filled by loadPublicAttrs before any filtering; while it is empty, filterAndroidAttrs would
     * drop every android: attribute.
     */
    static Set<String> publicAttrs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        work = target.resolve("android");
        Files.createDirectories(work);
        List<Path> aars = new ArrayList<>();
        // The AAR list is split on the platform path separator; blank pieces are skipped, so an
        // empty file gives no classpath AARs.
        for (String p : read(target.resolve("aar-classpath.txt")).trim().split(File.pathSeparator)) {
            if (!p.isBlank()) aars.add(Paths.get(p.trim()));
        }
        // Coordinates from args[2] on are resolved in the local repo given as args[1], fetched
        // with mvn if missing, and appended after the classpath AARs.
        for (int i = 2; i < args.length; i++) aars.add(fetchAar(Paths.get(args[1]), args[i]));
        loadPublicAttrs();
        // 1. AARs: classes, resources, R.txt
        Path aarRes = work.resolve("aar-res");
        Path stamp = work.resolve("aars.stamp");
        // The key is the AAR list plus this tool's modified time, so adding, removing or
        // reordering an AAR, or editing this file, forces a fresh unpack; new contents at an
        // unchanged path do not.
        String key = aars + " " + Files.getLastModifiedTime(base.resolve("tools/AndroidResources.java"));
        boolean fresh = !Files.exists(stamp) || !read(stamp).equals(key);
        // Macros are gathered from every AAR before any is unpacked, so a @macro/ reference
        // resolves even when another AAR defines the macro.
        if (fresh) {
            // Old unpacked resources are removed so a dropped AAR leaves nothing behind here;
            // classes already copied into target/classes are not removed.
            deleteTree(aarRes);
            Map<String, String> macros = new HashMap<>();
            for (Path aar : aars) collectMacros(aar, macros);
            for (Path aar : aars) unpackAar(aar, aarRes, macros);
            // Written only after every AAR is unpacked, so a failure midway repeats the whole
            // unpack on the next run.
            Files.writeString(stamp, key);
        }
        // 2. app resources and pins
        Path appRes = base.resolve("src/main/res");
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(appRes);
        Path pins = work.resolve("pins/res");
        // The pins are rebuilt on every run, since they depend on the R.java and the scanned
        // resources, not on the stamp.
        deleteTree(pins.getParent());
        Files.createDirectories(pins.resolve("values"));
        List<Path> libDirs = new ArrayList<>();
        // Only AARs whose unpack left a res folder take part; old support AARs never get one, as
        // unpackAar skips their resources.
        for (Path aar : aars) {
            Path d = aarRes.resolve(aarName(aar)).resolve("res");
            if (Files.isDirectory(d)) libDirs.add(d);
        }
        // Pins are derived from the app's and the libraries' resources together, so a library
        // resource that R.java names is pinned too.
        List<Path> all = new ArrayList<>(resDirs);
        all.addAll(libDirs);
        writePins(all, pins);
        // 3. manifest and aapt
        Path manifest = work.resolve("AndroidManifest.xml");
        // The manifest goes through the same attribute filter as the resources, so its non-public
        // android: attributes are dropped before aapt reads it.
        Files.writeString(manifest, filterAndroidAttrs(read(base.resolve("src/main/AndroidManifest.xml"))));
        Path gen = work.resolve("aapt-gen");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes R.java under the manifest package's folders, which is why step 4 reads
        // com/rallelio/aiimage/R.java; aapt lets the first -S that defines a resource win, so app
        // resources override pins and libraries.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-F", work.resolve("resources.ap_").toString(),
                "-J", gen.toString(), "-S", appRes.toString(), "-S", pins.toString()));
        for (Path d : libDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the run here, before any R class or test config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // 4. R classes
        Path rOut = target.resolve("generated-sources/r");
        deleteTree(rOut);
        // The aapt-generated table becomes the merged id table that com.ads.control.R and every
        // library R are resolved against.
        String appR = read(gen.resolve("com/rallelio/aiimage/R.java"));
        Map<String, Map<String, Integer>> table = parseR(appR);
        writeFile(rOut.resolve("com/ads/control/R.java"), adsR(appR, table));
        // Keyed by package in a TreeMap: AARs that declare the same package have their R.txt lines
        // merged into one R class.
        Map<String, List<String>> libSymbols = new TreeMap<>();
        for (Path aar : aars) {
            Path d = aarRes.resolve(aarName(aar));
            Path rtxt = d.resolve("R.txt");
            Path pkg = d.resolve("package.txt");
            if (!Files.exists(rtxt) || !Files.exists(pkg)) continue;
            String pk = read(pkg).trim();
            // The app's and com.ads.control get their R classes from aapt and adsR, so a library
            // declaring either package is skipped rather than overwriting them.
            if (pk.equals("com.rallelio.aiimage") || pk.equals("com.ads.control")) continue;
            libSymbols.computeIfAbsent(pk, k -> new ArrayList<>()).addAll(Files.readAllLines(rtxt));
        }
        for (Map.Entry<String, List<String>> e : libSymbols.entrySet()) {
            writeFile(rOut.resolve(e.getKey().replace('.', '/') + "/R.java"), libraryR(e.getKey(), e.getValue(), table));
        }
        // 5. Robolectric's test config
        Properties cfg = new Properties();
        cfg.setProperty("android_merged_manifest", manifest.toString());
        cfg.setProperty("android_resource_apk", work.resolve("resources.ap_").toString());
        cfg.setProperty("android_custom_package", "com.rallelio.aiimage");
        Path cfgFile = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfgFile.getParent());
        try (Writer w = Files.newBufferedWriter(cfgFile)) { cfg.store(w, null); }
    }

    // ---------------------------------------------------------------- AARs

    static Path fetchAar(Path repo, String coords) throws Exception {
        // Coordinates are group:artifact:version; for example a.b:c:1.0 maps to
        // a/b/c/1.0/c-1.0.aar under the repo, Maven's layout.
        String[] c = coords.split(":");
        Path aar = repo.resolve(c[0].replace('.', '/') + "/" + c[1] + "/" + c[2] + "/" + c[1] + "-" + c[2] + ".aar");
        if (!Files.exists(aar)) {
            // Only the AAR itself is fetched, without dependencies, into the same repo; the run
            // fails if mvn fails or the file is still not at the expected path.
            Process p = new ProcessBuilder("mvn", "-q", "-B", "dependency:get", "-Dartifact=" + coords + ":aar",
                    "-Dtransitive=false", "-Dmaven.repo.local=" + repo).directory(work.toFile()).inheritIO().start();
            if (p.waitFor() != 0 || !Files.exists(aar)) throw new IllegalStateException("cannot fetch " + coords);
        }
        return aar;
    }

    static String aarName(Path aar) {
        // The folder under aar-res is the file name without .aar, e.g. c-1.0.aar gives c-1.0; main
        // and unpackAar rely on the same name.
        return aar.getFileName().toString().replaceAll("\\.aar$", "");
    }

    /**
     * Only entries under res/values* are searched; a macro's value is trimmed, and a later AAR
     * replaces a macro of the same name.
     */
    static void collectMacros(Path aar, Map<String, String> macros) throws IOException {
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                if (!e.getName().startsWith("res/values")) continue;
                String s = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(s);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static void unpackAar(Path aar, Path aarRes, Map<String, String> macros) throws IOException {
        Path out = aarRes.resolve(aarName(aar));
        Path classes = target.resolve("classes");
        // The old support libraries clash with androidx's resources: only their classes and R.txt are
        // taken, their R classes resolved by name against the merged table.
        boolean oldSupport = aar.toString().replace('\\', '/').contains("/com/android/support/");
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unpackJar(z.getInputStream(e), classes);
                } else if (n.equals("R.txt")) {
                    writeBytes(out.resolve("R.txt"), z.getInputStream(e).readAllBytes());
                } else if (n.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) writeFile(out.resolve("package.txt"), m.group(1));
                } else if (n.startsWith("res/") && !oldSupport) {
                    // dir is the resource folder, e.g. values-v31 for res/values-v31/values.xml; a
                    // folder qualified for API 30 or later is skipped, matching the API 29
                    // framework aapt links against.
                    String dir = n.split("/")[1];
                    Matcher v = Pattern.compile("-v(\\d+)").matcher(dir);
                    if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                    byte[] data = z.getInputStream(e).readAllBytes();
                    // Only XML is rewritten; images and other files are copied byte for byte.
                    if (n.endsWith(".xml")) data = filterXml(dir, new String(data, StandardCharsets.UTF_8), macros).getBytes(StandardCharsets.UTF_8);
                    writeBytes(out.resolve(n), data);
                }
            }
        }
    }

    static void unpackJar(InputStream in, Path classes) throws IOException {
        // Closing zin would also close the AAR entry's stream, so it is left open and released
        // when unpackAar closes the ZipFile.
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // module-info.class at the root or under a versioned folder is skipped, so the merged
            // tree holds no module descriptor.
            if (e.isDirectory() || n.equals("module-info.class") || n.endsWith("/module-info.class")) continue;
            // Other META-INF files are dropped, but .kotlin_module files are kept because the
            // Kotlin compiler reads them to find top-level declarations.
            if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) continue;
            writeBytes(classes.resolve(n), zin.readAllBytes());
        }
    }

    static String filterXml(String dir, String s, Map<String, String> macros) {
        // Each @macro/name takes the value collected from any AAR; an unknown macro is left as
        // written, and quoteReplacement keeps dollar signs and backslashes in a value literal.
        if (s.contains("@macro/")) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
            m.appendTail(sb);
            s = sb.toString();
        }
        if (dir.startsWith("values")) {
            // In values folders macro definitions are removed, and ids written as <id> tags, empty
            // or self-closing, become <item type="id"> entries.
            s = s.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // format is dropped from redeclared android: attrs, whichever side of name it is
            // written on, so the declaration only refers to the framework attr.
            s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
            // A dimen whose value ends in % becomes a fraction item, e.g. <dimen
            // name="x">50%</dimen> becomes <item type="dimen" format="fraction"
            // name="x">50%</item>.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        }
        // In layouts every @id/ reference becomes @+id/, so an id only referenced there is created
        // instead of failing to resolve.
        if (dir.startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");
        return filterAndroidAttrs(s);
    }

    /** Drops android: attributes, attrs and style items that the API 29 framework does not make public. */
    static String filterAndroidAttrs(String s) {
        // First pass: an android:x="..." attribute stays only if x is in publicAttrs, and its
        // leading whitespace goes with it; xmlns:android stays because the pattern needs
        // whitespace right before android:.
        Matcher m = Pattern.compile("\\s+android:([A-Za-z_]+)=\"[^\"]*\"").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, publicAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group(0)) : "");
        m.appendTail(sb);
        s = sb.toString();
        // Second pass removes <attr name="android:x"/> declarations and <item
        // name="android:x">value</item> style items for non-public x; an item whose value holds a
        // nested tag does not match and stays.
        m = Pattern.compile("<attr name=\"android:([A-Za-z_]+)\"\\s*/>|<item name=\"android:([A-Za-z_]+)\"[^>]*>[^<]*</item>").matcher(s);
        sb = new StringBuilder();
        while (m.find()) {
            String a = m.group(1) != null ? m.group(1) : m.group(2);
            m.appendReplacement(sb, publicAttrs.contains(a) ? Matcher.quoteReplacement(m.group(0)) : "");
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void loadPublicAttrs() throws Exception {
        // The exit code is not checked: if the dump fails or prints no matching line, publicAttrs
        // stays empty and every android: attribute is later stripped.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Matcher m = Pattern.compile("spec resource 0x0101\\w+ android:attr/(\\w+): flags=0x40000000").matcher(out);
        while (m.find()) publicAttrs.add(m.group(1));
    }

    // ---------------------------------------------------------------- pins

    static final Pattern R_FIELD = Pattern.compile("public static (?:final )?int (\\w+)\\s*=\\s*(\\w+);");
    /**
     * Array bodies may span lines, as [^}] also matches newlines; R_FIELD matches only int fields,
     * since int[] has no space after int.
     */
    static final Pattern R_ARRAY = Pattern.compile("public static (?:final )?int\\[\\] (\\w+)\\s*=\\s*\\{([^}]*)\\}");

    static Map<String, Map<String, Integer>> parseR(String src) {
        Map<String, Map<String, Integer>> out = new LinkedHashMap<>();
        String type = null;
        // Each field is filed under the latest nested class header, so fields must sit on their
        // own lines; any before the first nested class are ignored, and Integer.decode reads both
        // 0x and decimal values.
        for (String line : src.split("\n")) {
            Matcher c = Pattern.compile("public static final class (\\w+)").matcher(line);
            if (c.find()) { type = c.group(1); continue; }
            Matcher f = R_FIELD.matcher(line);
            if (type != null && f.find()) out.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(f.group(1), Integer.decode(f.group(2)));
        }
        return out;
    }

    static Map<String, int[]> parseArrays(String src) {
        Map<String, int[]> out = new LinkedHashMap<>();
        Matcher m = R_ARRAY.matcher(src);
        while (m.find()) {
            String body = m.group(2).trim();
            // An empty body gives an empty array; blank pieces, such as one after a trailing
            // comma, are dropped.
            out.put(m.group(1), body.isEmpty() ? new int[0]
                    : Arrays.stream(body.split(",")).map(String::trim).filter(x -> !x.isEmpty()).mapToInt(Integer::decode).toArray());
        }
        return out;
    }

    /** Finds the array a styleable index field belongs to (longest array name followed by '_'). */
    static String owner(String field, Collection<String> arrays) {
        // For arrays Foo and Foo_Bar, field Foo_Bar_baz starts with both Foo_ and Foo_Bar_; the
        // longer wins, so the owner is Foo_Bar and the attr is baz; null means no array matches.
        String best = null;
        for (String a : arrays) if (field.startsWith(a + "_") && (best == null || a.length() > best.length())) best = a;
        return best;
    }

    /**
     * Writes public.xml pinning each resource that R.java names to R.java's id, and ids.xml
     * declaring every id, so aapt assigns the same ids; names match after normalising, e.g. field
     * Theme_App finds style Theme.App.
     */
    static void writePins(List<Path> resDirs, Path pins) throws IOException {
        Map<String, Map<String, String>> defined = new HashMap<>(); // type -> normalized -> real name
        for (Path d : resDirs) scanDefined(d, defined);
        String src = read(base.resolve("src/main/java/com/rallelio/aiimage/R.java"));
        Map<String, Map<String, Integer>> r = parseR(src);
        // Attrs that R.java lists only through a styleable array are added by reading the array
        // slot each index field points at.
        Map<String, Integer> attrs = new LinkedHashMap<>(r.getOrDefault("attr", Map.of()));
        Map<String, int[]> arrays = parseArrays(src);
        for (Map.Entry<String, Integer> f : r.getOrDefault("styleable", Map.of()).entrySet()) {
            String a = owner(f.getKey(), arrays.keySet());
            if (a == null) continue;
            String attr = f.getKey().substring(a.length() + 1);
            int id = arrays.get(a)[f.getValue()];
            // Only app attrs (package byte 0x7f) are added; framework attrs in an array, such as a
            // Foo_android_x index, carry 0x01 and are skipped, and an attr already in the attr
            // class keeps its id.
            if ((id >>> 24) == 0x7f && !attrs.containsKey(attr)) attrs.put(attr, id);
        }
        r.put("attr", attrs);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int skipped = 0;
        // id counts as pinned from the start, as all its names are pinned below; other types join
        // once one of their names is pinned.
        Set<String> pinnedTypes = new HashSet<>(Set.of("id"));
        for (Map.Entry<String, Map<String, Integer>> t : r.entrySet()) {
            String type = t.getKey();
            if (type.equals("styleable")) continue;
            for (Map.Entry<String, Integer> f : t.getValue().entrySet()) {
                String name;
                // Every id is declared and pinned even when no resource defines it, so all ids
                // R.java lists exist in the build.
                if (type.equals("id")) {
                    name = f.getKey();
                    ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
                } else {
                    // Other types are pinned only when a resource defines the name, using the
                    // resource's real name, dots included; the rest are counted as skipped.
                    name = defined.getOrDefault(type, Map.of()).get(f.getKey());
                    if (name == null) { skipped++; continue; }
                }
                pinnedTypes.add(type);
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, f.getValue()));
            }
        }
        // aapt v1 fills unpinned types into the lowest free type slots, and slot 0x01 must stay attr or
        // empty: every type R.java does not pin gets one resource pinned into a free slot from 0x02 up.
        Set<Integer> usedTypes = new HashSet<>();
        // usedTypes holds every type byte an app id in R.java already takes, styleable-derived
        // attrs included, so new slots never collide with them.
        for (Map<String, Integer> t : r.values()) for (int id : t.values()) if ((id >>> 24) == 0x7f) usedTypes.add((id >> 16) & 0xff);
        int slot = 2;
        // Types are visited in name order and slot only grows: with type bytes 1 to 3 taken, the
        // first unpinned type gets 0x04 and the next 0x05.
        for (String type : new TreeSet<>(defined.keySet())) {
            if (pinnedTypes.contains(type)) continue;
            int typeId;
            int entry = 0;
            Map<String, Integer> given = r.get(type);
            // A type R.java lists but whose names no resource defines keeps R.java's type byte,
            // one past its highest entry: entries 0x0000 and 0x0003 put the pin at 0x0004.
            if (given != null && !given.isEmpty()) {
                typeId = (given.values().iterator().next() >> 16) & 0xff;
                for (int id : given.values()) entry = Math.max(entry, (id & 0xffff) + 1);
            } else {
                while (usedTypes.contains(slot)) slot++;
                typeId = slot;
                usedTypes.add(slot);
            }
            // One pinned resource fixes the type's slot; the alphabetically first real name takes
            // it, at entry 0 for a new slot.
            String name = new TreeSet<>(defined.get(type).values()).first();
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x%04x\"/>%n", type, name, typeId, entry));
        }
        writeFile(pins.resolve("values/public.xml"), pub.append("</resources>\n").toString());
        writeFile(pins.resolve("values/ids.xml"), ids.append("</resources>\n").toString());
        // The skipped fields are not lost: adsR adds them to com.ads.control.R with R.java's ids.
        System.out.println("[android] R.java fields with no resource yet (not pinned): " + skipped);
    }

    /**
     * Names are keyed with dots turned to underscores, as R fields spell them, mapped to the real
     * name; a missing res folder adds nothing.
     */
    static void scanDefined(Path res, Map<String, Map<String, String>> defined) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path dir : dirs) {
                String dn = dir.getFileName().toString();
                // The type is the folder name up to its first hyphen, e.g. drawable-hdpi gives
                // drawable and values-v21 gives values.
                String type = dn.split("-")[0];
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path f : (Iterable<Path>) files::iterator) {
                        String fn = f.getFileName().toString();
                        if (type.equals("values")) {
                            String s = read(f);
                            // Any tag with a name attribute counts as a definition: all array tags
                            // give array, item uses its type attribute, and an item without one,
                            // such as a style item, is ignored like styleable, public, enum and
                            // flag tags.
                            Matcher m = Pattern.compile("<(\\w[\\w-]*)\\s+([^>]*?)name=\"([^\"]+)\"([^>]*)>").matcher(s);
                            while (m.find()) {
                                String tag = m.group(1), name = m.group(3), rest = m.group(2) + " " + m.group(4);
                                String t = switch (tag) {
                                    case "string-array", "integer-array", "array" -> "array";
                                    case "item" -> {
                                        Matcher it = Pattern.compile("type=\"(\\w+)\"").matcher(rest);
                                        yield it.find() ? it.group(1) : null;
                                    }
                                    case "declare-styleable", "public", "eat-comment", "enum", "flag" -> null;
                                    default -> tag;
                                };
                                // android: names belong to the framework and are skipped; a later
                                // file defining the same name replaces the earlier entry.
                                if (t == null || name.startsWith("android:")) continue;
                                defined.computeIfAbsent(t, k -> new HashMap<>()).put(name.replace('.', '_'), name);
                            }
                        } else {
                            // Other folders define one resource per file, named up to the first
                            // dot, e.g. bg.9.png gives bg.
                            String name = fn.contains(".") ? fn.substring(0, fn.indexOf('.')) : fn;
                            defined.computeIfAbsent(type, k -> new HashMap<>()).put(name, name);
                        }
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------- library R classes

    /** com.ads.control.R: the merged table, plus every name of the given app R that has no resource yet. */
    static String adsR(String appR, Map<String, Map<String, Integer>> table) throws IOException {
        // Only the package line changes, so com.ads.control.R carries exactly the ids of the
        // aapt-generated app R.
        String src = appR.replaceFirst("package com\\.rallelio\\.aiimage;", "package com.ads.control;");
        Map<String, Map<String, Integer>> given = parseR(read(base.resolve("src/main/java/com/rallelio/aiimage/R.java")));
        StringBuilder extra = new StringBuilder();
        for (Map.Entry<String, Map<String, Integer>> t : given.entrySet()) {
            if (t.getKey().equals("styleable")) continue;
            StringBuilder fields = new StringBuilder();
            for (Map.Entry<String, Integer> f : t.getValue().entrySet()) {
                // A field R.java lists that aapt did not generate keeps R.java's id, so code
                // compiled against that name still finds a constant.
                if (!table.getOrDefault(t.getKey(), Map.of()).containsKey(f.getKey())) {
                    fields.append(String.format("        public static final int %s=0x%08x;%n", f.getKey(), f.getValue()));
                }
            }
            String head = "public static final class " + t.getKey() + " {";
            // The missing fields go right after the matching class header in the aapt output; a
            // type aapt did not generate at all becomes a new nested class before the final brace.
            int at = src.indexOf(head);
            if (at >= 0) {
                at += head.length();
                src = src.substring(0, at) + "\n" + fields + src.substring(at);
            } else {
                extra.append("    ").append(head).append("\n").append(fields).append("    }\n");
            }
        }
        // This is the outer R class's closing brace; anything after it is replaced by one newline.
        int end = src.lastIndexOf('}');
        return src.substring(0, end) + extra + "}\n";
    }

    /**
     * Builds a library R from R.txt lines, each int type name value or int[] styleable name { ...
     * }, taking every id from the merged table instead of R.txt, so the library's code uses the
     * ids aapt assigned.
     */
    static String libraryR(String pkg, List<String> lines, Map<String, Map<String, Integer>> table) {
        Map<String, Map<String, String>> fields = new TreeMap<>();
        Map<String, int[]> arrays = new LinkedHashMap<>();
        Map<String, Integer> indexes = new LinkedHashMap<>();
        for (String line : lines) {
            String[] p = line.trim().split("\\s+", 4);
            // The split stops at four parts, keeping an array's brace body whole; shorter lines
            // are skipped.
            if (p.length < 4) continue;
            if (p[0].equals("int[]")) {
                String body = p[3].replaceAll("[{}]", "").trim();
                arrays.put(p[2], body.isEmpty() ? new int[0]
                        : Arrays.stream(body.split(",")).map(String::trim).mapToInt(Integer::decode).toArray());
            } else if (p[1].equals("styleable")) {
                indexes.put(p[2], Integer.decode(p[3]));
            } else {
                Integer id = table.getOrDefault(p[1], Map.of()).get(p[2]);
                // A name the merged table lacks is left out, so the library R holds only resources
                // that exist in this build.
                if (id != null) fields.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], String.format("0x%08x", id));
            }
        }
        Map<String, String> styleable = new TreeMap<>();
        Map<String, List<String[]>> byArray = new HashMap<>();
        for (Map.Entry<String, Integer> e : indexes.entrySet()) {
            String a = owner(e.getKey(), arrays.keySet());
            // Index fields with no owning array, or an index past the array's end, are dropped.
            if (a == null || e.getValue() >= arrays.get(a).length) continue;
            String attr = e.getKey().substring(a.length() + 1);
            int old = arrays.get(a)[e.getValue()];
            // Framework attrs keep their id; library attrs are looked up by name in the merged
            // attr table and dropped if absent.
            Integer id = (old >>> 24) == 0x01 ? Integer.valueOf(old) : table.getOrDefault("attr", Map.of()).get(attr);
            if (id != null) byArray.computeIfAbsent(a, k -> new ArrayList<>()).add(new String[]{e.getKey(), String.valueOf(id)});
        }
        for (String a : arrays.keySet()) {
            List<String[]> entries = byArray.getOrDefault(a, new ArrayList<>());
            // Entries are sorted by id, compared unsigned, and each index is renumbered to its
            // position: with Foo_a at 0x7f030002 and Foo_b at 0x7f030001, Foo becomes {
            // 0x7f030001, 0x7f030002 }, Foo_b = 0 and Foo_a = 1.
            entries.sort(Comparator.comparingLong(x -> Integer.toUnsignedLong(Integer.parseInt(x[1]))));
            StringBuilder arr = new StringBuilder("{ ");
            for (int i = 0; i < entries.size(); i++) {
                arr.append(i > 0 ? ", " : "").append(String.format("0x%08x", Integer.parseInt(entries.get(i)[1])));
                styleable.put(entries.get(i)[0], String.valueOf(i));
            }
            // Every array is written, even one left empty; the [] suffix marks it as an array for
            // the writer below.
            styleable.put(a + "[]", arr.append(" }").toString());
        }
        // Type classes come out in name order from the TreeMaps, with fields in name order inside
        // each.
        if (!styleable.isEmpty()) fields.put("styleable", styleable);
        StringBuilder sb = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : fields.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (Map.Entry<String, String> f : t.getValue().entrySet()) {
                String n = f.getKey();
                // A key ending in [] becomes an int[] field with the suffix removed, its value
                // already the brace list.
                if (n.endsWith("[]")) sb.append("    public static final int[] ").append(n, 0, n.length() - 2);
                else sb.append("    public static final int ").append(n);
                sb.append(" = ").append(f.getValue()).append(";\n");
            }
            sb.append("  }\n");
        }
        return sb.append("}\n").toString();
    }

    // ---------------------------------------------------------------- files

    static String read(Path p) throws IOException {
        return Files.readString(p, StandardCharsets.UTF_8);
    }

    static void writeFile(Path p, String s) throws IOException {
        writeBytes(p, s.getBytes(StandardCharsets.UTF_8));
    }

    static void writeBytes(Path p, byte[] b) throws IOException {
        // Parent folders are created first, and an existing file is overwritten.
        Files.createDirectories(p.getParent());
        Files.write(p, b);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each path's children before it, so contents are deleted before
            // their folder.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
