/*
 * Lists what a documentation layout exposes: asset and data folders as paths, and item locations
 * as optional strings. Finding the layout for a root is passed to WikiFormatFactory.
 */
package org.ralrivia.wiki.toolkit.format;

import java.nio.file.Path;

import org.jetbrains.annotations.Nullable;

/**
 * Represents an exported documentation file root directory
 */
public interface WikiFormat {
    Path getAssetsDir();

    Path getDataDir();

    /**
     * Null means the format defines no item location; V1Format overrides both.
     */
    @Nullable
    default String getItemAssetsDir() {
        return null;
    }

    @Nullable
    default String getItemPropertiesPath() {
        return null;
    }

    @Nullable
    static WikiFormat detect(Path root) {
        return WikiFormatFactory.detect(root);
    }
}
