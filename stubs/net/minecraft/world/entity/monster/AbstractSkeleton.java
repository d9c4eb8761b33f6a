// Stand-in for Minecraft's AbstractSkeleton: only its bow goal is modelled.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class AbstractSkeleton extends Mob {
    private final RangedBowAttackGoal bowGoal = new RangedBowAttackGoal();

    public AbstractSkeleton(Level level) {
        super(level);
    }

    /**
     * Unlike Minecraft, no melee goal replaces the bow goal, and the constructor never calls this.
     */
    public void m_32164_() {
        f_21345_.m_25363_(bowGoal);
        if (m_21205_().m_41720_() == Items.f_42411_ || m_21206_().m_41720_() == Items.f_42411_) {
            f_21345_.m_25352_(4, bowGoal);
        }
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        super.setItemSlot(slot, stack);
        if (!m_9236_().m_5776_()) {
            m_32164_();
        }
    }
}
