/*
 * Single-method factory that builds an hq6 from an Android Context and aj1 options.
 */
package unnamed;

import android.content.Context;

public interface ViewFactory {

    hq6 createView(Context context, aj1 options);
}
