// Stand-in for FML's IModBusEvent: marker of events posted on a mod's own event bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
