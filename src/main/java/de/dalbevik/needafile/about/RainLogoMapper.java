/*
 * Casts each frame time to Long and returns AboutLogoKt$Rain$1$1.onFrame's result.
 */
package de.dalbevik.needafile.about;

import unnamed.m92;

public final class RainLogoMapper implements m92 {
    @Override
    public final Object invoke(Object frameTime) {
        return AboutLogoKt$Rain$1$1.onFrame((Long) frameTime);
    }
}
