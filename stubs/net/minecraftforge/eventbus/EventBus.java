// Stand-in for Forge's event bus: calls subscribed methods in EventPriority order.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Object target, Method method) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object target) {
        // Passing a Class scans Class itself here, whereas Forge registers that class's static
        // handlers.
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                listeners.add(new Listener(target, method));
            }
        }
        listeners.sort(Comparator.comparing(listener -> listener.method().getAnnotation(SubscribeEvent.class).priority()));
    }

    public void post(Event event) {
        for (Listener listener : listeners) {
            // Unlike Forge, there is no cancellation handling and no parameter check.
            if (listener.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    listener.method().invoke(listener.target(), event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
