// Build helper run by the pom with the JDK's source launcher (Maven has no AAR support):
//   unpack <aarDir> <outDir> <classesDir>   unzips each AAR to outDir/NAME and its classes.jar and libs/*.jar
//                                          (of META-INF only the .kotlin_module files, which Kotlin needs to
//                                          see top-level functions) into classesDir, so that AAR classes
//                                          reach the class path;
//   aapt <manifest> <appRes> <assets> <frameworkApk> <aarDir> <javaOut> <apkOut> <extraPackages> <order>
//                                          links the app's res and assets with every AAR res (first -S wins: the
//                                          app, then the AARs named in <order>, then the rest) and writes R.java
//                                          for the app, for <extraPackages> (':'-separated) and for each AAR
//                                          package, and the resource APK.
// Debian's aapt 10 links against API 29, so the unpacked AAR res is rewritten where aapt 10 can't read it:
// <id name=".."/> becomes <item type="id" ../>, format is dropped from <attr name="android:..">, and every
// @+id that an AAR uses without declaring it is declared in values/aapt10-ids.xml.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class UnpackAars {
    public static void main(String[] args) throws Exception {
        // Any first word other than "unpack" goes to aapt. aapt reads a[1] to a[9] by position, so
        // it needs all nine operands after the mode word. With fewer, it throws
        // ArrayIndexOutOfBoundsException.
        if (args[0].equals("unpack")) {
            unpack(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
        } else {
            aapt(args);
        }
    }

    static void unpack(Path aarDir, Path outDir, Path classesDir) throws IOException {
        // With no AAR directory, it returns at once and creates neither classesDir nor any output
        // directory.
        if (!Files.isDirectory(aarDir)) return;
        Files.createDirectories(classesDir);
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // The AARs are sorted by file name. unzip replaces existing files, so when two AARs
            // carry the same class, classesDir ends up with the copy from the AAR whose name sorts
            // last.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // Only a trailing .aar is stripped, so lib-1.0.aar unpacks to outDir/lib-1.0. aapt
            // mode lists these same directory names and matches them against <order>.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dest = outDir.resolve(name);
            // Nothing is skipped for the AAR itself, because its res and AndroidManifest.xml are
            // read later.
            unzip(aar, dest, false);
            Path classes = dest.resolve("classes.jar");
            if (Files.exists(classes)) unzip(classes, classesDir, true);
            Path libs = dest.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    // The jars in libs are taken in directory-listing order, not sorted, and they
                    // overwrite classes already in classesDir.
                    for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) {
                        unzip(jar, classesDir, true);
                    }
                }
            }
            Path res = dest.resolve("res");
            // The res is rewritten in place right after unpacking, so aapt mode later links the
            // already fixed files.
            if (Files.isDirectory(res)) fixRes(res);
        }
    }

    /**
     * Reads entries in archive order. An entry that still points outside dest after normalize,
     * such as ../x, is skipped. Existing files are overwritten.
     */
    static void unzip(Path zip, Path dest, boolean skipMetaInf) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (skipMetaInf && e.getName().startsWith("META-INF/")
                        && !e.getName().endsWith(".kotlin_module")) continue;
                Path out = dest.resolve(e.getName()).normalize();
                // Path.startsWith compares whole name elements, so dest/abc is not counted as
                // inside dest/ab.
                if (!out.startsWith(dest)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // The parent directories are created even when the archive lists no directory
                    // entry for them.
                    Files.createDirectories(out.getParent());
                    // Copying from the ZipInputStream stops at the end of the current entry, not
                    // at the end of the archive.
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Matches only the self-closing form with name as its only attribute, such as <id
     * name="foo"/>. An <id> with other attributes is left as it is.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * The two alternatives cover the two attribute orders. Groups 1 and 2 catch format before an
     * android: name, and group 3 catches format after it. For example, <attr format="color"
     * name="android:textColor"/> becomes <attr name="android:textColor"/>.
     */
    static final Pattern ATTR_FORMAT = Pattern.compile("(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")|(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
    /**
     * Captures letters, digits, _ and . after @+id/, so @+id/btn_ok gives btn_ok.
     */
    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    /**
     * Either group 1 or group 2 holds the name, depending on whether type comes before or after
     * it. [^>]* keeps each match inside a single tag.
     */
    static final Pattern DECLARED_ID = Pattern.compile("<item\\s+[^>]*type=\"id\"[^>]*name=\"([^\"]+)\"|<item\\s+[^>]*name=\"([^\"]+)\"[^>]*type=\"id\"");

    /**
     * Reads every .xml under res in one pass. Files in a directory whose name starts with values
     * are rewritten and scanned for declared ids. All other files are only scanned for @+id uses.
     * Ids that are used but never declared go into one generated values file.
     */
    static void fixRes(Path res) throws IOException {
        // A TreeSet keeps the generated declarations in name order, whatever order the files were
        // walked in.
        Set<String> used = new TreeSet<>();
        Set<String> declared = new HashSet<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
            String fixed = text;
            if (f.getParent().getFileName().toString().startsWith("values")) {
                fixed = ID_TAG.matcher(fixed).replaceAll("<item type=\"id\" name=\"$1\"/>");
                Matcher m = ATTR_FORMAT.matcher(fixed);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    m.appendReplacement(sb, Matcher.quoteReplacement(
                            m.group(1) != null ? m.group(1) + m.group(2) : m.group(3)));
                }
                m.appendTail(sb);
                fixed = sb.toString();
                // The scan runs after the <id> rewrite, so ids written as <id name=".."/> count as
                // declared too.
                Matcher d = DECLARED_ID.matcher(fixed);
                while (d.find()) declared.add(d.group(1) != null ? d.group(1) : d.group(2));
            } else {
                // Layouts, menus and other files outside values are never changed; only their @+id
                // uses are collected.
                Matcher u = PLUS_ID.matcher(fixed);
                while (u.find()) used.add(u.group(1));
            }
            // Only files whose text changed are written back.
            if (!fixed.equals(text)) Files.write(f, fixed.getBytes(StandardCharsets.UTF_8));
        }
        // Example: a layout with @+id/title and @+id/icon, plus a values file declaring only
        // title, leaves icon. That produces a single <item type="id" name="icon"/> entry.
        used.removeAll(declared);
        if (!used.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : used) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
            sb.append("</resources>\n");
            // An AAR whose res has only layouts may have no values directory yet.
            Files.createDirectories(res.resolve("values"));
            // The file is replaced on every run that finds missing ids. When nothing is missing,
            // the file is neither written nor deleted.
            Files.write(res.resolve("values/aapt10-ids.xml"), sb.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Takes the first package="..." text anywhere in the file, whichever element it sits on, and
     * returns null when there is none.
     */
    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(
                new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    static void aapt(String[] a) throws Exception {
        Path manifest = Paths.get(a[1]), appRes = Paths.get(a[2]), assets = Paths.get(a[3]);
        Path aarOut = Paths.get(a[5]), javaOut = Paths.get(a[6]);
        Files.createDirectories(javaOut);
        // The order is split on commas, while extraPackages is split on ':'. Names without a
        // usable res directory are skipped below.
        List<String> order = new ArrayList<>(Arrays.asList(a[9].split(",")));
        try (Stream<Path> s = Files.list(aarOut)) {
            // Every unpacked AAR not named in the order is appended in name order. For example,
            // order "b" with directories a, b and c gives b, a, c.
            s.map(p -> p.getFileName().toString()).sorted().filter(n -> !order.contains(n)).forEach(order::add);
        }
        // a[4] is the framework APK passed with -I. The app res is the first -S, ahead of every
        // AAR.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", a[4], "-S", appRes.toString()));
        if (Files.isDirectory(assets)) cmd.addAll(Arrays.asList("-A", assets.toString()));
        // The LinkedHashSet keeps the given extra packages first and drops duplicates, such as two
        // AARs sharing one package.
        Set<String> packages = new LinkedHashSet<>(Arrays.asList(a[8].split(":")));
        for (String name : order) {
            Path res = aarOut.resolve(name).resolve("res");
            Path aarManifest = aarOut.resolve(name).resolve("AndroidManifest.xml");
            boolean hasRes;
            // An AAR counts only when its res holds at least one regular file, so an empty res
            // tree is skipped like a missing one.
            try (Stream<Path> s = Files.isDirectory(res) ? Files.walk(res) : Stream.empty()) {
                hasRes = s.anyMatch(Files::isRegularFile);
            }
            // The manifest supplies the package for R.java, so an AAR with res but no manifest
            // adds no -S at all.
            if (!hasRes || !Files.exists(aarManifest)) continue;
            cmd.add("-S");
            cmd.add(res.toString());
            packages.add(manifestPackage(aarManifest));
        }
        // The app's package is removed after all additions, so an AAR that shares it cannot put it
        // back. aapt already writes the app's R.java from the -M manifest.
        packages.remove(manifestPackage(manifest));
        cmd.addAll(Arrays.asList("--extra-packages", String.join(":", packages),
                "-J", javaOut.toString(), "-F", a[7]));
        // inheritIO sends aapt's output into the build log. A non-zero exit aborts with the full
        // command line in the message.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
    }
}
