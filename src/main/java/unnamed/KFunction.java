package unnamed;

/** kotlin.reflect.KFunction under the lowered code's name. */
public interface KFunction<R> extends kotlin.reflect.KFunction<R> {
}
