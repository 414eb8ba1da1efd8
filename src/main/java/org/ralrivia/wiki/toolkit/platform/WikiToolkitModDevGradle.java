/*
 * On ModDevGradle, adds the properties from getSystemProps to every NeoForge run whose system
 * properties set wiki_exporter.enabled to true.
 */
package org.ralrivia.wiki.toolkit.platform;

import net.neoforged.moddevgradle.dsl.NeoForgeExtension;

import org.gradle.api.Project;
import org.ralrivia.wiki.toolkit.docs.DocumentationRoot;

public class WikiToolkitModDevGradle extends PlatformCommon {
    @Override
    protected void configureExporter(Project project, DocumentationRoot root) {
        NeoForgeExtension neoExtension = project.getExtensions().getByType(NeoForgeExtension.class);

        neoExtension.getRuns().configureEach(r -> {
            // Reads the map's current value, and only the lowercase string "true" enables a run.
            if ("true".equals(r.getSystemProperties().get().get("wiki_exporter.enabled"))) {
                r.getSystemProperties().putAll(getSystemProps(root));
            }
        });
    }
}
