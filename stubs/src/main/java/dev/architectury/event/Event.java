// Stand-in for Architectury's Event: listeners in registration order, called through the invoker.
package dev.architectury.event;

import java.util.*;
import java.util.function.*;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    public Event(Function<List<T>, T> invokerFactory) { this.invoker = invokerFactory.apply(listeners); }

    public T invoker() { return invoker; }

    public void register(T listener) { listeners.add(listener); }
}
