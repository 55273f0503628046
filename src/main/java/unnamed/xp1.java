package unnamed;

/** Stands for kotlin.enums.EnumEntries under the second obfuscated build's name. */
public interface xp1<E extends Enum<E>> extends EnumEntries<E> {
}
