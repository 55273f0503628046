/*
 * Bundles several unrelated roles in one class, and the final mode byte fixed at construction
 * picks the branch that map, parse, addPadding and padCount take. map turns an Android KeyEvent
 * and its modifier flags into a KeyCommand, trying its own tables before the shared KeyMappings
 * delegate, while parse turns a DER-encoded DSA, EC, PrivateKeyInfo or RSA private key into a
 * PEMKeyPair. addPadding writes ISO 7816-4 or PKCS#7 padding in place and padCount checks it and
 * returns its length. The short-valued methods do arithmetic in GF(2^13), and each short result
 * ultimately comes out of reduce. The remaining members build DynamicColor scheme entries, answer
 * semantics hit-test callbacks, or hand their inputs back unchanged.
 */
package unnamed;

import android.view.KeyEvent;

import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.SecretKey;

public final class CipherHelper implements CharConverter, PaddingScheme, HitTestHandler, KeyValidator, HandlerLookup,
        LengthCalculator, InputMapper, OutputMapper {
    /**
     * Fixed per instance: map treats 12 specially, parse picks among 25, 26, 27 and RSA for any
     * other value, and the padding methods use the 0x80-marker scheme for 7 and the length-byte
     * scheme for every other value.
     */
    public final byte mode;

    public CipherHelper(byte mode) {
        this.mode = mode;
    }

    private final void seedIsoPadding(SecureRandom random) {}

    private final void seedPkcsPadding(SecureRandom random) {}

    /**
     * Static, so unlike the instance factories below it captures no helper; it passes false where
     * they pass true, and null for the background function, contrast curve and tone-delta pair.
     */
    public static DynamicColor inverseSurface() {
        return new DynamicColor("inverse_surface", new SchemeFunction((byte) 20), new SchemeFunction((byte) 22), false,
                null, null, null);
    }

    // Computes a^4 * b in GF(2^13).
    public short squareSquareMultiply(short a, short b) {
        // Both operands must be reduced 13-bit values, because a negative short sign-extends into
        // the high bits that the masks below read.
        long x = a;
        long y = b;
        // spread holds a plus a copy shifted left by 21, so each mask below picks bit i and bit
        // i+7 of a at once; for example, 0x200000020 picks bit 5 and bit 12. Bit 6 has no partner
        // and is read straight from a.
        long spread = x ^ x << 21;
        // Each term shifts b left by 4i for a set bit i of a, because a^4 in characteristic 2 is
        // the sum of a_i X^(4i). For example, mask 0x10000001 picks bit 0 (shift 0) and bit 7,
        // which lands at bit 28 = 4*7. The carry-less product can reach bit 60.
        long product = (y << 15) * (spread & 0x200000020L) ^ ((y << 18) * (0x40L & x) ^ (0x10000001L & spread) * y
                ^ (y << 3) * (0x20000002L & spread) ^ (y << 6) * (0x40000004L & spread) ^ (y << 9) * (0x80000008L & spread)
                ^ (y << 12) * (0x100000010L & spread));
        // Folds with X^26 = X^8 + X^6 + X^2 + 1, the square of X^13 = X^4 + X^3 + X + 1, so bit k
        // moves to k-18, k-20, k-24 and k-26. This first pass brings bits 43..60 down to at most
        // bit 42.
        long top = 0x1ffff80000000000L & product;
        long folded = product ^ (top >>> 26 ^ (top >>> 18 ^ top >>> 20 ^ top >>> 24));
        // The second pass folds bits 26..42 down to at most bit 24. Bits above 25 that were
        // already folded are dropped by the 0x3ffffff mask, and reduce finishes the last step from
        // 26 bits to 13.
        long middle = 0x7fffc000000L & folded;
        return reduce((int) (folded ^ (middle >>> 26 ^ (middle >>> 18 ^ middle >>> 20 ^ middle >>> 24))) & 0x3ffffff);
    }

    // Computes a^2 * b in GF(2^13).
    public short squareMultiply(short a, short b) {
        long x = a;
        long y = b;
        // Same scheme for a^2: spread pairs bit i with bit i+7 of a, and each term shifts b left
        // by 2i. For example, (y << 5) times bit 5 gives a shift of 10, and bit 19 (a's bit 12)
        // gives a shift of 24.
        long spread = x ^ x << 7;
        long product = (y << 5) * (spread & 0x80020L) ^ ((y << 6) * (0x40L & x) ^ (0x4001L & spread) * y
                ^ (y << 1) * (0x8002L & spread) ^ (y << 2) * (0x10004L & spread) ^ (y << 3) * (0x20008L & spread)
                ^ (y << 4) * (0x40010L & spread));
        // The product reaches at most bit 36, so one X^26 fold of bits 26..36 suffices before the
        // 26-bit mask and reduce.
        long top = 0x1ffc000000L & product;
        return reduce((int) (product ^ (top >>> 26 ^ (top >>> 18 ^ top >>> 20 ^ top >>> 24))) & 0x3ffffff);
    }

    // Squares the polynomial in "in" and reduces it by the terms listed in "poly".
    public void squarePolynomial(int degree, int[] poly, short[] out, short[] in, int[] tmp) {
        int index = 0;
        // Squaring in characteristic 2 has no cross terms, so coefficient i squared lands at index
        // 2i and each odd slot is zeroed. tmp therefore needs at least 2*degree - 1 entries.
        tmp[0] = SharedUtils.squareExtended(in[0]);
        for (int i = 1; i < degree; i++) {
            int even = i + i;
            tmp[even - 1] = 0;
            tmp[even] = SharedUtils.squareExtended(in[i]);
        }
        // Reduces from the top down using z^degree = sum of z^poly[j], so index i feeds i - degree
        // + poly[j]. For degree 3 and poly {0, 1}, index 4 feeds 1 and 2, then index 3 feeds 0 and
        // 1. Going downward means any value pushed onto an index still at or above degree is
        // folded later in the same loop.
        for (int i = (degree - 1) * 2; i >= degree; i--) {
            int coefficient = tmp[i];
            for (int j = 0; j < poly.length; j++) {
                // Coefficients stay unreduced ints while they are XORed together. Because reduce
                // is linear, reducing once at the end gives the same field element.
                tmp[i - degree + poly[j]] ^= coefficient;
            }
        }
        // Only the low degree entries are reduced into out; the higher part of tmp is left behind
        // as scratch.
        for (; index < degree; index++) {
            out[index] = reduce(tmp[index]);
        }
    }

    /**
     * Returns the KeyCommand bound to the event, or null when nothing matches. Mode 12 uses one
     * flat table keyed on the modifier value; any other mode tries a line table, then Backspace
     * and Enter, then a word table, and finally the shared delegate.
     */
    public KeyCommand map(KeyEvent event) {
        byte mode = this.mode;
        // These locals double as defaults: selectionCommand starting as SELECT_LINE_START is what
        // modifier 8 plus Home yields in the default branch, and editCommand starting as NEW_LINE
        // is what Enter keeps there.
        KeyCommand selectionCommand = KeyCommand.SELECT_LINE_START;
        KeyCommand selectLineEnd = KeyCommand.SELECT_LINE_END;
        KeyCommand editCommand = KeyCommand.NEW_LINE;
        KeyCommand deletePrevChar = KeyCommand.DELETE_PREV_CHAR;
        switch (mode) {
            case 12:
                {
                    int modifiers = SharedUtils.modifierFlags(event);
                    KeyCommand redo = KeyCommand.REDO;
                    // Value 10, the combination of flags 2 and 8, binds only Z (to redo); every
                    // other key under it returns null.
                    if (modifiers != 10) {
                        KeyCommand copy = KeyCommand.COPY;
                        KeyCommand cut = KeyCommand.CUT;
                        KeyCommand paste = KeyCommand.PASTE;
                        if (modifiers == 2) {
                            long key = KeyCodes.toKey(event.getKeyCode());
                            if (Keys.keyEquals(key, Keys.C) || Keys.keyEquals(key, Keys.INSERT)
                                    || Keys.keyEquals(key, Keys.NUMPAD_INSERT)) {
                                return copy;
                            }
                            // V skips the checks that follow and falls through to the shared
                            // return paste below.
                            if (!Keys.keyEquals(key, Keys.V)) {
                                if (Keys.keyEquals(key, Keys.X)) {
                                    return cut;
                                }
                                if (Keys.keyEquals(key, Keys.A)) {
                                    return KeyCommand.SELECT_ALL;
                                }
                                if (Keys.keyEquals(key, Keys.Y)) {
                                    return redo;
                                }
                                if (Keys.keyEquals(key, Keys.Z)) {
                                    return KeyCommand.UNDO;
                                }
                                return null;
                            }
                        } else if (modifiers == 8) {
                            // Modifier value 8 extends the selection. Insert falls through to
                            // paste, and any key not listed returns null.
                            long key = KeyCodes.toKey(event.getKeyCode());
                            if (Keys.keyEquals(key, Keys.LEFT) || Keys.keyEquals(key, Keys.NUMPAD_LEFT)) {
                                return KeyCommand.SELECT_LEFT_CHAR;
                            }
                            if (Keys.keyEquals(key, Keys.RIGHT) || Keys.keyEquals(key, Keys.NUMPAD_RIGHT)) {
                                return KeyCommand.SELECT_RIGHT_CHAR;
                            }
                            if (Keys.keyEquals(key, Keys.UP) || Keys.keyEquals(key, Keys.NUMPAD_UP)) {
                                return KeyCommand.SELECT_UP;
                            }
                            if (Keys.keyEquals(key, Keys.DOWN) || Keys.keyEquals(key, Keys.NUMPAD_DOWN)) {
                                return KeyCommand.SELECT_DOWN;
                            }
                            if (Keys.keyEquals(key, Keys.PAGE_UP) || Keys.keyEquals(key, Keys.NUMPAD_PAGE_UP)) {
                                return KeyCommand.SELECT_PAGE_UP;
                            }
                            if (Keys.keyEquals(key, Keys.PAGE_DOWN) || Keys.keyEquals(key, Keys.NUMPAD_PAGE_DOWN)) {
                                return KeyCommand.SELECT_PAGE_DOWN;
                            }
                            if (Keys.keyEquals(key, Keys.HOME) || Keys.keyEquals(key, Keys.NUMPAD_HOME)) {
                                return selectionCommand;
                            }
                            if (Keys.keyEquals(key, Keys.END) || Keys.keyEquals(key, Keys.NUMPAD_END)) {
                                return selectLineEnd;
                            }
                            if (!Keys.keyEquals(key, Keys.INSERT) && !Keys.keyEquals(key, Keys.NUMPAD_INSERT)) {
                                return null;
                            }
                        } else {
                            // Any modifier value other than 10, 2, 8 or 0 has no binding in this
                            // mode.
                            if (modifiers != 0) {
                                return null;
                            }
                            long key = KeyCodes.toKey(event.getKeyCode());
                            if (Keys.keyEquals(key, Keys.LEFT) || Keys.keyEquals(key, Keys.NUMPAD_LEFT)) {
                                return KeyCommand.LEFT_CHAR;
                            }
                            if (Keys.keyEquals(key, Keys.RIGHT) || Keys.keyEquals(key, Keys.NUMPAD_RIGHT)) {
                                return KeyCommand.RIGHT_CHAR;
                            }
                            if (Keys.keyEquals(key, Keys.UP) || Keys.keyEquals(key, Keys.NUMPAD_UP)) {
                                return KeyCommand.UP;
                            }
                            if (Keys.keyEquals(key, Keys.DOWN) || Keys.keyEquals(key, Keys.NUMPAD_DOWN)) {
                                return KeyCommand.DOWN;
                            }
                            if (Keys.keyEquals(key, Keys.CENTER)) {
                                return KeyCommand.CENTER;
                            }
                            if (Keys.keyEquals(key, Keys.PAGE_UP) || Keys.keyEquals(key, Keys.NUMPAD_PAGE_UP)) {
                                return KeyCommand.PAGE_UP;
                            }
                            if (Keys.keyEquals(key, Keys.PAGE_DOWN) || Keys.keyEquals(key, Keys.NUMPAD_PAGE_DOWN)) {
                                return KeyCommand.PAGE_DOWN;
                            }
                            if (Keys.keyEquals(key, Keys.HOME) || Keys.keyEquals(key, Keys.NUMPAD_HOME)) {
                                return KeyCommand.LINE_START;
                            }
                            if (Keys.keyEquals(key, Keys.END) || Keys.keyEquals(key, Keys.NUMPAD_END)) {
                                return KeyCommand.LINE_END;
                            }
                            if (Keys.keyEquals(key, Keys.ENTER) || Keys.keyEquals(key, Keys.NUMPAD_ENTER)) {
                                return editCommand;
                            }
                            if (Keys.keyEquals(key, Keys.BACKSPACE)) {
                                return deletePrevChar;
                            }
                            if (Keys.keyEquals(key, Keys.DELETE)) {
                                return KeyCommand.DELETE_NEXT_CHAR;
                            }
                            // The dedicated Paste key falls through to the shared return paste.
                            if (!Keys.keyEquals(key, Keys.PASTE)) {
                                if (Keys.keyEquals(key, Keys.CUT)) {
                                    return cut;
                                }
                                if (Keys.keyEquals(key, Keys.COPY)) {
                                    return copy;
                                }
                                if (Keys.keyEquals(key, Keys.TAB)) {
                                    return KeyCommand.TAB;
                                }
                                return null;
                            }
                        }
                        // Reached from three places only: V with value 2, Insert with value 8, and
                        // the Paste key with no modifiers.
                        return paste;
                    }
                    if (!Keys.keyEquals(KeyCodes.toKey(event.getKeyCode()), Keys.Z)) {
                        return null;
                    }
                    return redo;
                }
            default:
                {
                    int modifiers = SharedUtils.modifierFlags(event);
                    KeyCommand command;
                    // First table: modifier values 9 and 1 move or select by line and to the
                    // document ends. A match here wins over every later rule; for example,
                    // Backspace with value 1 gives DELETE_FROM_LINE_START.
                    if (modifiers == 9) {
                        long key = KeyCodes.toKey(event.getKeyCode());
                        if (Keys.keyEquals(key, Keys.LEFT)) {
                            command = KeyCommand.SELECT_LINE_LEFT;
                        } else if (Keys.keyEquals(key, Keys.RIGHT)) {
                            command = KeyCommand.SELECT_LINE_RIGHT;
                        } else if (Keys.keyEquals(key, Keys.UP)) {
                            command = KeyCommand.SELECT_HOME;
                        } else if (Keys.keyEquals(key, Keys.DOWN)) {
                            command = KeyCommand.SELECT_END;
                        } else {
                            command = null;
                        }
                    } else if (modifiers == 1) {
                        long key = KeyCodes.toKey(event.getKeyCode());
                        if (Keys.keyEquals(key, Keys.LEFT)) {
                            command = KeyCommand.LINE_LEFT;
                        } else if (Keys.keyEquals(key, Keys.RIGHT)) {
                            command = KeyCommand.LINE_RIGHT;
                        } else if (Keys.keyEquals(key, Keys.UP)) {
                            command = KeyCommand.HOME;
                        } else if (Keys.keyEquals(key, Keys.DOWN)) {
                            command = KeyCommand.END;
                        } else if (Keys.keyEquals(key, Keys.BACKSPACE)) {
                            command = KeyCommand.DELETE_FROM_LINE_START;
                        } else {
                            command = null;
                        }
                    } else {
                        command = null;
                    }
                    // The later tables are consulted only when the line table found nothing.
                    if (command == null) {
                        KeyMappingHolder common = KeyMappings.common;
                        int editModifiers = SharedUtils.modifierFlags(event);
                        long key = KeyCodes.toKey(event.getKeyCode());
                        if (Keys.keyEquals(key, Keys.BACKSPACE)) {
                            // Backspace deletes the previous character under values 0, 8 or 12 and
                            // the previous word under 2 or 10. Enter keeps NEW_LINE under 0, 8, 2
                            // or 10, and any other key or combination clears editCommand.
                            if (editModifiers == 0 || editModifiers == 8 || editModifiers == 12) {
                                editCommand = deletePrevChar;
                            } else if (editModifiers == 2 || editModifiers == 10) {
                                editCommand = KeyCommand.DELETE_PREV_WORD;
                            } else {
                                editCommand = null;
                            }
                        } else if (!Keys.keyEquals(key, Keys.ENTER) && !Keys.keyEquals(key, Keys.NUMPAD_ENTER)
                                || editModifiers != 0 && editModifiers != 8 && editModifiers != 2 && editModifiers != 10) {
                            editCommand = null;
                        }
                        if (editCommand != null) {
                            command = editCommand;
                        } else {
                            // Word and paragraph table. Trace: value 2 with Left misses the line
                            // table and the Backspace/Enter rule, then lands here as LEFT_WORD.
                            int wordModifiers = SharedUtils.modifierFlags(event);
                            if (wordModifiers == 10) {
                                long wordKey = KeyCodes.toKey(event.getKeyCode());
                                if (Keys.keyEquals(wordKey, Keys.LEFT) || Keys.keyEquals(wordKey, Keys.NUMPAD_LEFT)) {
                                    selectionCommand = KeyCommand.SELECT_LEFT_WORD;
                                } else if (Keys.keyEquals(wordKey, Keys.RIGHT) || Keys.keyEquals(wordKey, Keys.NUMPAD_RIGHT)) {
                                    selectionCommand = KeyCommand.SELECT_RIGHT_WORD;
                                } else if (Keys.keyEquals(wordKey, Keys.UP) || Keys.keyEquals(wordKey, Keys.NUMPAD_UP)) {
                                    selectionCommand = KeyCommand.SELECT_PREV_PARAGRAPH;
                                } else if (Keys.keyEquals(wordKey, Keys.DOWN) || Keys.keyEquals(wordKey, Keys.NUMPAD_DOWN)) {
                                    selectionCommand = KeyCommand.SELECT_NEXT_PARAGRAPH;
                                } else {
                                    selectionCommand = null;
                                }
                            } else if (wordModifiers == 2) {
                                long wordKey = KeyCodes.toKey(event.getKeyCode());
                                if (Keys.keyEquals(wordKey, Keys.LEFT) || Keys.keyEquals(wordKey, Keys.NUMPAD_LEFT)) {
                                    selectionCommand = KeyCommand.LEFT_WORD;
                                } else if (Keys.keyEquals(wordKey, Keys.RIGHT) || Keys.keyEquals(wordKey, Keys.NUMPAD_RIGHT)) {
                                    selectionCommand = KeyCommand.RIGHT_WORD;
                                } else if (Keys.keyEquals(wordKey, Keys.UP) || Keys.keyEquals(wordKey, Keys.NUMPAD_UP)) {
                                    selectionCommand = KeyCommand.PREV_PARAGRAPH;
                                } else if (Keys.keyEquals(wordKey, Keys.DOWN) || Keys.keyEquals(wordKey, Keys.NUMPAD_DOWN)) {
                                    selectionCommand = KeyCommand.NEXT_PARAGRAPH;
                                } else if (Keys.keyEquals(wordKey, Keys.H)) {
                                    selectionCommand = deletePrevChar;
                                } else if (Keys.keyEquals(wordKey, Keys.DELETE)) {
                                    selectionCommand = KeyCommand.DELETE_NEXT_WORD;
                                } else if (Keys.keyEquals(wordKey, Keys.BACKSLASH)) {
                                    selectionCommand = KeyCommand.DESELECT;
                                } else {
                                    selectionCommand = null;
                                }
                            } else if (wordModifiers == 8) {
                                long wordKey = KeyCodes.toKey(event.getKeyCode());
                                // Home or numpad Home leaves selectionCommand at its starting
                                // SELECT_LINE_START, so no assignment is needed for that case.
                                if (!Keys.keyEquals(wordKey, Keys.HOME) && !Keys.keyEquals(wordKey, Keys.NUMPAD_HOME)) {
                                    if (Keys.keyEquals(wordKey, Keys.END) || Keys.keyEquals(wordKey, Keys.NUMPAD_END)) {
                                        selectionCommand = selectLineEnd;
                                    } else {
                                        selectionCommand = null;
                                    }
                                }
                            } else if (wordModifiers == 1 && Keys.keyEquals(KeyCodes.toKey(event.getKeyCode()), Keys.DELETE)) {
                                selectionCommand = KeyCommand.DELETE_TO_LINE_END;
                            } else {
                                selectionCommand = null;
                            }
                            // Anything still unmatched goes to the delegate held by
                            // KeyMappings.common, which maps the event with its own mode.
                            if (selectionCommand == null) {
                                // common.delegate must be a CipherHelper, otherwise this cast
                                // throws ClassCastException.
                                command = ((CipherHelper) common.delegate).map(event);
                            } else {
                                command = selectionCommand;
                            }
                        }
                    }
                    return command;
                }
        }
    }

    /**
     * Parses the key format chosen by mode and returns a public/private pair. The public half is
     * null for mode 27, and for EC when the encoding has no public key.
     */
    public PEMKeyPair parse(byte[] encoding) {
        try {
            byte mode = this.mode;
            SubjectPublicKeyInfo noPublicKey = null;
            switch (mode) {
                case 25:
                    try {
                        ASN1Sequence sequence = ASN1Sequence.getInstance(encoding);
                        // The size is checked first, so that indices 0..5 below are always
                        // present.
                        if (sequence.size() != 6) {
                            throw new PEMException("malformed sequence in DSA private key");
                        }
                        // Only version 0 is accepted; the five integers that follow are p, q, g,
                        // the public y and the private x.
                        if (!ASN1Integer.getInstance(sequence.getObjectAt(0)).hasValue(0)) {
                            throw new PEMException("wrong version for DSA private key");
                        }
                        ASN1Integer p = ASN1Integer.getInstance(sequence.getObjectAt(1));
                        ASN1Integer q = ASN1Integer.getInstance(sequence.getObjectAt(2));
                        ASN1Integer g = ASN1Integer.getInstance(sequence.getObjectAt(3));
                        ASN1Integer y = ASN1Integer.getInstance(sequence.getObjectAt(4));
                        ASN1Integer x = ASN1Integer.getInstance(sequence.getObjectAt(5));
                        ASN1ObjectIdentifier dsaOid;
                        // dsaOid is assigned inside the first expression and reused for the
                        // private half, so both halves carry the same OID and equal DSA
                        // parameters.
                        return new PEMKeyPair(new SubjectPublicKeyInfo(new AlgorithmIdentifier(dsaOid = X9ObjectIdentifiers.id_dsa,
                                new DSAParameter(p.getValue(), q.getValue(), g.getValue())), y),
                                new PrivateKeyInfo(new AlgorithmIdentifier(dsaOid,
                                        new DSAParameter(p.getValue(), q.getValue(), g.getValue())), x, null, null));
                    } catch (IOException e) {
                        // IOExceptions, including any thrown inside this try, pass through
                        // unchanged instead of being wrapped.
                        throw e;
                    } catch (Exception e) {
                        // Any other failure is wrapped in a PEMException whose message is this
                        // prefix followed by the cause, as built by appendException.
                        throw new PEMException(ExceptionMessages.appendException(e,
                                new StringBuilder("problem creating DSA private key: ")), e, (byte) 2);
                    }
                case 26:
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        ECPrivateKey ecKey = ECPrivateKey.getInstance(ASN1Sequence.getInstance(encoding));
                        // The algorithm parameters come from tagged field 0 of the EC key and are
                        // shared by both halves.
                        AlgorithmIdentifier algId = new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey,
                                ecKey.getObjectInTag(0, -1));
                        PrivateKeyInfo privateKeyInfo = new PrivateKeyInfo(algId, ecKey, null, null);
                        ASN1BitString publicKeyBits = ecKey.getPublicKey();
                        // noPublicKey is always null, so an EC key without public key bits yields
                        // a pair with a null public half.
                        SubjectPublicKeyInfo publicKeyInfo = publicKeyBits != null
                                ? new SubjectPublicKeyInfo(algId, publicKeyBits.getBytes()) : noPublicKey;
                        return new PEMKeyPair(publicKeyInfo, privateKeyInfo);
                    } catch (IOException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new PEMException(ExceptionMessages.appendException(e,
                                new StringBuilder("problem creating EC private key: ")), e, (byte) 2);
                    }
                case 27:
                    try {
                        // This case has no IOException clause, so every failure, IOException
                        // included, is wrapped.
                        return new PEMKeyPair(null, PrivateKeyInfo.getInstance(encoding));
                    } catch (Exception e) {
                        throw new PEMException(ExceptionMessages.appendException(e,
                                new StringBuilder("problem creating private key: ")), e, (byte) 2);
                    }
                default:
                    try {
                        ASN1Sequence sequence = ASN1Sequence.getInstance(encoding);
                        // An RSA private key sequence must hold exactly nine elements before
                        // RSAPrivateKey reads it.
                        if (sequence.size() != 9) {
                            throw new PEMException("malformed sequence in RSA private key");
                        }
                        RSAPrivateKey rsaKey = RSAPrivateKey.getInstance(sequence);
                        // The public key is rebuilt from the private key's modulus and public
                        // exponent, with rsaEncryption and a DER NULL as parameters for both
                        // halves.
                        RSAPublicKey publicKey = new RSAPublicKey(rsaKey.modulus, rsaKey.publicExponent);
                        AlgorithmIdentifier algId = new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, DERNull.INSTANCE);
                        return new PEMKeyPair(new SubjectPublicKeyInfo(algId, publicKey), new PrivateKeyInfo(algId, rsaKey, null, null));
                    } catch (IOException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new PEMException(ExceptionMessages.appendException(e,
                                new StringBuilder("problem creating RSA private key: ")), e, (byte) 2);
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever escaped, checked or not, without declaring it on parse.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Captures this helper in its background and tone-delta functions. The accent colors primary,
     * secondary, tertiary and error all share the curve (3.0, 4.5, 7.0, 7.0).
     */
    public DynamicColor primary() {
        return new DynamicColor("primary", new SchemeFunction((byte) 29), new ColorFunction((byte) 6), true,
                new BackgroundFunction(this), new ContrastCurve(3.0, 4.5, 7.0, 7.0), new ToneDeltaPairFunction(this, (byte) 0));
    }

    /**
     * Container colors use the lower curve (1.0, 1.0, 3.0, 4.5) and also pass this helper to their
     * second color function.
     */
    public DynamicColor primaryContainer() {
        return new DynamicColor("primary_container", new ColorFunction((byte) 23), new ColorFunction(this, (byte) 24), true,
                new BackgroundFunction(this), new ContrastCurve(1.0, 1.0, 3.0, 4.5), new ToneDeltaPairFunction(this, (byte) 3));
    }

    public DynamicColor secondary() {
        return new DynamicColor("secondary", new SchemeFunction((byte) 0), new SchemeFunction((byte) 1), true,
                new BackgroundFunction(this), new ContrastCurve(3.0, 4.5, 7.0, 7.0), new ToneDeltaPairFunction(this, (byte) 10));
    }

    public DynamicColor secondaryContainer() {
        return new DynamicColor("secondary_container", new ColorFunction((byte) 17), new ColorFunction(this, (byte) 18), true,
                new BackgroundFunction(this), new ContrastCurve(1.0, 1.0, 3.0, 4.5), new ToneDeltaPairFunction(this, (byte) 2));
    }

    public DynamicColor tertiary() {
        return new DynamicColor("tertiary", new ColorFunction((byte) 7), new ColorFunction((byte) 8), true,
                new BackgroundFunction(this), new ContrastCurve(3.0, 4.5, 7.0, 7.0), new ToneDeltaPairFunction(this, (byte) 1));
    }

    public DynamicColor tertiaryContainer() {
        return new DynamicColor("tertiary_container", new ColorSpecFunction((byte) 25), new ColorSpecFunction(this, (byte) 26),
                true, new BackgroundFunction(this), new ContrastCurve(1.0, 1.0, 3.0, 4.5), new ToneDeltaPairFunction(this, (byte) 8));
    }

    @Override
    public String getType() {
        // Names the narrowing that convert applies: one byte per char.
        return "ASCII";
    }

    @Override
    public int addPadding(byte[] in, int inOff) {
        switch (mode) {
            case 7:
                {
                    // ISO 7816-4: a 0x80 marker followed by zero bytes.
                    int added = in.length - inOff;
                    // inOff must be below in.length, because the marker is written before any
                    // bounds check; the count is taken first because the loop advances inOff. With
                    // 16 bytes and inOff 13, bytes 13..15 become 0x80, 0, 0 and 3 is returned.
                    in[inOff] = -128;
                    while (true) {
                        inOff++;
                        if (inOff >= in.length) {
                            return added;
                        }
                        in[inOff] = 0;
                    }
                }
            default:
                {
                    // PKCS#7: every padding byte holds the padding length.
                    byte code = (byte) (in.length - inOff);
                    // The same value is written and returned: with 16 bytes and inOff 13, bytes
                    // 13..15 become 3 and 3 is returned. An inOff equal to the length writes
                    // nothing and returns 0.
                    for (; inOff < in.length; inOff++) {
                        in[inOff] = code;
                    }
                    return code;
                }
        }
    }

    @Override
    public boolean interceptOutOfBoundsChildEvents(ModifierNode node) {
        return false;
    }

    @Override
    public int entityType() {
        return 8;
    }

    @Override
    public boolean acceptsNode(ModifierNode node) {
        // Accepts a node only when NodeHelpers.hasValue holds for the semantics of its layout
        // node.
        return NodeHelpers.hasValue(CommonFunctions.semanticsOf(NodeHelpers.layoutNodeOf(node), false));
    }

    @Override
    public void childHitTest(LayoutNode layoutNode, long pointerPosition, HitTestResult hitTestResult, int pointerType,
            boolean isInLayer) {
        NodeChain nodes = layoutNode.nodes;
        NodeCoordinator outer = (NodeCoordinator) nodes.outerCoordinator;
        // Maps pointerPosition from the parent's coordinates into the outer coordinator's own
        // before hit-testing that coordinator against SemanticsSource.
        long position = outer.fromParentPosition(pointerPosition);
        ((NodeCoordinator) nodes.outerCoordinator).hitTest(NodeCoordinator.SemanticsSource, position, hitTestResult, 1, isInLayer);
    }

    @Override
    public boolean handlesHitResult(HitTestResult hitTestResult, LayoutNode layoutNode) {
        return false;
    }

    @Override
    public int getProcessedLength(int offset, int length, byte[] data) {
        // Ignores offset and data, so the processed length always equals the input length.
        return length;
    }

    @Override
    public void init(SecureRandom random) {
        byte mode = this.mode;
    }

    @Override
    public boolean shouldHitTestChildren(LayoutNode parentLayoutNode) {
        SemanticsConfiguration config = parentLayoutNode.getCollapsedSemantics();
        // Children are skipped only when collapsed semantics exist and are marked as clearing; a
        // null configuration still allows them.
        return !(config != null && config.isClearingSemantics);
    }

    @Override
    public boolean isKeyValid(SecuredMessage message, SecretKey key) {
        return true;
    }

    @Override
    public Handler forName(String name) {
        return Handlers.DEFAULT;
    }

    @Override
    public int mapInput(int value) {
        return value;
    }

    @Override
    public SecuredPayload applyKey(SecuredPayload payload, SecretKey key) {
        return payload;
    }

    @Override
    public int padCount(byte[] in) throws InvalidCipherTextException {
        byte mode = this.mode;
        int count = 0;
        switch (mode) {
            case 7:
                {
                    // Constant-time search for the 0x80 marker that follows the data.
                    int index = in.length;
                    // position stays -1 until a 0x80 byte is seen while zeroMask is still -1,
                    // which means every byte after it is zero.
                    int position = -1;
                    int zeroMask = -1;
                    while (--index >= 0) {
                        int value = in[index] & 0xff;
                        // (value ^ 0x80) - 1 is negative only when value is 0x80, and XORing in
                        // (index ^ position) then sets position to index. After the first non-zero
                        // byte from the end, zeroMask becomes 0 and nothing changes, yet the loop
                        // still visits every byte, so the time taken does not depend on where the
                        // marker sits.
                        position ^= (value ^ 0x80) - 1 >> 31 & zeroMask & (index ^ position);
                        zeroMask &= value - 1 >> 31;
                    }
                    // For 16 bytes ending 0x41, 0x80, 0, 0, the marker is at 13 and the count is
                    // 3. If the last non-zero byte is anything but 0x80, position stays -1 and a
                    // corrupted block is reported.
                    if (position >= 0) {
                        count = in.length - position;
                    } else {
                        Errors.invalidCipherText("pad block corrupted");
                    }
                    return count;
                }
            default:
                {
                    // Constant-time check that every padding byte equals the padding length.
                    byte padValue = in[in.length - 1];
                    // The length is the last byte read unsigned, so it runs from 0 to 255.
                    int padLength = padValue & 0xff;
                    int start = in.length - padLength;
                    // failed starts as -1 when padLength is 0 (0 - 1 is negative) or larger than
                    // the array (start is negative).
                    int failed = (padLength - 1 | start) >> 31;
                    for (int i = 0; i < in.length; i++) {
                        // ~(i - start >> 31) is -1 only for i >= start, so only the padding bytes
                        // are compared, but every byte is visited. For 8 bytes ending in 3, bytes
                        // 5..7 must each equal 3.
                        failed |= (in[i] ^ padValue) & ~(i - start >> 31);
                    }
                    if (failed == 0) {
                        count = padLength;
                    } else {
                        Errors.invalidCipherText("pad block corrupted");
                    }
                    return count;
                }
        }
    }

    @Override
    public byte[] convert(char[] password) {
        String label = PasswordEncoding.label;
        int length = password.length;
        byte[] bytes = new byte[length];
        // Keeps only the low 8 bits of each char: 'A' (0x41) stays 0x41, but '€' (0x20AC) becomes
        // 0xAC. An empty password gives an empty array.
        for (int i = 0; i != length; i++) {
            bytes[i] = (byte) password[i];
        }
        return bytes;
    }

    public DynamicColor error() {
        return new DynamicColor("error", new SchemeFunction((byte) 12), new SchemeFunction((byte) 13), true,
                new BackgroundFunction(this), new ContrastCurve(3.0, 4.5, 7.0, 7.0), new ToneDeltaPairFunction(this, (byte) 16));
    }

    public DynamicColor errorContainer() {
        return new DynamicColor("error_container", new SchemeFunction((byte) 27), new SchemeFunction((byte) 28), true,
                new BackgroundFunction(this), new ContrastCurve(1.0, 1.0, 3.0, 4.5), new ToneDeltaPairFunction(this, (byte) 18));
    }

    // Computes num / den in GF(2^13).
    public short fraction(short den, short num) {
        // Computes den^8190 times num by an addition chain; here t11 is den^3 (exponent 11 in
        // binary).
        short t11 = squareMultiply(den, den);
        // t1111 is (den^3)^4 * den^3 = den^15.
        short t1111 = squareSquareMultiply(t11, t11);
        // With each reduce(SharedUtils.squareExtended(...)) doubling the exponent: den^60 times
        // den^15 gives den^255, two more doublings times den^15 give den^4095, and the last
        // squareMultiply gives den^8190 * num. Every nonzero element satisfies x^8191 = 1, so
        // den^8190 is 1/den; den 0 gives 0.
        return squareMultiply(squareSquareMultiply(reduce(SharedUtils.squareExtended(reduce(SharedUtils.squareExtended(
                squareSquareMultiply(reduce(SharedUtils.squareExtended(reduce(SharedUtils.squareExtended(t1111)))), t1111))))),
                t1111), num);
    }

    public short inverse(short value) {
        // Divides 1 by value, so a zero value comes back as 0 because 0^8190 is 0.
        return fraction(value, (short) 1);
    }

    @Override
    public int mapOutput(int value) {
        return value;
    }

    public short multiply(short a, short b) {
        // Carry-less shift-and-XOR: each set bit i of b adds a << i. For 13-bit inputs the product
        // fits in 25 bits, within what reduce folds. Example: multiply(2, 0x1000) is X^13, which
        // reduce turns into 0x1b.
        int result = (b & 1) * a;
        for (int i = 1; i < 13; i++) {
            result ^= (1 << i & b) * a;
        }
        return reduce(result);
    }

    public int multiplyExtended(short a, short b) {
        // Same product left unreduced; because reduce is linear, several such products can be
        // XORed together and reduced once.
        int result = (b & 1) * a;
        for (int i = 1; i < 13; i++) {
            result ^= (1 << i & b) * a;
        }
        return result;
    }

    // Reduces modulo x^13 + x^4 + x^3 + x + 1.
    public short reduce(int value) {
        // high holds bits 13 and up. Since X^13 = X^4 + X^3 + X + 1, high is XORed back in
        // unshifted and also shifted left by 4, 3 and 1.
        int high = value >>> 13;
        int folded = high << 4 ^ high << 3 ^ high << 1;
        // Those shifts can pass bit 12 again, up to bit 16 for a 13-bit high, so the overflow of
        // up to 4 bits is folded a second time. For inputs of at most 26 bits the result fits in
        // 13 bits.
        int overflow = folded >>> 13;
        // Example: 0x2000 gives high 1, folded 0x1a and overflow 0, so the result is 1 ^ 0x1a =
        // 0x1b.
        return (short) (value & 0x1fff ^ high ^ overflow ^ folded & 0x1fff ^ (overflow << 4 ^ overflow << 3 ^ overflow << 1));
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) with no
        // return after it.
        throw (T) thrown;
    }
}
