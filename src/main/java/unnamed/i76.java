package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_notMobileKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

/** WindowInsetsHolder under the second obfuscated build's name: c is the IME's insets, whose d tells whether it shows. */
public final class i76 {
    public final Ime c;

    private i76(Ime c) {
        this.c = c;
    }

    /** WindowInsetsHolder.current(): the window's insets in this composition. */
    public static i76 b(androidx.compose.runtime.Composer composer) {
        WindowInsets ime = WindowInsets_notMobileKt.getIme(WindowInsets.Companion, composer, 0);
        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        return new i76(new Ime(() -> ime.getBottom(density) > 0));
    }

    /** The IME's insets: d is true while the IME shows (it takes room at the bottom). */
    public static final class Ime {
        public final State<Boolean> d;

        Ime(State<Boolean> d) {
            this.d = d;
        }
    }
}
