/*
 * Adapts a LazyGridState, wrapped once in an f43, to ScrollbarSource. It reports whether a scroll
 * is in progress, scrolls to a fractional position, derives a scrollbar span and lists keys of
 * items not mostly scrolled off the top. span and topKeys read only the visible items of the
 * current layout info, so the span comes from the average visible row height rather than from
 * measuring all rows.
 */
package de.dalbevik.design.components;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.de2;
import unnamed.f43;
import kotlin.coroutines.Continuation;
import unnamed.rh3;
import unnamed.rm1;
import unnamed.st0;
import unnamed.th0;
import unnamed.u33;
import unnamed.uh0;
import unnamed.v33;
import unnamed.vg6;

final class LazyGridSource implements ScrollbarSource {
   private final f43 state;

   public LazyGridSource(androidx.compose.foundation.lazy.grid.LazyGridState state) {
      state.getClass();
      this.state = new f43(state);
   }

   @Override
   public boolean isScrolling() {
      return this.state.h.a();
   }

   @Override
   public Object scrollTo(float value, Continuation completion) {
      int total = this.state.g().q;
      if (total > 0) {
         total--;
         Object result = f43.i(this.state, rh3.J(value * total), completion);
         if (result == st0.COROUTINE_SUSPENDED) {
            return result;
         }
      }

      return vg6.a;
   }

   @Override
   public ScrollbarSpan span() {
      u33 layoutInfo = this.state.g();
      List items = layoutInfo.n;
      if (!items.isEmpty() && (this.state.c() || this.state.b())) {
         // Group the visible items by their row.
         LinkedHashMap rows = new LinkedHashMap<>();
         Iterator iterator = items.iterator();
         while (iterator.hasNext()) {
            Object item = iterator.next();
            Integer row = ((v33) item).s;
            Object rowItems = rows.get(row);
            if (rowItems == null) {
               rowItems = new ArrayList<>();
               rows.put(row, rowItems);
            }

            ((List) rowItems).add(item);
         }

         Iterator columnIterator = items.iterator();
         if (columnIterator.hasNext()) {
            // The column count is the largest t among visible items plus one, so columns 0 to 3
            // give 4.
            int columns = ((v33) columnIterator.next()).t;
            while (columnIterator.hasNext()) {
               int column = ((v33) columnIterator.next()).t;
               if (columns < column) {
                  columns = column;
               }
            }

            columns++;
            int rowHeightSum = 0;
            for (List rowItems : (Collection<List>) rows.values()) {
               Iterator heightIterator = rowItems.iterator();
               if (heightIterator.hasNext()) {
                  // Each row's height is its tallest item, read from the low 32 bits of q.
                  int rowHeight = (int) (((v33) heightIterator.next()).q & 0xffffffffL);
                  while (heightIterator.hasNext()) {
                     int height = (int) (((v33) heightIterator.next()).q & 0xffffffffL);
                     if (rowHeight < height) {
                        rowHeight = height;
                     }
                  }

                  rowHeightSum += rowHeight;
                  continue;
               }

               de2.p();
               return null;
            }

            // rowExtent averages the row heights and adds layoutInfo.t; rows of 100 and 120 with t
            // of 8 give 118.
            float rowExtent = (float) rowHeightSum / rows.size() + layoutInfo.t;
            v33 last = (v33) th0.S0(items);
            int rowsSoFar = last.s + 1;
            // The rows after the last visible item come from a ceiling division of the remaining
            // count by columns. With q 50, last.a 19, 4 columns and last.s 4, (50 − 1 − 19 + 3) /
            // 4 = 8, plus 5 gives 13.
            int totalRows = (layoutInfo.q - 1 - last.a + columns - 1) / columns + rowsSoFar;
            float viewport = (int) (layoutInfo.h() & 0xffffffffL);
            // Content height is the row total plus s minus o; scrolled adds state.d.c.h() to the
            // rows above the item from th0.M0.
            float contentHeight = totalRows * rowExtent + (-layoutInfo.o + layoutInfo.s);
            float scrolled = rowExtent * ((v33) th0.M0(items)).s + this.state.d.c.h();
            float start;
            // When b() is false the start is pinned at 0, and when c() is false at 1. Otherwise
            // the offset is divided by the scrollable range, raised to at least 1 so that content
            // shorter than the viewport never divides by zero or a negative, and bounded to 0–1 by
            // rm1.u.
            if (!this.state.b()) {
               start = 0.0F;
            } else if (!this.state.c()) {
               start = 1.0F;
            } else {
               float scrollable = contentHeight - viewport;
               start = rm1.u(scrolled / (scrollable < 1.0F ? 1.0F : scrollable), 0.0F, 1.0F);
            }

            // The span size is viewport over content height with the same bounds, so 800 of 2000
            // gives 0.4.
            return new ScrollbarSpan(start, rm1.u(viewport / contentHeight, 0.0F, 1.0F));
         }

         de2.p();
      }

      return null;
   }

   @Override
   public List<Object> topKeys() {
      Iterable items = this.state.g().n;
      ArrayList visible = new ArrayList<>();
      for (Object item : items) {
         v33 info = (v33) item;
         // y comes from the low 32 bits of r and height from the low 32 bits of q. A 40-high item
         // at y −20 is kept (−20 + 20 = 0); one at −21 is dropped.
         int y = (int) (info.r & 0xffffffffL);
         // Keep items whose vertical middle is not above the viewport.
         if ((int) (info.q & 0xffffffffL) / 2 + y >= 0) {
            visible.add(item);
         }
      }

      // Keys are taken from field b of each kept item, in the layout's order.
      ArrayList<Object> keys = new ArrayList<>(uh0.y0(visible));
      int size = visible.size();
      int i = 0;
      while (i < size) {
         Object item = visible.get(i);
         i++;
         keys.add(((v33) item).b);
      }

      return keys;
   }
}
