/*
 * Maps a documentation root onto its dot-prefixed asset and data folders, and leaves the item
 * paths at the interface's null defaults.
 */
package org.ralrivia.wiki.toolkit.format;

import java.nio.file.Path;

/**
 * Implements the legacy documentation format
 */
public class LegacyFormat implements WikiFormat {
    private static final String ASSETS_PATH = ".assets";
    private static final String DATA_PATH = ".data";

    private final Path root;

    public LegacyFormat(Path root) {
        this.root = root;
    }

    /**
     * Each call resolves against the root held at construction, so the path follows that root and
     * does not check the folder exists.
     */
    @Override
    public Path getAssetsDir() {
        return root.resolve(ASSETS_PATH);
    }

    @Override
    public Path getDataDir() {
        return root.resolve(DATA_PATH);
    }
}
