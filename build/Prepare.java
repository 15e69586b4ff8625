// Build helper, run by Maven at generate-sources (see pom.xml):
// 1. copies each AAR's classes.jar and libs/*.jar into target/classes (first copy of a class wins,
//    META-INF/*.kotlin_module renamed per AAR) and its res/ into target/aar-res/<aar>;
// 2. copies src/main/java to target/src, leaving out the files README.md lists as left out;
// 3. runs Debian's aapt over src/main/res and the libraries' res/, making R for the app and for each
//    library package with resources, and the resource APK that Robolectric loads.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class Prepare {
    /**
     * Passed to aapt with -I, so references to android: resources and attributes resolve.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath();
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        List<Path> resDirs = new ArrayList<>();
        // The app's own res/ is always the first -S directory, and each library's res/ follows it
        // in AAR name order.
        resDirs.add(base.resolve("src/main/res"));
        // Sorted and free of duplicates, so --extra-packages is the same on each run.
        Set<String> packages = new TreeSet<>();
        Path aarDir = target.resolve("aar");
        List<Path> aars = new ArrayList<>();
        if (Files.isDirectory(aarDir)) try (DirectoryStream<Path> ds = Files.newDirectoryStream(aarDir, "*.aar")) { ds.forEach(aars::add); }
        // Sorting fixes which AAR unpacks first, and so whose class wins: if a.aar and b.aar both
        // hold com/x/Foo.class, the copy from a.aar is kept.
        Collections.sort(aars);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path resOut = target.resolve("aar-res").resolve(name);
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unjar(in, classes, name); }
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        // The entry name keeps its res/ prefix, so files land in
                        // aar-res/<name>/res, the directory added below.
                        Path out = resOut.resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Values files get the forOldAapt rewrites. Other XML files have each
                        // "@id/ changed to "@+id/, which declares the id where it is used.
                        if (n.startsWith("res/values")) data = forOldAapt(new String(data, "UTF-8")).getBytes("UTF-8");
                        else if (n.endsWith(".xml")) data = new String(data, "UTF-8").replace("\"@id/", "\"@+id/").getBytes("UTF-8");
                        Files.write(out, data);
                        hasRes = true;
                    } else if (n.equals("AndroidManifest.xml")) {
                        String m = new String(zip.getInputStream(e).readAllBytes(), "UTF-8");
                        Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        // Only the first package attribute is taken, and a manifest without one
                        // adds nothing to --extra-packages.
                        if (mm.find()) packages.add(mm.group(1));
                    }
                }
            }
            if (hasRes) resDirs.add(resOut.resolve("res"));
        }
        copySources(base, target.resolve("src"));
        aapt(base, target, resDirs, packages);
    }

    /** Debian's aapt (Android 10) knows no <id> tag, no format on framework attributes, no @id/ before its @+id/. */
    static String forOldAapt(String xml) {
        // For example, <id name="foo"/> becomes <item type="id" name="foo"/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // Only android: attrs written with format before name lose the format, so app attributes
        // keep theirs.
        return xml.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
    }

    static void unjar(InputStream in, Path classes, String aar) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory()) continue;
            String n = e.getName();
            // The file is renamed with the AAR name: META-INF/core.kotlin_module from lib.aar
            // becomes META-INF/core_lib.kotlin_module, so modules from different AARs do not
            // clash. Every other META-INF entry is dropped.
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) n = n.replace(".kotlin_module", "_" + aar + ".kotlin_module");
            else if (n.startsWith("META-INF/")) continue;
            Path out = classes.resolve(n);
            // First copy wins: a file that is already present is left alone, whether it came from
            // an earlier AAR or an earlier run, since this directory is not cleared here.
            if (Files.exists(out)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(zin, out);
        }
    }

    /** Files left out: README.md lines "- `src/main/java/...`" under the heading "Left out of the build". */
    static void copySources(Path base, Path out) throws IOException {
        List<String> left = new ArrayList<>();
        boolean in = false;
        // Every heading switches collecting on or off, so only bullets between a "Left out of the
        // build" heading and the next heading count.
        for (String line : Files.readAllLines(base.resolve("README.md"))) {
            if (line.startsWith("#")) in = line.contains("Left out of the build");
            Matcher m = Pattern.compile("^- `src/main/java/([^`]+)`").matcher(line);
            if (in && m.find()) left.add(m.group(1));
        }
        // The copy is rebuilt, so files deleted or newly left out do not linger from a previous
        // run.
        deleteTree(out);
        Path src = base.resolve("src/main/java");
        try (var files = Files.walk(src)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                if (!Files.isRegularFile(p)) continue;
                String rel = src.relativize(p).toString().replace(File.separatorChar, '/');
                // An entry matches its exact path, or, when it ends in '/', every file below it:
                // app/foo/ leaves out app/foo/Bar.kt.
                if (left.stream().anyMatch(l -> rel.equals(l) || (l.endsWith("/") && rel.startsWith(l)))) continue;
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(p, dest);
            }
        }
    }

    static void aapt(Path base, Path target, List<Path> resDirs, Set<String> packages) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m puts each R.java in its package directory under -J, and --auto-add-overlay lets a
        // later -S directory add resources that earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        // Keeps the app's own package out of the extra packages even if an AAR manifest names it.
        packages.remove("com.valravel.motority");
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        for (Path r : resDirs) if (Files.isDirectory(r)) { cmd.add("-S"); cmd.add(r.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output reaches the build log through inheritIO, and a non-zero exit stops the
        // build.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Robolectric reads this classpath file to find the resource APK, the manifest and the
        // package of the R class.
        Path cfg = target.resolve("classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=com.valravel.motority\n");
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse path order deletes each file before the directory that holds it.
        try (var w = Files.walk(p)) { w.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
    }
}
