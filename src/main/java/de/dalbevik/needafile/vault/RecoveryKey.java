/*
 * Turns a 64-byte key into a 44-word phrase and back, using a fixed list of 4096 words so that
 * each word carries 12 bits. encode appends two CRC-32 bytes to the key, cuts the 66 bytes into 22
 * three-byte groups and each group into two word indices; decode reverses this and accepts the
 * phrase only when the check bytes match. The word list comes from a bundled text resource, and a
 * word-to-position map is built from it; both are held in wordsLazy and indicesLazy and read
 * through getWords and getIndices. Working byte buffers are zeroed before each method returns.
 */
package de.dalbevik.needafile.vault;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ArrayUtils;
import unnamed.ChecksumType;
import unnamed.Checks;
import unnamed.CloseUtils;
import unnamed.CollectionUtils;
import unnamed.EditUtils;
import unnamed.HashingSupport;
import unnamed.IndexedItem;
import unnamed.IndexedIterable;
import unnamed.IndexingIterator;
import unnamed.InitLambda;
import unnamed.IntSpan;
import unnamed.IterableUtils;
import unnamed.IteratorSupplier;
import unnamed.LazyHolder;
import unnamed.LazyValue;
import unnamed.LineSource;
import unnamed.ListFactory;
import unnamed.MapUtils;
import unnamed.MappedSequence;
import unnamed.MutableCollections;
import unnamed.OnceSequence;
import unnamed.ProgressionIterator;
import unnamed.SequenceUtils;
import unnamed.SpacerComposable;
import unnamed.SteppedRange;
import unnamed.StringUtils;
import unnamed.TextCharsets;
import unnamed.TextFunction;

public final class RecoveryKey {

    public static final RecoveryKey INSTANCE = new RecoveryKey();
    /**
     * The sizes fit together: 64 key bytes plus 2 check bytes give 66 bytes, or 528 bits, which is
     * exactly 44 words of 12 bits each, since 4096 is 2 to the 12th.
     */
    private static final int CHECK_SIZE = 2;
    private static final int KEY_SIZE = 64;
    private static final int WORD_COUNT = 4096;
    private static final LazyValue indicesLazy;
    private static final LazyValue wordsLazy;

    static {
        InitLambda wordsInit = new InitLambda((byte) 1);
        wordsLazy = new LazyHolder(wordsInit);

        InitLambda indicesInit = new InitLambda((byte) 2);
        indicesLazy = new LazyHolder(indicesInit);
    }

    private RecoveryKey() {
    }

    public static String trimWord(String s) {
        return StringUtils.trim(s).toString();
    }

    public static List loadWords() {
        return readWords();
    }

    public static Map buildIndices() {
        return createIndices$lambda$0();
    }

    /**
     * Any string of length one or more counts, including one made only of spaces.
     */
    public static boolean isNonEmpty(String s) {
        return s.length() > 0;
    }

    private final Map<String, Integer> getIndices() {
        return (Map<String, Integer>) indicesLazy.getValue();
    }

    private final List<String> getWords() {
        return (List<String>) wordsLazy.getValue();
    }

    // Maps every word to its position in the word list.
    private static final Map createIndices$lambda$0() {
        List<String> words = INSTANCE.getWords();
        IndexedIterable sequence = new IndexedIterable(new IteratorSupplier(words, (byte) 10), (byte) 0);
        // Capacity is derived from the word count, with a minimum of 16.
        int capacity = MapUtils.mapCapacity(IterableUtils.sizeOrDefault(sequence, 10));
        Map result = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator it = sequence.iterator();
        IndexingIterator iterator = (IndexingIterator) it;
        while (iterator.source.hasNext()) {
            IndexedItem entry = (IndexedItem) iterator.next();
            // If a word appears twice, the later position overwrites the earlier one, so decode
            // would use the last index.
            result.put((String) entry.value, entry.index);
        }
        return result;
    }

    private static final List readWords() {
        try {
            // The name has no leading slash, so it is resolved relative to this class's package.
            InputStream stream = RecoveryKey.class.getResourceAsStream("recovery_words.txt");
            if (stream == null) {
                Checks.illegalState("word list missing");
                return null;
            }
            InputStreamReader inputStreamReader = new InputStreamReader(stream, TextCharsets.DEFAULT);
            BufferedReader reader = new BufferedReader(inputStreamReader, 8192);
            List words;
            try {
                LineSource iterator = new LineSource(reader, (byte) 1);
                OnceSequence flow = new OnceSequence(iterator);
                TextFunction trim = new TextFunction((byte) 19);
                MappedSequence map = new MappedSequence((byte) 2, trim, flow);
                TextFunction nonEmpty = new TextFunction((byte) 20);

                // Lines are mapped with trim, filtered with nonEmpty and capped at WORD_COUNT
                // before being collected.
                words = SequenceUtils.toList(SequenceUtils.take(SequenceUtils.filter(map, nonEmpty), WORD_COUNT));
            } catch (Throwable throwable) {
                // On failure the reader is closed with the original throwable handed to
                // CloseUtils, and that throwable is then rethrown.
                try {
                    throw throwable;
                } finally {
                    CloseUtils.closeFinally(reader, throwable);
                }
            }
            reader.close();
            // A file with fewer than 4096 kept lines fails here; extra lines are already cut off
            // by take, so they do not fail.
            if (words.size() == WORD_COUNT) {
                return words;
            }
            Checks.illegalState("Check failed.");
            return null;
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, including a checked IOException from close,
            // without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public final byte[] decode(String input) {
        // Locale.ROOT keeps the lowercasing the same on every device, so word lookup does not
        // depend on the user's language.
        String words = input.toLowerCase(Locale.ROOT);
        Pattern pattern = Pattern.compile("\\s+");
        StringUtils.checkLimit(0);
        Matcher matcher = pattern.matcher(words);
        Iterable tokens;
        // Input with no whitespace at all becomes a single token, which then fails the 44-word
        // check.
        if (!matcher.find()) {
            tokens = ListFactory.listOfOne(words.toString());
        } else {
            ArrayList arrayList = new ArrayList(10);
            int i = 0;
            do {
                // Leading whitespace yields an empty first token here; empty tokens are dropped in
                // the loop below, so extra spaces anywhere are tolerated.
                arrayList.add(words.subSequence(i, matcher.start()).toString());
                i = matcher.end();
            } while (matcher.find());
            arrayList.add(words.subSequence(i, words.length()).toString());
            tokens = arrayList;
        }
        ArrayList parts = new ArrayList();
        Iterator it = tokens.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object element = it.next();

            String partsItem = (String) element;
            if (partsItem.length() > 0) {
                parts.add(element);
            }
        }

        // Exactly 44 words are required: 22 pairs, each giving three bytes.
        if (parts.size() != 44) return null;

        byte[] bytes = new byte[66];

        try {
            // For 44 parts this is 42, the start of the last pair, so i runs 0, 2, …, 42.
            int progression = SpacerComposable.progressionLastElement(0, parts.size() - 1, 2);
            if (progression >= 0) {
                int i = 0;
                while (true) {
                    Integer index1 = getIndices().get(
                        parts.get(i));
                    // An unknown word rejects the whole phrase; the finally block still wipes
                    // whatever was written so far.
                    if (index1 == null) return null;
                    int first = index1.intValue();

                    Integer index2 = getIndices().get(
                        parts.get(i + 1));
                    if (index2 == null) return null;
                    int second = index2.intValue();

                    // Two 12-bit word indices fill three bytes.
                    int offset = i / 2 * 3;
                    // Example: first = 0xABC and second = 0x123 give the bytes 0xAB, 0xC1 and
                    // 0x23.
                    bytes[offset++] = (byte) (first >> 4);
                    bytes[offset++] = (byte) ((first & 0xF) << 4 | second >> 8);
                    bytes[offset++] = (byte) second;
                    // When i is 42, offset starts at 63, so the last pair fills bytes 63 to 65.
                    if (i == progression) break;
                    i += 2;
                }
            }

            byte[] bytes256 = Arrays.copyOf(bytes, KEY_SIZE);
            int hashingSeed = HashingSupport.SEED;
            byte[] rest = ArrayUtils.copyOfRange(bytes, KEY_SIZE, 66);
            // The first two CRC-32 bytes of the 64-byte key must equal bytes 64 and 65; any single
            // mistyped but valid word almost always changes one of them.
            if (Arrays.equals(Arrays.copyOf(ChecksumType.CRC_32.hashFunction.hashBytes(bytes256).asBytes(), CHECK_SIZE),
                    rest)) {
                return bytes256;
            }
            // A rejected key is zeroed before null is returned.
            Arrays.fill(bytes256, 0, bytes256.length, (byte) 0);
        } finally {
            // This runs on every exit; bytes256 is a separate array made by copyOf, so a returned
            // key is not wiped.
            Arrays.fill(bytes, 0, 66, (byte) 0);
        }
        return null;

    }

    public final String encode(byte[] key) {
        // Only 64-byte keys are accepted; any other length goes to Checks.illegalArgument.
        if (key.length != KEY_SIZE) {
            Checks.illegalArgument("Failed requirement.");
            return null;
        }

        // The copy has two extra zero slots at positions 64 and 65 for the check bytes.
        byte[] input = Arrays.copyOf(key, 66);
        try {
            int hashingSeed = HashingSupport.SEED;
            // Places the first two CRC-32 bytes of the key at positions 64 and 65, where decode
            // checks them.
            ArrayUtils.copyInto(KEY_SIZE, ChecksumType.CRC_32.hashFunction.hashBytes(key).asBytes(), 0, input, 2);

            // The group starts are 0, 3, …, 63, which gives 22 groups and 44 words.
            SteppedRange indices = EditUtils.step(new IntSpan(0, input.length - 1, 1), 3);

            ArrayList parts = new ArrayList();
            Iterator it = indices.iterator();
            while (true) {
                ProgressionIterator it2 = (ProgressionIterator) it;
                if (!it2.hasNextValue) {
                    break;
                }
                int inputByte = it2.nextInt();
                // Example: the bytes 0xAB, 0xC1 and 0x23 give the indices 0xABC and 0x123, the
                // reverse of decode.
                int index1 = input[inputByte] & 0xFF;
                int index2 = input[inputByte + 1] & 0xFF;
                int index3 = input[inputByte + 2] & 0xFF;

                // Three bytes split into two 12-bit word indices.
                Object elements = ListFactory.listOf(
                    getWords().get(index1 << 4 | index2 >> 4),
                    getWords().get(index3 | (index2 & 0xF) << 8)
                );
                MutableCollections.addAll(parts, (Iterable) elements);
            }

            // Words are joined with single spaces, the separator decode splits on.
            return CollectionUtils.joinToString(parts, " ", null, null, null, 62);
        } finally {
            // Only the internal copy is wiped; the caller's key array is left as it was.
            Arrays.fill(input, 0, input.length, (byte) 0);
        }
    }

    public final boolean isWord(String str) {
        // Lowercased the same way decode lowercases its input, so the same words are recognized.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        return getIndices().containsKey(lowerCase);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
