/*
 * Converts values to and from JSON in one of three roles fixed by kind: a map adapter, a wrapper
 * that picks an adapter from a value's runtime type, or an enum adapter. The three Object fields
 * change meaning with kind and are cast on each use. A map adapter wraps its key and value
 * adapters in runtime-type wrappers and reads entries either as an array of two-element arrays or
 * as an object whose names become keys. It writes an object keyed by String.valueOf. An enum
 * adapter fills its three lookup maps once, in the constructor.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.security.AccessController;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class TypeAdapterWrapper extends JsonValueAdapter {

  // 0: map adapter, 1: runtime type wrapper, 2: enum adapter
  public final byte kind;
  /**
   * In kind 0 this is the key wrapper, in kind 1 the GsonContext, and in kind 2 a map from each
   * serialized name and alternate name to its constant.
   */
  public final Object constantByAlternateName;
  /**
   * In kind 0 this is the value wrapper, in kind 1 the wrapped adapter, and in kind 2 a map from
   * each constant's toString() to the constant.
   */
  public final Object constantByToString;
  /**
   * In kind 0 this is the ObjectFactory that builds the map, in kind 1 the declared Type, and in
   * kind 2 a map from each constant to its serialized name.
   */
  public final Object nameByConstant;

  public TypeAdapterWrapper(final ConstructorFactory constructorFactory, final GsonContext context, final Type keyType, final JsonValueAdapter keyAdapter, final Type valueType, final JsonValueAdapter valueAdapter, final ObjectFactory objectFactory) {
    super();
    this.kind = 0;
    this.constantByAlternateName = new TypeAdapterWrapper(context, keyAdapter, keyType);
    this.constantByToString = new TypeAdapterWrapper(context, valueAdapter, valueType);
    this.nameByConstant = objectFactory;
  }

  public TypeAdapterWrapper(final GsonContext context, final JsonValueAdapter typeAdapter, final Type type) {
    super();
    this.kind = 1;
    this.constantByAlternateName = context;
    this.constantByToString = typeAdapter;
    this.nameByConstant = type;
  }

  public TypeAdapterWrapper(final Class enumClass) {
    super();
    this.kind = 2;
    this.constantByAlternateName = new HashMap();
    this.constantByToString = new HashMap();
    this.nameByConstant = new HashMap();
    try {
      // Each returned field is read with get(null) and cast to Enum, so the array must hold only
      // static fields whose values are constants.
      final Field[] declaredFields = (Field[]) AccessController.doPrivileged(new PrivilegedLookup(enumClass, (byte) 2));
      for (final Field field : declaredFields) {
        final Enum constant = (Enum) field.get(null);
        String name = constant.name();
        final String string = constant.toString();
        final JsonName annotation = field.<JsonName>getAnnotation(JsonName.class);
        // An annotated constant is written under the annotation's value and can also be read from
        // each alternate name.
        if (annotation != null) {
          name = annotation.value();
          for (final String s : annotation.alternate()) {
            ((HashMap) this.constantByAlternateName).put(s, constant);
          }
        }
        ((HashMap) this.constantByAlternateName).put(name, constant);
        ((HashMap) this.constantByToString).put(string, constant);
        ((HashMap) this.nameByConstant).put(constant, name);
      }
    } catch (IllegalAccessException ex) {
      // An access failure is turned into an AssertionError instead of being declared.
      throw new AssertionError((Object) ex);
    }
  }

  @Override
  public final Object read(final JsonInput in) throws MalformedURLException, UnknownHostException, JsonParseFailure {
    switch (this.kind) {
      case 0: {
        // Reads go through the adapters held inside the kind-1 wrappers, not through the wrappers
        // themselves.
        final JsonValueAdapter typeAdapter = (JsonValueAdapter) ((TypeAdapterWrapper) this.constantByToString).constantByToString;
        final JsonValueAdapter typeAdapter2 = (JsonValueAdapter) ((TypeAdapterWrapper) this.constantByAlternateName).constantByToString;
        final int l = in.peek();
        final Object o;
        // Peek code 9 is consumed with nextNull and yields null rather than an empty map.
        if (l == 9) {
          in.nextNull();
          o = null;
        } else {
          final Map map = (Map) ((ObjectFactory) this.nameByConstant).construct();
          o = map;
          // Code 1 selects the array form, for example [[k1,v1],[k2,v2]], where each inner array
          // holds a key followed by its value.
          if (l == 1) {
            in.beginArray();
            while (in.hasNext()) {
              in.beginArray();
              final Object read = typeAdapter2.read(in);
              // A non-null return from put means the key was already present, and the read is
              // aborted.
              if (map.put(read, typeAdapter.read(in)) != null) {
                throw new JsonFormatException(TextUtil.concat("duplicate key: ", read));
              }
              in.endArray();
            }
            in.endArray();
          } else {
            in.beginObject();
            while (in.hasNext()) {
              EqualityPolicy.current.getClass();
              // A tree input takes the next entry of the object being iterated. It pushes the
              // entry's value and then its key as a JsonScalar, which leaves the key on top so the
              // key adapter reads it first.
              if (in instanceof TreeJsonInput) {
                final TreeJsonInput treeInput = (TreeJsonInput) in;
                treeInput.expect(5);
                final Map.Entry entry = (Map.Entry) ((Iterator) treeInput.peekStack()).next();
                treeInput.push(entry.getValue());
                treeInput.push(new JsonScalar((String) entry.getKey()));
              } else {
                // A streaming input reuses a cached peek when it is nonzero. Each of the three
                // accepted codes is swapped for another code so that the key adapter reads the
                // name as an ordinary value; any other token fails with the Expected a name
                // message.
                int k = in.peeked;
                if (k == 0) {
                  k = in.doPeek();
                }
                if (k == 13) {
                  in.peeked = 9;
                } else if (k == 12) {
                  in.peeked = 8;
                } else if (k == 14) {
                  in.peeked = 10;
                } else {
                  Failures.throwIllegalState("Expected a name but was ", ExceptionMessages.describeToken(in.peek()), in.locationString());
                }
              }
              final Object read2 = typeAdapter2.read(in);
              if (map.put(read2, typeAdapter.read(in)) != null) {
                throw new JsonFormatException(TextUtil.concat("duplicate key: ", read2));
              }
            }
            in.endObject();
          }
        }
        return o;
      }
      case 1: {
        return ((JsonValueAdapter) this.constantByToString).read(in);
      }
      default: {
        if (in.peek() == 9) {
          in.nextNull();
          return null;
        }
        final String s = in.nextString();
        // Names and alternate names are tried before toString() values; an unmatched string
        // returns null rather than failing.
        final Object value = (Enum) ((HashMap) this.constantByAlternateName).get(s);
        Object o2;
        if (value == null) {
          o2 = (Enum) ((HashMap) this.constantByToString).get(s);
        } else {
          o2 = value;
        }
        return o2;
      }
    }
  }

  @Override
  public final void write(final JsonOutput out, final Object o) throws IOException {
    switch (this.kind) {
      case 0: {
        final Map map = (Map) o;
        final TypeAdapterWrapper typeAdapterWrapper = (TypeAdapterWrapper) this.constantByToString;
        // A null map is written as JSON null.
        if (map == null) {
          out.nullValue();
          return;
        }
        out.beginObject();
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
          // Keys are written with String.valueOf, so a null key becomes the name null.
          out.name(String.valueOf(entry.getKey()));
          typeAdapterWrapper.write(out, entry.getValue());
        }
        out.endObject();
        return;
      }
      case 1: {
        final JsonValueAdapter typeAdapter = (JsonValueAdapter) this.constantByToString;
        final Type declaredType = (Type) this.nameByConstant;
        Type runtimeType;
        // The runtime class replaces the declared type only for a non-null value whose declared
        // type is a Class or a TypeVariable. For example, a declared Object holding an Integer
        // looks up the adapter for Integer.
        if (o != null && (declaredType instanceof Class || declaredType instanceof TypeVariable)) {
          runtimeType = o.getClass();
        } else {
          runtimeType = declaredType;
        }
        JsonValueAdapter typeAdapter2 = typeAdapter;
        if (runtimeType != declaredType) {
          final JsonValueAdapter runtimeAdapter = ((GsonContext) this.constantByAlternateName).getAdapter(new TypeDescriptor(runtimeType));
          // A runtime adapter that is not reflective is used. A reflective one is used only if the
          // declared adapter, once its deferred wrappers are unwrapped, is also reflective;
          // otherwise the declared adapter is kept.
          if (!(runtimeAdapter instanceof ReflectiveJsonAdapter)) {
            typeAdapter2 = runtimeAdapter;
          } else {
            // unwrap deferred adapters to find the declared delegate
            JsonValueAdapter typeAdapter3 = typeAdapter;
            while (typeAdapter3 instanceof DeferredAdapter) {
              JsonValueAdapter delegate = ((DeferredAdapter) typeAdapter3).delegate;
              // An unset delegate means a cyclic type is in use before it has been resolved, and
              // this fails. A delegate equal to its own wrapper ends the loop.
              if (delegate == null) {
                Util.throwIllegalState("Adapter for type with cyclic dependency has been used before dependency has been resolved");
                delegate = null;
              }
              if (delegate == typeAdapter3) {
                break;
              }
              typeAdapter3 = delegate;
            }
            if (typeAdapter3 instanceof ReflectiveJsonAdapter) {
              typeAdapter2 = runtimeAdapter;
            } else {
              typeAdapter2 = typeAdapter;
            }
          }
        }
        typeAdapter2.write(out, o);
        return;
      }
      default: {
        // Writes the serialized name, which is the annotation value or else name(), or JSON null
        // for a null constant.
        out.value((o == null) ? null : (String) ((HashMap) this.nameByConstant).get((Enum) o));
        return;
      }
    }
  }
}
