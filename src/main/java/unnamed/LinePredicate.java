package unnamed;

import de.dalbevik.needafile.viewer.document.DocumentReadingKt;
import kotlin.jvm.functions.Function1;

/** The app's line filter lambda; kind 1 keeps lines that are not blank. */
public final class LinePredicate implements Function1<String, Boolean> {
    public LinePredicate(byte kind) {
    }

    @Override
    public Boolean invoke(String line) {
        return DocumentReadingKt.isNotBlankLine(line);
    }
}
