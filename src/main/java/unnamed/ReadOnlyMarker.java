package unnamed;

/** kotlin.jvm.internal.markers.KMappedMarker under the lowered code's name: a read-only collection type. */
public interface ReadOnlyMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
