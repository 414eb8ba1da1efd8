/*
 * Resolves the v1 layout's assets and data folders against a root given at construction. It also
 * supplies the item asset folder and item properties file as relative strings, for callers to
 * resolve against those folders.
 */
package org.ralrivia.wiki.toolkit.format;

import java.nio.file.Path;

/**
 * Documentation format v1:
 *
 * <pre>{@code
 * root
 * ├── sinytra-wiki.json - schema: "1"
 * ├── assets
 * │   └── item (optional)
 * └── data
 *     └── properties
 *         └── item.json (optional)
 * }</pre>
 */
public class V1Format implements WikiFormat {
    private static final String ASSETS_PATH = "assets";
    private static final String ITEM_ASSETS_DIR = "item";
    private static final String DATA_PATH = "data";
    private static final String ITEM_PROPERTIES_PATH = "properties/item.json";

    private final Path root;

    public V1Format(Path root) {
        this.root = root;
    }

    @Override
    public Path getAssetsDir() {
        return root.resolve(ASSETS_PATH);
    }

    @Override
    public Path getDataDir() {
        return root.resolve(DATA_PATH);
    }

    /**
     * A bare folder name meant to sit under getAssetsDir(), not a resolved path.
     */
    @Override
    public String getItemAssetsDir() {
        return ITEM_ASSETS_DIR;
    }

    /**
     * Holds a slash inside one string, so it resolves to properties then item.json under
     * getDataDir().
     */
    @Override
    public String getItemPropertiesPath() {
        return ITEM_PROPERTIES_PATH;
    }
}
