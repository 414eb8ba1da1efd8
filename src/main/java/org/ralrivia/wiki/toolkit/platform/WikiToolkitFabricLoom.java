/*
 * On Fabric Loom, adds the wiki system properties from getSystemProps to each run whose VM
 * arguments already carry the enabled flag. Runs created later are handled too.
 */
package org.ralrivia.wiki.toolkit.platform;

import net.fabricmc.loom.api.LoomGradleExtensionAPI;

import org.gradle.api.Project;
import org.ralrivia.wiki.toolkit.docs.DocumentationRoot;

public class WikiToolkitFabricLoom extends PlatformCommon {
    @Override
    protected void configureExporter(Project project, DocumentationRoot root) {
        LoomGradleExtensionAPI loomExtension = project.getExtensions().getByType(LoomGradleExtensionAPI.class);

        String arg = "-Dwiki_exporter.enabled=true";
        loomExtension.getRuns().configureEach(r -> {
            // Needs an exact match of the whole argument string, so a flag written any other way,
            // such as with =TRUE, is not picked up.
            if (r.getVmArgs().contains(arg)) {
                r.properties(getSystemProps(root));
            }
        });
    }
}
