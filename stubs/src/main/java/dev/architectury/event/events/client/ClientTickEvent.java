// Stand-in for Architectury's ClientTickEvent: only CLIENT_POST, fired by the host after each client tick.
package dev.architectury.event.events.client;

import dev.architectury.event.*;
import net.minecraft.client.*;

public interface ClientTickEvent<T> {
    Event<Client> CLIENT_POST = new Event<>(listeners -> instance -> listeners.forEach(l -> l.tick(instance)));

    void tick(T instance);

    interface Client extends ClientTickEvent<Minecraft> {
    }
}
