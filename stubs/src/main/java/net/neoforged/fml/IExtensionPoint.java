// Stand-in for FML's IExtensionPoint: marker of what a mod container can hold as an extension.
package net.neoforged.fml;

public interface IExtensionPoint {
}
