// Stand-in for Minecraft's RangedBowAttackGoal.
package net.minecraft.world.entity.ai.goal;

public class RangedBowAttackGoal implements Goal {
}
