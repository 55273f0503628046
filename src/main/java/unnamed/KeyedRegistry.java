/*
 * Keeps values to restore and providers of values to save, keyed by string. The map given to the
 * constructor is consumed by findFirst, which hands out one stored value per call for a key.
 * register appends a callback to a per-key list in a dynamic map that is created on first use.
 * collectAll copies the remaining static entries, then calls every registered provider, checks
 * each non-null result with the validator, and returns everything in a single map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class KeyedRegistry implements SaveableRegistry {

    /**
     * matches asks this predicate whether a value produced by a provider may be saved.
     */
    public final SaveablePredicate validator;
    public final OpenHashMap staticTrie;
    /**
     * Null until the first register call creates it.
     */
    public OpenHashMap dynamicTrie;

    public KeyedRegistry(SaveablePredicate validator, Map staticMap) {
        this.validator = validator;
        this.staticTrie = createStaticTrie(staticMap);
    }

    @Override
    public final boolean matches(Object value) {
        return (Boolean) validator.invoke(value);
    }

    @Override
    public final RegistryEntry register(Action callback, String key) {
        // The loop only looks for one non-whitespace character, and the key is stored whole: "  a"
        // passes on its third character, while "" and "   " fall through to the error.
        for (int i = 0; i < key.length(); i++) {
            if (!Chars.isWhitespace(key.charAt(i))) {
                OpenHashMap t = dynamicTrie;
                if (t == null) {
                    long[] emptyMetadata = OpenHashMapDefaults.EMPTY_METADATA;
                    t = new OpenHashMap();
                    dynamicTrie = t;
                }
                // Several callbacks may share a key; they are kept in registration order and saved
                // together as one list.
                List list = (List) t.get(key);
                if (list == null) {
                    list = new ArrayList();
                    t.set(key, list);
                }
                list.add(callback);
                return new RegistrationHandle(t, key, callback, (byte) 5);
            }
        }
        // Reached only for an empty or all-whitespace key; the null return comes after the failure
        // call.
        Preconditions.illegalArgument("Registered key is empty or blank");
        return null;
    }

    @Override
    public final Object findFirst(String key) {
        OpenHashMap staticT = staticTrie;
        List list;

        if (staticT != null) {
            // The entry is removed, so a key whose list holds a single value yields it once and
            // then null.
            list = (List) staticT.remove(key);
        } else {
            list = null;
        }

        if (list == null || list.isEmpty()) {
            return null;
        }
        // With more than one value, the rest from index 1 on are written back under the key, so
        // successive calls step through the list: for [a, b, c] the calls give a, b, c and then
        // null.
        if (list.size() > 1 && staticT != null) {
            // Put the remaining values back for later lookups
            List elementsOneOn = list.subList(1, list.size());
            // A negative index is turned into a slot with ~idx, and the key and the remaining
            // values are written straight into that slot of the key and value arrays.
            int idx = staticT.findIndex(key);
            if (idx < 0) {
                idx = ~idx;
            }
            Object prev = staticT.values[idx];
            staticT.keys[idx] = key;
            staticT.values[idx] = elementsOneOn;
            List replaced = (List) prev;
        }
        return list.get(0);
    }

    @Override
    public final Map collectAll() {
        // With neither map present, the shared empty map is returned.
        if (staticTrie == null && dynamicTrie == null) {
            return EmptyMap.INSTANCE;
        }

        int initialCapacity;
        if (staticTrie != null) {
            initialCapacity = staticTrie.size;
        } else {
            initialCapacity = 0;
        }

        int dynSize = dynamicTrie != null ? dynamicTrie.size : 0;
        Map result = new HashMap(initialCapacity + dynSize);
        if (staticTrie != null) {
            OpenHashMap stat = this.staticTrie;
            Object[] keys = stat.keys;
            Object[] vals = stat.values;
            long[] ctrl = stat.metadata;

            // Groups of eight control bytes are scanned from index 0 up to length − 2; a metadata
            // array shorter than 2 means there is nothing to scan.
            int lastSlabIndex = ctrl.length - 2;
            if (lastSlabIndex >= 0) {
                int slabId = 0;

                while (true) {
                    long slab = ctrl[slabId];
                    // Equal to the mask only when every slot of the group is empty or deleted
                    long specialSlab = ((~slab << 7) & slab) & 0x8080808080808080L;

                    if (specialSlab != 0x8080808080808080L) {
                        // slabSize is 8 for every group before the last and 7 for the last: when
                        // slabId is below lastSlabIndex the difference is negative, its complement
                        // has a clear top bit and the shift gives 0; when they are equal, ~0 >>>
                        // 31 is 1.
                        int slabSize = 8 - (~(slabId - lastSlabIndex) >>> 31);

                        for (int slabOffset = 0; slabOffset < slabSize; slabOffset++) {
                            // A control byte below 0x80 marks a used slot
                            if ((slab & 0xFF) < 0x80) {
                                // Slot index is the group number times 8 plus the byte position,
                                // so group 2, byte 3 gives slot 19.
                                int slotIndex = (slabId << 3) + slabOffset;

                                Object key = keys[slotIndex];
                                Object val = vals[slotIndex];

                                // Static values are copied as they are, without calling the
                                // validator.
                                result.put(key, val);
                            }

                            // Move on to the next slot's control byte
                            slab >>= 8;
                        }
                        // A partial group is the last one
                        if (slabSize != 8) {
                            break;
                        }
                    }
                    if (slabId == lastSlabIndex) break;
                    slabId++;
                }
            }
        }

        if (dynamicTrie != null) {
            OpenHashMap t = dynamicTrie;
            Object[] keys = t.keys;
            Object[] vals = t.values;
            long[] ctrl = t.metadata;

            int lastSlabIndex = ctrl.length - 2;
            // The condition only guards an empty metadata array; otherwise the loop ends through
            // one of the returns inside it.
            for (int slabId = 0; lastSlabIndex >= 0; slabId++) {
                long slab = ctrl[slabId];
                // Equal to the mask only when every slot of the group is empty or deleted
                long specialSlab = ((~slab << 7) & slab) & 0x8080808080808080L;

                if (specialSlab != 0x8080808080808080L) {
                    int slabSize = 8 - (~(slabId - lastSlabIndex) >>> 31);

                    for (int slabOffset = 0; slabOffset < slabSize; slabOffset++) {
                        // A control byte below 0x80 marks a used slot
                        if ((slab & 0xFF) < 0x80) {
                            int slotIndex = (slabId << 3) + slabOffset;

                            Object key = keys[slotIndex];
                            List vall = (List) vals[slotIndex];
                            // A single provider yields a one-element list, and a null result
                            // leaves the key out entirely.
                            if (vall.size() == 1) {
                                Object value = ((Action) vall.get(0)).invoke();
                                if (value != null) {
                                    if (!matches(value)) {
                                        // A value the validator rejects stops the whole
                                        // collection: the failure call is made and null is
                                        // returned instead of the partial map.
                                        Failures.fail(SaveErrors.cannotBeSavedMessage(value));

                                        return null;
                                    } else {
                                        result.put(key, Lists.listOf(value));
                                    }
                                }
                            } else {
                                int totalSize = vall.size();
                                ArrayList dynamicValues = new ArrayList(totalSize);

                                // With several providers, every result is kept in order, nulls
                                // included, so list positions match registration order.
                                for (int index = 0; index < totalSize; index++) {
                                    Object value = ((Action) vall.get(index)).invoke();
                                    if (value != null && !matches(value)) {
                                        Failures.fail(SaveErrors.cannotBeSavedMessage(value));
                                        return null;
                                    }
                                    dynamicValues.add(value);
                                }

                                // Dynamic entries are put after the static ones, so for a key
                                // present in both maps the provider values replace the static
                                // ones.
                                result.put(key, dynamicValues);
                            }
                        }
                        // Move on to the next slot's control byte
                        slab >>= 8;
                    }
                    // A partial group is the last one
                    if (slabSize != 8) {
                        return result;
                    }
                }
                if (slabId == lastSlabIndex) {
                    return result;
                }
            }
            return result;
        }
        return result;
    }

    /**
     * A null or empty map gives no static map, and findFirst then returns null for every key.
     */
    private static OpenHashMap createStaticTrie(Map<String, ?> map) {
        if (map == null || map.isEmpty()) return null;

        OpenHashMap built = new OpenHashMap(map.size());
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            // Values are stored as given; findFirst later casts each of them to List.
            built.set(entry.getKey(), entry.getValue());
        }
        return built;
    }
}
