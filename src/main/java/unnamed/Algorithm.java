package unnamed;

import net.schmizz.sshj.common.Factory;

/** A name of sshj's Factory.Named: one algorithm of the SSH configuration, by its wire name. */
public interface Algorithm extends Factory.Named<Object> {
}
