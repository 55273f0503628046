/*
 * A contract for a layout host: layout lifecycle calls, scroll state, event bus, parent host, span
 * count and listener attachment.
 */
package unnamed;

public interface ViewHost extends LayoutParticipant {
    void prepareLayout();

    void finishLayout();

    ScrollStateInfo getScrollState();

    HostEventBus getEventBus();

    ViewHost getParentHost();

    int getSpanCount();

    void requestLayout();

    void attachListener(HostListener listener);
}
