/*
 * Lists two restart choices, Restart and Reverse; neither carries any data.
 */
package unnamed;

public enum RestartMode {
    Restart,
    Reverse,
}
