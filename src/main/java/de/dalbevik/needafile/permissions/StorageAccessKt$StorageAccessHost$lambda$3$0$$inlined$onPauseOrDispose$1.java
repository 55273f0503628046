/*
 * Result returned by the host's resume effect. It stores the effect scope, and its
 * pause-or-dispose callback has an empty body, so pausing or disposing the effect changes nothing.
 */
package de.dalbevik.needafile.permissions;

import unnamed.PauseEffectResult;
import unnamed.ResumeEffectScope;

public final class StorageAccessKt$StorageAccessHost$lambda$3$0$$inlined$onPauseOrDispose$1 implements PauseEffectResult {
   final ResumeEffectScope effectScope;

   public StorageAccessKt$StorageAccessHost$lambda$3$0$$inlined$onPauseOrDispose$1(ResumeEffectScope effectScope) {
      this.effectScope = effectScope;
   }

   @Override
   public void runPauseOrOnDisposeEffect() {
   }
}
