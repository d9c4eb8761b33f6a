// Stand-in for Forge's ModLoadingContext: loads config/<mod id>-<type>.toml into the spec.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.file.Path;
import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public String activeModId;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec spec) {
        Path file = Path.of("config", activeModId + "-" + type.name().toLowerCase() + ".toml");
        // The file is read at once and never written, unlike Forge.
        spec.setConfig(new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING));
    }
}
