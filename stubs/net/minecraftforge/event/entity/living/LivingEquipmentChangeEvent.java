// Stand-in for Forge's LivingEquipmentChangeEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * It lacks Forge's from and to stacks.
 */
public record LivingEquipmentChangeEvent(LivingEntity getEntity, EquipmentSlot getSlot) implements Event {
}
