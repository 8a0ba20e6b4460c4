// Stand-in for FML's ParallelDispatchEvent: a setup event whose queued work runs on the main thread once its listeners are done.
package net.neoforged.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.*;

import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public abstract class ParallelDispatchEvent extends Event implements IModBusEvent {
    public final Queue<Runnable> queued = new ConcurrentLinkedQueue<>();

    public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, queued::add); }
}
