/*
 * Swaps skeleton ranged AI between the Improved Mobs ItemUseGoal and RangedBowAttackGoal when the
 * config turns the Improved Mobs goal off. Both listeners run at lowest priority, so they see
 * goals that other listeners have already set up. They funnel into updateSkeletonGoals when a
 * skeleton joins a level or changes a hand slot. The ItemUseGoal class, its (Mob, float)
 * constructor and an optional bow-like helper method are looked up once by reflection into static
 * fields. Each is null when absent, and the matching paths then add nothing or report no helper
 * support.
 */
package dev.fenlatia.improvedmobsskeletontoggle;

import dev.fenlatia.improvedmobsskeletontoggle.config.ImprovedMobsSkeletonToggleConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class SkeletonGoalToggleHandler {
    /**
     * Goals are matched by this class name string, so no compile-time dependency on Improved Mobs
     * is needed.
     */
    private static final String IMPROVED_MOBS_ITEM_USE_GOAL = "io.github.flemmli97.improvedmobs.ai.ItemUseGoal";
    private static final float IMPROVED_MOBS_MAX_DISTANCE = 12.0F;
    private static final int IMPROVED_MOBS_GOAL_PRIORITY = 1;
    private static final String BOW_LIKE_HELPER = "com.vomiter.skeletonusescustombow.core.bowlike.BowLikeHelper";
    /**
     * This field must stay above ITEM_USE_GOAL_CTOR: findItemUseGoalConstructor reads it during
     * static initialization, and a swapped order would leave the constructor null.
     */
    private static final Class<?> ITEM_USE_GOAL_CLASS = findItemUseGoalClass();
    private static final Constructor<? extends Goal> ITEM_USE_GOAL_CTOR = findItemUseGoalConstructor();
    private static final Method BOW_LIKE_IN_HAND = findBowLikeInHandMethod();

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onEntityJoin(EntityJoinLevelEvent event) {
        // Nothing changes on the client side or when the config keeps the ItemUseGoal.
        if (event.getLevel().m_5776_() || ImprovedMobsSkeletonToggleConfig.useImprovedMobsSkeletonRangedAi()) {
            return;
        }

        if (event.getEntity() instanceof AbstractSkeleton skeleton) {
            updateSkeletonGoals(skeleton);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onEquipmentChange(LivingEquipmentChangeEvent event) {
        if (event.getEntity().m_9236_().m_5776_() || ImprovedMobsSkeletonToggleConfig.useImprovedMobsSkeletonRangedAi()) {
            return;
        }

        // Armor slot changes are ignored; only the two hand slots can change which goal applies.
        if (event.getSlot() != EquipmentSlot.MAINHAND && event.getSlot() != EquipmentSlot.OFFHAND) {
            return;
        }

        if (event.getEntity() instanceof AbstractSkeleton skeleton) {
            updateSkeletonGoals(skeleton);
        }
    }

    private static void updateSkeletonGoals(AbstractSkeleton skeleton) {
        if (shouldKeepImprovedMobsGoal(skeleton)) {
            ensureImprovedMobsGoalPresent(skeleton);
            removeVanillaBowGoals(skeleton);
            return;
        }

        // Goals are collected into a list before any m_25363_ call, so the stream finishes before
        // f_21345_ is changed.
        List<Goal> goalsToRemove = skeleton.f_21345_.m_148105_().stream()
            .map(WrappedGoal::m_26015_)
            .filter(SkeletonGoalToggleHandler::isImprovedMobsItemUseGoal)
            .toList();

        for (Goal goal : goalsToRemove) {
            skeleton.f_21345_.m_25363_(goal);
        }

        // Called only on this branch, after every ItemUseGoal entry has been removed.
        skeleton.m_32164_();
    }

    private static boolean isImprovedMobsItemUseGoal(Goal goal) {
        // This is an exact class-name match, so subclasses of ItemUseGoal are not treated as the
        // Improved Mobs goal.
        return goal != null && IMPROVED_MOBS_ITEM_USE_GOAL.equals(goal.getClass().getName());
    }

    // Improved Mobs' goal is only kept for bows that the bow-like helper mod does not already handle.
    private static boolean shouldKeepImprovedMobsGoal(AbstractSkeleton skeleton) {
        // Example: if the helper reports a non-empty stack for the skeleton, this returns false
        // and ItemUseGoal is removed. If no helper is present and a hand holds a BowItem other
        // than Items.f_42411_, the goal is kept.
        if (!getSupportedCustomBowLike(skeleton).m_41619_()) {
            return false;
        }

        return hasUnsupportedCustomBowItem(skeleton);
    }

    private static boolean hasUnsupportedCustomBowItem(AbstractSkeleton skeleton) {
        // Either of the two hand stacks qualifying is enough to keep the Improved Mobs goal.
        return isUnsupportedCustomBowItem(skeleton.m_21205_())
            || isUnsupportedCustomBowItem(skeleton.m_21206_());
    }

    private static boolean isUnsupportedCustomBowItem(ItemStack stack) {
        return !stack.m_41619_()
            && stack.m_41720_() instanceof BowItem
            && stack.m_41720_() != Items.f_42411_;
    }

    private static ItemStack getSupportedCustomBowLike(AbstractSkeleton skeleton) {
        // Without the helper, the result is always EMPTY, so only the item check in
        // hasUnsupportedCustomBowItem decides.
        if (BOW_LIKE_IN_HAND == null) {
            return ItemStack.f_41583_;
        }

        try {
            ItemStack stack = (ItemStack) BOW_LIKE_IN_HAND.invoke(null, skeleton);
            // A null result, an empty stack or Items.f_42411_ all become EMPTY, so only other
            // items count as helper-supported.
            return stack != null && !stack.m_41619_() && stack.m_41720_() != Items.f_42411_
                ? stack
                : ItemStack.f_41583_;
        } catch (ReflectiveOperationException ignored) {
            return ItemStack.f_41583_;
        }
    }

    private static void ensureImprovedMobsGoalPresent(AbstractSkeleton skeleton) {
        long present = skeleton.f_21345_.m_148105_().stream()
            .map(WrappedGoal::m_26015_)
            .filter(SkeletonGoalToggleHandler::isImprovedMobsItemUseGoal)
            .count();

        // Skips adding when the goal already exists, so repeated equipment changes never stack
        // duplicate ItemUseGoals.
        if (present > 0) {
            return;
        }

        // The result is null when the constructor was not found or failed, and nothing is added
        // then.
        Goal goal = createImprovedMobsGoal(skeleton);
        if (goal != null) {
            skeleton.f_21345_.m_25352_(IMPROVED_MOBS_GOAL_PRIORITY, goal);
        }
    }

    private static Goal createImprovedMobsGoal(AbstractSkeleton skeleton) {
        if (ITEM_USE_GOAL_CTOR == null) {
            return null;
        }

        try {
            // The 12.0F distance is boxed into the varargs and must match the float parameter
            // looked up in findItemUseGoalConstructor.
            return ITEM_USE_GOAL_CTOR.newInstance(skeleton, IMPROVED_MOBS_MAX_DISTANCE);
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }

    /**
     * isInstance also matches subclasses of RangedBowAttackGoal, so those are removed too.
     */
    private static void removeVanillaBowGoals(AbstractSkeleton skeleton) {
        List<Goal> goalsToRemove = skeleton.f_21345_.m_148105_().stream()
            .map(WrappedGoal::m_26015_)
            .filter(RangedBowAttackGoal.class::isInstance)
            .toList();

        for (Goal goal : goalsToRemove) {
            skeleton.f_21345_.m_25363_(goal);
        }
    }

    private static Constructor<? extends Goal> findItemUseGoalConstructor() {
        if (ITEM_USE_GOAL_CLASS == null) {
            return null;
        }

        try {
            // getConstructor only finds a public constructor taking exactly (Mob, float).
            return (Constructor<? extends Goal>) ITEM_USE_GOAL_CLASS.getConstructor(Mob.class, float.class);
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }

    private static Class<?> findItemUseGoalClass() {
        try {
            return Class.forName(IMPROVED_MOBS_ITEM_USE_GOAL);
        } catch (ClassNotFoundException ignored) {
            return null;
        }
    }

    private static Method findBowLikeInHandMethod() {
        try {
            // The method must be public and take exactly AbstractSkeleton. It is later invoked
            // with a null receiver, so it is expected to be static.
            return Class.forName(BOW_LIKE_HELPER).getMethod("getBowLikeInHand", AbstractSkeleton.class);
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }
}
