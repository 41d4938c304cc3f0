/*
 * Runs one of three build jobs, chosen by the first argument, on plain folders and archives. The
 * sources job rebuilds a flat source folder from a list and, through git, reports how much of the
 * root commit's Java code it covers. The classes job unpacks every AAR's jars into one class
 * folder and rewrites support-library names inside each class's constant pool; a stamp file lets
 * it skip work while the AAR list is unchanged. The aapt job extracts and patches AAR resources,
 * runs aapt once over app and library resources, then builds each library's R class from the
 * symbols aapt wrote. Both AAR jobs take their list from readList, and deleteTree empties work
 * folders so nothing from an earlier run survives.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build steps that Gradle's Android plugin would do, run by exec-maven-plugin with the JDK's
 * single-file launcher:
 * <ul>
 * <li>{@code sources LIST ROOTS OUT}: copies the listed Java files (paths under the first root) and
 * every file of the other roots into OUT, the only source folder javac sees, so that no file off
 * the list is compiled; prints how many of the first commit's files are compiled.</li>
 * <li>{@code classes AARLIST OUT}: unpacks classes.jar and libs/*.jar of each AAR into OUT, mapping
 * the support-library names that arouter-api and SmartRefreshLayout still use to AndroidX.</li>
 * <li>{@code aapt AARLIST WORK MANIFEST RES FRAMEWORK GEN APK ASSETS PACKAGES}: unpacks the AARs'
 * resources (patching what Debian's aapt v1 rejects), compiles all resources into APK with R classes
 * for the app's packages, and writes slim R classes for each library from its R.txt.</li>
 * </ul>
 */
public class AarTool {

    public static void main(String[] args) throws Exception {
        // Any job name other than the three fails, with that name as the message.
        switch (args[0]) {
            // Roots arrive as one colon-separated argument; listed paths resolve against the
            // first, and the others are copied whole.
            case "sources": sources(Paths.get(args[1]), args[2].split(":"), Paths.get(args[3])); break;
            case "classes": classes(readList(Paths.get(args[1])), Paths.get(args[2])); break;
            case "aapt": aapt(args); break;
            default: throw new IllegalArgumentException(args[0]);
        }
    }

    // ---------------------------------------------------------------- sources

    static void sources(Path list, String[] roots, Path out) throws IOException {
        // Starting from an empty folder keeps a file dropped from the list out of the next
        // compile.
        deleteTree(out);
        Path main = Paths.get(roots[0]);
        List<String> listed = new ArrayList<>();
        for (String line : Files.readAllLines(list, StandardCharsets.UTF_8)) {
            line = line.trim();
            // Blank lines and lines starting with '#' are skipped, so the list may carry comments.
            if (line.isEmpty() || line.startsWith("#")) continue;
            Path src = main.resolve(line);
            // A listed path that is not a regular file stops the build rather than compiling less.
            if (!Files.isRegularFile(src)) throw new FileNotFoundException("listed but missing: " + src);
            copy(src, out.resolve(line));
            // Stored with '/' separators so entries compare with the paths git prints, on Windows
            // too.
            listed.add(main.resolve(line).toString().replace(File.separatorChar, '/'));
        }
        // Extra roots are copied by their path below the root; a missing root is skipped, and a
        // file at an already copied relative path replaces it.
        for (int i = 1; i < roots.length; i++) {
            Path root = Paths.get(roots[i]);
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    copy(p, out.resolve(root.relativize(p).toString()));
                }
            }
        }
        Set<String> first = firstCommitFiles(main.toString());
        if (first == null) {
            System.out.println("[sources] compiled listed files: " + listed.size());
        } else {
            // Counts listed paths that appear exactly in git's set; e.g. 40 listed files, 30 of
            // them in a root commit holding 50 Java files, print 30 of 50 (listed 40).
            long n = listed.stream().filter(first::contains).count();
            System.out.println("[sources] first-commit files compiled: " + n + " of " + first.size()
                    + " (listed files in all: " + listed.size() + ")");
        }
    }

    static Set<String> firstCommitFiles(String dir) {
        try {
            // rev-list --max-parents=0 gives the parentless commits reachable from HEAD; only the
            // first line is used when there are several.
            String first = run("git", "rev-list", "--max-parents=0", "HEAD").trim().split("\n")[0];
            // Recursively lists every file path in that commit's tree below dir.
            String names = run("git", "ls-tree", "-r", "--name-only", first, "--", dir);
            Set<String> set = new HashSet<>();
            for (String n : names.split("\n")) if (n.endsWith(".java")) set.add(n);
            // An empty set becomes null, so the caller prints the plain count instead of a ratio
            // against zero.
            return set.isEmpty() ? null : set;
        } catch (Exception e) {
            // Any failure, such as git missing or the folder outside a repository, also yields
            // null, so the report never stops the build.
            return null;
        }
    }

    static String run(String... cmd) throws IOException, InterruptedException {
        // Merging stderr into stdout leaves one stream to drain; reading it fully before waitFor
        // keeps the child from blocking on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        byte[] out = p.getInputStream().readAllBytes();
        // A nonzero exit becomes an IOException carrying the command and its output.
        if (p.waitFor() != 0) throw new IOException(String.join(" ", cmd) + ": " + new String(out));
        return new String(out, StandardCharsets.UTF_8);
    }

    static void copy(Path from, Path to) throws IOException {
        // Parent folders are created first because the target tree starts empty.
        Files.createDirectories(to.getParent());
        // COPY_ATTRIBUTES keeps the source's modification time on the copy.
        Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
    }

    // ---------------------------------------------------------------- classes

    /** Support-library names in arouter-api and their AndroidX replacements. */
    static final String[][] JETIFY = {
            {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/annotation/", "androidx/annotation/"},
            // SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel)
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    static List<Path> readList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        // A missing list file means no AARs, not an error.
        if (!Files.exists(file)) return out;
        // The file holds one classpath string split on the platform separator (':' on Linux); only
        // entries ending in .aar are kept, so jars and an empty file add nothing.
        for (String p : new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim().split(File.pathSeparator)) {
            if (p.endsWith(".aar")) out.add(Paths.get(p));
        }
        return out;
    }

    static void classes(List<Path> aars, Path out) throws IOException {
        // The stamp lives inside the output folder and holds the list's text form; if it equals
        // the current list, the folder is left as it is.
        Path stamp = out.resolve(".aar-classes");
        String key = aars.toString();
        if (Files.exists(stamp) && new String(Files.readAllBytes(stamp), StandardCharsets.UTF_8).equals(key)) return;
        int rewritten = 0;
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Only classes.jar and jars below libs/ are taken; resources are the aapt
                    // job's concern.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        rewritten += unjar(zip.getInputStream(e), out);
                    }
                }
            }
        }
        // Created here too because an empty AAR list unpacks nothing; the stamp is written only
        // after all AARs are unpacked, so a failed run is redone in full.
        Files.createDirectories(out);
        Files.write(stamp, key.getBytes(StandardCharsets.UTF_8));
        System.out.println("[classes] unpacked " + aars.size() + " AARs, jetified " + rewritten + " classes");
    }

    static int unjar(InputStream in, Path out) throws IOException {
        int rewritten = 0;
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Directory entries, anything under META-INF/ and module descriptors are not written;
            // a later jar's file at the same path overwrites an earlier one.
            if (e.isDirectory() || n.startsWith("META-INF/") || n.endsWith("module-info.class")) continue;
            // On a ZipInputStream this reads only to the end of the current entry.
            byte[] data = z.readAllBytes();
            if (n.endsWith(".class")) {
                byte[] fixed = jetify(data);
                // jetify returns the very same array for a class it leaves alone, so the identity
                // test counts only classes it rebuilt.
                if (fixed != data) rewritten++;
                data = fixed;
            }
            Path target = out.resolve(n);
            Files.createDirectories(target.getParent());
            Files.write(target, data);
        }
        return rewritten;
    }

    /** Rewrites the UTF-8 entries of a class file's constant pool; returns the same array when unchanged. */
    static byte[] jetify(byte[] cls) throws IOException {
        // ISO-8859-1 maps each byte to one char, so this finds the ASCII prefix anywhere without
        // decoding errors; classes lacking it return untouched.
        String all = new String(cls, StandardCharsets.ISO_8859_1);
        if (!all.contains("android/support/")) return cls;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Copies the magic number, minor and major version, then the constant pool count.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool slots run from 1 to count-1; long and double entries (tags 5 and 6) fill two slots,
        // hence the extra i++.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Tag 1 is a UTF-8 entry in modified UTF-8 with a two-byte length, the format
                // readUTF and writeUTF use; names, descriptors and signatures all live here, e.g.
                // (Landroid/support/v4/app/Fragment;)V becomes
                // (Landroidx/fragment/app/Fragment;)V.
                case 1: {
                    String s = in.readUTF();
                    // Mappings apply in table order, so a full name like .../v4/view/ViewPager is
                    // replaced before the .../v4/view/ prefix could send it to androidx/core/view.
                    for (String[] m : JETIFY) s = s.replace(m[0], m[1]);
                    out.writeUTF(s);
                    break;
                }
                // Four-byte entries: integer, float, field, method and interface-method
                // references, name-and-type, dynamic and invokedynamic.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt()); break;
                case 5: case 6:
                    out.writeLong(in.readLong()); i++; break;
                // Entries holding one two-byte index: class, string, method type, module and
                // package.
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort()); break;
                // A method handle is a one-byte kind plus a two-byte reference index.
                case 15:
                    out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // An unknown tag stops the rewrite, since the entry's size cannot be known.
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        // Everything after the pool refers to entries by index and indices do not change, so it is
        // copied byte for byte even when string lengths did.
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    // ---------------------------------------------------------------- aapt

    static void aapt(String[] a) throws Exception {
        // Arguments by position: AAR list file, work folder, app manifest, colon-separated res
        // folders, framework jar, R source folder, APK path, assets folder, then optional
        // colon-separated extra packages.
        List<Path> aars = readList(Paths.get(a[1]));
        Path work = Paths.get(a[2]);
        String manifest = a[3], res = a[4], framework = a[5];
        Path gen = Paths.get(a[6]);
        Path apk = Paths.get(a[7]);
        Path assets = Paths.get(a[8]);
        String extra = a.length > 9 ? a[9] : "";
        // Emptying the work folder keeps resources of an AAR no longer listed away from aapt.
        deleteTree(work);
        Files.createDirectories(work);
        // -f overwrites an existing APK and -m puts R sources in package folders below -J.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest));
        // Only app res folders that exist are passed.
        for (String r : res.split(":")) if (Files.isDirectory(Paths.get(r))) { cmd.add("-S"); cmd.add(r); }
        Map<String, Path> libraries = new LinkedHashMap<>();
        List<String> patched = new ArrayList<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = work.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Only resources, the manifest and R.txt are extracted.
                    if (!(n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) continue;
                    Path target = dir.resolve(n);
                    Files.createDirectories(target.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    if (n.startsWith("res/") && n.endsWith(".xml")) {
                        byte[] fixed = patch(n, data);
                        // patch returns its input array when nothing changed, so only altered
                        // files are listed, as folder/entry, in patched.txt.
                        if (fixed != data) patched.add(name + "/" + n);
                        data = fixed;
                    }
                    Files.write(target, data);
                }
            }
            // Each AAR's res folder follows the app's on the command line, in AAR list order.
            if (Files.isDirectory(dir.resolve("res"))) { cmd.add("-S"); cmd.add(dir.resolve("res").toString()); }
            Path m = dir.resolve("AndroidManifest.xml");
            // Only an AAR with both manifest and R.txt gets an R class; its package comes from the
            // first package attribute, and a later AAR with the same package replaces the R.txt
            // but keeps the earlier place in order.
            if (Files.exists(m) && Files.exists(dir.resolve("R.txt"))) {
                Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(m), StandardCharsets.UTF_8));
                if (pm.find()) libraries.put(pm.group(1), dir.resolve("R.txt"));
            }
        }
        Files.write(work.resolve("patched.txt"), patched);
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        Path symbols = work.resolve("symbols");
        Files.createDirectories(symbols);
        // --output-text-symbols makes aapt write R.txt-style lines for the final resource table
        // into the symbols folder.
        cmd.addAll(Arrays.asList("-I", framework, "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", symbols.toString()));
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(extra); }
        // The command is saved before running so a failure can be reproduced from the file.
        Files.write(work.resolve("aapt-command.txt"), Collections.singletonList(String.join(" ", cmd)));
        // inheritIO sends aapt's messages straight to the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IOException("aapt failed; command in " + work.resolve("aapt-command.txt"));

        Map<String, String> values = new HashMap<>();
        try (Stream<Path> s = Files.list(symbols)) {
            for (Path txt : s.collect(Collectors.toList())) {
                for (String line : Files.readAllLines(txt)) {
                    // A line such as "int string app_name 0x7f0b0001" gives key "string app_name"
                    // and value "int 0x7f0b0001"; a limit of four parts keeps a styleable's { ...
                    // } list whole.
                    String[] f = line.split(" ", 4);
                    if (f.length == 4) values.put(f[1] + " " + f[2], f[0] + " " + f[3]);
                }
            }
        }
        // aapt already wrote full R classes for the extra packages at the same paths, so those are
        // not overwritten.
        Set<String> own = new HashSet<>(Arrays.asList(extra.split(":")));
        int written = 0;
        for (Map.Entry<String, Path> lib : libraries.entrySet()) {
            if (own.contains(lib.getKey())) continue;
            writeLibraryR(lib.getKey(), Files.readAllLines(lib.getValue()), values, gen);
            written++;
        }
        System.out.println("[aapt] " + aars.size() + " AARs, " + patched.size() + " files patched, "
                + written + " library R classes");
    }

    /**
     * Matches an id tag whose only attribute is name: <id name="foo" /> captures ' name="foo" '
     * and becomes <item type="id" name="foo" />.
     */
    static final Pattern ID_TAG = Pattern.compile("<id(\\s+name=\"[^\"]*\"\\s*)/>");
    /**
     * Matches an attr giving format before an android: name; the rewrite keeps only the name.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");

    static byte[] patch(String name, byte[] data) {
        String s = new String(data, StandardCharsets.UTF_8), t = s;
        // Values and layout folders, qualified ones like values-v21 included, are the only ones
        // changed.
        if (name.startsWith("res/values")) {
            t = ID_TAG.matcher(t).replaceAll("<item type=\"id\"$1/>");
            t = ANDROID_ATTR_FORMAT.matcher(t).replaceAll("<attr name=\"$1\"");
        } else if (name.startsWith("res/layout")) {
            // Each @id/ reference becomes @+id/, which creates the id if no file declares it.
            t = t.replace("\"@id/", "\"@+id/");
        }
        // Returning the original array for unchanged text lets the caller spot a patch by
        // identity.
        return t.equals(s) ? data : t.getBytes(StandardCharsets.UTF_8);
    }

    static void writeLibraryR(String pkg, List<String> rtxt, Map<String, String> values, Path gen) throws IOException {
        // TreeMap orders the nested type classes by name, keeping the output stable; fields within
        // a type keep R.txt order.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : rtxt) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            // The library's R.txt supplies only which names it uses; each value comes from aapt's
            // final table, so ids match the APK.
            String v = values.get(f[1] + " " + f[2]);
            if (v == null) continue; // stale entry that the final table lacks
            String[] tv = v.split(" ", 2);
            // A styleable value is already an initializer, so "int[] styleable Foo { 0x7f040001 }"
            // yields public static final int[] Foo = { 0x7f040001 };.
            String decl = tv[0].equals("int[]")
                    ? "public static final int[] " + f[2] + " = " + tv[1] + ";"
                    : "public static final int " + f[2] + " = " + tv[1] + ";";
            types.computeIfAbsent(f[1], k -> new StringBuilder()).append("    ").append(decl).append('\n');
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        src.append("}\n");
        // Written to the package path below gen, where -m also places aapt's own R classes.
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.write(file, src.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void deleteTree(Path dir) throws IOException {
        // A missing folder is nothing to delete.
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts each entry before its parent folder, so every folder is
            // empty when deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
