/*
 * Composes a single label/value detail row and provides static helpers for the lambdas it creates.
 * DetailRow_fWhpE4E folds the caller's changed and defaults masks into a dirty mask and resolves
 * the four optional parameters. It then emits a layout node holding a semantics description, a
 * MonoLabel for the label and the value text, drawn directly or through a y51 wrapper. Whether it
 * composes or skips, it finishes by storing a z51 with the arguments on the scope from t().
 * invokeDetailRow re-enters DetailRow_fWhpE4E with bit 0 set in changed.
 */
package de.dalbevik.design.myzel;

import androidx.compose.ui.text.TextStyle;

import de.dalbevik.design.components.DevicePartsKt;
import de.dalbevik.design.theme.DesignType;

import unnamed.af5;
import unnamed.ag6;
import unnamed.aj1;
import unnamed.bi0;
import unnamed.bl3;
import unnamed.bn1;
import unnamed.c82;
import unnamed.cf5;
import unnamed.cg6;
import unnamed.dw4;
import unnamed.el3;
import unnamed.fk0;
import unnamed.gk0;
import unnamed.gn0;
import unnamed.hn4;
import unnamed.ho1;
import unnamed.hp1;
import unnamed.i23;
import unnamed.ig2;
import unnamed.jq1;
import unnamed.kd6;
import unnamed.l56;
import unnamed.mn0;
import unnamed.n46;
import unnamed.on0;
import unnamed.pk5;
import unnamed.q40;
import unnamed.re5;
import unnamed.sa2;
import unnamed.u84;
import unnamed.uu2;
import unnamed.vg6;
import unnamed.w51;
import unnamed.y51;
import unnamed.z51;

public final class DetailsKt {
   public static final void DetailRow_fWhpE4E(String label, String value, el3 modifier, long color, boolean useValueStyle, boolean wrapValue, on0 composer, int changed, int defaults) {
      // getClass() on label and value throws NullPointerException for a null, so both are required
      // even when the row would skip.
      label.getClass();
      value.getClass();
      sa2 composerImpl = (sa2)composer;
      composerImpl.Z(596284451);
      int dirty;
      // Each parameter owns a three-bit slot from bit 1 upward: label bits 1–3, value 4–6, and so
      // on. When the caller left a slot's check bits clear, the slot gets its upper marker (4, 32,
      // 256, ...) if g, f or h returns true, and its lower marker (2, 16, 128, ...) otherwise.
      if ((changed & 6) == 0) {
         dirty = (composerImpl.g(label) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composerImpl.g(value) ? 32 : 16;
      }

      // Bits 4, 8, 16 and 32 of defaults mark the modifier, color, useValueStyle and wrapValue as
      // omitted. The slot is then filled with both check bits (384, 3072, 24576, 196608) and no
      // comparison is made.
      int modifierDefault = defaults & 4;
      el3 currentModifier;
      if (modifierDefault != 0) {
         dirty |= 384;
         currentModifier = modifier;
      } else if ((changed & 384) == 0) {
         currentModifier = modifier;
         dirty |= composerImpl.g(modifier) ? 256 : 128;
      } else {
         currentModifier = modifier;
      }

      int colorDefault = defaults & 8;
      if (colorDefault != 0) {
         dirty |= 3072;
      } else if ((changed & 3072) == 0) {
         dirty |= composerImpl.f(color) ? 2048 : 1024;
      }

      int valueStyleDefault = defaults & 16;
      if (valueStyleDefault != 0) {
         dirty |= 24576;
      } else if ((changed & 24576) == 0) {
         dirty |= composerImpl.h(useValueStyle) ? 16384 : 8192;
      }

      int wrapDefault = defaults & 32;
      if (wrapDefault != 0) {
         dirty |= 196608;
      } else if ((196608 & changed) == 0) {
         dirty |= composerImpl.h(wrapValue) ? 131072 : 65536;
      }

      long currentColor;
      // 74899 keeps bit 0 plus each slot's lower marker (1+2+16+128+1024+8192+65536). The second
      // argument is false only when the masked value is 74898, meaning every slot has its lower
      // marker set and bit 0 is clear.
      if (composerImpl.P(dirty & 1, (dirty & 74899) != 74898)) {
         bl3 baseModifier = bl3.c;
         // Defaults are substituted only on this branch: bl3.c for the modifier, bi0.h for color
         // and false for both flags.
         if (modifierDefault != 0) {
            currentModifier = baseModifier;
         }

         if (colorDefault != 0) {
            color = bi0.h;
         }

         if (valueStyleDefault != 0) {
            useValueStyle = false;
         }

         if (wrapDefault != 0) {
            wrapValue = false;
         }

         el3 paddedModifier = ig2.D(pk5.b(currentModifier, 1.0F), 0.0F, 6.0F, 1);
         int labelFlags = dirty & 14;
         // The w51 semantics object is rebuilt and stored through h0 only when the label slot is
         // 4, the value slot is 32, or M() returns mn0.a. Otherwise the object from M() is reused.
         int invalid = (labelFlags == 4 ? 1 : 0) | ((dirty & 112) == 32 ? 1 : 0);
         Object semantics = composerImpl.M();
         if (invalid != 0 || semantics == mn0.a) {
            semantics = new w51(label, value, (byte)0);
            composerImpl.h0(semantics);
         }

         el3 semanticsModifier = re5.b(paddedModifier, true, (c82)semantics);
         gk0 measurePolicy = fk0.a(q40.d, aj1.r, composerImpl, 0);
         int keyHash = Long.hashCode(composerImpl.T);
         u84 locals = composerImpl.m();
         el3 materializedModifier = dw4.V(composerImpl, semanticsModifier);
         gn0.b.getClass();
         composerImpl.b0();
         if (composerImpl.S) {
            composerImpl.l(i23.n2);
         } else {
            composerImpl.k0();
         }

         // These writes run after the S choice in either case, in a fixed order: measure policy,
         // locals and key hash, then the modifier after kd6.k.
         kd6.m(composerImpl, aj1.E, measurePolicy);
         kd6.m(composerImpl, aj1.D, locals);
         Integer boxedKeyHash = keyHash;
         kd6.m(composerImpl, aj1.F, boxedKeyHash);
         kd6.k(composerImpl);
         kd6.m(composerImpl, aj1.C, materializedModifier);
         DesignType type = DesignType.INSTANCE;
         // labelFlags is the label's three-bit slot, passed on unchanged as MonoLabel's change
         // mask.
         DevicePartsKt.MonoLabel_cf5BqRc(label, null, 0L, l56.a(type.getLabel(composerImpl, 6), 0L, jq1.E(10.5), null, null, 0L, 0L, null, 16777213), (unnamed.Composer) composerImpl, labelFlags, 6);
         hp1.d(composerImpl, pk5.c(baseModifier, 3.0F));
         TextStyle valueStyle;
         // Each branch of both if/else pairs opens with its own Y key and closes with q(false), so
         // the alternatives are bracketed alike.
         if (useValueStyle) {
            composerImpl.Y(-800876482);
            valueStyle = type.getValue(composerImpl, 6);
         } else {
            composerImpl.Y(-800875326);
            valueStyle = ((ag6)composerImpl.k(cg6.a)).j;
         }

         composerImpl.q(false);
         if (wrapValue) {
            composerImpl.Y(942705004);
            bn1.g(null, uu2.M(-1913962537, new y51(value, currentColor = color, valueStyle, (byte)0), composerImpl), composerImpl, 48);
            composerImpl.q(false);
         } else {
            currentColor = color;
            composerImpl.Y(942802499);
            // dirty >> 3 moves the value slot (112) to mask 14 and the color slot (7168) to mask
            // 896. 910 = 14 + 896 keeps only those two, matching value as the first and color as
            // the third parameter of n46.b; for example, value marker 32 becomes 4.
            n46.b(value, null, currentColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, valueStyle, composerImpl, dirty >> 3 & 910, 0, 131066);
            composerImpl.q(false);
         }

         composerImpl.q(true);
      } else {
         // On the skip branch currentModifier and currentColor stay as passed, so the stored z51
         // carries the caller's values even for defaulted parameters.
         composerImpl.S();
         currentColor = color;
      }

      hn4 scope = composerImpl.t();
      if (scope != null) {
         // z51 receives the original changed and defaults rather than dirty, so a re-run rebuilds
         // the dirty mask from the same caller bits and re-applies defaults.
         scope.d = new z51(label, value, currentModifier, currentColor, useValueStyle, wrapValue, changed, defaults, (byte)1);
      }
   }

   private static final vg6 applyDetailDescription(String label, String value, cf5 semantics) {
      semantics.getClass();
      // Joins label, colon, space and value: "Speed" and "42" give "Speed: 42".
      af5.f(label + ": " + value, semantics);
      return vg6.a;
   }

   private static final vg6 drawDetailTextBody(String value, long color, TextStyle style, on0 composer, int changed) {
      // shouldCompose is false only when changed & 3 is exactly 2 (for example, changed 6). n46.b
      // runs only when P, given bit 0 and that flag, returns true.
      boolean shouldCompose = (changed & 3) != 2;
      int skipFlag = changed & 1;
      sa2 composerImpl = (sa2)composer;
      if (composerImpl.P(skipFlag, shouldCompose)) {
         n46.b(value, null, color, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composerImpl, 0, 0, 131066);
      } else {
         composerImpl.S();
      }

      return vg6.a;
   }

   private static final vg6 detailRowChanged(String label, String value, el3 modifier, long color, boolean useValueStyle, boolean wrapValue, int changed, int defaults, on0 composer, int force) {
      // changed | 1 sets bit 0 before ho1.c0, while defaults passes through unchanged.
      DetailRow_fWhpE4E(label, value, modifier, color, useValueStyle, wrapValue, composer, ho1.c0(changed | 1), defaults);
      return vg6.a;
   }

   /**
    * Parameters follow the z51 capture order (label through defaults), followed by composer and
    * force.
    */
   public static vg6 invokeDetailRow(String label, String value, el3 modifier, long color, boolean useValueStyle, boolean wrapValue, int changed, int defaults, on0 composer, int force) {
      return detailRowChanged(label, value, modifier, color, useValueStyle, wrapValue, changed, defaults, composer, force);
   }

   public static vg6 setDetailDescription(String label, String value, cf5 semantics) {
      return applyDetailDescription(label, value, semantics);
   }

   /**
    * Parameters follow the y51 capture order: value, color, then style.
    */
   public static vg6 drawDetailText(String value, long color, TextStyle style, on0 composer, int changed) {
      return drawDetailTextBody(value, color, style, composer, changed);
   }
}
