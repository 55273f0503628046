package unnamed;

/** The head of a job's handler list (kotlinx.coroutines' LockFreeLinkedListHead). */
public abstract class LinkedListHead {
    public abstract boolean isEmpty();
}
