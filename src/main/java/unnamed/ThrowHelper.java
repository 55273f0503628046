/*
 * Static helpers that always throw, with messages built by string concatenation. Those using
 * sneakyThrow are written as throw sneakyThrow(...), where the outer throw only satisfies the
 * compiler: sneakyThrow throws first. Because its cast to the type variable T is erased, checked
 * exceptions such as IOException and CertificateParsingException leave methods that do not declare
 * them. Callers cannot name those exceptions in a catch clause unless another call in the try
 * block declares them.
 */
package unnamed;

import java.io.IOException;
import java.security.cert.CertificateParsingException;

import org.cryptomator.cryptolib.shaded.bouncycastle.cert.CertIOException;

public final class ThrowHelper {

  public static void throwRuntime(Object message) {
    // A null message makes this throw NullPointerException instead.
    throw new RuntimeException(message.toString());
  }

  public static void throwMalformed(Object message, Throwable t) throws CertIOException {
    throw new CertIOException("malformed data: " + message, t);
  }

  public static void throwDataError(String message) {
    throw sneakyThrow(new InvalidDataException(message));
  }

  public static void throwCertificateParsing(String prefix, Object value) {
    throw sneakyThrow(new CertificateParsingException(new StringBuilder(prefix).append(value).toString()));
  }

  public static void throwIoWithDetails(String messageStart, Object first, Object second, Object third) {
    // Parts are appended without separators: ("bad ", 1, "/", 2) gives "bad 1/2".
    throw sneakyThrow(new IOException(new StringBuilder(messageStart)
        .append(first)
        .append(second)
        .append(third)
        .toString()));
  }

  public static void throwIoException(String messageStart, Object param) {
    throw sneakyThrow(new IOException(new StringBuilder(messageStart).append(param).toString()));
  }

  // Throws a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
