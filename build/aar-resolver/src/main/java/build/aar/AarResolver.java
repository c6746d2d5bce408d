/*
 * Replaces a flagged Maven project's dependency list with a flat set of local jar files chosen by
 * its own graph walk. afterProjectsRead stores the repository session and the project's remote
 * repositories in fields, then calls resolve, which depends on them through expand, descriptor and
 * artifact. resolve first drains a queue of Request records, reading each chosen POM's
 * dependencies and tracking one version, scope and exclusion set per group:artifact. It then
 * aligns versions within matching groups and repeats until nothing changes. Finally it resolves
 * each kept coordinate to a jar or an unpacked AAR and rewrites the model.
 */
package build.aar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.maven.AbstractMavenLifecycleParticipant;
import org.apache.maven.MavenExecutionException;
import org.apache.maven.artifact.versioning.ComparableVersion;
import org.apache.maven.execution.MavenSession;
import org.apache.maven.model.Dependency;
import org.apache.maven.model.Exclusion;
import org.apache.maven.project.MavenProject;
import org.eclipse.aether.RepositorySystem;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.repository.RemoteRepository;
import org.eclipse.aether.resolution.ArtifactDescriptorException;
import org.eclipse.aether.resolution.ArtifactDescriptorRequest;
import org.eclipse.aether.resolution.ArtifactDescriptorResult;
import org.eclipse.aether.resolution.ArtifactRequest;
import org.eclipse.aether.resolution.ArtifactResolutionException;

/**
 * Resolves the dependencies of a project that sets the property aar.resolve=true the way Gradle
 * does for Android (highest version wins, ranges ignored, jar and aar the same library, the
 * project's dependencyManagement applied to both), unpacks each AAR once and replaces the
 * project's dependencies with a flat list of system-scope jars. The unpacked AAR folders are
 * listed in target/aar-dirs.txt for the resource step. Installed by .ci/run before the main build.
 */
public class AarResolver extends AbstractMavenLifecycleParticipant {
    /**
     * Captures the text of the first packaging element of a POM that is read as plain text, so
     * resolve can tell pom, aar and jar libraries apart.
     */
    private static final Pattern PACKAGING = Pattern.compile("<packaging>\\s*([^<\\s]+)\\s*</packaging>");

    /** Set by Plexus (META-INF/plexus/components.xml). */
    private RepositorySystem system;

    /**
     * Set before each resolve call and read by descriptor and artifact, so those two work only
     * while a project is being resolved.
     */
    private RepositorySystemSession session;
    private List<RemoteRepository> repositories;

    /**
     * One pending visit to group:artifact at a requested version, with the scope it arrives under
     * and the exclusions gathered along its path.
     */
    private record Request(String group, String artifact, String version, String scope, Set<String> excluded) {
        /**
         * Root requests carry no path exclusions; the project-wide set in resolve covers theirs.
         */
        Request(String group, String artifact, String version, String scope) {
            this(group, artifact, version, scope, Set.of());
        }
    }

    @Override
    public void afterProjectsRead(MavenSession mavenSession) throws MavenExecutionException {
        for (MavenProject project : mavenSession.getProjects()) {
            // Only a property value of exactly "true" selects a project; any failure in resolve is
            // rethrown with a prefix and stops the build.
            if ("true".equals(project.getProperties().getProperty("aar.resolve"))) {
                session = mavenSession.getRepositorySession();
                repositories = project.getRemoteProjectRepositories();
                try {
                    resolve(project);
                } catch (Exception e) {
                    throw new MavenExecutionException("aar-resolver: " + e.getMessage(), e);
                }
            }
        }
    }

    private void resolve(MavenProject project) throws Exception {
        // Pinned versions by group:artifact; these override the version requested anywhere in the
        // graph and are never touched by alignment.
        Map<String, String> managed = new TreeMap<>();
        if (project.getDependencyManagement() != null) {
            for (Dependency d : project.getDependencyManagement().getDependencies()) {
                managed.put(d.getGroupId() + ":" + d.getArtifactId(), d.getVersion());
            }
        }
        // Exclusions of every direct dependency go into one set that is checked against every
        // request, not only that dependency's subtree.
        Set<String> excluded = new HashSet<>();
        Deque<Request> queue = new ArrayDeque<>();
        for (Dependency d : project.getDependencies()) {
            for (Exclusion e : d.getExclusions()) {
                excluded.add(e.getGroupId() + ":" + e.getArtifactId());
            }
            queue.add(new Request(d.getGroupId(), d.getArtifactId(), d.getVersion(), d.getScope()));
        }
        // The default pattern cannot match a non-empty group name, so no group is aligned unless
        // aar.align is set.
        Pattern align = Pattern.compile(project.getProperties().getProperty("aar.align", "$^"));
        // Sorted maps keep the flat dependency list and aar-dirs.txt in a stable order from run to
        // run.
        Map<String, String> versions = new TreeMap<>();
        Map<String, String> scopes = new TreeMap<>();
        Map<String, Set<String>> exclusions = new TreeMap<>();
        // Drains the queue, then lets alignment queue upgrades, and repeats until alignment queues
        // nothing.
        while (true) {
            while (!queue.isEmpty()) {
                Request r = queue.poll();
                String key = r.group() + ":" + r.artifact();
                // A group:* entry excludes every artifact of that group.
                if (excluded.contains(key) || excluded.contains(r.group() + ":*")) {
                    continue;
                }
                // plain runs only for unmanaged keys, which also keeps it away from the null
                // version of a managed root dependency.
                String version = managed.containsKey(key) ? managed.get(key) : plain(r.version());
                String oldVersion = versions.get(key);
                // Example: a key first reached as test and later as compile is now compile.
                String scope = wider(scopes.get(key), r.scope());
                Set<String> pathExcluded = new HashSet<>(r.excluded());
                if (exclusions.containsKey(key)) {
                    // An artifact reached by several paths keeps only the exclusions common to all
                    // of them: paths excluding {x:y, p:q} and {x:y} leave {x:y}.
                    pathExcluded.retainAll(exclusions.get(key));
                }
                // A revisit is expanded again only if it raises the version, widens the scope or
                // shrinks the exclusions, because children must see that change.
                boolean newer = oldVersion == null || compare(version, oldVersion) > 0;
                if (!newer && scope.equals(scopes.get(key)) && pathExcluded.equals(exclusions.get(key))) {
                    continue;
                }
                if (newer) {
                    versions.put(key, version);
                }
                scopes.put(key, scope);
                exclusions.put(key, pathExcluded);
                // Expands the highest version seen, not the request's, so a lower request that
                // only widened the scope still walks the chosen version.
                expand(r.group(), r.artifact(), versions.get(key), scope, pathExcluded, queue);
            }
            // One version per aligned group (androidx libraries released together).
            Map<String, String> highest = new TreeMap<>();
            // For each aligned group, finds the highest version among its artifacts.
            versions.forEach((key, version) -> {
                String group = key.substring(0, key.indexOf(':'));
                if (align.matcher(group).matches()
                        && (!highest.containsKey(group) || compare(version, highest.get(group)) > 0)) {
                    highest.put(group, version);
                }
            });
            for (Map.Entry<String, String> e : versions.entrySet()) {
                String[] ga = e.getKey().split(":");
                String top = highest.get(ga[0]);
                // Example: with core at 1.9 and core-ktx at 1.12 in one aligned group, core is
                // queued again at 1.12 with its current scope and exclusions.
                if (top != null && compare(e.getValue(), top) < 0 && !managed.containsKey(e.getKey())) {
                    queue.add(new Request(ga[0], ga[1], top, scopes.get(e.getKey()), exclusions.get(e.getKey())));
                }
            }
            if (queue.isEmpty()) {
                break;
            }
        }

        List<Dependency> flat = new ArrayList<>();
        List<String> aarDirs = new ArrayList<>();
        for (Map.Entry<String, String> e : versions.entrySet()) {
            String[] ga = e.getKey().split(":");
            String version = e.getValue();
            // If the POM cannot be resolved, the library is treated as a jar.
            File pom = artifact(ga[0], ga[1], version, "pom");
            String packaging = "jar";
            if (pom != null) {
                Matcher m = PACKAGING.matcher(Files.readString(pom.toPath(), StandardCharsets.UTF_8));
                if (m.find()) {
                    packaging = m.group(1);
                }
            }
            // POM-only entries, such as BOMs, have no file to add.
            if (packaging.equals("pom")) {
                continue;
            }
            // An aar-packaged library tries the aar first, then the jar. Any other packaging tries
            // the jar first, then the aar.
            File file = packaging.equals("aar") ? artifact(ga[0], ga[1], version, "aar") : null;
            if (file == null) {
                file = artifact(ga[0], ga[1], version, "jar");
            }
            if (file == null && !packaging.equals("aar")) {
                file = artifact(ga[0], ga[1], version, "aar");
            }
            // A coordinate with no resolvable file is dropped without an error.
            if (file == null) {
                continue;
            }
            if (file.getName().endsWith(".aar")) {
                // The folder sits beside the AAR in the local repository, so unpack can reuse it
                // across builds.
                File dir = new File(file.getParentFile(), file.getName() + "-unpacked");
                unpack(file, dir);
                aarDirs.add(dir.getAbsolutePath());
                addJar(flat, ga[0], ga[1], version, new File(dir, "classes.jar"));
                File[] libs = new File(dir, "libs").listFiles((d, n) -> n.endsWith(".jar"));
                if (libs != null) {
                    for (File lib : libs) {
                        // Jars from the AAR's libs folder get their own artifactId: foo with
                        // libs/bar.jar becomes foo-lib-bar.
                        addJar(flat, ga[0], ga[1] + "-lib-" + lib.getName().replace(".jar", ""), version, lib);
                    }
                }
            } else {
                addJar(flat, ga[0], ga[1], version, file);
            }
        }
        project.getModel().setDependencies(flat);
        // Managed versions are already folded into the versions map, so the managed entries are
        // removed from the model.
        project.getModel().setDependencyManagement(null);
        File target = new File(project.getBuild().getDirectory());
        // The target folder may not exist yet when projects have just been read.
        target.mkdirs();
        Files.write(new File(target, "aar-dirs.txt").toPath(), aarDirs, StandardCharsets.UTF_8);
    }

    private void expand(String group, String artifact, String version, String scope, Set<String> excluded,
            Deque<Request> queue) {
        // Queues each direct dependency of the chosen version as written in its POM. Ranges are
        // reduced when the request is taken off the queue.
        ArtifactDescriptorResult result = descriptor(group, artifact, version);
        for (org.eclipse.aether.graph.Dependency d : result.getDependencies()) {
            String childScope = d.getScope();
            // Optional and non-transitive scopes never enter the walk.
            if (d.isOptional() || childScope.equals("test") || childScope.equals("provided")
                    || childScope.equals("system") || childScope.equals("import")) {
                continue;
            }
            String childGroup = d.getArtifact().getGroupId();
            if (excluded.contains(childGroup + ":" + d.getArtifact().getArtifactId())
                    || excluded.contains(childGroup + ":*")) {
                continue;
            }
            // A child carries its parent path's exclusions plus those declared on its own
            // dependency entry.
            Set<String> childExcluded = new HashSet<>(excluded);
            for (org.eclipse.aether.graph.Exclusion e : d.getExclusions()) {
                childExcluded.add(e.getGroupId() + ":" + e.getArtifactId());
            }
            // The child's declared scope is ignored: it inherits the parent's scope, with runtime
            // turned into compile, so a test parent gives test children.
            String scopeHere = scope.equals("compile") || scope.equals("runtime") ? "compile" : scope;
            queue.add(new Request(d.getArtifact().getGroupId(), d.getArtifact().getArtifactId(),
                    d.getArtifact().getVersion(), scopeHere, childExcluded));
        }
    }

    private ArtifactDescriptorResult descriptor(String group, String artifact, String version) {
        try {
            return system.readArtifactDescriptor(session, new ArtifactDescriptorRequest(
                    new DefaultArtifact(group, artifact, "pom", version), repositories, null));
        } catch (ArtifactDescriptorException e) {
            // Unchecked, so the failure passes through resolve and ends the build.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private File artifact(String group, String artifact, String version, String extension) {
        try {
            return system.resolveArtifact(session, new ArtifactRequest(
                    new DefaultArtifact(group, artifact, extension, version), repositories, null))
                    .getArtifact().getFile();
        } catch (ArtifactResolutionException e) {
            // null means that extension is unavailable, which lets resolve fall back to another
            // extension.
            return null;
        }
    }

    private static void addJar(List<Dependency> flat, String group, String artifact, String version, File jar) {
        // Skips an AAR that has no classes.jar.
        if (!jar.isFile()) {
            return;
        }
        Dependency d = new Dependency();
        d.setGroupId(group);
        d.setArtifactId(artifact);
        d.setVersion(version);
        d.setScope("system");
        d.setSystemPath(jar.getAbsolutePath());
        flat.add(d);
    }

    private static void unpack(File aar, File dir) throws IOException {
        File done = new File(dir, ".done");
        // The marker is written only after every entry is copied, so an interrupted unpack is
        // redone, overwriting partial files.
        if (done.isFile()) {
            return;
        }
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar.toPath()))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                Path out = dir.toPath().resolve(entry.getName()).normalize();
                // Entries whose normalised path leaves dir are skipped. Directory entries need
                // nothing, because parents are created per file.
                if (!out.startsWith(dir.toPath()) || entry.isDirectory()) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                // ZipInputStream ends reading at the current entry's end, so only that entry is
                // copied.
                Files.copy((InputStream) zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Makes sure the folder exists for the marker even when the archive yielded no files.
        Files.createDirectories(dir.toPath());
        Files.writeString(done.toPath(), "");
    }

    /** "[1.7.0]" and "[1.0,2.0)" become their lower bound; a plain version stays. */
    private static String plain(String version) {
        // Further examples: "(,2.0]" has an empty lower bound and becomes "2.0", and
        // "[1.0,1.5),[2.0,)" is cut at its first comma and becomes "1.0".
        String v = version.replaceAll("[\\[\\]()]", "");
        int comma = v.indexOf(',');
        if (comma >= 0) {
            String low = v.substring(0, comma).trim();
            v = low.isEmpty() ? v.substring(comma + 1).trim() : low;
        }
        return v.trim();
    }

    private static int compare(String a, String b) {
        // Maven's version ordering: 1.10 is above 1.9, and 1.0-alpha is below 1.0.
        return new ComparableVersion(a).compareTo(new ComparableVersion(b));
    }

    /** compile is wider than provided and runtime, which are wider than test. */
    private static String wider(String a, String b) {
        // A missing requested scope counts as compile, and a missing current scope means a first
        // sighting. Scopes not in the list get index -1 and beat every listed one, while runtime
        // beats provided.
        String x = b == null ? "compile" : b;
        if (a == null) {
            return x;
        }
        List<String> order = List.of("compile", "runtime", "provided", "test");
        return order.indexOf(a) <= order.indexOf(x) ? a : x;
    }
}
