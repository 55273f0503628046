package unnamed;

import java.util.List;
import net.schmizz.sshj.common.Factory;

/** sshj's Factory.Named.Util: creates the algorithm of the given name from a list. */
public final class AlgorithmLookup {
    private AlgorithmLookup() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object create(String name, List factories) {
        return Factory.Named.Util.create((List<Factory.Named<Object>>) factories, name);
    }
}
