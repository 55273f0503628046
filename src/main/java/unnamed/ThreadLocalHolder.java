/*
 * Holds one untyped ThreadLocal, created with each holder and never reassigned.
 */
package unnamed;

/**
 * 使用 ThreadLocal 持有数据的封装类
 */
public final class ThreadLocalHolder {
    /**
     * 线程局部变量，用于为每个线程存储独立的值
     */
    public final ThreadLocal threadLocal = new ThreadLocal();

    public ThreadLocalHolder() {
        super();
    }
}
