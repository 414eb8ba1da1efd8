/*
 * Gradle DSL holder for a repository URL and a branch, each a lazily set property.
 */
package org.ralrivia.wiki.toolkit.dsl;

import org.gradle.api.provider.Property;

public abstract class Origin {
    public abstract Property<String> getRepositoryUrl();

    public abstract Property<String> getBranch();
}
