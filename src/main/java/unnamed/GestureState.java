package unnamed;

/** The base of a zoomable image's gesture states (a marker). */
public interface GestureState {
}
