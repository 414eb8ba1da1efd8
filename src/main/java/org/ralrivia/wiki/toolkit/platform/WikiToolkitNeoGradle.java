/*
 * On NeoGradle, reaches the runs container through its extension name and adds the properties from
 * getSystemProps to each run that sets wiki_exporter.enabled to true.
 */
package org.ralrivia.wiki.toolkit.platform;

import net.neoforged.gradle.dsl.common.runs.run.Run;

import org.gradle.api.NamedDomainObjectContainer;
import org.gradle.api.Project;
import org.ralrivia.wiki.toolkit.docs.DocumentationRoot;

public class WikiToolkitNeoGradle extends PlatformCommon {
    @Override
    @SuppressWarnings("unchecked")
    protected void configureExporter(Project project, DocumentationRoot root) {
        // Looked up by name, not by type, so the cast is unchecked, and getByName throws if no
        // runs extension is registered.
        NamedDomainObjectContainer<Run> runs = (NamedDomainObjectContainer<Run>) project.getExtensions().getByName("runs");

        runs.configureEach(r -> {
            if ("true".equals(r.getSystemProperties().get().get("wiki_exporter.enabled"))) {
                r.getSystemProperties().putAll(getSystemProps(root));
            }
        });
    }
}
