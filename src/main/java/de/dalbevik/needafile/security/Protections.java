/*
 * Stores and checks password protections in the app's shared preferences. seal turns a password
 * into a Base64 salt, a '$' and a Base64 PBKDF2 hash. set and get save and load that string,
 * together with a lock type, for each protection kind. matches derives the hash again from a typed
 * password and compares it. One failure counter, shared by all kinds, starts a five-second lockout
 * on the third wrong attempt: registerFailure counts, remainingLockout reports the seconds left
 * and clears the state once they pass, and registerSuccess resets it.
 */
package de.dalbevik.needafile.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.util.Base64;

import de.dalbevik.needafile.settings.ConfigKt;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Iterator;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import unnamed.Substrings;

/** Password protections: only a salted hash of the password is stored, never the password itself. */
public final class Protections {
    public static final Protections INSTANCE = new Protections();

    // Hasher
    private static final int HASH_ROUNDS = 20_000;
    /**
     * 256 bits give a 32-byte hash, which Base64 encodes to 44 characters.
     */
    private static final int HASH_BITS = 256;
    /**
     * 16 salt bytes encode to 24 Base64 characters, so a sealed string is 24 + 1 + 44 = 69
     * characters long.
     */
    private static final int SALT_BYTES = 16;
    /**
     * '$' is not in the Base64 alphabet, so the first separator always splits the salt from the
     * hash.
     */
    private static final char SEPARATOR = '$';
    private static final String HASH_ALGORITHM = "PBKDF2WithHmacSHA256";

    /**
     * These keys carry no kind, so wrong attempts on any protection add to the same count and
     * lockout.
     */
    private static final String LOCKOUT_SINCE = "protection.lockout_since";
    private static final String WRONG_ATTEMPTS = "protection.wrong_attempts";
    private static final int MAX_WRONG_ATTEMPTS = 3;
    private Protections() {}
    /**
     * Returns null both for malformed Base64 and for an empty result, so callers need only one
     * null check before using the bytes.
     */
    private static byte[] decode(String encoded) {
        try {
            byte[] decoded = Base64.decode(encoded, Base64.NO_WRAP);
            return decoded.length == 0 ? null : decoded;
        } catch (Throwable t) {
            return null;
        }
    }

    /** The PBKDF2 key derivation for [password] by the given [salt]. */
    private static byte[] derive(String password, byte[] salt) {
        // Same salt, rounds and length as at sealing time; any change to these constants makes
        // every stored seal stop matching.
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, HASH_ROUNDS, HASH_BITS);
        try {
            return SecretKeyFactory.getInstance(HASH_ALGORITHM).generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            // sneakyThrow always throws itself; the throw here only ends this path for the
            // compiler.
            throw sneakyThrow(e);
        } finally {
            spec.clearPassword(); // Don't keep the password characters on the heap.
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
    private static final long MILLIS_PER_SECOND = 1000;
    private static final int LOCKOUT_SECONDS = 5;
    /**
     * For a kind whose key is k this gives protection.k.sealed, and typeKey gives
     * protection.k.type.
     */
    private static String sealedKey(ProtectionKind kind) {
        return "protection." + kind.getKey() + ".sealed";
    }

    private static String typeKey(ProtectionKind kind) {
        return "protection." + kind.getKey() + ".type";
    }
    /**
     * Whether weak biometric authentication is ready, available but without enrolled biometrics, or unavailable.
     */
    public static BiometricState biometricState(Context context) {
        // A missing manager or a non-success result leads to UNAVAILABLE, except for the
        // no-enrolled case, which gives NOT_SET_UP.
        android.hardware.biometrics.BiometricManager manager = context.getSystemService(android.hardware.biometrics.BiometricManager.class);
        Integer result = manager != null ? manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) : null;

        if (result == null || result != BiometricManager.BIOMETRIC_SUCCESS) {
            return (result != null && result == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) ? BiometricState.NOT_SET_UP
                    : BiometricState.UNAVAILABLE;
        }

        return BiometricState.READY;
    }
    /**
     * Returns null when no type is stored or the stored name matches no LockType constant, so an
     * unknown name reads the same as no protection.
     */
    public static Protection get(Context context, ProtectionKind kind) {
        SharedPreferences prefs = ConfigKt.getConfig(context).getPrefs();
        String name = prefs.getString(typeKey(kind), null);
        if (name == null) {
            return null;
        }
        // Linear search by enum name, the form set writes.
        Iterator iterator = LockType.getEntries().iterator();
        LockType type;
        while (true) {
            if (!iterator.hasNext()) {
                type = null;
                break;
            }

            Object entry = iterator.next();
            if (((LockType) entry).name().equals(name)) {
                type = (LockType) entry;
                break;
            }
        }

        if (type == null) {
            return null;
        } else {
            // A stored type without a sealed string gets an empty string rather than null.
            String sealed = prefs.getString(sealedKey(kind), "");
            if (sealed == null) {
                sealed = "";
            }

            return new Protection(type, sealed);
        }
    }

    /**
     * Splits at the separator, decodes both parts and derives again with the stored salt; if a
     * part fails to decode, the result is false and no hashing runs.
     */
    public static boolean matches(String password, String sealed) {
        byte[] salt = decode(Substrings.substringBefore(sealed, '$', ""));
        if (salt == null) {
            return false;
        } else {
            byte[] actual = decode(Substrings.substringAfter(sealed, SEPARATOR, ""));
            if (actual == null) {
                return false;
            }
            // MessageDigest.isEqual checks every byte, whichever byte first differs.
            return MessageDigest.isEqual(derive(password, salt), actual);
        }
    }

    /**
     * Example: with two failures stored, this call stores 3, records the current time as the
     * lockout start and returns 5. The count is cleared only by registerSuccess.
     */
    public static int registerFailure(Context context) {
        SharedPreferences prefs = ConfigKt.getConfig(context).getPrefs();
        int count = prefs.getInt(WRONG_ATTEMPTS, 0) + 1;
        SharedPreferences.Editor editor = prefs.edit().putInt(WRONG_ATTEMPTS, count);
        if (count >= MAX_WRONG_ATTEMPTS) {
            editor.putLong(LOCKOUT_SINCE, System.currentTimeMillis());
        }

        editor.apply();
        return count >= MAX_WRONG_ATTEMPTS ? 5 : 0;
    }
    public static void registerSuccess(Context context) {
        SharedPreferences prefs = ConfigKt.getConfig(context).getPrefs();
        // Removes both the count and the lockout start; remainingLockout also calls this once the
        // window has passed.
        prefs.edit().remove(WRONG_ATTEMPTS).remove(LOCKOUT_SINCE).apply();
    }
    public static int remainingLockout(Context context) {
        SharedPreferences prefs = ConfigKt.getConfig(context).getPrefs();
        Long since = prefs.getLong(LOCKOUT_SINCE, 0L);
        // 0, the default when no start is stored, means there is no lockout.
        if (since <= 0L) {
            since = null;
        }

        if (since != null) {
            long since2 = since.longValue();
            long elapsed = System.currentTimeMillis() - since2;
            long window = MILLIS_PER_SECOND * LOCKOUT_SECONDS;
            long remaining = window - elapsed;
            if (remaining <= 0L) {
                // Expiry also resets the counter, so the next wrong password counts from 1 again.
                registerSuccess(context);
                return 0;
            }
            // Example: 1,200 ms after the start, remaining is 3,800, and (3800 + 999) / 1000 gives
            // 4 seconds.
            return (int)((remaining + 999L) / 1000L); // ceil(remaining ms / 1000 ms)

        }

        return 0;
    }

    public static String seal(String password) {
        byte[] salt = new byte[SALT_BYTES];
        // A fresh salt for each call makes the same password seal to a different string each time;
        // matches still works because the salt is stored in front.
        new SecureRandom().nextBytes(salt);
        return encode(salt) + SEPARATOR + encode(derive(password, salt));
    }

    public static void set(Context context, ProtectionKind kind, Protection protection) {
        SharedPreferences prefs = ConfigKt.getConfig(context).getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        // A null protection removes both keys, which get then reports as null.
        if (protection == null) {
            editor.remove(typeKey(kind)).remove(sealedKey(kind));
        } else {
            editor.putString(typeKey(kind), protection.getType().name())
                    .putString(sealedKey(kind), protection.getSealed());
        }
        editor.apply();
    }

    /** Rethrows a checked exception unchanged, without declaring or wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
