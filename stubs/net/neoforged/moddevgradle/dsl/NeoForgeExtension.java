// Stand-in for ModDevGradle's extension, which no registry here serves: only the members that
// WikiToolkitModDevGradle calls.
package net.neoforged.moddevgradle.dsl;

import org.gradle.api.Named;
import org.gradle.api.NamedDomainObjectContainer;
import org.gradle.api.provider.MapProperty;

public interface NeoForgeExtension {
    NamedDomainObjectContainer<Run> getRuns();

    interface Run extends Named {
        MapProperty<String, String> getSystemProperties();
    }
}
