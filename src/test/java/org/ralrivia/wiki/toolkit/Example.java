/*
 * Simulates a host build for one platform so its runs can be inspected. A ProjectBuilder project
 * gets the platform's run container under the name the plugin expects, plus an opted-in client run
 * and a plain server run. The plugin is then applied, the docs root is set on the extension that
 * apply created, and afterEvaluate is fired by hand. Only after that is each run read. The runs
 * and the opt-in flag must exist before the broadcast, because configureExporter runs inside it.
 */
package org.ralrivia.wiki.toolkit;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import net.fabricmc.loom.api.LoomGradleExtensionAPI;
import net.neoforged.gradle.dsl.common.runs.run.Run;
import net.neoforged.moddevgradle.dsl.NeoForgeExtension;

import org.gradle.api.Named;
import org.gradle.api.NamedDomainObjectContainer;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.testfixtures.ProjectBuilder;
import org.ralrivia.wiki.toolkit.docs.DocumentationRoot;

/**
 * Plays the host for one platform and prints each run with its VM args or system properties.
 * Arguments: fabric-loom|moddev|neogradle DOCS_ROOT
 */
public class Example {
    public static void main(String[] args) {
        // The TreeMap from runs prints client before server.
        runs(args[0], new File(args[1])).forEach((name, shown) -> System.out.println(name + ": " + shown));
        // Gradle leaves non-daemon threads behind.
        System.exit(0);
    }

    // A client run that opts in and a server run that does not, read after the plugin ran.
    public static Map<String, Object> runs(String platform, File docsRoot) {
        ProjectInternal project = (ProjectInternal) ProjectBuilder.builder().build();
        Map<String, Object> shown = new TreeMap<>();
        // Each branch returns a reader rather than reading now, since the plugin fills the runs
        // only during the afterEvaluate broadcast below.
        Runnable read = switch (platform) {
            case "fabric-loom" -> runs(project.getExtensions().create("loom", LoomGradleExtensionAPI.class).getRuns(),
                    r -> r.getVmArgs().add("-Dwiki_exporter.enabled=true"), r -> shown.put(r.getName(), r.getVmArgs()));
            case "moddev" -> runs(project.getExtensions().create("neoForge", NeoForgeExtension.class).getRuns(),
                    r -> r.getSystemProperties().put("wiki_exporter.enabled", "true"),
                    r -> shown.put(r.getName(), r.getSystemProperties().get()));
            case "neogradle" -> {
                NamedDomainObjectContainer<Run> runs = project.getObjects().domainObjectContainer(Run.class);
                project.getExtensions().add("runs", runs);
                yield runs(runs, r -> r.getSystemProperties().put("wiki_exporter.enabled", "true"),
                        r -> shown.put(r.getName(), r.getSystemProperties().get()));
            }
            // An unknown platform fails here, before any plugin is applied.
            default -> throw new IllegalArgumentException(platform);
        };
        project.getPluginManager().apply("org.ralrivia.wiki.toolkit." + platform);
        project.getExtensions().getByType(DocumentationRoot.class).getRoot().set(docsRoot.getAbsoluteFile());
        // ProjectBuilder projects are never evaluated, so the plugin's afterEvaluate callback runs
        // only through this explicit broadcast.
        project.getProjectEvaluationBroadcaster().afterEvaluate(project, project.getState());
        read.run();
        return shown;
    }

    /**
     * Adds the opt-in only to "client", so "server" shows what a run that never opted in receives.
     */
    private static <T extends Named> Runnable runs(NamedDomainObjectContainer<T> runs, Consumer<T> optIn, Consumer<T> show) {
        optIn.accept(runs.create("client"));
        runs.create("server");
        return () -> runs.forEach(show);
    }
}
