/*
 * Adapts the platform WindowInsets.Builder to the compat insets builder base. The setters convert
 * compat insets to platform insets and forward them to the builder. buildInsets applies the inset
 * types, builds the platform insets, wraps them in a holder and copies this builder's pending
 * insets and pending state into that holder.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class WindowInsetsBuilderImpl extends InsetsBuilderBase {
   public final WindowInsets.Builder builder;

   @Override
   public void setStableInsets(CompatInsets insets) {
      this.builder.setStableInsets(insets.toPlatformInsets());
   }

   @Override
   public void setSystemWindowInsets(CompatInsets insets) {
      this.builder.setSystemWindowInsets(insets.toPlatformInsets());
   }

   @Override
   public StateHolder buildInsets() {
      // Inset types are applied before build so that they are part of the platform insets being
      // wrapped.
      this.applyInsetTypes();
      StateHolder holder = StateHolder.fromPlatform(null, this.builder.build());
      InsetsImpl impl = holder.impl;
      // Overridden and root insets on the new holder are cleared to null, and only the pending
      // insets and pending state are carried over.
      impl.setOverriddenInsets(null);
      impl.setRootInsets(null);
      impl.setPendingInsets(this.pendingInsets);
      impl.setPendingState(this.pendingState);
      return holder;
   }

   public WindowInsetsBuilderImpl() {
      this.builder = new WindowInsets.Builder();
   }

   /**
    * Starts from the holder's platform insets when it has them, and from an empty platform builder
    * otherwise.
    */
   public WindowInsetsBuilderImpl(StateHolder holder) {
      super(holder);
      WindowInsets insets = holder.toPlatform();
      WindowInsets.Builder platformBuilder;
      if (insets != null) {
         platformBuilder = new WindowInsets.Builder(insets);
      } else {
         platformBuilder = new WindowInsets.Builder();
      }

      this.builder = platformBuilder;
   }
}
