package unnamed

/** A name of the button's default PaddingValues; ButtonStyleDefaults.contentPadding is the one. */
interface DefaultContentPadding : ContentPadding
