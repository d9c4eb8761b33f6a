// Stand-in for Forge's IConfigSpec.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.Config;

public interface IConfigSpec {
    void setConfig(Config config);
}
