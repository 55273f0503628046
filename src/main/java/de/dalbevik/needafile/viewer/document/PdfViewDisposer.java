/*
 * Recycles the PdfView held in the shared view state when PdfContent leaves composition. If no
 * view was ever created, it does nothing.
 */
package de.dalbevik.needafile.viewer.document;

import unnamed.DisposableEffectResult;
import unnamed.MutableState;
import unnamed.PdfView;

public final class PdfViewDisposer implements DisposableEffectResult {
   final MutableState $view$delegate$inlined;

   public PdfViewDisposer(MutableState viewState) {
      $view$delegate$inlined = viewState;
   }

   @Override
   public void dispose() {
      PdfView pdfView = PdfContentKt.currentView($view$delegate$inlined);
      if (pdfView != null) {
         pdfView.recycle();
      }
   }
}
