/*
 * Turns a Maven project that depends on Android libraries into one that the plain JVM compilers
 * and Robolectric can build, working under the build directory. execute runs four steps in a fixed
 * order. The AAR step rewrites the project's artifact sets. The source step clears the compile
 * source roots and adds one filtered copy. The resource step then adds the generated R root, so it
 * must follow that clear. Finally the test config names the resource apk that the resource step
 * wrote. Marker files under the build directory let unpacking and adapting be skipped on later
 * runs.
 */
package build;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.maven.artifact.Artifact;
import org.apache.maven.artifact.DefaultArtifact;
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager;
import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.Component;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.plugins.annotations.ResolutionScope;
import org.apache.maven.project.MavenProject;

/**
 * Prepares an Android build for the plain JVM compilers:
 * <ol>
 * <li>every AAR dependency is unpacked; its classes.jar (and libs/*.jar) replace it on the class paths;</li>
 * <li>the sources of the given roots, less the files named in left-out.txt, become the compile source roots;</li>
 * <li>the app's resources and the AARs' resources (adapted to Debian's aapt) are compiled by aapt into
 * the resource apk Robolectric reads and into R classes for the app, its extra packages and each library;</li>
 * <li>Robolectric's test_config.properties is written into the test output.</li>
 * </ol>
 */
@Mojo(name = "prepare", defaultPhase = LifecyclePhase.GENERATE_SOURCES,
        requiresDependencyResolution = ResolutionScope.TEST, threadSafe = false)
public class PrepareMojo extends AbstractMojo {

    @Parameter(defaultValue = "${project}", readonly = true)
    private MavenProject project;

    /**
     * Each root that is a directory is walked and copied; a root that is missing or is a plain
     * file is skipped.
     */
    @Parameter(required = true)
    private List<File> sourceDirs;

    /**
     * A missing file means nothing is left out. Each line names a path relative to a source root,
     * and a trailing slash covers a whole directory. Anything after a '#' or after the first space
     * is ignored.
     */
    @Parameter(defaultValue = "${project.basedir}/left-out.txt")
    private File leftOut;

    /** Compiles the files marked "not yet in the build" too (to see all the compiler's errors at once). */
    @Parameter(property = "android.allIn", defaultValue = "false")
    private boolean allIn;

    /** More files to leave out (same format as left-out.txt), for trial builds. */
    @Parameter(property = "android.extraLeftOut")
    private File extraLeftOut;

    @Parameter(defaultValue = "${project.basedir}/src/main/res")
    private File resDir;

    @Parameter(defaultValue = "${project.basedir}/src/main/assets")
    private File assetsDir;

    @Parameter(defaultValue = "${project.basedir}/src/main/AndroidManifest.xml")
    private File manifest;

    /**
     * Passed to aapt as the include apk, and also dumped once to learn which framework names the
     * adapter may keep.
     */
    @Parameter(defaultValue = "/usr/share/android-framework-res/framework-res.apk")
    private File frameworkApk;

    /**
     * Joined with ':' for aapt's --extra-packages. A library whose manifest package is listed here
     * gets no separate R class from RClass.
     */
    @Parameter
    private List<String> extraPackages = new ArrayList<>();

    /**
     * Holds the aar/ and aar-res/ caches, both generated source trees, resources.apk and
     * aapt-command.txt.
     */
    @Parameter(defaultValue = "${project.build.directory}", readonly = true)
    private File target;

    /**
     * Supplies the jar handler given to every artifact that replaces an AAR.
     */
    @Component
    private ArtifactHandlerManager handlers;

    /** A library unpacked from an AAR. */
    private static final class Lib {
        /**
         * groupId_artifactId_version; for example g, a and 1.0 give g_a_1.0. It names the cache
         * folders under aar/ and aar-res/.
         */
        String key;
        File dir;
        /**
         * Package from the AAR's manifest, or null when the manifest or its package attribute is
         * missing; a null package gets no library R class.
         */
        String pkg;
    }

    @Override
    public void execute() throws MojoExecutionException {
        try {
            List<Lib> libs = unpackAars();
            filterSources();
            compileResources(libs);
            writeTestConfig();
        } catch (IOException | InterruptedException e) {
            // IO failures and interrupted waits, including aapt's non-zero exit, surface as one
            // MojoExecutionException that fails the build.
            throw new MojoExecutionException(e.getMessage(), e);
        }
    }

    // ---------------------------------------------------------------- AARs

    private List<Lib> unpackAars() throws IOException {
        List<Lib> libs = new ArrayList<>();
        // Keeps the project's artifact order. Every non-AAR artifact passes through unchanged, and
        // each AAR is replaced by one or more jar artifacts.
        Set<Artifact> artifacts = new LinkedHashSet<>();
        for (Artifact a : project.getArtifacts()) {
            if (!"aar".equals(a.getType())) {
                artifacts.add(a);
                continue;
            }
            Lib lib = new Lib();
            lib.key = a.getGroupId() + "_" + a.getArtifactId() + "_" + a.getVersion();
            lib.dir = new File(target, "aar/" + lib.key);
            // The marker is written only after unzipping succeeds. An interrupted unpack is
            // therefore redone on the next build, while a finished one is reused as is.
            File done = new File(lib.dir, ".unpacked");
            if (!done.exists()) {
                unzip(a.getFile(), lib.dir);
                // An AAR without classes.jar still gets an existing classes directory to put on
                // the class path in its place.
                Files.createDirectories(lib.dir.toPath().resolve("classes"));
                Files.writeString(done.toPath(), "");
            }
            lib.pkg = manifestPackage(new File(lib.dir, "AndroidManifest.xml"));
            libs.add(lib);
            File classes = new File(lib.dir, "classes.jar");
            artifacts.add(jarArtifact(a, a.getArtifactId(), classes.exists() ? classes : new File(lib.dir, "classes")));
            // listFiles gives null when the AAR has no libs folder, and the check below skips that
            // case.
            File[] jars = new File(lib.dir, "libs").listFiles((d, n) -> n.endsWith(".jar"));
            if (jars != null) {
                for (File jar : jars) {
                    // A libs/foo.jar inside AAR a becomes artifact a-foo, with the AAR's group,
                    // version and scope.
                    artifacts.add(jarArtifact(a, a.getArtifactId() + "-" + jar.getName().replace(".jar", ""), jar));
                }
            }
        }
        // Maven filters getArtifacts() anew for each later mojo from the resolved set, so replace that set.
        project.setResolvedArtifacts(artifacts);
        project.setArtifacts(artifacts);
        return libs;
    }

    private Artifact jarArtifact(Artifact aar, String artifactId, File file) {
        // Type jar with no classifier; only the artifactId tells the extra jars of one AAR apart.
        Artifact jar = new DefaultArtifact(aar.getGroupId(), artifactId, aar.getVersion(), aar.getScope(), "jar",
                null, handlers.getArtifactHandler("jar"));
        jar.setFile(file);
        return jar;
    }

    private static void unzip(File zip, File dir) throws IOException {
        try (ZipFile zf = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                // Each entry is resolved and normalized under dir, and one whose path would land
                // outside dir is skipped instead of written.
                Path out = dir.toPath().resolve(e.getName()).normalize();
                if (!out.startsWith(dir.toPath())) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zf.getInputStream(e)) {
                        // REPLACE_EXISTING lets a re-unpack overwrite the files a partial earlier
                        // attempt left behind.
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    private static String manifestPackage(File manifest) throws IOException {
        if (!manifest.exists()) return null;
        // A plain text search, not an XML parse: the first package="..." in the file wins,
        // wherever it appears.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest.toPath()));
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- sources

    private void filterSources() throws IOException {
        List<String> excluded = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        // The two files are simply concatenated, so a path listed in both is excluded with the
        // same effect as listing it once.
        if (leftOut.exists()) lines.addAll(Files.readAllLines(leftOut.toPath()));
        if (extraLeftOut != null && extraLeftOut.exists()) lines.addAll(Files.readAllLines(extraLeftOut.toPath()));
        {
            for (String line : lines) {
                // With allIn on, a line carrying this marker is dropped whole, so its file gets
                // compiled.
                if (allIn && line.contains("# not yet in the build")) continue;
                // For example, 'ui/Old.java extra # note' first loses the comment and then
                // everything from the first space, leaving 'ui/Old.java'. Blank and comment-only
                // lines end up empty and are skipped.
                String path = line.replaceAll("#.*", "").trim();
                int space = path.indexOf(' ');
                if (space > 0) path = path.substring(0, space);
                if (!path.isEmpty()) excluded.add(path);
            }
        }
        File out = new File(target, "generated-sources/app");
        // The copy is rebuilt from scratch on each run, so a file newly added to the left-out list
        // disappears from it.
        deleteTree(out.toPath());
        for (File root : sourceDirs) {
            if (!root.isDirectory()) continue;
            Path rootPath = root.toPath();
            try (Stream<Path> files = Files.walk(rootPath)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    if (!Files.isRegularFile(p)) continue;
                    // Separators become '/' on every platform, so the paths compare equal to the
                    // left-out entries.
                    String rel = rootPath.relativize(p).toString().replace(File.separatorChar, '/');
                    if (isExcluded(rel, excluded)) continue;
                    Path dest = out.toPath().resolve(rel);
                    Files.createDirectories(dest.getParent());
                    // There is no REPLACE_EXISTING, so the same relative path under two roots
                    // makes this copy throw.
                    Files.copy(p, dest);
                }
            }
        }
        // Only the filtered copy is compiled and the original roots are dropped, which is why the
        // R root has to be added after this.
        project.getCompileSourceRoots().clear();
        project.addCompileSourceRoot(out.getAbsolutePath());
    }

    private static boolean isExcluded(String rel, List<String> excluded) {
        for (String e : excluded) {
            // Files need an exact match, and an entry ending in '/' covers everything below it.
            // For example, 'old/' excludes 'old/a/B.java', while 'old' alone excludes only a file
            // named old.
            if (rel.equals(e) || (e.endsWith("/") && rel.startsWith(e))) return true;
        }
        return false;
    }

    private static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> files = Files.walk(p)) {
            // Paths sort in reverse, so each child ('a/b') comes before its parent ('a') and every
            // folder is already empty when it is deleted.
            for (Path f : (Iterable<Path>) files.sorted((a, b) -> b.compareTo(a))::iterator) {
                Files.delete(f);
            }
        }
    }

    // ---------------------------------------------------------------- resources

    private void compileResources(List<Lib> libs) throws IOException, InterruptedException {
        // Runs aapt once up front to learn the framework's public names, which the adapter checks
        // references against.
        ResourceAdapter adapter = new ResourceAdapter(frameworkNames());
        // -m puts R.java under the package's folders inside the -J output, and the RClass.parse
        // call below relies on that layout.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.getAbsolutePath(), "-I", frameworkApk.getAbsolutePath()));
        // App resources go in as the first -S, ahead of every library folder.
        if (resDir.isDirectory()) {
            cmd.add("-S");
            cmd.add(resDir.getAbsolutePath());
        }
        for (Lib lib : libs) {
            File res = new File(lib.dir, "res");
            // An AAR with no res folder, or an empty one, adds no -S.
            if (!res.isDirectory() || isEmpty(res)) continue;
            File adapted = new File(target, "aar-res/" + lib.key);
            File done = new File(adapted, ".adapted");
            // Adapted resources are cached per AAR under aar-res/. The old tree is cleared first
            // because the adapter copies without replacing, and the marker comes last so a failed
            // adapt is redone.
            if (!done.exists()) {
                deleteTree(adapted.toPath());
                adapter.adapt(res.toPath(), adapted.toPath().resolve("res"));
                Files.writeString(done.toPath(), "");
            }
            cmd.add("-S");
            cmd.add(new File(adapted, "res").getAbsolutePath());
        }
        if (assetsDir.isDirectory()) {
            cmd.add("-A");
            cmd.add(assetsDir.getAbsolutePath());
        }
        File gen = new File(target, "generated-sources/r");
        // Cleared on each run, so R classes of removed libraries do not linger.
        deleteTree(gen.toPath());
        Files.createDirectories(gen.toPath());
        cmd.addAll(List.of("-J", gen.getAbsolutePath(), "-F", apk().getAbsolutePath()));
        if (!extraPackages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", extraPackages));
        }
        // Written before aapt runs, so the exact command is on disk even when aapt fails.
        Files.writeString(new File(target, "aapt-command.txt").toPath(), String.join(" ", cmd));
        run(cmd);

        String appPkg = manifestPackage(manifest);
        // The app's R.java as aapt wrote it holds the final ids, and every library R copies its
        // values from this file.
        RClass merged = RClass.parse(gen.toPath().resolve(appPkg.replace('.', '/') + "/R.java"));
        Map<String, List<File>> rTxts = new TreeMap<>();
        for (Lib lib : libs) {
            File rTxt = new File(lib.dir, "R.txt");
            // Libraries sharing the app's package or an extra package already got an R class from
            // aapt and are skipped. Those without a package or an R.txt cannot get one.
            if (lib.pkg == null || !rTxt.exists() || lib.pkg.equals(appPkg) || extraPackages.contains(lib.pkg)) continue;
            // AARs with the same package pool their R.txt files into one R class, and the TreeMap
            // writes the packages in name order.
            rTxts.computeIfAbsent(lib.pkg, k -> new ArrayList<>()).add(rTxt);
        }
        for (Map.Entry<String, List<File>> e : rTxts.entrySet()) {
            merged.writeLibraryR(e.getKey(), e.getValue(), gen.toPath());
        }
        // Added after filterSources cleared the roots, so both the filtered sources and the R
        // classes are compiled.
        project.addCompileSourceRoot(gen.getAbsolutePath());
    }

    private File apk() {
        return new File(target, "resources.apk");
    }

    private static boolean isEmpty(File dir) {
        String[] names = dir.list();
        // A folder that cannot be listed counts as empty.
        return names == null || names.length == 0;
    }

    /** The public resource names of the framework (type/name), the only ones an app may reference. */
    private Set<String> frameworkNames() throws IOException, InterruptedException {
        // Reads the dump line by line. Only type/name pairs from lines matching the spec pattern,
        // with exactly that flags value, are kept.
        Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkApk.getAbsolutePath())
                .redirectErrorStream(true).start();
        Set<String> names = new LinkedHashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+): flags=0x40000000");
        try (var reader = new java.io.BufferedReader(new java.io.InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher m = spec.matcher(line);
                if (m.find()) names.add(m.group(1));
            }
        }
        p.waitFor();
        return names;
    }

    private void run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // stderr is merged into stdout, and all output is read before waiting, so aapt never
        // stalls on a full pipe.
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int code = p.waitFor();
        // A non-zero exit logs aapt's whole output as an error and fails the build; on success any
        // output goes only to debug.
        if (code != 0) {
            getLog().error(output);
            throw new IOException("aapt failed with exit code " + code);
        }
        if (!output.isBlank()) getLog().debug(output);
    }

    // ---------------------------------------------------------------- Robolectric

    private void writeTestConfig() throws IOException {
        // Robolectric looks this file up on the test class path under com/android/tools.
        File dir = new File(project.getBuild().getTestOutputDirectory(), "com/android/tools");
        Files.createDirectories(dir.toPath());
        Map<String, String> props = new LinkedHashMap<>();
        props.put("android_merged_manifest", manifest.getAbsolutePath());
        props.put("android_merged_assets", assetsDir.getAbsolutePath());
        props.put("android_resource_apk", apk().getAbsolutePath());
        props.put("android_custom_package", manifestPackage(manifest));
        StringBuilder sb = new StringBuilder();
        // Writes key=value lines in insertion order, one per line.
        props.forEach((k, v) -> sb.append(k).append('=').append(v).append('\n'));
        Files.writeString(new File(dir, "test_config.properties").toPath(), sb.toString());
    }
}
