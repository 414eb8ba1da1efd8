/*
 * Picks a documentation format by reading the metadata file in a root folder. A missing file gives
 * null. A schema value of "1" gives V1Format, and any other readable object gives LegacyFormat.
 */
package org.ralrivia.wiki.toolkit.format;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WikiFormatFactory {
    private static final String META_FILE = "sinytra-wiki.json";

    private static final Logger LOGGER = LoggerFactory.getLogger(WikiFormatFactory.class);

    @Nullable
    public static WikiFormat detect(Path root) {
        Path metadataPath = root.resolve(META_FILE);
        // With no metadata file there is no log entry; null just means no documentation here.
        if (!Files.exists(metadataPath)) {
            return null;
        }

        try (Reader reader = Files.newBufferedReader(metadataPath)) {
            // Throws IllegalStateException when the top-level JSON is not an object, which the
            // catch below turns into null.
            JsonObject obj = JsonParser.parseReader(reader).getAsJsonObject();
            // getAsString also gives "1" for a bare number 1, so both spellings select v1.
            if (obj.has("schema") && obj.getAsJsonPrimitive("schema").getAsString().equals("1")) {
                return new V1Format(root);
            }
            // Load it as legacy as a fallback
            return new LegacyFormat(root);
        } catch (IOException | JsonParseException | IllegalStateException e) {
            // A read or parse failure is reported as null, the same as a missing file.
            LOGGER.error("Error reading wiki metadata file", e);
            return null;
        }
    }
}
