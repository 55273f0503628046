/*
 * An IllegalArgumentException whose message reports the index of an unpaired surrogate, built from
 * the two ints by StringConcat.joinWithInts.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException
{
    public UnpairedSurrogateException(
        int index, int i)
    {
        super(StringConcat.joinWithInts("Unpaired surrogate at index ", index, i, " of "));
    }
}
