/*
 * Describes one property for writing: its output name, the backing field, an optional getter, a
 * value adapter and flags. write reads the value through the getter when one is set and from the
 * field otherwise, then emits the name and the value through the adapter.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public final class PropertyAccessor {

    public final Method getterMethod;
    public final boolean asString;
    public final if6 adapter;
    public final td2 context;
    public final pf6 typeToken;
    public final boolean nullable;
    public final boolean writeNull;
    public final String name;
    public final Field field;
    public final String fieldName;
    public final boolean serialize;
    public final boolean deserialize;

    public PropertyAccessor(String name, Field field, boolean serialize, boolean deserialize, Method getterMethod, boolean asString, if6 adapter, td2 context, pf6 typeToken, boolean nullable, boolean writeNull) {
        super();
        this.getterMethod = getterMethod;
        this.asString = asString;
        this.adapter = adapter;
        this.context = context;
        this.typeToken = typeToken;
        this.nullable = nullable;
        this.writeNull = writeNull;
        this.name = name;
        this.field = field;
        // The name is read from the Field here, so field must be non-null.
        this.fieldName = field.getName();
        this.serialize = serialize;
        this.deserialize = deserialize;
    }

    public final void write(uw2 writer, Object source) throws IOException, IllegalAccessException {
        if (this.serialize) {
            Method getter = this.getterMethod;
            Object value;
            if (getter != null) {
                try {
                    // A getter that throws is reported as iw2, described through kp4.d, with the
                    // getter's own exception as the cause rather than the reflection wrapper.
                    value = getter.invoke(source, new Object[0]);
                } catch (InvocationTargetException e) {
                    String description = kp4.d(getter, false);
                    throw new iw2(StringFormatter.n("Accessor ", description, " threw exception"), e.getCause());
                }
            } else {
                // Field access may throw IllegalAccessException, which passes to the caller as
                // declared.
                value = this.field.get(source);
            }

            // A value that is the object itself is not written.
            if (value != source) {
                writer.k(this.name);
                if6 valueAdapter = this.adapter;
                // Unless asString is set, the adapter is wrapped in wf3 with the context and the
                // declared type from typeToken, and that wrapper writes the value.
                if (!this.asString) {
                    Type type = this.typeToken.b;
                    td2 context = this.context;
                    valueAdapter = new wf3(context, valueAdapter, type);
                }

                valueAdapter.write(writer, value);
            }
        }

    }
}
