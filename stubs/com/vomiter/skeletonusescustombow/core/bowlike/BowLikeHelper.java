// Stand-in for another mod's bow helper, which the handler looks up by name; SUPPORTED is its setup.
package com.vomiter.skeletonusescustombow.core.bowlike;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class BowLikeHelper {
    public static final Set<Item> SUPPORTED = new HashSet<>();

    public static ItemStack getBowLikeInHand(AbstractSkeleton skeleton) {
        return Stream.of(skeleton.m_21205_(), skeleton.m_21206_())
            .filter(stack -> SUPPORTED.contains(stack.m_41720_()))
            .findFirst()
            .orElse(ItemStack.f_41583_);
    }
}
