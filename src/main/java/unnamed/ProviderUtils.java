/*
 * Collects stateless static helpers of three sorts. Some register key converters and algorithm
 * names on Bouncy Castle provider classes from several packages. Some do small integer and float
 * arithmetic, several of which fail on zero or out-of-range input. The rest assemble strings and
 * builders, or make short fixed call sequences on composer and input-context objects. The
 * algorithm helpers use a builder's text as a key or alias and hand back a new builder, so callers
 * can chain one registration into the next. The only shared data is the table of the numbers 1 to
 * 64.
 */
package unnamed;

import java.io.IOException;
import java.security.spec.KeySpec;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.cryptomator.cryptolib.shaded.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.cryptomator.cryptolib.shaded.bouncycastle.jce.provider.BouncyCastleProvider;
import org.cryptomator.cryptolib.shaded.bouncycastle.pqc.jcajce.provider.sphincsplus.SPHINCSPlusKeyFactorySpi;

public abstract class ProviderUtils {
  /**
   * Holds 64 entries, where the value at index i is i + 1. copyPrefix copies from this table.
   */
  public static final int[] ONE_TO_SIXTY_FOUR = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
      21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48,
      49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64};

  /**
   * Each call registers a new factory for the given identifier. The factory is built from the
   * supported-key set of its class.
   */
  public static void addKeyConverter(org.bouncycastle.jce.provider.BouncyCastleProvider provider, ObjectIdentifier oid) {
    provider.addKeyInfoConverter(oid, new AsymmetricKeyFactory(AsymmetricKeyFactory.supportedKeys));
  }

  public static void addAlternateKeyConverter(org.bouncycastle.jce.provider.BouncyCastleProvider provider, ObjectIdentifier oid) {
    provider.addKeyInfoConverter(oid, new AlternateKeyFactory(AlternateKeyFactory.supportedKeys));
  }

  public static void addSphincsPlusConverter(BouncyCastleProvider provider, ASN1ObjectIdentifier oid) {
    provider.addKeyInfoConverter(oid, new SPHINCSPlusKeyFactorySpi());
  }

  public static void addSphincsPlusConverterSiv(org.cryptomator.siv.org.bouncycastle.jce.provider.BouncyCastleProvider provider, org.cryptomator.siv.org.bouncycastle.asn1.ASN1ObjectIdentifier oid) {
    provider.addKeyInfoConverter(
        oid, new org.cryptomator.siv.org.bouncycastle.pqc.jcajce.provider.sphincsplus.SPHINCSPlusKeyFactorySpi());
  }

  /**
   * throw null raises a NullPointerException, so zero never reaches the comparison. For example,
   * (3, 3) returns true, (3, 4) returns false, and (0, 0) throws.
   */
  public static boolean isEqualChecked(int value, int limit) {
    if (value == 0) {
      throw null;
    }
    return value != limit ? false : true;
  }

  /**
   * Computes k * (f * g + h). For example, (2, 3, 1, 0.5) gives (6 + 1) * 0.5 = 3.5.
   */
  public static float fmaScale(float f, float g, float h, float k) {
    f *= g;
    f += h;
    return k * f;
  }

  /**
   * Zero maps to null. Any other value is returned one lower and boxed, so 5 becomes 4.
   */
  public static Integer decrementOrNull(int value) {
    return value == 0 ? null : (value -= 1);
  }

  public static String concat(String prefix, String suffix) {
    String result = prefix + suffix;
    return result;
  }

  public static float scaleOffset(float value, float scale, float factor, float offset) {
    return (value - scale) * factor + offset;
  }

  /**
   * The passed builder keeps the appended identifier, and its full text becomes the key registered
   * for algorithm. The returned builder is a new one that holds only next.
   */
  public static StringBuilder addNamedAlgorithm(
      StringBuilder builder,
      ObjectIdentifier oid,
      ConfigurableProvider provider,
      String algorithm,
      String next)
  {
    builder.append(oid);
    provider.addAlgorithm(builder.toString(), algorithm);
    builder = new StringBuilder().append(next);
    return builder;
  }

  /**
   * Only 1 and 2 are accepted and returned unchanged. Any other value throws a
   * NullPointerException through throw null.
   */
  public static byte mapToByte(int value) {
    byte result;
    switch (value) {
      case 1:
        result = 1;
        break;
      case 2:
        result = 2;
        break;
      default:
        throw null;
    }

    return result;
  }

  public static String appendIOMessage(IOException exception, StringBuilder builder) {
    builder.append(exception.getMessage());
    return builder.toString();
  }

  public static String appendClassName(String prefix, TypedObject value) {
    return prefix.concat(value.getClass().getName());
  }

  /**
   * Registers algorithm under the identifier with name, then starts a new builder from next for
   * the caller's following registration.
   */
  public static StringBuilder addTypedAlgorithmWithSuffix(
      ConfigurableProvider provider,
      String algorithm,
      String name,
      String next,
      ObjectIdentifier oid)
  {
    provider.addAlgorithm(algorithm, oid, name);
    return new StringBuilder().append(next);
  }

  public static UnsupportedError createFromName(String message) {
    Failures.report(message);
    return new UnsupportedError();
  }

  public static String appendExceptionText(Exception exception, StringBuilder builder) {
    builder.append(exception.toString());
    return builder.toString();
  }

  public static StringBuilder newBuilder(String first, String second, String third) {
    StringBuilder result = new StringBuilder(first);
    result.append(second);
    result.append(third);
    return result;
  }

  /**
   * The builder's text after appending prefix becomes the name registered with the digest and
   * identifier. The returned builder is empty.
   */
  public static StringBuilder addTypedAlgorithm(
      StringBuilder builder,
      String prefix,
      ConfigurableProvider provider,
      String digest,
      ObjectIdentifier oid)
  {
    builder.append(prefix);
    provider.addAlgorithm(digest, oid, builder.toString());
    StringBuilder result = new StringBuilder();
    return result;
  }

  public static Iterator bindAndIterate(sa2 composer, el3 modifier, SlotKey key, int count, List items) {
    LayoutHelpers.attach(composer, key, modifier);
    composer.Y(count);
    return items.iterator();
  }

  public static int sumInts(int a, int b, int c, int d) {
    return a + b + c + d;
  }

  /**
   * Builds a curve with kind code 3, sets its start point and then its end point before returning
   * it.
   */
  public static Curve createCurve(float startX, float startY, float endX, float endY) {
    Curve curve = new Curve((byte)3);
    curve.setStart(startX, startY);
    curve.setEnd(endX, endY);
    return curve;
  }

  public static String formatWithFloat(String prefix, float value, String reference) {
    String result = new StringBuilder(prefix).append(value).append(reference).toString();
    return result;
  }

  public static String formatKeySpec(String prefix, KeySpec keySpec, String suffix) {
    String result = new StringBuilder(prefix).append(keySpec).append(suffix).toString();
    return result;
  }

  /**
   * Computes a * b + c + d in long arithmetic, which wraps silently on overflow.
   */
  public static long combineLongs(long a, long b, long c, long d) {
    return a * b + c + d;
  }

  /**
   * Returns the first amount entries of the table, so 3 gives {1, 2, 3} and 0 gives an empty
   * array. A negative amount throws NegativeArraySizeException, and more than 64 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static int[] copyPrefix(int amount) {
    int[] result = new int[amount];
    System.arraycopy(ONE_TO_SIXTY_FOUR, 0, result, 0, amount);
    return result;
  }

  public static StringBuilder addAlgorithmAndReset(String prefix, String algorithm, String next, StringBuilder builder, ConfigurableProvider provider) {
    builder.append(prefix);
    provider.addAlgorithm(algorithm, builder.toString());
    StringBuilder result = new StringBuilder(next);
    return result;
  }

  public static String appendKeySpecClass(KeySpec keySpec, StringBuilder builder, String suffix) {
    builder.append(keySpec.getClass());
    builder.append(suffix);
    return builder.toString();
  }

  /**
   * Integer division truncates toward zero. For example, (10, 3, 2, 1) gives 7 / 2 + 1 = 4, and a
   * zero divisor throws ArithmeticException.
   */
  public static int divideOffset(int value, int offset, int divisor, int result) {
    return (value - offset) / divisor + result;
  }

  /**
   * Zero throws a NullPointerException through throw null. Any other value is decremented, so 1
   * gives 0.
   */
  public static int checkedDecrement(int value) {
    if (value == 0) {
      throw null;
    }
    return value - 1;
  }

  public static void invokeAndSet(int value, BinaryFunction action, sa2 composer, boolean flag) {
    action.invoke(composer, value);
    composer.q(flag);
  }

  public static void setAndBind(int group, sa2 composer, int flags, SlotKey key) {
    composer.h0(group);
    composer.b(key, flags);
  }

  /**
   * The four strings are registered on the identifier in argument order.
   */
  public static void addAllStrings(ObjectIdentifier oid, String s1, String s2, String s3, String s4) {
    oid.register(s1);
    oid.register(s2);
    oid.register(s3);
    oid.register(s4);
  }

  public static void resetAndSetLong(InputContext context, long value) {
    // The current element is reset before the position is set, so the new position applies to a
    // freshly reset state.
    context.current().reset();
    context.setPosition(value);
  }
}
