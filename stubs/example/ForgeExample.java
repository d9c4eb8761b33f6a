// Example that plays Forge's part: loads the mod that META-INF/mods.toml names, then posts a skeleton's events.
package example;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.vomiter.skeletonusescustombow.core.bowlike.BowLikeHelper;
import io.github.flemmli97.improvedmobs.ai.ItemUseGoal;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

public final class ForgeExample {
    public static void main(String[] args) throws Exception {
        loadMod();
        AbstractSkeleton skeleton = skeletonWithItemUseGoal(new Level(false));
        System.out.println("after join: " + join(skeleton));
        System.out.println("after custom bow: " + change(skeleton, EquipmentSlot.MAINHAND, new BowItem()));
        Item helperBow = new BowItem();
        BowLikeHelper.SUPPORTED.add(helperBow);
        System.out.println("after helper's bow: " + change(skeleton, EquipmentSlot.MAINHAND, helperBow));
    }

    public static Object loadMod() throws Exception {
        URL modsToml = ForgeExample.class.getResource("/META-INF/mods.toml");
        // Only the first mods entry is used, whereas Forge loads every mod the file lists.
        String modId = new TomlParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".");
                if (name.endsWith(".class")) {
                    Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, ForgeExample.class.getClassLoader());
                    Mod mod = type.getAnnotation(Mod.class);
                    if (mod != null && mod.value().equals(modId)) {
                        ModLoadingContext.get().activeModId = modId;
                        return type.getConstructor().newInstance();
                    }
                }
            }
        }
        throw new IllegalStateException("No @Mod class has the mod id " + modId);
    }

    public static AbstractSkeleton skeletonWithItemUseGoal(Level level) {
        AbstractSkeleton skeleton = new AbstractSkeleton(level);
        skeleton.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
        skeleton.f_21345_.m_25352_(1, new ItemUseGoal(skeleton, 12.0F));
        return skeleton;
    }

    public static List<String> join(Mob mob) {
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(mob, mob.m_9236_()));
        return goals(mob);
    }

    public static List<String> change(Mob mob, EquipmentSlot slot, Item item) {
        mob.setItemSlot(slot, new ItemStack(item));
        // The event is posted even if the slot did not change, while Forge posts it only when a
        // tick finds different equipment.
        MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(mob, slot));
        return goals(mob);
    }

    public static List<String> goals(Mob mob) {
        return mob.f_21345_.m_148105_().stream()
            .map(wrapped -> wrapped.getPriority() + " " + wrapped.m_26015_().getClass().getSimpleName())
            .sorted()
            .toList();
    }
}
