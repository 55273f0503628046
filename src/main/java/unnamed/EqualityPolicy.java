/*
 * Gathers several unrelated behaviours behind one class whose byte kind picks the branch taken by
 * each interface method. Those behaviours are value-equality checks, colour-component transfer
 * curves, and encoding and decoding of an (r, s) pair in either fixed-width or DER form. The
 * shared instances are the static constants, which differ only in kind. Static helpers fetch a
 * scheme from the composer and build or reuse style objects cached on it. They also read and write
 * a preferences map through an ae4 message and an ih0 stream. Two composable instance methods
 * record per-parameter change bits, decide whether their body runs, and register their arguments
 * so they can be called again.
 */
package unnamed;

import java.io.FileInputStream;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Every interface method switches on kind, so a kind not listed in a switch takes that switch's
 * default branch.
 */
public final class EqualityPolicy implements ht0, kn5, ut5, xy0, fj4 {
   /**
    * Kinds 6 and 18 change g, kind 11 changes a and e, and kinds 16 and 17 change c and d. Kinds
    * 6, 18, 24, 25 and 27 have their own toString text. Every other kind takes the default
    * branches.
    */
   public static final EqualityPolicy POLICY_1 = new EqualityPolicy((byte)1);
   public static final EqualityPolicy POLICY_2 = new EqualityPolicy((byte)2);
   public static final EqualityPolicy POLICY_3 = new EqualityPolicy((byte)3);
   public static final EqualityPolicy POLICY_4 = new EqualityPolicy((byte)4);
   public static final EqualityPolicy POLICY_5 = new EqualityPolicy((byte)5);
   public static final EqualityPolicy NEVER_EQUAL = new EqualityPolicy((byte)6);
   public static final EqualityPolicy POLICY_7 = new EqualityPolicy((byte)7);
   public static final EqualityPolicy POLICY_8 = new EqualityPolicy((byte)8);
   public static final EqualityPolicy POLICY_9 = new EqualityPolicy((byte)9);
   public static final EqualityPolicy POLICY_10 = new EqualityPolicy((byte)10);
   public static final EqualityPolicy POLICY_11 = new EqualityPolicy((byte)11);
   public static final EqualityPolicy POLICY_12 = new EqualityPolicy((byte)12);
   public static final EqualityPolicy POLICY_13 = new EqualityPolicy((byte)13);
   public static final EqualityPolicy POLICY_15 = new EqualityPolicy((byte)15);
   public static final EqualityPolicy POLICY_16 = new EqualityPolicy((byte)16);
   public static final EqualityPolicy POLICY_17 = new EqualityPolicy((byte)17);
   public static final EqualityPolicy REFERENTIAL_EQUALITY = new EqualityPolicy((byte)18);
   public static final EqualityPolicy POLICY_19 = new EqualityPolicy((byte)19);
   public static final EqualityPolicy POLICY_20 = new EqualityPolicy((byte)20);
   public static final EqualityPolicy POLICY_21 = new EqualityPolicy((byte)21);
   public static final EqualityPolicy POLICY_22 = new EqualityPolicy((byte)22);
   /**
    * These zc5 values are built from their own byte and are separate from this class's kind
    * values.
    */
   public static final zc5 CURVE_0 = new zc5((byte)0);
   public static final zc5 CURVE_1 = new zc5((byte)1);
   public static final zc5 CURVE_2 = new zc5((byte)2);
   public static final zc5 CURVE_3 = new zc5((byte)3);
   public static final zc5 CURVE_4 = new zc5((byte)4);
   public static EqualityPolicy CURRENT;
   public static final EqualityPolicy SINGLE_LINE_CODEPOINT_TRANSFORMATION = new EqualityPolicy((byte)24);
   public static final EqualityPolicy START = new EqualityPolicy((byte)25);
   public static final EqualityPolicy POLICY_26 = new EqualityPolicy((byte)26);
   public static final EqualityPolicy STRUCTURAL_EQUALITY = new EqualityPolicy((byte)27);
   public static final ft5 HELPER = new ft5();
   /**
    * Set once in the constructor and read by every switch; it is the only instance state.
    */
   public final byte kind;

   public EqualityPolicy(byte kind) {
      this.kind = kind;
   }

   /**
    * Fetches the scheme from the composer and returns scheme.h0, building and storing it on the
    * first call, so later calls with the same scheme return that same jv5. Most entries are scheme
    * colours looked up by rn2 token through bj0.c. Entries three and eleven are the constant
    * bi0.g, and the seven nf6.s entries each take scheme.p as their second argument.
    */
   public static jv5 createTextStyle(on0 composer) {
      sa2 impl = (sa2)composer;
      vi0 scheme = (vi0)impl.k(bj0.a);
      jv5 style_local = scheme.h0;
      // Read before the null test so one p value feeds every nf6.s entry.
      long baseColor = scheme.p;
      // built once and cached on the scheme
      return style_local == null
         ? scheme.h0 = new jv5(
            bj0.c(scheme, rn2.s1),
            bj0.c(scheme, rn2.T1),
            bi0.g,
            bj0.c(scheme, rn2.v1),
            bj0.c(scheme, rn2.K2),
            bj0.c(scheme, rn2.N2),
            bj0.c(scheme, rn2.J2),
            bj0.c(scheme, rn2.M2),
            nf6.s(bi0.c(bj0.c(scheme, rn2.H), rn2.I), baseColor),
            nf6.s(bi0.c(bj0.c(scheme, rn2.O), rn2.T), baseColor),
            bi0.g,
            nf6.s(bi0.c(bj0.c(scheme, rn2.K), rn2.L), baseColor),
            nf6.s(bi0.c(bj0.c(scheme, rn2.X), rn2.Y), baseColor),
            nf6.s(bi0.c(bj0.c(scheme, rn2.t0), rn2.T), baseColor),
            nf6.s(bi0.c(bj0.c(scheme, rn2.h1), rn2.T), baseColor),
            nf6.s(bi0.c(bj0.c(scheme, rn2.Z), rn2.h0), baseColor)
         )
         : style_local;
   }

   /**
    * changed is never read; the call only looks up the scheme and hands it to createShapeStyle, so
    * it returns the same cached or newly built vz5 as that method.
    */
   public static vz5 createTextStyleWithFlags(on0 composer, int changed) {
      sa2 impl = (sa2)composer;
      return createShapeStyle((vi0)impl.k(bj0.a), composer);
   }

   /**
    * Each bit in defaults replaces one argument with a value derived from the composer: 256 for
    * color7, 512 for color8, 4096 for color9, 8192 for color10, 16384 for color11. For example,
    * defaults = 256 | 4096 recomputes color7 and color9 and keeps the caller's color8, color10 and
    * color11. s, s1 and s2 are always derived and have no matching parameter.
    */
   public static jv5 createTextStyleFromValues(
      long color0,
      long color1,
      long color2,
      long color3,
      long color4,
      long color5,
      long color6,
      long color7,
      long color8,
      long color9,
      long color10,
      long color11,
      on0 composer,
      int defaults
   ) {
      sa2 impl = (sa2)composer;
      long s = bj0.d(rn2.M2, composer);
      if ((defaults & 256) != 0) {
         color7 = nf6.s(bi0.c(bj0.d(rn2.H, composer), rn2.I), ((vi0)impl.k(bj0.a)).p);
      }

      if ((defaults & 512) != 0) {
         color8 = nf6.s(bi0.c(bj0.d(rn2.O, composer), rn2.T), ((vi0)impl.k(bj0.a)).p);
      }

      long s1 = nf6.s(bi0.c(bj0.d(rn2.K, composer), rn2.L), ((vi0)impl.k(bj0.a)).p);
      if ((defaults & 4096) != 0) {
         color9 = nf6.s(bi0.c(bj0.d(rn2.X, composer), rn2.Y), ((vi0)impl.k(bj0.a)).p);
      }

      if ((defaults & 8192) != 0) {
         color10 = nf6.s(bi0.c(bj0.d(rn2.t0, composer), rn2.T), ((vi0)impl.k(bj0.a)).p);
      }

      if ((defaults & 16384) != 0) {
         color11 = nf6.s(bi0.c(bj0.d(rn2.h1, composer), rn2.T), ((vi0)impl.k(bj0.a)).p);
      }

      long s2 = nf6.s(bi0.c(bj0.d(rn2.Z, composer), rn2.h0), ((vi0)impl.k(bj0.a)).p);
      // Argument order differs from parameter order: s fills slot eight, color7 and color8 move to
      // slots nine and ten, bi0.g is slot eleven, s1 slot twelve, color9 to color11 slots thirteen
      // to fifteen, and s2 is last.
      return new jv5(color0, color1, color2, color3, color4, color5, color6, s, color7, color8, bi0.g, s1, color9, color10, color11, s2);
   }

   /**
    * Returns scheme.i0 and keeps its k in step with the composer's current e56. A cached vz5 whose
    * k matches is returned as is, one that differs is replaced by a vz5.b copy, and a missing one
    * is built from m11 tokens and stored. Each branch opens with impl.Y and its own key and closes
    * with impl.q(false), so the pairs stay balanced on every path.
    */
   public static vz5 createShapeStyle(vi0 scheme, on0 composer) {
      vz5 shapes = scheme.i0;
      sa2 impl;
      if (shapes == null) {
         impl = (sa2)composer;
         impl.Y(390452338);
         impl.q(false);
         shapes = null;
      } else {
         impl = (sa2)composer;
         impl.Y(390452339);
         e56 shape = (e56)impl.k(g56.a);
         vz5 current;
         // Compared with vu2.u, the same test g uses for default kinds, so an equal but distinct
         // e56 keeps the cached object.
         if (vu2.u(shapes.k, shape)) {
            current = shapes;
         } else {
            // Stored back so the next call finds a match and skips the copy.
            vz5 copied = vz5.b(shapes, shape);
            scheme.i0 = copied;
            current = copied;
         }

         shapes = current;
         impl.q(false);
      }

      vz5 result = shapes;
      if (shapes == null) {
         impl = (sa2)composer;
         impl.Y(-1788321191);
         vz5 created = new vz5(
            bj0.c(scheme, m11.A),
            bj0.c(scheme, m11.G),
            bi0.c(bj0.c(scheme, m11.n), 0.38F),
            bj0.c(scheme, m11.u),
            bi0.g,
            bi0.g,
            bi0.g,
            bi0.g,
            bj0.c(scheme, m11.l),
            bj0.c(scheme, m11.t),
            (e56)impl.k(g56.a),
            bj0.c(scheme, m11.D),
            bj0.c(scheme, m11.M),
            bi0.c(bj0.c(scheme, m11.q), 0.12F),
            bj0.c(scheme, m11.x),
            bj0.c(scheme, m11.C),
            bj0.c(scheme, m11.L),
            bi0.c(bj0.c(scheme, m11.p), 0.38F),
            bj0.c(scheme, m11.w),
            bj0.c(scheme, m11.F),
            bj0.c(scheme, m11.O),
            bi0.c(bj0.c(scheme, m11.s), 0.38F),
            bj0.c(scheme, m11.z),
            bj0.c(scheme, m11.B),
            bj0.c(scheme, m11.K),
            bi0.c(bj0.c(scheme, m11.o), 0.38F),
            bj0.c(scheme, m11.v),
            bj0.c(scheme, m11.H),
            bj0.c(scheme, m11.H),
            bi0.c(bj0.c(scheme, m11.n), 0.38F),
            bj0.c(scheme, m11.H),
            bj0.c(scheme, m11.E),
            bj0.c(scheme, m11.N),
            bi0.c(bj0.c(scheme, m11.r), 0.38F),
            bj0.c(scheme, m11.y),
            bj0.c(scheme, m11.I),
            bj0.c(scheme, m11.I),
            bi0.c(bj0.c(scheme, m11.I), 0.38F),
            bj0.c(scheme, m11.I),
            bj0.c(scheme, m11.J),
            bj0.c(scheme, m11.J),
            bi0.c(bj0.c(scheme, m11.J), 0.38F),
            bj0.c(scheme, m11.J)
         );
         // Cached on the scheme, so the next call takes the non-null path and only checks the e56.
         scheme.i0 = created;
         result = created;
         impl.q(false);
      } else {
         impl = (sa2)composer;
         impl.Y(-1788515437);
         impl.q(false);
      }

      return result;
   }

   /**
    * Parses one ae4 message from the stream and stores each entry in a co3 under ud4(name),
    * choosing the Java value by the entry's value case. A parse failure becomes xt0 with the parse
    * error as cause. An entry with no case or with the not-set case throws xt0. Any throwable
    * leaves unchanged through sneakyThrow. The result is a new co3 over a LinkedHashMap copy, made
    * with true, while the one filled here was made with false.
    */
   public static co3 readPreferences(FileInputStream fileIn) {
      try {
         ae4 preferencesProto;
         try {
            // lets the checked parse exception be caught here
            if (false) {
               throw (ev2)null;
            }

            preferencesProto = ae4.o(fileIn);
         } catch (ev2 parseError) {
            throw new xt0("Unable to parse preferences proto.", parseError);
         }

         vd4[] pairs = new vd4[0];
         co3 mutablePreferences = new co3(false);
         vd4[] copied = Arrays.copyOf(pairs, 0);
         mutablePreferences.c();
         if (copied.length > 0) {
            vd4 pair = copied[0];
            throw null;
         }

         Map preferencesMap = preferencesProto.l();

         for (Map.Entry entry : (Set<Map.Entry>)preferencesMap.entrySet()) {
            String name = (String)entry.getKey();
            ee4 value = (ee4)entry.getValue();
            int valueCase = value.u();
            // A zero case maps straight to -1. Any other case goes through ho5.F and the xd4.a
            // table, and a mapped value outside 1 to 9 makes the method call hq0.c() and return
            // null.
            switch (valueCase == 0 ? -1 : xd4.a[ho5.F(valueCase)]) {
               case -1:
                  throw new xt0("Value case is null.", null);
               case 1:
                  mutablePreferences.f(new ud4(name), value.l());
                  continue;
               case 2:
                  mutablePreferences.f(new ud4(name), value.p());
                  continue;
               case 3:
                  mutablePreferences.f(new ud4(name), value.o());
                  continue;
               case 4:
                  mutablePreferences.f(new ud4(name), value.q());
                  continue;
               case 5:
                  mutablePreferences.f(new ud4(name), value.r());
                  continue;
               case 6:
                  mutablePreferences.f(new ud4(name), value.s());
                  continue;
               case 7: {
                  ud4 key = new ud4(name);
                  eu2 strings = value.t().n();
                  // The string list from value.t().n() is converted by th0.k1 before it is stored.
                  mutablePreferences.f(key, th0.k1(strings));
                  continue;
               }
               case 8: {
                  ud4 key = new ud4(name);
                  u70 bytes = value.m();
                  int size = bytes.size();
                  byte[] array;
                  // An empty byte string reuses the shared fu2.b array, so a zero-length result
                  // must not be written into. Non-empty values get a fresh array filled by
                  // bytes.e.
                  if (size == 0) {
                     array = fu2.b;
                  } else {
                     array = new byte[size];
                     bytes.e(size, array);
                  }

                  mutablePreferences.f(key, array);
                  continue;
               }
               case 9:
                  throw new xt0("Value not set.", null);
               default:
                  hq0.c();
                  return null;
            }
         }

         // LinkedHashMap keeps the iteration order that mutablePreferences.a() hands over.
         Map preferences = mutablePreferences.a();
         LinkedHashMap copy = new LinkedHashMap<>(preferences);
         return new co3(copy, true);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Builds one ae4 message from a wd4 map and writes it to output. Each key's a field becomes the
    * map key, and each value is wrapped in an ee4 whose setter matches its Java type. Integer and
    * Long, and Float and Double, use distinct setters, so a value's boxed type decides how it is
    * stored. A Set is first copied into a ce4. Nothing is written until every entry has been
    * converted.
    */
   public static void writePreferences(Object preferences, f60 output) {
      Map preferencesMap = ((wd4)preferences).a();
      ib2 builder = ae4.n();

      for (Map.Entry entry : (Set<Map.Entry>)preferencesMap.entrySet()) {
         ud4 key = (ud4)entry.getKey();
         Object value = entry.getValue();
         String name = key.a;
         ee4 protoValue;
         if (value instanceof Boolean) {
            ib2 valueBuilder = ee4.v();
            boolean booleanValue = (Boolean)value;
            // Each setter on .d follows a c() call on the same builder; keep that order for any
            // new type.
            valueBuilder.c();
            ((ee4)valueBuilder.d).w(booleanValue);
            protoValue = (ee4)valueBuilder.a();
         } else if (value instanceof Float) {
            ib2 valueBuilder = ee4.v();
            float floatValue = ((Number)value).floatValue();
            valueBuilder.c();
            ((ee4)valueBuilder.d).z(floatValue);
            protoValue = (ee4)valueBuilder.a();
         } else if (value instanceof Double) {
            ib2 valueBuilder = ee4.v();
            double doubleValue = ((Number)value).doubleValue();
            valueBuilder.c();
            ((ee4)valueBuilder.d).y(doubleValue);
            protoValue = (ee4)valueBuilder.a();
         } else if (value instanceof Integer) {
            ib2 valueBuilder = ee4.v();
            int intValue = ((Number)value).intValue();
            valueBuilder.c();
            ((ee4)valueBuilder.d).A(intValue);
            protoValue = (ee4)valueBuilder.a();
         } else if (value instanceof Long) {
            ib2 valueBuilder = ee4.v();
            long longValue = ((Number)value).longValue();
            valueBuilder.c();
            ((ee4)valueBuilder.d).B(longValue);
            protoValue = (ee4)valueBuilder.a();
         } else if (value instanceof String) {
            ib2 valueBuilder = ee4.v();
            String stringValue = (String)value;
            valueBuilder.c();
            ((ee4)valueBuilder.d).C(stringValue);
            protoValue = (ee4)valueBuilder.a();
         } else if (value instanceof Set) {
            ib2 valueBuilder = ee4.v();
            ib2 setBuilder = ce4.o();
            Iterable strings = (Iterable)(Set)value;
            setBuilder.c();
            ((ce4)setBuilder.d).l(strings);
            valueBuilder.c();
            ((ee4)valueBuilder.d).D((ce4)setBuilder.a());
            protoValue = (ee4)valueBuilder.a();
         } else {
            // Any other type is reported through xo1.v and the method returns. Since writing
            // happens after the loop, output then gets nothing from this call if xo1.v returns.
            if (!(value instanceof byte[])) {
               xo1.v(x53.m("PreferencesSerializer does not support type: ", value));
               return;
            }

            ib2 valueBuilder = ee4.v();
            byte[] bytes = (byte[])value;
            // Wraps the whole array, from offset 0 through bytes.length.
            u70 byteString = u70.d(0, bytes.length, bytes);
            valueBuilder.c();
            ((ee4)valueBuilder.d).x(byteString);
            protoValue = (ee4)valueBuilder.a();
         }

         // Same c()-then-mutate order as the value builders use.
         builder.c();
         ((ae4)builder.d).m().put(name, protoValue);
      }

      kb2 message = (ae4)builder.a();
      int serializedSize = message.a(null);
      Logger logger = ih0.f;
      // buffer is capped at 4096 bytes
      int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
      // With serializedSize 300 the ih0 gets a 300-byte buffer; with 10000 it gets 4096.
      ih0 stream = new ih0(output, bufferSize);
      message.b(stream);
      // k() runs only when the stream's d count is above zero after message.b has written.
      if (stream.d > 0) {
         stream.k();
      }
   }

   /**
    * Decodes an encoding into {r, s}, requiring 0 ≤ value < n for each. Kind 11 reads two
    * fixed-width big-endian halves of f20.h(n) bytes each. Every other kind parses a two-element
    * sequence of integers and accepts it only if e re-encodes those values to exactly the same
    * bytes. Failures report through xo1.t and return null.
    */
   @Override
   public BigInteger[] a(BigInteger n, byte[] encoding) {
      switch (this.kind) {
         case 11:
            int size = f20.h(n);
            // For example, if f20.h(n) is 32, only a 64-byte encoding is accepted, with r from
            // bytes 0 to 31 and s from 32 to 63.
            if (encoding.length != size * 2) {
               xo1.t("Encoding has incorrect length");
               return null;
            } else {
               byte[] range = rn2.s(encoding, 0, size);
               // Signum 1 reads the bytes as unsigned, so a set high bit still gives a
               // non-negative value and only the upper bound can fail.
               BigInteger r = new BigInteger(1, range);
               if (r.signum() >= 0 && r.compareTo(n) < 0) {
                  byte[] sRange = rn2.s(encoding, size, size + size);
                  BigInteger s = new BigInteger(1, sRange);
                  if (s.signum() >= 0 && s.compareTo(n) < 0) {
                     return new BigInteger[]{r, s};
                  } else {
                     xo1.t("Value out of range");
                     return null;
                  }
               } else {
                  xo1.t("Value out of range");
                  return null;
               }
            }
         default:
            r1 seq = r1.p(encoding);
            if (seq.size() == 2) {
               BigInteger rx = ((w0)seq.q(0)).o();
               // A null n skips the upper bound and leaves only the sign check.
               if (rx.signum() >= 0 && (n == null || rx.compareTo(n) < 0)) {
                  BigInteger sx = ((w0)seq.q(1)).o();
                  if (sx.signum() >= 0 && (n == null || sx.compareTo(n) < 0)) {
                     // e gets the same n, so the re-encoding applies the same bounds; any byte
                     // difference from encoding rejects the input.
                     byte[] expectedEncoding = this.e(n, rx, sx);
                     if (Arrays.equals(expectedEncoding, encoding)) {
                        return new BigInteger[]{rx, sx};
                     }
                  } else {
                     xo1.t("Value out of range");
                     return null;
                  }
               } else {
                  xo1.t("Value out of range");
                  return null;
               }
            }

            // Reached when the sequence does not hold exactly two elements or when the re-encoding
            // differs.
            xo1.t("Malformed signature");
            return null;
      }
   }

   /**
    * Clears target, whatever the kind.
    */
   @Override
   public void b(tt5 target) {
      target.clear();
   }

   /**
    * Converts one colour component from encoded to linear form. Kind 16 returns it unchanged. Kind
    * 17 divides by 16 below 0.031248 and otherwise applies hp1.E with 1.8. Other kinds use the
    * sRGB shape: divide by 12.92 up to 0.04045, otherwise apply hp1.E to (c + 0.055) / 1.055 with
    * 2.4. For example, 0.02 gives about 0.00155 by default and 0.00125 for kind 17. d mirrors
    * these, since 0.031248 / 16 ≈ 0.001953 and 0.04045 / 12.92 ≈ 0.0031308.
    */
   @Override
   public float c(float component) {
      switch (this.kind) {
         case 16:
            return component;
         case 17:
            double n = component;
            return (float)(n < 0.031248 ? n / 16.0 : hp1.E(n, 1.8));
         default:
            double c = component;
            return (float)(c <= 0.04045 ? c / 12.92 : hp1.E((c + 0.055) / 1.055, 2.4));
      }
   }

   /**
    * Converts a linear component back. Kind 16 is the identity. Kind 17 multiplies by 16 below
    * 0.001953 and otherwise applies hp1.E with 1/1.8. Other kinds multiply by 12.92 up to
    * 0.0031308, otherwise 1.055 times hp1.E(c, 1/2.4) minus 0.055. For example, 0.002 gives
    * 0.02584 by default and 0.032 for kind 17.
    */
   @Override
   public float d(float component) {
      switch (this.kind) {
         case 16:
            return component;
         case 17:
            double n = component;
            return (float)(n < 0.001953 ? n * 16.0 : hp1.E(n, 0.5555555555555556));
         default:
            double c = component;
            return (float)(c <= 0.0031308 ? c * 12.92 : hp1.E(c, 0.4166666666666667) * 1.055 - 0.055);
      }
   }

   /**
    * Encodes {r, s} as the inverse of a. Kind 11 writes each value big-endian and right-aligned in
    * its own f20.h(n)-byte half. Other kinds build a two-integer sequence and return its "DER"
    * encoding. Both paths require 0 ≤ value < n, with no upper bound when n is null on the default
    * path; otherwise they report through xo1.t and return null.
    */
   @Override
   public byte[] e(BigInteger n, BigInteger r, BigInteger s) {
      switch (this.kind) {
         case 11:
            int size = f20.h(n);
            byte[] out = new byte[size * 2];
            if (r.signum() >= 0 && r.compareTo(n) < 0) {
               byte[] array = r.toByteArray();
               // toByteArray can carry an extra leading sign byte, and dropping bytes beyond size
               // removes it. For example, with size 32 a 33-byte array gives start 1 and length
               // 32. A 20-byte array gives start 0, length 20 and 12 bytes of zero padding.
               int start = Math.max(0, array.length - size);
               int length = array.length - start;
               Arrays.fill(out, 0, size - length, (byte)0);
               System.arraycopy(array, start, out, size - length, length);
               if (s.signum() >= 0 && s.compareTo(n) < 0) {
                  array = s.toByteArray();
                  start = Math.max(0, array.length - size);
                  length = array.length - start;
                  // s is right-aligned in the second half
                  int offset = size - length + size;
                  // With size 32 and a 20-byte s, offset is 44, so bytes 32 to 43 are zeroed and s
                  // fills 44 to 63.
                  Arrays.fill(out, size, offset, (byte)0);
                  System.arraycopy(array, start, out, offset, length);
                  return out;
               } else {
                  xo1.t("Value out of range");
                  return null;
               }
            } else {
               xo1.t("Value out of range");
               return null;
            }
         default:
            Object constant = w0.e;
            if (r.signum() >= 0 && (n == null || r.compareTo(n) < 0)) {
               w0 rInteger = new w0(r);
               if (s.signum() >= 0 && (n == null || s.compareTo(n) < 0)) {
                  w0 sInteger = new w0(s);
                  dx0 sequence = new dx0(rInteger, sInteger, 0);
                  sequence.e = -1;
                  return sequence.a("DER");
               } else {
                  xo1.t("Value out of range");
                  return null;
               }
            } else {
               xo1.t("Value out of range");
               return null;
            }
      }
   }

   /**
    * Always false, whatever the kind or arguments.
    */
   @Override
   public boolean f(Object a, Object b) {
      return false;
   }

   /**
    * Kind 6 treats no two values as equal, kind 18 compares references only, and every other kind
    * defers to vu2.u. For example, two distinct objects always give false under kind 18, while
    * other kinds return whatever vu2.u gives.
    */
   @Override
   public boolean g(Object a, Object b) {
      switch (this.kind) {
         case 6:
            return false;
         case 18:
            return a == b;
         default:
            return vu2.u(a, b);
      }
   }

   /**
    * Draws a surface whose colour, thickness and border colour animate with selection and press
    * state. The body runs only when impl.P allows it; otherwise impl.S() skips it. Bits in
    * defaults choose defaults: 8 swaps modifier for bl3.c, 64 sets startPadding to 2.0F, 128 sets
    * endPadding to 1.0F. It ends by attaching an a04 holding its arguments to the group returned
    * by impl.t().
    */
   public void AnimatedSurface(
      boolean selected,
      boolean enabled,
      jn3 interactionSource,
      el3 modifier,
      vz5 colors,
      kh5 direction,
      float startPadding,
      float endPadding,
      on0 composer,
      int changed,
      int defaults
   ) {
      sa2 impl = (sa2)composer;
      impl.Z(1035477640);
      // change-tracking bits for each parameter
      int dirty = (impl.h(selected) ? 4 : 2) | changed | (impl.h(enabled) ? 32 : 16) | (impl.g(interactionSource) ? 256 : 128);
      // When bit 8 of defaults is set, modifier's slot is forced to 3072 and impl.g(modifier) is
      // not called.
      int modifierDefault = defaults & 8;
      el3 actualModifier;
      if (modifierDefault != 0) {
         dirty |= 3072;
         actualModifier = modifier;
      } else if ((changed & 3072) == 0) {
         actualModifier = modifier;
         dirty |= impl.g(modifier) ? 2048 : 1024;
      } else {
         actualModifier = modifier;
      }

      int $dirty = dirty | (impl.g(colors) ? 16384 : 8192) | (impl.g(direction) ? 131072 : 65536);
      // A padding slot already set in changed is kept. Otherwise it is filled by comparing through
      // impl.d, and a defaulted padding gets the lower value without any comparison.
      if ((changed & 1572864) == 0) {
         int startBits;
         if ((defaults & 64) == 0 && impl.d(startPadding)) {
            startBits = 1048576;
         } else {
            startBits = 524288;
         }

         $dirty |= startBits;
      }

      if ((changed & 12582912) == 0) {
         int endBits;
         if ((defaults & 128) == 0 && impl.d(endPadding)) {
            endBits = 8388608;
         } else {
            endBits = 4194304;
         }

         $dirty |= endBits;
      }

      if (impl.P($dirty & 1, (0x2492493 & $dirty) != 38347922)) {
         impl.U();
         // With changed bit 1 set and impl.z() false, defaulting is skipped and the caller's
         // modifier and paddings are kept, though the padding slots are still cleared.
         if ((changed & 1) != 0 && !impl.z()) {
            impl.S();
            if ((defaults & 64) != 0) {
               // -3670017 clears bits 19 to 21, the startPadding slot; -29360129 clears bits 22 to
               // 24 for endPadding.
               $dirty &= -3670017;
            }

            if ((defaults & 128) != 0) {
               $dirty &= -29360129;
            }
         } else {
            if (modifierDefault != 0) {
               actualModifier = bl3.c;
            }

            if ((defaults & 64) != 0) {
               $dirty &= -3670017;
               startPadding = 2.0F;
            }

            if ((defaults & 128) != 0) {
               $dirty &= -29360129;
               endPadding = 1.0F;
            }
         }

         impl.r();
         // The shift moves interactionSource's change slot, bits 7 and 8, down into the 14 mask
         // passed to ao1.l.
         boolean isPressed = (Boolean)ao1.l(interactionSource, impl, $dirty >> 6 & 14).getValue();
         long color = colors.c(selected, enabled, isPressed);
         xl3 effects = xl3.FastEffects;
         vy1 animationSpec = ip1.S(effects, impl);
         hq5 colorState;
         // Only a selected surface passes its colour through ck5.a with the FastEffects spec; an
         // unselected one wraps color directly through bn1.Y.
         if (selected) {
            impl.Y(-1674507999);
            colorState = ck5.a(color, animationSpec, null, impl, 0, 12);
            impl.q(false);
         } else {
            impl.Y(-1674427244);
            colorState = bn1.Y(new bi0(color), impl);
            impl.q(false);
         }

         vy1 spatialSpec = ip1.S(xl3.FastSpatial, impl);
         hq5 thicknessState;
         if (selected) {
            impl.Y(-1674245832);
            // Selected surfaces animate thickness toward startPadding while pressed and endPadding
            // otherwise, which with defaults is 2.0F and 1.0F. Unselected surfaces stay at
            // endPadding.
            thicknessState = di.a(isPressed ? startPadding : endPadding, spatialSpec, impl);
            impl.q(false);
         } else {
            impl.Y(-1674063769);
            thicknessState = bn1.Y(new db1(endPadding), impl);
            impl.q(false);
         }

         float thickness = ((db1)thicknessState.getValue()).c;
         hq5 shapeState = bn1.Y(dw4.b(((bi0)colorState.getValue()).a, thickness), impl);
         long borderColor;
         // Unselected uses colors.g. Selected and enabled uses colors.h. Selected but disabled
         // uses colors.e when pressed and colors.f otherwise.
         if (!selected) {
            borderColor = colors.g;
         } else {
            borderColor = enabled ? colors.h : (isPressed ? colors.e : colors.f);
         }

         hq5 borderColorState = ck5.a(borderColor, ip1.S(effects, impl), null, impl, 0, 12);
         f40 outline = (f40)shapeState.getValue();
         float width = outline.a;
         go5 brush = outline.b;
         el3 animatedModifier = actualModifier.E(new e40(width, brush, direction));
         // The border colour is passed as a getter on borderColorState rather than its current
         // value, so q06 reads the state only when it runs.
         m33 valueGetter = new m33(borderColorState, hq5.class, "value", "getValue()Ljava/lang/Object;", 0, (byte)4);
         q06 cacheDrawFunction = new q06(valueGetter);
         w40.a(fs6.y(animatedModifier, new n34(direction, cacheDrawFunction, (byte)21)), impl, 0);
      } else {
         impl.S();
      }

      // impl.t() can return null, and then no a04 is attached.
      hn4 endRestartGroup = impl.t();
      if (endRestartGroup != null) {
         // actualModifier is captured rather than modifier, so after defaulting the stored call
         // gets bl3.c; defaults itself is passed on unchanged.
         endRestartGroup.d = new a04(
            this, selected, enabled, interactionSource, actualModifier, colors, direction, startPadding, endPadding, changed, defaults
         );
      }
   }

   /**
    * Renders through bn1.a with p36.Outlined. It passes the text after wrapperContentColor.a has
    * transformed it, an optional label made from startIcon, and a padding value. Change bits are
    * gathered per parameter into dirty and a second word dirty1. The body runs only when impl.P
    * allows it, and a b04 holding every argument is attached to the restart group at the end.
    */
   public void LabeledButton(
      String text,
      g82 onClick,
      boolean isEnabled,
      boolean selected,
      sn6 wrapperContentColor,
      jn3 interactionSource,
      boolean content,
      g82 startIcon,
      g82 endIcon,
      g82 divider,
      g82 trailingAction,
      g82 animateModifier,
      vz5 animatedSurface,
      p34 layoutDirection,
      fm0 slotContent,
      on0 composer,
      int changed
   ) {
      sa2 impl = (sa2)composer;
      impl.Z(-1732281618);
      // change-tracking bits for each parameter
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (impl.g(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= impl.i(onClick) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= impl.h(isEnabled) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= impl.h(selected) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= impl.g(wrapperContentColor) ? 16384 : 8192;
      }

      if ((changed & 196608) == 0) {
         dirty |= impl.g(interactionSource) ? 131072 : 65536;
      }

      if ((changed & 1572864) == 0) {
         dirty |= impl.h(content) ? 1048576 : 524288;
      }

      if ((changed & 12582912) == 0) {
         dirty |= impl.i(startIcon) ? 8388608 : 4194304;
      }

      if ((changed & 100663296) == 0) {
         dirty |= impl.i(endIcon) ? 67108864 : 33554432;
      }

      if ((changed & 805306368) == 0) {
         dirty |= impl.i(divider) ? 536870912 : 268435456;
      }

      int dirty1 = 14155776
         | (impl.i(trailingAction) ? 4 : 2)
         | (impl.i(null) ? 32 : 16)
         | (impl.i(null) ? 256 : 128)
         | (!impl.i(animateModifier) ? 1024 : 2048)
         | (impl.g(animatedSurface) ? 16384 : 8192)
         | 65536;
      p34 padding;
      if (impl.P(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 4793491) != 4793490)) {
         impl.U();
         int dirty2;
         if ((changed & 1) != 0 && !impl.z()) {
            impl.S();
            // -458753 clears bits 16 to 18 of dirty1 on both paths.
            dirty2 = dirty1 & -458753;
            padding = layoutDirection;
         } else {
            // When defaults are applied, the layoutDirection argument is ignored and padding is
            // 16.0F on every side; the skip path keeps the caller's layoutDirection.
            padding = new r34(16.0F, 16.0F, 16.0F, 16.0F);
            dirty2 = dirty1 & -458753;
         }

         impl.r();
         // The stored transform is reused unless the text slot (dirty & 14 == 4) or the
         // wrapperContentColor slot (dirty & 57344 == 16384) shows a change, or impl.M() returns
         // mn0.a. In those cases it is recomputed and saved with impl.h0.
         int invalid = ((dirty & 57344) == 16384 ? 1 : 0) | ((dirty & 14) == 4 ? 1 : 0);
         Object transformed = impl.M();
         if (invalid != 0 || transformed == mn0.a) {
            transformed = wrapperContentColor.a(new vk(text));
            impl.h0(transformed);
         }

         // Only the d field of the result's a goes on to bn1.a.
         String transformedText = ((zc6)transformed).a.d;
         j16 visualTransformation = new j16();
         fm0 label;
         // A null startIcon gives no label; otherwise uu2.M wraps it with x31, each branch under
         // its own group key.
         if (startIcon == null) {
            impl.Y(1927058812);
            impl.q(false);
            label = null;
         } else {
            impl.Y(1927058813);
            label = uu2.M(-1459717586, new x31(startIcon, (byte)1), impl);
            impl.q(false);
         }

         // flags and flags1 repack slots from dirty and dirty2 into the positions bn1.a reads, so
         // adding or reordering a parameter means redoing these shifts and masks.
         int shifted = dirty >> 9;
         int shiftedDefaults = dirty2 << 21;
         int flags = dirty << 3 & 896
            | 6
            | shifted & 458752
            | shifted & 3670016
            | shiftedDefaults & 29360128
            | shiftedDefaults & 234881024
            | shiftedDefaults & 1879048192;
         int flags1 = dirty & 896
            | (dirty2 >> 9 & 14 | dirty >> 6 & 112)
            | shifted & 7168
            | dirty >> 3 & 57344
            | dirty2 << 6 & 3670016
            | 12582912;
         bn1.a(
            p36.Outlined,
            transformedText,
            onClick,
            visualTransformation,
            label,
            endIcon,
            divider,
            trailingAction,
            animateModifier,
            selected,
            isEnabled,
            content,
            interactionSource,
            padding,
            animatedSurface,
            slotContent,
            impl,
            flags,
            flags1
         );
      } else {
         // The skip path keeps the caller's layoutDirection as padding, so the b04 passes it back
         // unchanged.
         impl.S();
         padding = layoutDirection;
      }

      hn4 endRestartGroup = impl.t();
      if (endRestartGroup != null) {
         endRestartGroup.d = new b04(
            this,
            text,
            onClick,
            isEnabled,
            selected,
            wrapperContentColor,
            interactionSource,
            content,
            startIcon,
            endIcon,
            divider,
            trailingAction,
            animateModifier,
            animatedSurface,
            padding,
            slotContent,
            changed
         );
      }
   }

   /**
    * Names only kinds 6, 18, 24, 25 and 27; every other kind uses Object's default text.
    */
   @Override
   public String toString() {
      switch (this.kind) {
         case 6:
            return "NeverEqualPolicy";
         case 18:
            return "ReferentialEqualityPolicy";
         case 24:
            return "SingleLineCodepointTransformation";
         case 25:
            return "Start";
         case 27:
            return "StructuralEqualityPolicy";
         default:
            return super.toString();
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so thrown leaves as its own type even when checked;
      // the RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T)thrown;
   }
}
