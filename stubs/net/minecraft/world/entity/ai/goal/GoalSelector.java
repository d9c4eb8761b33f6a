// Stand-in for Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public Set<WrappedGoal> m_148105_() {
        return availableGoals;
    }

    public void m_25352_(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    /**
     * Unlike Minecraft, running goals are not stopped first.
     */
    public void m_25363_(Goal goal) {
        availableGoals.removeIf(wrapped -> wrapped.m_26015_() == goal);
    }
}
