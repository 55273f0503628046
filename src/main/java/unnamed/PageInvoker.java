/*
 * Two-argument function that holds six fixed arguments and forwards them, together with a
 * ComposerHandle and an int of flags, to a recompose function. The type tag set by each
 * constructor chooses the target: 0 calls FileBrowserPageKt.recompose, and any other value calls
 * LockPadsKt.recompose. The two constructors take the same values in different orders but store
 * them in the same fields, and both targets receive them in the same order.
 */
package unnamed;

import de.dalbevik.needafile.files.FileBrowserPageKt;
import de.dalbevik.needafile.security.LockPadsKt;

public final class PageInvoker implements BinaryFunction {
  public final UnaryFunction function2;
  public final int EUR;
  public final int text;
  public final boolean value;
  public final boolean label;
  public final int key;
  public final byte type;

  public PageInvoker(int EUR, int text, boolean value, boolean label, UnaryFunction function2, int key) {
    this.type = 0;
    this.EUR = EUR;
    this.text = text;
    this.value = value;
    this.label = label;
    this.function2 = function2;
    this.key = key;
  }

  public PageInvoker(UnaryFunction function2, int EUR, boolean value, boolean label, int text, int key) {
    this.type = 1;
    this.function2 = function2;
    this.EUR = EUR;
    this.value = value;
    this.label = label;
    this.text = text;
    this.key = key;
  }

  @Override
  public final Object invoke(Object arg, Object page1) {
    switch (this.type) {
      case 0: {
        ComposerHandle file = (ComposerHandle) arg;
        // A null second argument throws NullPointerException on unboxing, and a non-Integer throws
        // ClassCastException; the first argument must be a ComposerHandle.
        int flags = (Integer) page1;

        return FileBrowserPageKt.recompose(this.EUR, this.text, this.value, this.label, this.function2, this.key, file, flags);
      }
      default: {
        ComposerHandle file = (ComposerHandle) arg;
        int flags = (Integer) page1;

        return LockPadsKt.recompose(this.EUR, this.text, this.value, this.label, this.function2, this.key, file, flags);
      }
    }
  }
}
