package unnamed;

/** A name of the composer: a link of the class chain that ComposerImpl heads (see Composer.wrap). */
public class ComposeScope extends GroupComposer {
    ComposeScope(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
