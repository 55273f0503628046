/*
 * Declares a result source that fetches a value per query and uid within a call scope, reports its
 * size and can be closed.
 */
package unnamed;

public interface ResultStream {
    Object fetch(FetchQuery query, int uid, CallScope scope);
    long size();
    void close();
}
