/*
 * Checks WikiFormat.detect on bad or unexpected metadata. A schema value of "2" yields a
 * LegacyFormat. Empty text, truncated JSON, or a directory at the metadata path yields null.
 */
package org.ralrivia.wiki.toolkit.format;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WikiFormatTest {
    @TempDir
    Path root;

    @Test
    void otherSchemaIsLegacyAndUnreadableMetadataIsNull() throws IOException {
        Path metadata = root.resolve("sinytra-wiki.json");
        Files.writeString(metadata, "{\"schema\": \"2\"}");
        assertInstanceOf(LegacyFormat.class, WikiFormat.detect(root));
        // Neither "" nor "{" parses as JSON, so both must give null.
        for (String unreadable : new String[] {"", "{"}) {
            Files.writeString(metadata, unreadable);
            assertNull(WikiFormat.detect(root));
        }
        Files.delete(metadata);
        // A directory with the metadata file's name must also give null rather than an exception.
        Files.createDirectory(metadata);
        assertNull(WikiFormat.detect(root));
    }
}
