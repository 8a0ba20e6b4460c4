// Stand-in for FML's ParallelDispatchEvent: a setup event whose queued work runs at once here.
package net.neoforged.fml.event.lifecycle;

import java.util.concurrent.*;

import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public abstract class ParallelDispatchEvent extends Event implements IModBusEvent {
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
