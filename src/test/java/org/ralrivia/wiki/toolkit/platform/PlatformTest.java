/*
 * Drives Example.runs for each platform against a temporary docs root. The tests check which
 * settings the opted-in client run and the plain server run end up with, and that a root without
 * metadata fails the build.
 */
package org.ralrivia.wiki.toolkit.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.gradle.api.GradleException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.ralrivia.wiki.toolkit.Example;

class PlatformTest {
    private static final String V1 = "{\"schema\": \"1\"}";

    @TempDir
    Path root;

    /**
     * Writes the metadata first, because detection happens during Example.runs.
     */
    private Map<String, Object> runs(String platform, String metadata) throws IOException {
        Files.writeString(root.resolve("sinytra-wiki.json"), metadata);
        return Example.runs(platform, root.toFile());
    }

    @Test
    void fabricLoomOptedInRunGainsVmArgs() throws IOException {
        Map<String, Object> runs = runs("fabric-loom", V1);
        // List order matters here: the opt-in flag comes first because it is added before the
        // plugin runs. The rest follow getSystemProps' insertion order: assets, data, item dir,
        // item properties path.
        assertEquals(List.of("-Dwiki_exporter.enabled=true", "-Dwiki_exporter.assets_path=" + root.resolve("assets"),
                "-Dwiki_exporter.data_path=" + root.resolve("data"), "-Dwiki_exporter.item_assets_dir=item",
                "-Dwiki_exporter.item_properties_path=properties/item.json"), runs.get("client"));
        // The server never opted in, so it must receive no arguments at all.
        assertEquals(List.of(), runs.get("server"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"moddev", "neogradle"})
    void optedInRunGainsSystemProperties(String platform) throws IOException {
        Map<String, Object> runs = runs(platform, V1);
        // Map.of equality ignores order, so these platforms check only keys and values.
        assertEquals(Map.of("wiki_exporter.enabled", "true", "wiki_exporter.assets_path", root.resolve("assets").toString(),
                "wiki_exporter.data_path", root.resolve("data").toString(), "wiki_exporter.item_assets_dir", "item",
                "wiki_exporter.item_properties_path", "properties/item.json"), runs.get("client"));
        assertEquals(Map.of(), runs.get("server"));
    }

    @Test
    void legacyRootGivesFoldersOnlyAndNoMetadataFails() throws IOException {
        // "{}" has no schema, so the root is treated as legacy: the folders gain a leading dot and
        // there are no item entries.
        assertEquals(Map.of("wiki_exporter.enabled", "true", "wiki_exporter.assets_path", root.resolve(".assets").toString(),
                "wiki_exporter.data_path", root.resolve(".data").toString()), runs("moddev", "{}").get("client"));
        // A directory with no metadata file makes detect return null. The resulting
        // GradleException must name that directory.
        Path bare = Files.createDirectory(root.resolve("bare"));
        GradleException e = assertThrows(GradleException.class, () -> Example.runs("moddev", bare.toFile()));
        assertTrue(e.getMessage().contains(bare.toString()), e.getMessage());
    }
}
