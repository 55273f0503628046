package unnamed;

/** The contract that BaseInterceptor implements; it declares nothing. */
public interface InterceptorContract {
}
