// Stand-in for NeoGradle's run type, which no registry here serves: only the member that
// WikiToolkitNeoGradle calls.
package net.neoforged.gradle.dsl.common.runs.run;

import org.gradle.api.Named;
import org.gradle.api.provider.MapProperty;

public interface Run extends Named {
    MapProperty<String, String> getSystemProperties();
}
