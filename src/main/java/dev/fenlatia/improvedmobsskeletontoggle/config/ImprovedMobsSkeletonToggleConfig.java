/*
 * Builds a common Forge config with one boolean, skeletons.useImprovedMobsSkeletonRangedAi,
 * defaulting to false, and exposes its value through a static getter.
 */
package dev.fenlatia.improvedmobsskeletontoggle.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ImprovedMobsSkeletonToggleConfig {
    public static final ForgeConfigSpec SPEC;

    private static final ForgeConfigSpec.BooleanValue USE_IMPROVED_MOBS_SKELETON_RANGED_AI;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.push("skeletons");
        USE_IMPROVED_MOBS_SKELETON_RANGED_AI = builder
            .comment("Keep Improved Mobs' custom ranged ItemUseGoal on skeletons.",
                "Set to false to fall back to vanilla skeleton bow AI while preserving other mods' skeleton bow support.")
            .define("useImprovedMobsSkeletonRangedAi", false);
        // pop closes the "skeletons" section, so the key is stored under it.
        builder.pop();

        SPEC = builder.build();
    }

    private ImprovedMobsSkeletonToggleConfig() {
    }

    public static boolean useImprovedMobsSkeletonRangedAi() {
        // The value is read at each call rather than cached, so the handler sees the config value
        // current at event time.
        return USE_IMPROVED_MOBS_SKELETON_RANGED_AI.get();
    }
}
