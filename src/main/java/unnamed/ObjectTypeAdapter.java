/*
 * Reads a JSON-style value of any shape into lists, u93 maps and scalars, and writes values by
 * handing off to the adapter registered for their runtime class.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectTypeAdapter extends if6 {
    public static final yr b = new yr((byte) 2);
    public final td2 a;

    public ObjectTypeAdapter(td2 a) {
        this.a = a;
    }

    /**
     * Scalar token indices 5, 6 and 7 map to reader.J, B and y. Index 8 is consumed with H and
     * read as null. Any other index goes to xo1.v with a message, and null is returned.
     */
    public final Serializable a(ow2 reader, int token) throws ff3 {
        int tokenIndex = ho5.F(token);
        if (tokenIndex == 5) {
            return reader.J();
        }
        if (tokenIndex == 6) {
            return reader.B();
        }
        if (tokenIndex != 7) {
            if (tokenIndex != 8) {
                xo1.v("Unexpected token: ".concat(d41.z(token)));
                return null;
            }
            reader.H();
            return null;
        }
        return reader.y();
    }

    @Override
    public final Object read(ow2 reader) throws ff3 {
        Object current;
        int token = reader.L();
        int tokenIndex = ho5.F(token);
        // Only token index 0 opens a list and index 2 a map; everything else is a scalar, handled
        // by a() with no stack.
        if (tokenIndex != 0) {
            if (tokenIndex != 2) {
                current = null;
            } else {
                reader.c();
                current = new u93(true);
            }
        } else {
            reader.b();
            current = new ArrayList();
        }
        if (current == null) {
            return a(reader, token);
        }
        // Nesting is tracked with an explicit stack instead of recursion. For [1,[2]] the outer
        // list reads 1, pushes itself and descends into [2]; when q() ends the inner list, it pops
        // back, and when q() ends the outer list the empty stack returns it.
        ArrayDeque stack = new ArrayDeque();
        while (true) {
            if (reader.q()) {
                // Member names are read only inside maps; list elements have none.
                String name = current instanceof Map ? reader.F() : null;
                int nestedToken = reader.L();
                int nestedIndex = ho5.F(nestedToken);
                Object nested;
                if (nestedIndex != 0) {
                    if (nestedIndex != 2) {
                        nested = null;
                    } else {
                        reader.c();
                        nested = new u93(true);
                    }
                } else {
                    reader.b();
                    nested = new ArrayList();
                }
                boolean isContainer = nested != null;
                if (nested == null) {
                    nested = a(reader, nestedToken);
                }
                if (current instanceof List) {
                    ((List) current).add(nested);
                } else {
                    ((Map) current).put(name, nested);
                }
                // Containers are added to their parent first and filled afterwards, so the parent
                // holds a reference that sees later additions.
                if (isContainer) {
                    stack.addLast(current);
                    current = nested;
                }
            } else {
                if (current instanceof List) {
                    reader.i();
                } else {
                    reader.j();
                }
                if (stack.isEmpty()) {
                    return current;
                }
                current = stack.removeLast();
            }
        }
    }

    @Override
    public final void write(uw2 writer, Object value) throws IOException {
        if (value == null) {
            writer.m();
            return;
        }
        if6 adapter = this.a.c(new pf6(value.getClass()));
        // When the lookup yields another ObjectTypeAdapter, e() then j() are written instead of
        // delegating, which avoids calling back into this same method.
        if (adapter instanceof ObjectTypeAdapter) {
            writer.e();
            writer.j();
        } else {
            adapter.write(writer, value);
        }
    }
}
