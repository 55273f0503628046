/*
 * Something that can be started and later cancelled, returning no result.
 */
package unnamed;

public interface Task {

    void start();

    void cancel();
}
