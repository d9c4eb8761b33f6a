/*
 * Checks the mod's skeleton goal handling by posting join and equipment-change events through
 * ForgeExample and comparing the sorted "priority SimpleName" list of goals that remain. Each test
 * skeleton holds a vanilla bow, which on a server level gives it RangedBowAttackGoal at priority
 * 4, and it also has an ItemUseGoal at priority 1. Every test starts with
 * useImprovedMobsSkeletonRangedAi set to false and BowLikeHelper.SUPPORTED empty.
 */
package dev.fenlatia.improvedmobsskeletontoggle;

import static example.ForgeExample.change;
import static example.ForgeExample.join;
import static example.ForgeExample.skeletonWithItemUseGoal;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.electronwill.nightconfig.toml.TomlParser;
import com.vomiter.skeletonusescustombow.core.bowlike.BowLikeHelper;
import dev.fenlatia.improvedmobsskeletontoggle.config.ImprovedMobsSkeletonToggleConfig;
import example.ForgeExample;
import io.github.flemmli97.improvedmobs.ai.ItemUseGoal;
import java.util.List;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SkeletonGoalToggleHandlerTest {
    /**
     * Level(false) is the case in which AbstractSkeleton.setItemSlot reassesses the bow goal,
     * while Level(true) skips that step.
     */
    private static final Level SERVER = new Level(false);
    private static final List<String> BOTH = List.of("1 ItemUseGoal", "4 RangedBowAttackGoal");
    private static final List<String> BOW = List.of("4 RangedBowAttackGoal");
    private static final List<String> ITEM_USE = List.of("1 ItemUseGoal");
    private static Object mod;

    @BeforeEach
    void start() throws Exception {
        // The field is static so the mod is built only once, although JUnit makes a new test
        // instance for each method.
        mod = mod == null ? ForgeExample.loadMod() : mod;
        useImprovedMobsAi(false);
        BowLikeHelper.SUPPORTED.clear();
    }

    private static void useImprovedMobsAi(boolean value) {
        // Replaces the whole config with a one-key table; for example, true gives
        // "[skeletons]\nuseImprovedMobsSkeletonRangedAi = true".
        ImprovedMobsSkeletonToggleConfig.SPEC.setConfig(
            new TomlParser().parse("[skeletons]\nuseImprovedMobsSkeletonRangedAi = " + value));
    }

    @Test
    void modsTomlDeclaresTheModId() {
        assertInstanceOf(ImprovedMobsSkeletonToggleMod.class, mod);
    }

    @Test
    void joinStripsTheGoalOfServerSkeletonsOnly() {
        assertEquals(BOW, join(skeletonWithItemUseGoal(SERVER)));
        // On Level(true), setItemSlot adds no bow goal, and the ItemUseGoal survives the join.
        assertEquals(ITEM_USE, join(skeletonWithItemUseGoal(new Level(true))));
        Mob zombie = new Mob(SERVER);
        zombie.f_21345_.m_25352_(1, new ItemUseGoal(zombie, 12.0F));
        assertEquals(ITEM_USE, join(zombie));
    }

    @Test
    void settingKeepsTheGoal() {
        useImprovedMobsAi(true);
        Mob skeleton = skeletonWithItemUseGoal(SERVER);
        assertEquals(BOTH, join(skeleton));
        assertEquals(BOTH, change(skeleton, EquipmentSlot.OFFHAND, null));
    }

    @Test
    void customBowInEitherHandKeepsOneItemUseGoal() {
        for (EquipmentSlot hand : List.of(EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND)) {
            Mob skeleton = skeletonWithItemUseGoal(SERVER);
            join(skeleton);
            // A second identical change must not add another ItemUseGoal, and no bow goal is
            // expected even in the off-hand pass, where the main hand still holds the vanilla bow.
            change(skeleton, hand, new BowItem());
            assertEquals(ITEM_USE, change(skeleton, hand, new BowItem()));
        }
        // A skeleton that never joined and changes a slot other than a hand keeps both goals as
        // they were built.
        assertEquals(BOTH, change(skeletonWithItemUseGoal(SERVER), EquipmentSlot.CHEST, null));
    }

    @Test
    void bowTheHelperSupportsStripsTheGoal() {
        Mob skeleton = skeletonWithItemUseGoal(SERVER);
        BowItem customBow = new BowItem();
        // A BowItem that the helper does not list is expected to leave only the ItemUseGoal.
        assertEquals(ITEM_USE, change(skeleton, EquipmentSlot.OFFHAND, customBow));
        BowLikeHelper.SUPPORTED.add(customBow);
        assertEquals(BOW, join(skeleton));
    }
}
