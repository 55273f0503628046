package unnamed;

/** A name of kotlin.coroutines.Continuation: where a scope resumes when it completes. */
public interface ResumeTarget extends kotlin.coroutines.Continuation<Object> {
}
