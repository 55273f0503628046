/*
 * Builds and reads compact HMAC-signed JSON Web Tokens that carry a vault's settings. The header
 * holds the key id and algorithm, and the payload holds the format, cipher combination and
 * shortening threshold. create serializes both JSON objects, base64url-encodes them, joins them
 * with a dot and appends a MAC over that signing input. parse only splits and decodes a token.
 * Checking the signature is a separate step: isSignedWith recomputes the MAC over the signing
 * input kept from parsing and compares it with the stored signature.
 */
package de.dalbevik.needafile.vault;

import de.dalbevik.needafile.R;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import unnamed.Charsets;
import unnamed.JsonElement;
import unnamed.JsonObject;
import unnamed.JsonParser;
import unnamed.JsonPrimitive;
import unnamed.Maps;
import unnamed.Pair;
import unnamed.StringFormatter;
import unnamed.Strings;

/**
 * A vault configuration token.
 *
 * <p>This is a JSON Web Token: a JOSE header and a claims payload, both
 * base64url-encoded, and a MAC signature over their signing input.
 */
public final class VaultConfigToken {
    /** JWS algorithm names mapped to their JCA MAC names. */
    private static final Map<String, String> MAC_ALGORITHMS = Maps.mapOf(
        new Pair("HS256", "HmacSHA256"),
        new Pair("HS384", "HmacSHA384"),
        new Pair("HS512", "HmacSHA512")
    );

    /**
     * Holds no state; the static wrappers and the getters all delegate to this one instance.
     */
    public static final Companion Companion = new Companion();

    private static final String ALGORITHM = "alg";

    private static final String KEY_ID = "kid";

    private static final String CIPHER_COMBO = "cipherCombo";

    private static final String FORMAT = "format";

    private static final String SHORTENING_THRESHOLD = "shorteningThreshold";

    /** Used when the payload carries no shortening threshold. */
    public static final int DEFAULT_SHORTENING_THRESHOLD = 220;

    private final JsonObject header;

    private final JsonObject payload;

    /**
     * Holds the ASCII bytes of the first two encoded parts exactly as received, so the MAC is
     * checked over the same text that was signed rather than over re-serialized JSON, whose member
     * order or spacing could differ.
     */
    private final byte[] signingInput;

    private final byte[] signature;

    private VaultConfigToken(
        JsonObject header,
        JsonObject payload,
        byte[] signingInput,
        byte[] signature
    ) {
        this.header = header;
        this.payload = payload;
        this.signingInput = signingInput;
        this.signature = signature;
    }

    public int getFormat() {
        final Integer format = Companion.intOrNull(payload, FORMAT);
        // A missing or non-numeric format gives 0; for example {"format":"8"} holds a string, so
        // intOrNull returns null and the result is 0.
        return (format != null) ? format : 0;
    }

    public String getCipherCombo() {
        // Gives null when the claim is absent or is not a primitive, for example an object or
        // array.
        final JsonElement element = payload.members.get(CIPHER_COMBO);
        return (element instanceof JsonPrimitive) ? element.getAsString() : null;
    }

    public int getShorteningThreshold() {
        final Integer threshold = Companion.intOrNull(payload, SHORTENING_THRESHOLD);
        // A missing or non-numeric threshold falls back to 220.
        return (threshold != null) ? threshold : DEFAULT_SHORTENING_THRESHOLD;
    }

    public String getKeyId() {
        final JsonElement element = header.members.get(KEY_ID);
        return (element instanceof JsonPrimitive) ? element.getAsString() : null;
    }

    /**
     * Checks the signature with the given key, using the algorithm the header names.
     */
    public boolean isSignedWith(byte[] key) {
        // An algorithm name outside the three HS entries, such as "none" or "RS256", finds no MAC
        // name and fails the check instead of throwing.
        final String mac = MAC_ALGORITHMS.get(Companion.getAlgorithm(header));
        if (mac == null) return false;
        // MessageDigest.isEqual does not stop at the first differing byte.
        return MessageDigest.isEqual(Companion.mac(mac, key, signingInput), signature);
    }

    // Kotlin callers reach the companion's members through the class.
    public static String create(byte[] key, String kid, String cipherCombo, int shorteningThreshold) {
        return Companion.create(key, kid, cipherCombo, shorteningThreshold);
    }

    public static VaultConfigToken parse(String token) throws VaultException {
        return Companion.parse(token);
    }

    /**
     * Creates tokens, and parses them without checking their signature.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds a token signed with HS256 under the given key.
         */
        public String create(
            byte[] key,
            String kid,
            String cipherCombo,
            int shorteningThreshold
        ) {
            final JsonObject header = new JsonObject();

            header.addProperty(KEY_ID, kid);
            header.addProperty("typ", "JWT");
            header.addProperty(ALGORITHM, "HS256");

            final JsonObject payload = new JsonObject();

            payload.addProperty("jti", UUID.randomUUID().toString());
            // The format number 8 is stored as a numeric primitive so that intOrNull can read it
            // back; a string would give 0.
            payload.members.put(FORMAT, new JsonPrimitive(8));
            payload.addProperty(CIPHER_COMBO, cipherCombo);
            payload.members.put(SHORTENING_THRESHOLD, new JsonPrimitive(shorteningThreshold));

            // Uses the URL-safe alphabet without '=' padding, so the token contains only base64url
            // characters and the two dots.
            final Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
            final String encodedHeader = encoder.encodeToString(header.toString().getBytes(Charsets.UTF_8));
            final String encodedClaims = encoder.encodeToString(payload.toString().getBytes(Charsets.UTF_8));
            final String signingInput = StringFormatter.join(encodedHeader, ".", encodedClaims);
            // Signs the US-ASCII bytes of the encoded text; parse rebuilds exactly these bytes
            // from the first two parts.
            final byte[] signature = mac("HmacSHA256", key, signingInput.getBytes(Charsets.US_ASCII));

            return StringFormatter.joinSigned(signingInput, ".", encoder.encodeToString(signature));
        }

        public VaultConfigToken parse(String token) throws VaultException {
            // Surrounding whitespace is trimmed first.
            final List<String> parts = Strings.split(Strings.trim(token).toString(), new char[]{'.'}, 0, 6);

            // Any count other than three is rejected as damaged, for example "a.b" or "a.b.c.d".
            if (parts.size() != 3) {
                throw new VaultException(R.string.vault_damaged, new Object[0], null);
            }

            try {
                final Base64.Decoder decoder = Base64.getUrlDecoder();
                final String signingInput = parts.get(0) + "." + parts.get(1);

                // Bad base64 or JSON that fails to parse, or is not an object, raises a
                // RuntimeException here, which the catch below reports as a damaged vault.
                return new VaultConfigToken(
                    JsonParser.parseString(new String(decoder.decode(parts.get(0)), Charsets.UTF_8)).getAsJsonObject(),
                    JsonParser.parseString(new String(decoder.decode(parts.get(1)), Charsets.UTF_8)).getAsJsonObject(),
                    signingInput.getBytes(Charsets.US_ASCII),
                    decoder.decode(parts.get(2))
                );
            } catch (RuntimeException exception) {
                throw new VaultException(R.string.vault_damaged, new Object[0], exception);
            }
        }

        private static String getAlgorithm(JsonObject header) {
            final JsonElement algorithm = header.members.get(ALGORITHM);

            return (algorithm instanceof JsonPrimitive) ? algorithm.getAsString() : null;
        }

        /**
         * Creates a new Mac on each call; a checked failure from getInstance or init is rethrown
         * unchanged through sneakyThrow.
         */
        private byte[] mac(String algorithm, byte[] key, byte[] input) {
            try {
                final Mac mac = Mac.getInstance(algorithm);

                mac.init(new SecretKeySpec(key, algorithm));

                return mac.doFinal(input);
            } catch (Exception exception) {
                throw sneakyThrow(exception);
            }
        }

        private Integer intOrNull(JsonObject obj, String key) {
            final JsonElement element = obj.members.get(key);

            // Only numeric primitives count; strings and booleans give null.
            return (element instanceof JsonPrimitive && ((JsonPrimitive) element).value instanceof Number) ? element.getAsInt() : null;
        }

        /** Throws a checked exception from code that does not declare it. */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so a checked exception passes through without
            // being wrapped; the RuntimeException return type lets callers write "throw
            // sneakyThrow(...)".
            throw (T) thrown;
        }
    }
}
