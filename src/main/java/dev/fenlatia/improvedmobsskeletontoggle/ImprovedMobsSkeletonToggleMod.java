/*
 * Entry point for the mod: on construction it registers the common config spec and subscribes a
 * skeleton goal handler to the Forge event bus.
 */
package dev.fenlatia.improvedmobsskeletontoggle;

import dev.fenlatia.improvedmobsskeletontoggle.config.ImprovedMobsSkeletonToggleConfig;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(ImprovedMobsSkeletonToggleMod.MOD_ID)
public class ImprovedMobsSkeletonToggleMod {
    public static final String MOD_ID = "improvedmobs_skeleton_toggle";

    public ImprovedMobsSkeletonToggleMod() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ImprovedMobsSkeletonToggleConfig.SPEC);
        // An instance is registered, so the handler's non-static @SubscribeEvent methods are the
        // listeners Forge picks up.
        MinecraftForge.EVENT_BUS.register(new SkeletonGoalToggleHandler());
    }
}
