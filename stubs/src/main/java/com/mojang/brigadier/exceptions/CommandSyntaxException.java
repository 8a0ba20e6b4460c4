// Stand-in for Brigadier's CommandSyntaxException: a command input that cannot be run.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message, null, false, false); }
}
