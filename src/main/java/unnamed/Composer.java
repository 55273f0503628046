package unnamed;

/**
 * The last link of the composer chain, so one object answers to every composer name. Code that hands
 * a real composer to lowered code (a face, a composable lambda, an updateScope block) calls wrap.
 */
public class Composer extends dc2 {
    Composer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    /** The wrapper over a real composer; a wrapper is given back as it is. */
    public static Composer wrap(androidx.compose.runtime.Composer composer) {
        if (composer instanceof Composer) {
            Composer wrapper = (Composer) composer;
            wrapper.sync();
            return wrapper;
        }
        return new Composer(composer);
    }
}
