/*
 * Renders a full-width card: one clickable row with optional leading content, a marquee title, an
 * optional subtitle and optional trailing content, and below it an animated menu area. Change bits
 * for each parameter are first gathered into $dirty and defaults are resolved. Then the outer
 * column, the row and the text column are emitted in nesting order. A remembered LastMenu carries
 * the most recent CardMenu into the menu animation, so its content can still be drawn after the
 * caller passes null. A long press runs a haptic call before onAction, and a restart lambda
 * re-enters ItemCard with the same arguments.
 */
package de.dalbevik.design.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import de.dalbevik.design.theme.DesignColors;
import de.dalbevik.design.theme.DesignColorsKt;
import de.dalbevik.design.theme.DesignShapes;
import de.dalbevik.design.theme.MotionKt;
import de.dalbevik.design.theme.DalbevikThemeKt;

import unnamed.a20;
import unnamed.a33;
import unnamed.ag6;
import unnamed.aj1;
import unnamed.b20;
import unnamed.bf2;
import unnamed.bi0;
import unnamed.bj0;
import unnamed.bl3;
import unnamed.cb4;
import unnamed.cg6;
import unnamed.dw4;
import unnamed.el3;
import unnamed.fk0;
import unnamed.fo0;
import unnamed.fv4;
import unnamed.g82;
import unnamed.gk0;
import unnamed.h82;
import unnamed.hn4;
import unnamed.ho1;
import unnamed.ho5;
import unnamed.hp1;
import unnamed.hv4;
import unnamed.i23;
import unnamed.ig2;
import unnamed.iq1;
import unnamed.ji6;
import unnamed.kd6;
import unnamed.m11;
import unnamed.mn0;
import unnamed.mn1;
import unnamed.n46;
import unnamed.on0;
import unnamed.pk5;
import unnamed.q40;
import unnamed.r72;
import unnamed.rn1;
import unnamed.rn2;
import unnamed.sa2;
import unnamed.u84;
import unnamed.uu2;
import unnamed.vg6;
import unnamed.vi0;
import unnamed.vj;
import unnamed.w50;
import unnamed.xu4;

public final class ItemCardKt {
   private static final float ROW_HEIGHT = 52.0F;

   /**
    * $changed holds a 3-bit slot per parameter starting at bit 1 (title 0x6, onClick 0x30,
    * modifier 0x180, and so on up to enabled 0x30000000). $default has one bit per optional
    * parameter, from 0x4 for modifier to 0x200 for enabled. A set default bit means the passed
    * argument is ignored and replaced once the body runs.
    */
   public static final void ItemCard(String title, r72 onClick, el3 modifier, String subtitle, g82 leading, g82 trailing, r72 onAction, boolean selected, CardMenu menu, boolean enabled, on0 $composer, int $changed, int $default) {
      int $dirty = $changed;
      // getClass() throws NullPointerException on null, so title and onClick are required and fail
      // before any composer call.
      title.getClass();
      onClick.getClass();
      sa2 composer = (sa2) $composer;
      composer.Z(-1964645917);
      // A slot already filled in $changed is kept as is; otherwise the composer check puts 4 or 2
      // into the slot, here bits 1–2 for title.
      if (($changed & 6) == 0) {
         $dirty = (composer.g(title) ? 4 : 2) | $changed;
      }

      if (($changed & 0x30) == 0) {
         $dirty |= composer.i(onClick) ? 32 : 16;
      }

      int modifierDefault = $default & 4;
      el3 cardModifier;
      if (modifierDefault != 0) {
         // A defaulted parameter fills its whole slot (here 0x180), and that includes the lower
         // bit the skip test checks for.
         $dirty |= 0x180;
         cardModifier = modifier;
      } else if (($changed & 0x180) == 0) {
         cardModifier = modifier;
         $dirty |= composer.g(modifier) ? 256 : 128;
      } else {
         cardModifier = modifier;
      }

      int subtitleDefault = $default & 8;
      String subtitleText;
      if (subtitleDefault != 0) {
         $dirty |= 0xc00;
         subtitleText = subtitle;
      } else if (($changed & 0xc00) == 0) {
         subtitleText = subtitle;
         $dirty |= composer.g(subtitle) ? 2048 : 1024;
      } else {
         subtitleText = subtitle;
      }

      int leadingDefault = $default & 0x10;
      if (leadingDefault != 0) {
         $dirty |= 0x6000;
      } else if (($changed & 0x6000) == 0) {
         $dirty |= composer.i(leading) ? 16384 : 8192;
      }

      int trailingDefault = $default & 0x20;
      g82 trailingContent;
      if (trailingDefault != 0) {
         $dirty |= 0x30000;
         trailingContent = trailing;
      } else if ((0x30000 & $changed) == 0) {
         trailingContent = trailing;
         $dirty |= composer.i(trailing) ? 131072 : 65536;
      } else {
         trailingContent = trailing;
      }

      int onActionDefault = $default & 0x40;
      r72 action;
      if (onActionDefault != 0) {
         $dirty |= 0x180000;
         action = onAction;
      } else {
         action = onAction;
         if (($changed & 0x180000) == 0) {
            $dirty |= composer.i(onAction) ? 1048576 : 524288;
         }
      }

      int selectedDefault = $default & 0x80;
      if (selectedDefault != 0) {
         $dirty |= 0xc00000;
      } else if (($changed & 0xc00000) == 0) {
         $dirty |= composer.h(selected) ? 8388608 : 4194304;
      }

      int menuDefault = $default & 0x100;
      // 100663296 is 0x6000000, the menu slot; bit 0x8000000 of $changed picks which of the two
      // composer checks is applied to menu.
      int menuDirty = 100663296;
      if (menuDefault == 0) {
         if (($changed & 0x6000000) == 0) {
            menuDirty = (($changed & 0x8000000) == 0 ? composer.g(menu) : composer.i(menu)) ? 67108864 : 33554432;
            $dirty |= menuDirty;
         }
      } else {
         $dirty |= menuDirty;
      }

      int enabledDefault = $default & 0x200;
      if (enabledDefault != 0) {
         $dirty |= 0x30000000;
      } else if (($changed & 0x30000000) == 0) {
         $dirty |= composer.h(enabled) ? 536870912 : 268435456;
      }

      CardMenu currentMenu;
      g82 leadingContent;
      // The mask 0x12492493 keeps bit 0 plus the lower bit of every slot, and 306783378 is
      // 0x12492492, the value when bit 0 is clear and every slot has that lower bit set. Any other
      // combination, for example title reporting 4, makes the second argument true.
      if (composer.P($dirty & 1, ($dirty & 0x12492493) != 306783378)) {
         el3 companion = bl3.c;
         if (modifierDefault != 0) {
            cardModifier = companion;
         }

         if (subtitleDefault != 0) {
            subtitleText = null;
         }

         if (leadingDefault != 0) {
            leadingContent = null;
         } else {
            leadingContent = leading;
         }

         if (trailingDefault != 0) {
            trailingContent = null;
         }

         if (onActionDefault != 0) {
            action = null;
         }

         if (selectedDefault != 0) {
            selected = false;
         }

         CardMenu shownMenu;
         if (menuDefault != 0) {
            shownMenu = null;
         } else {
            shownMenu = menu;
         }

         // A defaulted enabled resolves to false, so a caller that omits it gets the action row
         // but never the nested menu groups.
         boolean isEnabled = enabledDefault != 0 ? false : enabled;
         vi0 scheme = (vi0) composer.k(bj0.a);
         DesignColors colors = (DesignColors) composer.k(DesignColorsKt.getLocalDesignColors());
         DesignShapes shapes = (DesignShapes) composer.k(DalbevikThemeKt.getLocalDesignShapes());
         bf2 haptic = (bf2) composer.k(fo0.l);
         // A LastMenu is created and given to composer.h0 only when the value read back equals
         // mn0.a; later passes reuse that instance, so setMenu updates the object the menu lambda
         // reads.
         Object remembered = composer.M();
         Object empty = mn0.a;
         if (remembered == empty) {
            remembered = new LastMenu();
            composer.h0(remembered);
         }

         LastMenu lastMenu = (LastMenu) remembered;
         // Keep the last menu so its content stays visible while the exit animation runs.
         if (shownMenu != null) {
            lastMenu.setMenu(shownMenu);
         }

         long titleColor;
         // Selection switches the title colour here and the card background below; the same flag
         // later picks the subtitle colour and the menu group background.
         if (selected) {
            titleColor = scheme.i;
         } else {
            titleColor = scheme.q;
         }

         Modifier card = CardsKt.designCard(ig2.C(pk5.b(cardModifier, 1.0F), 12.0F, shapes.getRowGap_D9Ej5fM()), xu4.a(shapes.getGroup_D9Ej5fM()), false, composer, 0, 2);
         long background;
         if (selected) {
            background = scheme.h;
         } else {
            background = bi0.g;
         }

         el3 cardBackground = rn2.f(card, background, ig2.j);
         Arrangement.Vertical top = q40.d;
         a20 start = aj1.r;
         gk0 columnPolicy = fk0.a(top, start, composer, 0);
         // The column node is set up in a fixed order: policy, locals, composite key, kd6.k, then
         // modifier. The row and text column repeat this order, using w50.n for the key step.
         int compositeKey = Long.hashCode(composer.T);
         u84 locals = composer.m();
         el3 columnModifier = dw4.V(composer, cardBackground);
         composer.b0();
         boolean inserting = composer.S;
         Function0 nodeFactory = i23.n2;
         if (inserting) {
            composer.l(nodeFactory);
         } else {
            composer.k0();
         }

         Function2 setPolicy = aj1.E;
         kd6.m(composer, setPolicy, columnPolicy);
         Function2 setLocals = aj1.D;
         kd6.m(composer, setLocals, locals);
         Integer key = compositeKey;
         Function2 setKey = aj1.F;
         kd6.m(composer, setKey, key);
         kd6.k(composer);
         Function2 setModifier = aj1.C;
         kd6.m(composer, setModifier, columnModifier);
         // rowArea starts from the bl3.c companion rather than cardModifier, so the caller's
         // modifier shapes only the outer card, not the clickable row.
         el3 rowArea = pk5.b(companion, 1.0F);
         r72 longClick;
         // With no onAction, longClick stays null and the row gets only onClick; each branch pairs
         // its Y call, under its own key, with q(false).
         if (action == null) {
            composer.Y(-1457547540);
            composer.q(false);
            longClick = null;
         } else {
            composer.Y(-1457547539);
            // The long-click lambda is rebuilt when either composer check on haptic or action is
            // true or when the stored value is still mn0.a; otherwise the stored lambda is reused.
            boolean keysChanged = composer.i(haptic) | composer.g(action);
            Object click = composer.M();
            if (keysChanged || click == empty) {
               r72 clickAction = action;
               click = (r72) () -> ItemCard$lambda$1$0$0$0(haptic, clickAction);
               composer.h0(click);
            }

            longClick = (r72) click;
            composer.q(false);
         }

         el3 row = ig2.C(pk5.e(m11.x(rowArea, false, null, longClick, onClick, 239), ROW_HEIGHT, 0.0F, 2), 10.0F, 6.0F);
         b20 centerVertically = aj1.p;
         hv4 rowPolicy = fv4.a(q40.b, centerVertically, composer, 48);
         int rowKey = Long.hashCode(composer.T);
         u84 rowLocals = composer.m();
         el3 rowModifier = dw4.V(composer, row);
         composer.b0();
         if (composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.k0();
         }

         kd6.m(composer, setPolicy, rowPolicy);
         kd6.m(composer, setLocals, rowLocals);
         w50.n(rowKey, composer, setKey, composer);
         kd6.m(composer, setModifier, rowModifier);
         if (leadingContent != null) {
            composer.Y(-2111893170);
            // $dirty >> 12 & 0xe moves the leading slot (0x6000) into bits 1–2 for the child, so
            // 0x4000 becomes 4. The 12-wide spacer is added only when leading content is drawn.
            leadingContent.invoke(composer, $dirty >> 12 & 0xe);
            hp1.d(composer, pk5.m(companion, 12.0F));
            composer.q(false);
         } else {
            composer.Y(-2111809563);
            composer.q(false);
         }

         a33 weight = new a33(1.0F, true);
         gk0 textPolicy = fk0.a(top, start, composer, 0);
         int textKey = Long.hashCode(composer.T);
         u84 textLocals = composer.m();
         el3 textModifier = dw4.V(composer, weight);
         composer.b0();
         if (composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.k0();
         }

         kd6.m(composer, setPolicy, textPolicy);
         kd6.m(composer, setLocals, textLocals);
         w50.n(textKey, composer, setKey, composer);
         kd6.m(composer, setModifier, textModifier);
         ProvidableCompositionLocal typography = cg6.a;
         TextStyle titleStyle = ((ag6) composer.k(typography)).j;
         long color = titleColor;
         // $dirty & 0xe forwards the title slot unchanged, and the colour is the
         // selection-dependent titleColor.
         MarqueeTextKt.MarqueeText_XEu76tw(title, null, titleStyle, color, null, false, (unnamed.Composer) composer, $dirty & 0xe, 50);
         // An empty subtitle is handled like null, so no text node is emitted for it; when
         // selected it uses onSelectionVariant from DesignColors instead of scheme.s.
         if (subtitleText != null && subtitleText.length() != 0) {
            composer.Y(1936251029);
            // $dirty >> 9 & 0xe moves the subtitle slot (0xc00) into bits 1–2, so 0x800 becomes 4.
            n46.b(subtitleText, null, selected ? colors.getOnSelectionVariant_0d7_KjU() : scheme.s, null, 0L, null, 0L, null, 0L, 0,
                  false, 1, 0, null, ((ag6) composer.k(typography)).l, composer, $dirty >> 9 & 0xe, 24576, 114682);
            composer.q(false);
         } else {
            composer.Y(1936583535);
            composer.q(false);
         }

         composer.q(true);
         if (trailingContent != null) {
            composer.Y(-2111225523);
            hp1.d(composer, pk5.m(companion, 12.0F));
            // The trailing slot 0x30000 shifted right by 15 lands in bits 1–2 (0x20000 becomes 4);
            // here the 12-wide spacer comes before the content, mirroring the leading side.
            ho5.v($dirty >> 15 & 0xe, trailingContent, composer, false);
         } else {
            composer.Y(-2111140955);
            composer.q(false);
         }

         composer.q(true);
         // Visibility follows the current menu argument, while the content reads lastMenu. Enter
         // uses emphasizedSpec with 0 and exit uses it with 150, the same pairs the nested groups
         // use.
         boolean menuVisible = shownMenu != null;
         rn1 enter = mn1.d(MotionKt.emphasizedSpec(0, composer, 0, 1), 14).a(mn1.e(MotionKt.emphasizedSpec(0, composer, 0, 1), 2));
         iq1 exit = mn1.k(MotionKt.emphasizedSpec(150, composer, 6, 0), 14)
               .a(mn1.f(MotionKt.emphasizedSpec(150, composer, 6, 0), 2));
         // selected, titleColor and enabled are reassigned above, so the lambda captures the
         // copies isSelected, color and isEnabled, because Java lambdas accept only effectively
         // final locals.
         boolean isSelected = selected;
         ji6.c(menuVisible, null, enter, exit, null,
               uu2.M(653791793,
               (h82) (scope, content, changed) -> ItemCard$lambda$1$2(lastMenu, color, shownMenu, isEnabled, isSelected, scheme, colors, (vj) scope,
               (on0) content, (Integer) changed), composer), composer, 1572870);
         composer.q(true);
         // currentMenu and enabled carry the resolved values out of the branch for the restart
         // lambda.
         currentMenu = shownMenu;
         enabled = isEnabled;
      } else {
         // When the body is skipped nothing is emitted, and the raw arguments, defaulted ones
         // included, are kept; the restart passes $default unchanged, so defaults are resolved
         // again on the next run.
         composer.S();
         currentMenu = menu;
         leadingContent = leading;
      }

      // When composer.t() returns a scope, its d field gets a lambda that calls ItemCard again
      // with these values, the same $changed and the same $default.
      hn4 recomposeScope = composer.t();
      if (recomposeScope != null) {
         el3 finalModifier = cardModifier;
         String finalSubtitle = subtitleText;
         g82 finalLeading = leadingContent;
         g82 finalTrailing = trailingContent;
         r72 finalAction = action;
         boolean finalSelected = selected;
         CardMenu finalMenu = currentMenu;
         boolean finalEnabled = enabled;
         recomposeScope.d = (content, changed) -> ItemCard$lambda$2(title, onClick, finalModifier, finalSubtitle, finalLeading, finalTrailing, finalAction, finalSelected, finalMenu, finalEnabled, $changed, $default, (on0) content,
               (Integer) changed);
      }
   }

   /**
    * Long-press handler: calls a(0) on the haptic object, cast to cb4, before invoking onAction,
    * and returns vg6.a.
    */
   private static final vg6 ItemCard$lambda$1$0$0$0(bf2 haptic, r72 onAction) {
      ((cb4) haptic).a(0);
      onAction.invoke();
      return vg6.a;
   }

   /**
    * Menu area content. It draws nothing while lastMenu is empty, which holds until a non-null
    * menu has been passed once. Otherwise it draws a column with the remembered menu's action row,
    * then shows the group list only while the current menu is non-null and enabled is true. So
    * during the outer exit the action row stays and the groups animate out.
    */
   private static final vg6 ItemCard$lambda$1$2(LastMenu lastMenu, long color, CardMenu menu, boolean enabled, boolean selected, vi0 scheme,
         DesignColors colors, vj scope, on0 $composer, int $changed) {
      scope.getClass();
      // ($changed & 0x11) != 16 is true unless bit 4 is set and bit 0 clear; it and bit 0 decide
      // in composer.P between drawing and composer.S.
      boolean render = ($changed & 0x11) != 16;
      int force = $changed & 1;
      sa2 composer = (sa2) $composer;
      boolean shouldRender = composer.P(force, render);
      vg6 unit = vg6.a;
      if (shouldRender) {
         CardMenu shown = lastMenu.getMenu();
         if (shown == null) {
            return unit;
         }

         gk0 policy = fk0.a(q40.d, aj1.r, composer, 0);
         int compositeKey = Long.hashCode(composer.T);
         u84 locals = composer.m();
         el3 modifier = dw4.V(composer, bl3.c);
         composer.b0();
         if (composer.S) {
            composer.l(i23.n2);
         } else {
            composer.k0();
         }

         kd6.m(composer, aj1.E, policy);
         kd6.m(composer, aj1.D, locals);
         Integer key = compositeKey;
         kd6.m(composer, aj1.F, key);
         kd6.k(composer);
         kd6.m(composer, aj1.C, modifier);
         ActionCardKt.CardActionRow_3IgeMak(shown.getActions(), color, null, (unnamed.Composer) composer, 0, 4);
         ji6.c(menu != null && enabled, null,
               mn1.d(MotionKt.emphasizedSpec(0, composer, 0, 1), 14).a(mn1.e(MotionKt.emphasizedSpec(0, composer, 0, 1), 2)),
               mn1.k(MotionKt.emphasizedSpec(150, composer, 6, 0), 14)
               .a(mn1.f(MotionKt.emphasizedSpec(150, composer, 6, 0), 2)), null,
               uu2.M(-734567809, (h82) (groupScope, groupComposer, groupChanged) -> ItemCard$lambda$1$2$0$0(shown, color, selected, scheme, colors,
               (vj) groupScope, (on0) groupComposer, (Integer) groupChanged), composer), composer, 1572870);
         composer.q(true);
         return unit;
      }

      composer.S();
      return unit;
   }

   /**
    * Draws the menu's groups in the title colour. The background is scheme.h when selected, the
    * same value as the selected card background, and otherwise the design card colour.
    */
   private static final vg6 ItemCard$lambda$1$2$0$0(CardMenu menu, long color, boolean selected, vi0 scheme, DesignColors colors,
         vj scope, on0 $composer, int $changed) {
      scope.getClass();
      boolean render = ($changed & 0x11) != 16;
      int force = $changed & 1;
      sa2 composer = (sa2) $composer;
      if (composer.P(force, render)) {
         ActionCardKt.CardActionGroups_eopBjH0(menu.getGroups(), color, selected ? scheme.h : colors.getCard_0d7_KjU(), null, (unnamed.Composer) composer, 0,
               8);
      } else {
         composer.S();
      }

      return vg6.a;
   }

   /**
    * Restart entry: calls ItemCard with the captured arguments and ignores the changed value it
    * receives, passing $changed | 1 through ho1.c0.
    */
   private static final vg6 ItemCard$lambda$2(String title, r72 onClick, el3 modifier, String subtitle, g82 leading, g82 trailing, r72 onAction, boolean selected,
         CardMenu menu, boolean enabled, int $changed, int $default, on0 $composer, int changed) {
      ItemCard(title, onClick, modifier, subtitle, leading, trailing, onAction, selected, menu, enabled, $composer, ho1.c0($changed | 1), $default);
      return vg6.a;
   }
}
