/*
 * Wraps sshj's SingletonRandomFactory around another algorithm's random factory so the whole
 * client shares one random source. The inner Named record exposes it to sshj as a Factory.Named
 * called "random", and single() takes it back out.
 */
package unnamed;

import net.schmizz.sshj.transport.random.SingletonRandomFactory;

/** sshj's SingletonRandomFactory: one random source shared by the whole client. */
public final class SharedRandomFactory extends BuiltinAlgorithm {
    public SharedRandomFactory(BuiltinAlgorithm random) {
        super(new Named(new SingletonRandomFactory(random.real())));
    }

    private record Named(SingletonRandomFactory real) implements net.schmizz.sshj.common.Factory.Named<Object> {
        @Override public Object create() { return real.create(); }
        @Override public String getName() { return "random"; }
    }

    public SingletonRandomFactory single() {
        return ((Named) real()).real();
    }
}
