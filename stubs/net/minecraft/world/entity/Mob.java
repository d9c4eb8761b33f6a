// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    /**
     * Unlike Minecraft's Mob, no goals are registered here, so callers add them themselves.
     */
    public Mob(Level level) {
        super(level);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21205_() {
        return equipment.getOrDefault(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
    }

    public ItemStack m_21206_() {
        return equipment.getOrDefault(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
    }
}
