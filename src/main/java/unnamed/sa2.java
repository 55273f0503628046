package unnamed;

/** A name of the composer: a link of the class chain that ComposerImpl heads (see Composer.wrap). */
public class sa2 extends ComposerImpl {
    sa2(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
