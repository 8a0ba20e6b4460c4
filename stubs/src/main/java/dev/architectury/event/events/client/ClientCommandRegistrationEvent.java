// Stand-in for Architectury's ClientCommandRegistrationEvent: client commands put on the host's dispatcher.
package dev.architectury.event.events.client;

import java.util.*;
import java.util.function.*;

import com.mojang.brigadier.*;
import com.mojang.brigadier.builder.*;
import dev.architectury.event.*;
import net.minecraft.commands.*;
import net.minecraft.network.chat.*;

public interface ClientCommandRegistrationEvent {
    Event<ClientCommandRegistrationEvent> EVENT = new Event<>(listeners -> (dispatcher, context) ->
            listeners.forEach(l -> l.register(dispatcher, context)));

    void register(CommandDispatcher<ClientCommandSourceStack> dispatcher, CommandBuildContext context);

    static LiteralArgumentBuilder<ClientCommandSourceStack> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    interface ClientCommandSourceStack {
        void arch$sendSuccess(Supplier<Component> message, boolean broadcastToAdmins);
    }

    /**
     * Not part of Architectury: a source that keeps each sent message, evaluating its supplier at
     * once, instead of showing it in chat.
     */
    class RecordingSource implements ClientCommandSourceStack {
        public final List<Component> messages = new ArrayList<>();

        @Override
        public void arch$sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
            messages.add(message.get());
        }
    }
}
