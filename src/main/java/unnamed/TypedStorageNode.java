/*
 * Base for node kinds that share a type byte and one untyped storage field. Depending on the
 * constructor, storage holds a list of entries (type 4), a private cache map (type 5), a plain
 * object (type 6), or any object passed to the second constructor. Each concrete method casts
 * storage to the type it needs, so it only works on nodes built with that kind of storage: Unsafe
 * for hasUnsafeAccess, ArrayList for addEntry, CacheMap for getCachedList, Class for checkType,
 * and another node for forward. Subclasses supply the abstract parsing, memory-access and tag
 * methods.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import sun.misc.Unsafe;

public abstract class TypedStorageNode {

    public final byte type;

    /**
     * Left null when the first constructor gets a type other than 4, 5 or 6.
     */
    public Object storage;

    public TypedStorageNode(byte type) {
        this.type = type;

        switch (type) {
            case 4:
                storage = new ArrayList();
                break;
            case 5:
                // touches the shared cache before creating a private one
                final CacheMap map = Caches.SHARED;
                storage = new CacheMap();
                break;
            case 6:
                storage = new Object();
                break;
        }
    }

    /**
     * Keeps the given object as storage, whatever the type.
     */
    public TypedStorageNode(Object recursor, byte type) {
        this.type = type;

        storage = recursor;
    }

    public boolean hasUnsafeAccess() {
        // The cast sits outside the try, so storage that is not an Unsafe throws
        // ClassCastException instead of returning false.
        Unsafe unsafe = (Unsafe) storage;
        if (unsafe == null) {
            return false;
        } else {
            // Returns true only if every listed method is found on the runtime class. Any failed
            // lookup is logged and yields false.
            try {
                Class<?> unsafeClass = unsafe.getClass();
                unsafeClass.getMethod("objectFieldOffset", Field.class);
                unsafeClass.getMethod("arrayBaseOffset", Class.class);
                unsafeClass.getMethod("arrayIndexScale", Class.class);
                unsafeClass.getMethod("getInt", Object.class, long.class);
                unsafeClass.getMethod("putInt", Object.class, long.class, int.class);
                unsafeClass.getMethod("getLong", Object.class, long.class);
                unsafeClass.getMethod("putLong", Object.class, long.class, long.class);
                unsafeClass.getMethod("getObject", Object.class, long.class);
                unsafeClass.getMethod("putObject", Object.class, long.class, Object.class);

                return true;

            } catch (Throwable throwable) {
                Logs.logError(throwable);
                return false;
            }
        }
    }

    public abstract Tag parseBytes(Parser parser, byte[] bytes);

    public abstract boolean isReady();

    public abstract double getDouble(long offset, Object owner);

    public abstract float getFloat(long offset, Object owner);

    public abstract boolean getBoolean(long offset, Object owner);

    public abstract void putDouble(Object owner, long offset, double value);

    public abstract void putFloat(Object owner, long offset, float value);

    public abstract void putByte(byte value, long offset, Object owner);

    public abstract void putBoolean(Object owner, long offset, boolean value);

    public abstract void setFlags(Flags flags);

    public abstract void close();

    public abstract void open();

    public abstract void bind(Binding binding);

    public abstract BodyBuilder createObserver(Flags flags);

    public abstract void writeTag(Tag tag, TagWriter writer) throws IOException;

    public abstract int readTag(Tag tag) throws IOException;

    /**
     * Searches the source tree depth first. A source with no children records an entry and
     * succeeds at once. Otherwise the first child that is the same Leaf as s, or a SourceInfo
     * whose subtree succeeds, records an entry and ends the search. Entries are therefore added
     * from the innermost level outward.
     */
    public boolean findSource(int r, SourceInfo source, Object s) {
        if (source.children == null) {
            this.addEntry(r, source, null);
            return true;
        } else {
            int size = source.children.size();
            for (int i = 0; i < size; i++) {
                Object obj = source.children.get(i);
                if (obj instanceof Leaf) {
                    if (obj == s) {
                        addEntry(0, source, obj);
                        return true;
                    }
                } else if (obj instanceof SourceInfo) {
                    if (findSource(r, (SourceInfo) obj, s)) {
                        addEntry(0, source, obj);
                        return true;
                    }
                } else {
                    // Any child that is neither a Leaf nor a SourceInfo ends the search; false is
                    // returned if the call comes back.
                    EasingFunctions.throwIllegalStateMessage("Unexpected child source info ", obj);
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * Appends to storage as an ArrayList, so it only works on type 4 nodes or on nodes built with
     * a list.
     */
    public void addEntry(int extra, SourceInfo source, Object s) {
        Entry info = new Entry(extra, null, null);
        ((ArrayList) storage).add(info);
    }

    public void addIfNull(int extra, Object source, SourceInfo s, Object element) {
        // An entry is added only when source is the EMPTY marker; any other value returns without
        // change.
        if (!Objects2.same(source, Markers.EMPTY)) {
            return;
        }
        addEntry(extra, s, null);
    }

    public boolean accepts(Packet packet) {
        // Because this returns true, forward always treats a packet as a dead letter unless a
        // subclass overrides it.
        return true;
    }

    public void forward(Packet packet) throws IOException {
        if (accepts(packet)) {
            handleDeadLetter(packet);
            return;
        }
        ((TypedStorageNode) storage).forward(packet);
    }

    public void handleDeadLetter(Packet packet) throws IOException {
        Log.INSTANCE.warn("Packet << {} >> ended up in dead letters", packet);
    }

    public List getCachedList(CachingMeasureScope scope, int i, long l) {
        CacheMap cache = (CacheMap) storage;
        // Lists are cached by i alone, so a later call with a different l gets the list resolved
        // with the first l.
        List measurables = (List) cache.get(i);

        if (measurables != null) {
            return measurables;
        }

        List pairs = scope.measureChildren(i);

        ArrayList result = new ArrayList(pairs.size());
        int size = pairs.size();

        for (int j = 0; j < size; j++) {
            // On a cache miss, each child returned by measureChildren is resolved with l in order,
            // and the results are stored before being returned.
            Measurable measurable = ((Child) pairs.get(j)).resolve(l);
            result.add(measurable);
        }

        cache.put(i, result);

        return result;
    }

    public Node decodeValue(byte[] bytes) {
        Node encoding = Node.decode(bytes);
        // The decoded node is type-checked before it is returned, so a node of the wrong class
        // goes to Errors.fail.
        checkType(encoding);
        return encoding;
    }

    public Node readValue(Reader reader, boolean readable) {
        // The reader is checked before reading, and this node is passed to read.
        ComposableLambda2.check(reader);
        Node unit = reader.read(readable, this);
        checkType(unit);
        return unit;
    }

    public Node unsupportedConstructed(Constructed encoding) {
        throw new IllegalStateException("unexpected implicit constructed encoding");
    }

    public Node unsupportedPrimitive(Primitive encoding) {
        throw new IllegalStateException("unexpected implicit primitive encoding");
    }

    public void checkType(Node obj) {
        Class c = (Class) storage;

        // Class.isInstance is false for null, so a null node also fails the check.
        if (!c.isInstance(obj)) {
            Errors.fail("unexpected object: ".concat(Describe.describe(obj)));
        }
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        // Type 2 compares references directly. Other types defer to Object.equals, which is also
        // reference identity, because this class extends Object directly.
        switch (type) {
            case 2:
                result = (this == other);
                break;
            default:
                result = super.equals(other);
                break;
        }
        return result;
    }
}
