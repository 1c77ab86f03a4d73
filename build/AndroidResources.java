/*
 * Builds the packaged resource archive and the library R classes so that every id matches the
 * hand-kept R.java. main sets the static base and target paths that every helper reads, so it must
 * run first. It unpacks the libraries, then stops early if the inputs' fingerprint equals the
 * stamp. Otherwise it reads R.java's ids, copies the app's res with a public.xml pinning them,
 * merges the manifests, runs aapt, compares the ids and writes the library R classes and the test
 * config. appResources writes undefined-resources.txt and checkAppIds reads it back, so their
 * order matters.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The build's resource step, run by Maven (exec-maven-plugin) as `java build/AndroidResources.java <basedir> <target>`:
 * unpacks the AARs that copy-dependencies put in target/aars (classes into target/classes, Robolectric's own into
 * target/test-classes), rewrites what Debian's aapt1 can't read in their res, merges their manifests into the app's,
 * gives every resource of src/main/res the id that R.java holds (values/public.xml), runs aapt, fails when an id of
 * R.java differs from aapt's, writes the libraries' R classes and Robolectric's test_config.properties.
 */
public class AndroidResources {
    /**
     * Namespace URI used to read android:name from manifest elements; it only works because the
     * parser is namespace aware.
     */
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /**
     * Passed to aapt as -I, so platform resources and attrs resolve against this archive.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Compared with the whole AAR file name minus ".aar"; the classes of these libraries go to
     * test-classes instead of classes.
     */
    static final Set<String> TEST_AARS = Set.of("monitor", "espresso-idling-resource");
    /**
     * Set at the start of main; every other method resolves its paths against them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // Both arguments are read without a check, so fewer than two throws before any work.
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        List<Path> libs = unpack();
        Path stamp = target.resolve("resources.stamp");
        // Fingerprints everything a run reads, including the build directory itself, so editing
        // this script also forces a rerun.
        String inputs = lastChange(base.resolve("src/main/res"), base.resolve("src/main/AndroidManifest.xml"),
                base.resolve("src/main/java/com/caltevik/rscharge/R.java"), base.resolve("build"), target.resolve("aars"));
        // A matching stamp skips all later steps and leaves the earlier run's outputs in place;
        // the unpacking above has still run.
        if (Files.exists(stamp) && Files.readString(stamp).equals(inputs)) return;
        Map<String, Map<String, String>> appIds = appIds();
        Path res = appResources(appIds);
        Path manifest = mergeManifests(libs);
        Path symbols = target.resolve("aapt");
        // Cleared so that no R.txt or generated sources from an earlier run can be read below.
        deleteTree(symbols);
        Files.createDirectories(symbols);
        // The app's res goes first in the -S list, and the library res-aapt directories are
        // appended after it; --auto-add-overlay lets those later directories add resources the
        // first one lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-F", target.resolve("resources.ap_").toString(),
                "-J", symbols.toString(), "--output-text-symbols", symbols.toString(), "-S", res.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        // Only libraries that had a res directory get a res-aapt copy, so the others add no -S.
        for (Path lib : libs) if (Files.isDirectory(lib.resolve("res-aapt"))) cmd.addAll(List.of("-S", lib.resolve("res-aapt").toString()));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A failing aapt aborts before the stamp is written, so the next build runs every step
        // again.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // R.txt is the file that --output-text-symbols wrote into the symbols directory.
        Map<String, String> ids = readSymbols(symbols.resolve("R.txt"));
        checkAppIds(appIds, ids);
        writeLibraryClasses(libs, ids);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The path is made absolute so tests that run from another working directory still find
        // the archive.
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath() + "\n");
        // Written last, so a failure in any earlier step leaves the old stamp and the next run
        // repeats the work.
        Files.writeString(stamp, inputs);
    }

    /** The newest modification time under these paths, and their count: what a new run would read. */
    static String lastChange(Path... roots) throws IOException {
        // count counts every walked path, directories and roots included. Deleting a file
        // therefore changes the result even when the newest time stays the same. For example,
        // paths modified at 1000, 5000 and 3000 ms give "5000/3".
        long newest = 0, count = 0;
        for (Path root : roots) {
            // Files.walk throws NoSuchFileException when a root is absent, so every listed path
            // must exist.
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : files.collect(Collectors.toList())) {
                    newest = Math.max(newest, Files.getLastModifiedTime(p).toMillis());
                    count++;
                }
            }
        }
        return newest + "/" + count;
    }

    /** Unpacks each AAR once; a later build reuses target/aar/<name>. */
    static List<Path> unpack() throws IOException {
        List<Path> libs = new ArrayList<>();
        List<Path> aars;
        // target/aars must exist. Sorting fixes the order of the libraries, and with it the order
        // of the -S flags and which library claims a package first in writeLibraryClasses.
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // replace removes every occurrence of ".aar" in the file name, not only the suffix.
            String name = aar.getFileName().toString().replace(".aar", "");
            Path dir = target.resolve("aar").resolve(name);
            libs.add(dir);
            // .done is created only after all the steps below succeed, so an interrupted unpack is
            // wiped and redone from scratch.
            if (Files.exists(dir.resolve(".done"))) continue;
            deleteTree(dir);
            // Everything in the AAR is extracted: classes.jar, res, R.txt and the manifest that
            // the later steps read.
            unzip(Files.newInputStream(aar), dir, e -> true);
            Path classes = target.resolve(TEST_AARS.contains(name) ? "test-classes" : "classes");
            List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
            if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.forEach(jars::add); }
            for (Path jar : jars) {
                // Only .class entries outside META-INF are copied, and they overwrite existing
                // files, so for a duplicate class the later AAR in sorted order wins.
                if (Files.exists(jar)) unzip(Files.newInputStream(jar), classes, e -> e.endsWith(".class") && !e.startsWith("META-INF"));
            }
            if (Files.isDirectory(dir.resolve("res"))) fixLibraryResources(dir.resolve("res"), dir.resolve("res-aapt"));
            Files.createFile(dir.resolve(".done"));
        }
        return libs;
    }

    /** Copies a library's res, rewriting the four things that aapt1 (Android 10) rejects. */
    static void fixLibraryResources(Path from, Path to) throws IOException {
        // Both sets accumulate over all the files of one library. TreeSet keeps the generated id
        // list sorted.
        Set<String> declared = new TreeSet<>(), used = new TreeSet<>();
        // Matches both @id/ and @+id/ references, dots included, so ids created inline also count
        // as used.
        Pattern idUse = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The relative path is resolved as a string, so it works across the two directory
                // trees.
                Path out = to.resolve(from.relativize(file).toString());
                Files.createDirectories(out.getParent());
                if (!file.toString().endsWith(".xml")) {
                    Files.copy(file, out, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String xml = Files.readString(file);
                // The rules run in order. <id> tags, self-closed or empty, become <item
                // type="id">, and format is dropped from android: attr redeclarations whichever
                // attribute comes first. lStar uses and declarations are then removed. For
                // example, <attr name="android:lStar" format="float"/> first loses its format and
                // then matches the last rule, so it disappears.
                xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1")
                        .replaceAll("\\s*android:lStar=\"[^\"]*\"", "")
                        .replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
                // Declared ids are collected after the rewrite, so converted <id> tags count as
                // declarations.
                Matcher m = Pattern.compile("<item type=\"id\" name=\"([^\"]+)\"").matcher(xml);
                while (m.find()) declared.add(m.group(1));
                m = idUse.matcher(xml);
                while (m.find()) used.add(m.group(1));
                Files.writeString(out, xml);
            }
        }
        // Every id that is referenced but never declared as an item in this library, including
        // those only written as @+id, gets an entry in values/aapt-ids.xml.
        used.removeAll(declared);
        if (used.isEmpty()) return;
        Files.createDirectories(to.resolve("values"));
        Files.writeString(to.resolve("values/aapt-ids.xml"), "<resources>\n" + used.stream()
                .map(n -> "  <item type=\"id\" name=\"" + n + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
    }

    /** Names of the resources that R.java holds: type -> (name -> id). */
    static Map<String, Map<String, String>> appIds() throws IOException {
        // Insertion order keeps R.java's order, which public.xml and the error list then follow.
        Map<String, Map<String, String>> ids = new LinkedHashMap<>();
        String type = null;
        for (String line : Files.readAllLines(base.resolve("src/main/java/com/caltevik/rscharge/R.java"))) {
            // The parse is line based: a class line opens a type, and later field lines belong to
            // it. A field line before any class line finds no map. Only fields written exactly as
            // static int name = 0x...; with lowercase hex are read, so final fields and arrays are
            // skipped.
            Matcher c = Pattern.compile("static final class (\\w+)").matcher(line);
            Matcher f = Pattern.compile("static int (\\w+) = (0x[0-9a-f]+);").matcher(line);
            if (c.find()) ids.put(type = c.group(1), new LinkedHashMap<>());
            else if (f.find()) ids.get(type).put(f.group(1), f.group(2));
        }
        return ids;
    }

    /** Copies src/main/res to target/res with a values/public.xml that gives each defined resource its R.java id. */
    static Path appResources(Map<String, Map<String, String>> appIds) throws IOException {
        // target/res is rebuilt from scratch on each run, which is why the plain copy below cannot
        // collide.
        Path src = base.resolve("src/main/res"), res = target.resolve("res");
        deleteTree(res);
        Map<String, Set<String>> defined = new HashMap<>();
        // Items inside a style match too, but they carry no type attribute, so they are dropped at
        // the type choice below.
        Pattern value = Pattern.compile("<(string-array|integer-array|string|color|dimen|array|style|bool|integer|plurals|item)\\b([^>]*)>");
        Pattern newId = Pattern.compile("@\\+id/(\\w+)");
        try (Stream<Path> files = Files.walk(src)) {
            for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = res.resolve(src.relativize(file).toString());
                Files.createDirectories(out.getParent());
                Files.copy(file, out);
                // The type is the directory name before its first qualifier: drawable-hdpi gives
                // drawable.
                String dir = file.getParent().getFileName().toString().split("-")[0];
                // The name loses its extension and any .9, so button.9.png gives button.
                String name = file.getFileName().toString().replaceAll("(\\.9)?\\.[^.]+$", "");
                // Files outside values are resources themselves; a values file only defines the
                // entries inside it.
                if (!dir.equals("values")) defined.computeIfAbsent(dir, k -> new HashSet<>()).add(name);
                if (!file.toString().endsWith(".xml")) continue;
                String xml = Files.readString(file);
                Matcher m = newId.matcher(xml);
                while (m.find()) defined.computeIfAbsent("id", k -> new HashSet<>()).add(m.group(1));
                if (!dir.equals("values")) continue;
                m = value.matcher(xml);
                while (m.find()) {
                    Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(m.group(2));
                    Matcher t = Pattern.compile("type=\"([^\"]+)\"").matcher(m.group(2));
                    if (!n.find()) continue;
                    // An item takes its type attribute, or is skipped without one. string-array
                    // and integer-array both collapse to array, so <integer-array name="x">
                    // records array/x.
                    String type = m.group(1).equals("item") ? (t.find() ? t.group(1) : null) : m.group(1).replaceAll(".*-array", "array");
                    if (type != null) defined.computeIfAbsent(type, k -> new HashSet<>()).add(n.group(1));
                }
            }
        }
        StringBuilder pub = new StringBuilder("<resources>\n");
        List<String> undefined = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> type : appIds.entrySet()) {
            Map<String, String> names = new HashMap<>();
            // R.java names use underscores where XML names may use dots, so each defined name is
            // looked up by its underscored form; style Theme.App is found under Theme_App.
            for (String n : defined.getOrDefault(type.getKey(), Set.of())) names.put(n.replace('.', '_'), n);
            for (Map.Entry<String, String> e : type.getValue().entrySet()) {
                String xmlName = names.get(e.getKey());
                // R.java entries that res does not define are left out of public.xml and listed,
                // so that checkAppIds can excuse them.
                if (xmlName == null) undefined.add(type.getKey() + "/" + e.getKey());
                else if (type.getKey().equals("id")) pub.append("  <item type=\"id\" name=\"").append(xmlName).append("\"/>\n");
                // Pins the XML name to R.java's value: a field Theme_App = X with style Theme.App
                // defined gives <public type="style" name="Theme.App" id="X"/>.
                if (xmlName != null) pub.append("  <public type=\"").append(type.getKey()).append("\" name=\"").append(xmlName)
                        .append("\" id=\"").append(e.getValue()).append("\"/>\n");
            }
        }
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/public.xml"), pub.append("</resources>\n").toString());
        // One type/name per line; checkAppIds reads this file after aapt has run.
        Files.write(target.resolve("undefined-resources.txt"), undefined);
        return res;
    }

    /** The app's manifest with each library's permissions and components; components of one name are joined. */
    static Path mergeManifests(List<Path> libs) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Needed so that getAttributeNS(ANDROID, "name") finds android:name on parsed and imported
        // elements.
        factory.setNamespaceAware(true);
        Document app = factory.newDocumentBuilder().parse(base.resolve("src/main/AndroidManifest.xml").toFile());
        Element root = app.getDocumentElement();
        // Used at the end to replace ${applicationId} placeholders coming from library manifests.
        String pkg = root.getAttribute("package");
        Element application = (Element) root.getElementsByTagName("application").item(0);
        for (Path lib : libs) {
            if (!Files.exists(lib.resolve("AndroidManifest.xml"))) continue;
            Element other = factory.newDocumentBuilder().parse(lib.resolve("AndroidManifest.xml").toFile()).getDocumentElement();
            for (Element perm : children(other, "uses-permission")) {
                // Permissions are deduplicated by android:name and inserted before <application>.
                // One without a name never matches, so it is always added.
                if (child(root, "uses-permission", perm) == null) root.insertBefore(app.importNode(perm, true), application);
            }
            for (Element apps : children(other, "application")) {
                // Each component is matched by tag and android:name. A match only gains the
                // children it lacks; unnamed children such as intent-filters never match and are
                // always appended.
                for (Element component : children(apps, null)) {
                    Element same = child(application, component.getTagName(), component);
                    if (same == null) application.appendChild(app.importNode(component, true));
                    else for (Element sub : children(component, null)) {
                        if (child(same, sub.getTagName(), sub) == null) same.appendChild(app.importNode(sub, true));
                    }
                }
            }
        }
        // Runs after the merge, so tools attributes imported from libraries are removed as well.
        stripTools(root);
        StringWriter out = new StringWriter();
        var transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(app), new StreamResult(out));
        Path merged = target.resolve("AndroidManifest.xml");
        // The replacement runs on the serialized text, so the placeholder is replaced in any
        // attribute or text.
        Files.writeString(merged, out.toString().replace("${applicationId}", pkg));
        return merged;
    }

    /**
     * Returns direct element children only; a null tag accepts all of them. The match is on the
     * qualified tag name.
     */
    static List<Element> children(Element parent, String tag) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (tag == null || ((Element) n).getTagName().equals(tag))) list.add((Element) n);
        }
        return list;
    }

    /** The child of that tag with the same android:name as like, or null. */
    static Element child(Element parent, String tag, Element like) {
        // An element without android:name has an empty name here, so nothing matches it and null
        // is returned.
        String name = like.getAttributeNS(ANDROID, "name");
        for (Element e : children(parent, tag)) {
            if (!name.isEmpty() && e.getAttributeNS(ANDROID, "name").equals(name)) return e;
        }
        return null;
    }

    static void stripTools(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // The loop walks backwards because removing an attribute shifts the indices of the
        // attributes after it.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // The xmlns:tools declaration is removed too, so no unused prefix is left behind.
            if ("http://schemas.android.com/tools".equals(a.getNamespaceURI()) || a.getName().equals("xmlns:tools")) e.removeAttributeNode(a);
        }
        for (Element c : children(e, null)) stripTools(c);
    }

    /** aapt's symbols: "type/name" -> hex id. */
    static Map<String, String> readSymbols(Path file) throws IOException {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(file)) {
            // R.txt lines read "int type name value". The int[] lines fail the check and are
            // skipped, so "int string app_name X" maps string/app_name to X.
            String[] p = line.split(" ", 4);
            if (p[0].equals("int")) ids.put(p[1] + "/" + p[2], p[3]);
        }
        return ids;
    }

    /** Fails the build when a resource that src/main/res defines has another id than R.java gives it. */
    static void checkAppIds(Map<String, Map<String, String>> appIds, Map<String, String> ids) throws IOException {
        List<String> wrong = new ArrayList<>();
        // Entries that res does not define are excused, since aapt never saw them.
        Set<String> undefined = new HashSet<>(Files.readAllLines(target.resolve("undefined-resources.txt")));
        for (Map.Entry<String, Map<String, String>> type : appIds.entrySet()) {
            for (Map.Entry<String, String> e : type.getValue().entrySet()) {
                String key = type.getKey() + "/" + e.getKey();
                if (undefined.contains(key)) continue;
                // An id that aapt lacks appears as null in the message and also fails the build.
                if (!e.getValue().equals(ids.get(key))) wrong.add(key + " is " + e.getValue() + " in R.java, " + ids.get(key) + " in aapt");
            }
        }
        if (!wrong.isEmpty()) throw new IllegalStateException("R.java and aapt differ:\n" + String.join("\n", wrong));
    }

    /**
     * One R class per library package, with the fields of its R.txt and aapt's ids; a styleable's
     * index fields follow its array's new order.
     */
    static void writeLibraryClasses(List<Path> libs, Map<String, String> ids) throws IOException {
        // Cleared so that a library removed from the build leaves no stale R class behind.
        Path out = target.resolve("generated-sources/r");
        deleteTree(out);
        Set<String> done = new HashSet<>();
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt");
            // Libraries without an R.txt, or with an empty one, get no class.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
            // The first library in sorted order claims a package; later libraries with the same
            // package are skipped.
            if (!pm.find() || !done.add(pm.group(1))) continue;
            String pkg = pm.group(1);
            // TreeMaps keep the nested classes and the styleable arrays in name order, so the
            // output is stable between runs.
            Map<String, StringBuilder> classes = new TreeMap<>();
            Map<String, long[]> arrays = new HashMap<>();
            Map<String, Map<String, Integer>> indices = new TreeMap<>();
            List<String> lines = Files.readAllLines(rtxt);
            for (String line : lines) {
                String[] p = line.split(" ", 4);
                // A line such as "int[] styleable Foo { A, B }" keeps its elements in order; "{ }"
                // gives an empty array.
                if (p[0].equals("int[]")) {
                    String body = p[3].replaceAll("[{}\\s]", "");
                    arrays.put(p[2], body.isEmpty() ? new long[0] : Arrays.stream(body.split(",")).mapToLong(Long::decode).toArray());
                    indices.put(p[2], new LinkedHashMap<>());
                } else if (p[1].equals("styleable")) {
                    String array = p[2];
                    while (!arrays.containsKey(array)) array = array.substring(0, array.lastIndexOf('_'));
                    indices.get(array).put(p[2].substring(array.length() + 1), Integer.parseInt(p[3]));
                } else {
                    // Plain fields take aapt's id, or 0 when aapt has none for that type/name.
                    classes.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static int ").append(p[2])
                            .append(" = ").append(ids.getOrDefault(p[1] + "/" + p[2], "0")).append(";\n");
                }
            }
            // The AARs' R.txt hold placeholder ids for their own attrs: each element is found again
            // by its attr's name (platform attrs keep their ids), then sorted as aapt sorts them.
            StringBuilder styleable = classes.computeIfAbsent("styleable", k -> new StringBuilder());
            indices.forEach((array, attrs) -> {
                long[] given = arrays.get(array), now = new long[given.length];
                // An element whose top byte is 0x01 keeps its given value. Any other element is
                // replaced by aapt's id for the attr of the same name, or 0 if aapt has none.
                attrs.forEach((attr, i) -> now[i] = (given[i] >>> 24) == 1 ? given[i] : Long.decode(ids.getOrDefault("attr/" + attr, "0")));
                // Sorted ascending, and each index field is found again by binary search. With now
                // = {B, A} and A < B, the array becomes {A, B}, so the attr at index 0 moves to
                // index 1.
                long[] sorted = now.clone();
                Arrays.sort(sorted);
                styleable.append("    public static int[] ").append(array).append(" = { ")
                        .append(Arrays.stream(sorted).mapToObj(v -> "0x" + Long.toHexString(v)).collect(Collectors.joining(", "))).append(" };\n");
                attrs.forEach((attr, i) -> styleable.append("    public static int ").append(array).append("_").append(attr)
                        .append(" = ").append(Arrays.binarySearch(sorted, now[i])).append(";\n"));
            });
            StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            // The styleable builder was created above even when empty, so every generated R holds
            // a styleable class.
            classes.forEach((type, body) -> java.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
            Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.append("}\n").toString());
        }
    }

    static void unzip(InputStream in, Path to, Predicate<String> filter) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Directory entries are skipped; the parents of each file are created instead,
                // whatever the entry order.
                if (e.isDirectory() || !filter.test(e.getName())) continue;
                Path out = to.resolve(e.getName());
                Files.createDirectories(out.getParent());
                // Copies only the current entry, because ZipInputStream ends each read at the
                // entry boundary.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order sorts deeper paths before their parents, so each directory is empty by
            // the time it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
