// Stand-in for another mod's ranged item-use goal, which the handler looks up by name.
package io.github.flemmli97.improvedmobs.ai;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class ItemUseGoal implements Goal {
    private final Mob mob;
    private final float maxDistance;

    public ItemUseGoal(Mob mob, float maxDistance) {
        this.mob = mob;
        this.maxDistance = maxDistance;
    }
}
