/*
 * Gathers static helpers that each build a message and throw one specific exception, together with
 * a small instance type. In that type, easingType chooses the behaviour of two interfaces.
 * bounceEase gives a bounce curve for type 15 and leaves the fraction unchanged otherwise.
 * isValidNode accepts any non-null node for type 22, and otherwise only non-null nodes of kind 1.
 * Helpers that raise checked exceptions from undeclared methods route them through
 * rethrowUnchecked. No throw helper returns normally.
 */
package unnamed;

import de.dalbevik.needafile.errors.LocalizedException;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.SignatureException;
import java.security.cert.CRLException;
import java.security.spec.InvalidKeySpecException;
import java.util.Objects;

public final class EasingFunctions implements NodePredicate, EasingCurve {
    public final byte easingType;

    public EasingFunctions(byte easingType) {
        this.easingType = easingType;
    }

    /**
     * The parts are joined with no separators, so any spacing must already be in message, name or
     * reference.
     */
    public static void throwIllegalStateFormatted(String message, Object name, Object reference) {
        throw new IllegalStateException(new StringBuilder(message).append(name).append(reference).toString());
    }

    public static void throwSignatureException(Object message) throws SignatureException {
        throw new SignatureException(message.toString());
    }

    public static void throwFragment(Object name, Object reference) {
        throw new FragmentException("Fragment " + name + reference);
    }

    /**
     * The message reports the declared length and how many bytes were missing.
     */
    public static void throwEofTruncated(int length, int missing) throws EOFException {
        throw new EOFException("DEF length " + length + " object truncated by " + missing);
    }

    /**
     * The payload is appended to the caller's builder, so that builder is changed even though the
     * method throws.
     */
    public static void throwWithCause(StringBuilder messageBuilder, Object payload, Throwable cause) {
        messageBuilder.append(payload);
        String message = messageBuilder.toString();
        throw new ChainedException(message, cause);
    }

    public static void throwInvalidKeySpec(Object message) throws InvalidKeySpecException {
        throw new InvalidKeySpecException(message.toString());
    }

    public static void throwIllegalState(String message, Object value, Object reference) {
        String text = new StringBuilder(message).append(value).append(reference).toString();
        throw new IllegalStateException(text.toString());
    }

    /** A when over an enum that matched no branch. */
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIOException(String message) {
        // The checked exception is thrown and caught at once so that rethrowUnchecked can throw it
        // again without a throws clause. Callers receive the original checked type, not a wrapper.
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void throwCrlException(String message, Object value) {
        try {
            throw new CRLException(new StringBuilder(message).append(value).toString());
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * name.toString() is called explicitly, so a null name fails with a NullPointerException
     * before the AccessorException is built.
     */
    public static void throwIllegalArgument(String message, Object name) {
        throw new AccessorException(new StringBuilder(message).append((Object) name.toString()).toString());
    }

    public static void throwIllegalStateMessage(String message, Object name) {
        throw new IllegalStateException(new StringBuilder(message).append(name).toString().toString());
    }

    public static void throwInvalidKeySpecMessage(String message) {
        try {
            throw new InvalidKeySpecException(message);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void throwUnsupported() {
        throw new UnsupportedError();
    }

    public static void throwIllegalArgumentFormatted(String message, Object value) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwInvalidKey(String message) {
        try {
            throw new InvalidKeyException(message);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void throwFileNotFound(String prefix, Object value) {
        try {
            throw new FileNotFoundException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwUnsupportedOperation() {
        throw new UnsupportedError();
    }

    /**
     * The message shows the length found and the bound it reached or went past.
     */
    public static void throwTruncatedLength(int length, int bound) throws IOException {
        throw new IOException("corrupted stream - out of bounds length found: " + length + " >= " + bound);
    }

    public static void throwInvalidAlgorithmParameter(String message) {
        try {
            throw new InvalidAlgorithmParameterException(message);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * params and details pass straight into the LocalizedException constructor. The trailing 4 and
     * the nulls are fixed.
     */
    public static void throwLocalized(int params, Object[] details) {
        try {
            throw new LocalizedException(params, details, null, 4, null);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public float bounceEase(float fraction) {
        // Type 15 splits the range into four parabolic bands. Each band is scaled by 7.5625 and
        // peaks at 1, 0.75, 0.9375 and 0.984375 in turn. For example, fraction 0.5 falls in the
        // second band: offset -0.04545456 squared times 7.5625 gives 0.015625, plus 0.75 gives
        // 0.765625. At 0 the result is 0, and at 1 it is 1.
        switch (easingType) {
            case 15:
                float result;
                if (fraction < 0.36363637f) {
                    result = 7.5625f * fraction * fraction;
                } else {
                    float offset;
                    float f;
                    if (fraction < 0.72727275f) {
                        offset = fraction - 0.54545456f;
                        f = 7.5625f * offset * offset;
                        result = f + 0.75f;
                    } else if (fraction < 0.90909094f) {
                        offset = fraction - 0.8181818f;
                        f = 7.5625f * offset * offset;
                        result = f + 0.9375f;
                    } else {
                        offset = fraction - 0.95454544f;
                        f = 7.5625f * offset * offset;
                        result = f + 0.984375f;
                    }
                }
                return result;

            default:
                return fraction;
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // At each call site T is inferred as an unchecked type, so this cast is never checked at
        // runtime and the Throwable escapes as it is. The RuntimeException return type only lets
        // callers write throw in front of the call.
        throw (T) th;
    }

    @Override
    public boolean isValidNode(TreeNode node) {
        // Type 22 checks only that the node is non-null. Every other type also requires kind to
        // equal 1.
        switch (easingType) {
            case 22:
                return Objects.nonNull(node);

            default:
                boolean result = false;

                int code;

                if(!Objects.isNull(node)) {
                    code = node.kind;
                    if (code == 1)
                        result = true;
                }

                return result;
        }
    }
}
