/*
 * Measures and places a two-slot layout: slot 0 holds titles, slot 1 trailing content.
 * measure_3p2s80s measures the trailing placeables once and takes the largest c among them. It
 * then tests each title's p(Integer.MAX_VALUE), plus scope.A0(12.0F), plus that width against
 * bq0.h(constraints). The result decides between stacked placement and placement beside the
 * trailing content with both vertically centred on the row height. Placement lambdas reach
 * placeStacked and placeAligned through their public forwarders, and intrinsic queries keep lm3's
 * defaults.
 */
package de.dalbevik.design.myzel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.bq0;
import unnamed.di3;
import unnamed.ei3;
import unnamed.lm3;
import unnamed.nu2;
import unnamed.oa4;
import unnamed.pa4;
import unnamed.sl1;
import unnamed.uh0;
import unnamed.vg6;
import unnamed.yh3;

final class GroupedListKt$TitleBeside$1$1 implements lm3 {
   /**
    * The class holds no fields, so one shared instance serves every use.
    */
   public static final GroupedListKt$TitleBeside$1$1 INSTANCE = new GroupedListKt$TitleBeside$1$1();

   public GroupedListKt$TitleBeside$1$1() {
   }

   public static vg6 alignedPlacement(ArrayList titles, ArrayList trailing, int height, long constraints, oa4 scope) {
      return placeAligned(titles, trailing, height, constraints, scope);
   }

   public static vg6 stackedPlacement(ArrayList titles, ArrayList trailing, int titleHeight, int gap, oa4 scope) {
      return placeStacked(titles, trailing, titleHeight, gap, scope);
   }

   // Titles at the top, trailing content below them.
   private static final vg6 placeStacked(List titles, List trailing, int titleHeight, int gap, oa4 scope) {
      // getClass() throws NullPointerException if scope is null.
      scope.getClass();
      Iterator titleIterator = titles.iterator();

      while (titleIterator.hasNext()) {
         // Every title is placed at (0, 0), so several titles overlap rather than stack among
         // themselves.
         oa4.j(scope, (pa4)titleIterator.next(), 0, 0);
      }

      Iterator trailingIterator = trailing.iterator();

      while (trailingIterator.hasNext()) {
         // Trailing placeables sit at x 0, y titleHeight + gap; titleHeight 40 and gap 8 put them
         // at y 48.
         oa4.j(scope, (pa4)trailingIterator.next(), 0, titleHeight + gap);
      }

      return vg6.a;
   }

   // Titles on the left, trailing content on the right, both centred vertically.
   private static final vg6 placeAligned(List titles, List trailing, int height, long constraints, oa4 scope) {
      scope.getClass();

      for (pa4 placeable : (List<pa4>)titles) {
         // Integer division rounds down: height 50 and d 21 place a title at y 14.
         oa4.j(scope, placeable, 0, (height - placeable.d) / 2);
      }

      for (pa4 placeable : (List<pa4>)trailing) {
         // x is bq0.h(constraints) minus c. Because measure passes that same width to J0, each
         // trailing placeable ends at the right edge; for example, width 360 and c 80 give x 280.
         oa4.j(scope, placeable, bq0.h(constraints) - placeable.c, (height - placeable.d) / 2);
      }

      return vg6.a;
   }

   @Override
   public int maxIntrinsicHeight(nu2 intrinsicScope, List<? extends List<? extends yh3>> measurables, int width) {
      // Intrinsic queries use lm3's defaults, not the fit test in measure.
      return lm3.super.maxIntrinsicHeight(intrinsicScope, measurables, width);
   }

   @Override
   public int maxIntrinsicWidth(nu2 intrinsicScope, List<? extends List<? extends yh3>> measurables, int height) {
      return lm3.super.maxIntrinsicWidth(intrinsicScope, measurables, height);
   }

   @Override
   public final di3 measure_3p2s80s(ei3 scope, List<? extends List<? extends yh3>> measurables, long constraints) {
      scope.getClass();
      measurables.getClass();
      int noHeight = 0;
      // Fewer than two slot lists makes get throw IndexOutOfBoundsException.
      List titles = measurables.get(0);
      Iterable trailing = (List<? extends yh3>)measurables.get(1);
      long looseConstraints = bq0.a(constraints, 0, 0, 0, 0, 10);
      int spacing = scope.A0(12.0F);
      ArrayList trailingPlaceables = new ArrayList<>(uh0.y0(trailing));

      // Each trailing measurable is measured once here, and both placement paths reuse these
      // placeables.
      for (yh3 measurable : (Iterable<yh3>)trailing) {
         trailingPlaceables.add(measurable.t(looseConstraints));
      }

      Iterator widthIterator = trailingPlaceables.iterator();
      boolean hasTrailing = widthIterator.hasNext();
      Integer trailingHeight = null;
      Integer maxTrailingWidth;
      // An empty trailing slot gives trailingWidth 0, so titles then get the full width minus
      // spacing.
      if (!hasTrailing) {
         maxTrailingWidth = null;
      } else {
         maxTrailingWidth = ((pa4)widthIterator.next()).c;

         while (widthIterator.hasNext()) {
            Integer candidate = ((pa4)widthIterator.next()).c;
            if (((Comparable)maxTrailingWidth).compareTo((Object)candidate) < 0) {
               maxTrailingWidth = candidate;
            }
         }
      }

      int trailingWidth;
      if (maxTrailingWidth != null) {
         trailingWidth = maxTrailingWidth;
      } else {
         trailingWidth = 0;
      }

      boolean noTitles = titles.isEmpty();
      sl1 noAlignmentLines = sl1.c;
      // With no titles the fit loop is bypassed and the aligned path below runs with an empty
      // title list.
      if (!noTitles && !titles.isEmpty()) {
         Iterator titleIterator = titles.iterator();

         while (titleIterator.hasNext()) {
            // Fitting titles continue, and the first misfit returns from measure, so later titles
            // go untested. With spacing 12, trailingWidth 80 and bq0.h 300, p 200 gives 292 and
            // fits, but p 220 gives 312 and stacks.
            if (((yh3)titleIterator.next()).p(Integer.MAX_VALUE) + spacing + trailingWidth <= bq0.h(constraints)) {
               continue;
            }

            // A title does not fit beside the trailing content: stack them instead.
            ArrayList titlePlaceables = new ArrayList<>(uh0.y0(titles));
            Iterator measureIterator = titles.iterator();

            while (measureIterator.hasNext()) {
               // Here titles are measured against looseConstraints, not against the width left
               // beside the trailing content.
               titlePlaceables.add(((yh3)measureIterator.next()).t(looseConstraints));
            }

            Iterator heightIterator = titlePlaceables.iterator();
            Integer maxTitleHeight;
            if (!heightIterator.hasNext()) {
               maxTitleHeight = null;
            } else {
               maxTitleHeight = ((pa4)heightIterator.next()).d;

               while (heightIterator.hasNext()) {
                  Integer candidate = ((pa4)heightIterator.next()).d;
                  if (((Comparable)maxTitleHeight).compareTo((Object)candidate) < 0) {
                     maxTitleHeight = candidate;
                  }
               }
            }

            int titleHeight;
            if (maxTitleHeight != null) {
               titleHeight = maxTitleHeight;
            } else {
               titleHeight = 0;
            }

            int gap = scope.A0(8.0F);
            int titleBlock = titleHeight + gap;
            Iterator trailingIterator = trailingPlaceables.iterator();
            if (trailingIterator.hasNext()) {
               trailingHeight = ((pa4)trailingIterator.next()).d;

               while (trailingIterator.hasNext()) {
                  Integer candidate = ((pa4)trailingIterator.next()).d;
                  if (((Comparable)trailingHeight).compareTo((Object)candidate) < 0) {
                     trailingHeight = candidate;
                  }
               }
            }

            // The height is the title block plus the tallest trailing d, but at least
            // bq0.i(constraints); titleHeight 40, gap 8 and trailing 30 give 78.
            int height = Math.max(titleBlock + (trailingHeight != null ? trailingHeight.intValue() : noHeight), bq0.i(constraints));
            int stackedTitleHeight = titleHeight;
            // The reported width is bq0.h(constraints), whatever the children measured.
            return scope.J0(bq0.h(constraints), height, noAlignmentLines, placementScope -> stackedPlacement(titlePlaceables, trailingPlaceables, stackedTitleHeight, gap, (oa4)placementScope));
         }
      }

      ArrayList titlePlaceables = new ArrayList<>(uh0.y0(titles));

      for (yh3 measurable : (List<yh3>)titles) {
         // This is the width left beside the trailing content, clamped at 0: 300 − 80 − 12 gives
         // 208, while trailing width 320 gives −32 and so 0.
         int available = bq0.h(constraints) - trailingWidth - spacing;
         titlePlaceables.add(measurable.t(bq0.a(looseConstraints, 0, available < 0 ? 0 : available, 0, 0, 13)));
      }

      Iterator heightIterator = titlePlaceables.iterator();
      Integer maxTitleHeight;
      if (!heightIterator.hasNext()) {
         maxTitleHeight = null;
      } else {
         maxTitleHeight = ((pa4)heightIterator.next()).d;

         while (heightIterator.hasNext()) {
            Integer candidate = ((pa4)heightIterator.next()).d;
            if (((Comparable)maxTitleHeight).compareTo((Object)candidate) < 0) {
               maxTitleHeight = candidate;
            }
         }
      }

      int titleHeight = maxTitleHeight != null ? maxTitleHeight.intValue() : 0;
      Iterator trailingIterator = trailingPlaceables.iterator();
      if (trailingIterator.hasNext()) {
         Integer candidate = ((pa4)trailingIterator.next()).d;
         // A larger candidate restarts scan, which records it as trailingHeight; d values 10, 30,
         // 20 end at 30.
         scan: while (true) {
            trailingHeight = candidate;

            while (trailingIterator.hasNext()) {
               candidate = ((pa4)trailingIterator.next()).d;
               if (((Comparable)trailingHeight).compareTo((Object)candidate) < 0) {
                  continue scan;
               }
            }

            break;
         }
      }

      // The height is the largest of the tallest title, the tallest trailing placeable (0 if none)
      // and bq0.i(constraints).
      int height = Math.max(titleHeight, Math.max(trailingHeight != null ? trailingHeight.intValue() : noHeight, bq0.i(constraints)));
      // The lambda captures this height and the original constraints, so the centring and right
      // alignment use the numbers measured here.
      return scope.J0(bq0.h(constraints), height, noAlignmentLines, placementScope -> alignedPlacement(titlePlaceables, trailingPlaceables, height, constraints, (oa4)placementScope));
   }

   @Override
   public int minIntrinsicHeight(nu2 intrinsicScope, List<? extends List<? extends yh3>> measurables, int width) {
      return lm3.super.minIntrinsicHeight(intrinsicScope, measurables, width);
   }

   @Override
   public int minIntrinsicWidth(nu2 intrinsicScope, List<? extends List<? extends yh3>> measurables, int height) {
      return lm3.super.minIntrinsicWidth(intrinsicScope, measurables, height);
   }
}
