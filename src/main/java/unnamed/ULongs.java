package unnamed;

/** ULong.equals-impl0 under the lowered code's name: two packed colours compared bit for bit. */
public final class ULongs {
    private ULongs() {
    }

    public static boolean equalsUnsigned(long first, long second) {
        return first == second;
    }
}
