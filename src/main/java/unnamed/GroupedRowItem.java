/*
 * Wraps fixed values for a di3 item: the attribute map, a callback, the height and a span offset
 * come back unchanged from b, f, getHeight and a.
 */
package unnamed;

import java.util.Map;

public final class GroupedRowItem implements di3 {
    public final Map attributes;
    public final c82 callback;
    public final c82 content;
    public final int height;
    public final bd3 owner;
    public final int spanOffset;

    public GroupedRowItem(int spanOffset,int height,Map attributes,c82 callback,c82 content,bd3 owner) {
        super();
        this.spanOffset = spanOffset;
        this.height = height;
        this.attributes = attributes;
        this.callback = callback;
        this.content = content;
        this.owner = owner;
    }

    @Override
    public final Map b() {
        return this.attributes;
    }

    @Override
    public final c82 f() {
        return this.callback;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int a() {
        return this.spanOffset;
    }

    @Override
    public final void c() {
        // c reads owner.t at call time, not at construction, so content receives whatever
        // placement object the owner holds at that moment.
        cd3 placement = this.owner.t;
        this.content.invoke(placement);
    }
}
