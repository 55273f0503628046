/*
 * Function reference that submits a typed PDF password. Invoking it calls PdfContentKt.open with
 * the five states captured at construction and returns Unit. The password field remembers one
 * instance as its done action, so each call reads the states' current values rather than values
 * fixed when the instance was built.
 */
package de.dalbevik.needafile.viewer.document;

import unnamed.ComposableLambdas;
import unnamed.Function0;
import unnamed.FunctionReferenceImpl;
import unnamed.MutableIntState;
import unnamed.MutableState;
import unnamed.Unit;

final class OpenPdfAction extends FunctionReferenceImpl implements Function0 {
   final MutableState $input$delegate;
   final MutableState $password$delegate;
   final MutableState $askPassword$delegate;
   final MutableState $isLoading$delegate;
   final MutableIntState $attempt$delegate;

   public OpenPdfAction(MutableState input, MutableState password, MutableState askPassword, MutableState isLoading, MutableIntState attempt) {
      super(0, ComposableLambdas.class, "open", "PdfContent$open(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;)V", 0);
      this.$input$delegate = input;
      this.$password$delegate = password;
      this.$askPassword$delegate = askPassword;
      this.$isLoading$delegate = isLoading;
      this.$attempt$delegate = attempt;
   }

   /**
    * Does nothing when the typed input is empty, because open returns early in that case.
    */
   public final void openAttempt() {
      PdfContentKt.open(this.$input$delegate, this.$password$delegate, this.$askPassword$delegate, this.$isLoading$delegate, this.$attempt$delegate);
   }

   @Override
   public Object invoke() {
      this.openAttempt();
      return Unit.INSTANCE;
   }
}
