/*
 * Registers a `wiki` extension on the project and, once the build script has been evaluated,
 * passes it to the subclass's configureExporter, which decides how runs receive settings.
 * getSystemProps is the shared step: it reads the documentation root, detects its wiki format and
 * turns it into `wiki_exporter.*` system properties. The root must be set by the time
 * afterEvaluate fires, because getRoot().get() is called with no fallback.
 */
package org.ralrivia.wiki.toolkit.platform;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.gradle.api.GradleException;
import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.ralrivia.wiki.toolkit.docs.DocumentationRoot;
import org.ralrivia.wiki.toolkit.format.WikiFormat;

public abstract class PlatformCommon implements Plugin<Project> {
    @Override
    public void apply(Project project) {
        DocumentationRoot root = project.getExtensions().create("wiki", DocumentationRoot.class);
        // After the build script, so that the runs, their opt-in flags and the root are set.
        project.afterEvaluate(p -> configureExporter(p, root));
    }

    protected abstract void configureExporter(Project project, DocumentationRoot root);

    /**
     * A null format means no readable metadata, so this fails with the path rather than returning
     * an empty map. The LinkedHashMap keeps insertion order, which fixes the order of the
     * generated VM args that PlatformTest checks.
     */
    protected Map<String, String> getSystemProps(DocumentationRoot root) {
        Path path = root.getRoot().get().getAsFile().toPath();
        WikiFormat format = WikiFormat.detect(path);
        if (format == null) {
            throw new GradleException("No readable wiki metadata in documentation root " + path);
        }
        Map<String, String> props = new LinkedHashMap<>();
        props.put("wiki_exporter.assets_path", format.getAssetsDir().toString());
        props.put("wiki_exporter.data_path", format.getDataDir().toString());
        // The two item entries are added only when the format supplies them. A legacy root yields
        // just the assets and data paths.
        if (format.getItemAssetsDir() != null) {
            props.put("wiki_exporter.item_assets_dir", format.getItemAssetsDir());
        }
        if (format.getItemPropertiesPath() != null) {
            props.put("wiki_exporter.item_properties_path", format.getItemPropertiesPath());
        }
        return props;
    }
}
