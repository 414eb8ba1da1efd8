package org.ralrivia.wiki.toolkit.docs;

import org.gradle.api.Action;
import org.gradle.api.file.DirectoryProperty;
import org.gradle.api.tasks.Nested;
import org.ralrivia.wiki.toolkit.dsl.Origin;

/**
 * The {@code wiki} extension. Gradle generates its properties and the nested Origin.
 */
public abstract class DocumentationRoot {
    public abstract DirectoryProperty getRoot();

    @Nested
    public abstract Origin getOrigin();

    public void origin(Action<? super Origin> action) {
        action.execute(getOrigin());
    }
}
