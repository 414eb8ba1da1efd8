// Stand-in for Fabric Loom's extension, which no registry here serves: only the members that
// WikiToolkitFabricLoom calls.
package net.fabricmc.loom.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.gradle.api.Named;
import org.gradle.api.NamedDomainObjectContainer;

public interface LoomGradleExtensionAPI {
    NamedDomainObjectContainer<Run> getRuns();

    abstract class Run implements Named {
        private final List<String> vmArgs = new ArrayList<>();

        public List<String> getVmArgs() {
            return vmArgs;
        }

        public void properties(Map<String, ?> properties) {
            properties.forEach((key, value) -> vmArgs.add("-D" + key + "=" + value));
        }
    }
}
