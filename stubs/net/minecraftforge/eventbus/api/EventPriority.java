// Stand-in for Forge's EventPriority, in the order the bus calls them.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
