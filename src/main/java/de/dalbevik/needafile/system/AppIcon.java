/*
 * Contract for icon choices: an alias name, a colour int and a label int.
 */
package de.dalbevik.needafile.system;

public interface AppIcon {

    String getAliasName();

    int getArgb();

    int getLabel();

    int getForeground();

}
