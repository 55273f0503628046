/*
 * Immutable pairing of an EntryKey with a double weight, fixed at construction.
 */
package unnamed;

public final class WeightedEntry {
         public final EntryKey key;
         public final double weight;

        public WeightedEntry(EntryKey key, double weight) {
            this.key = key;
            this.weight = weight;
        }
    }
