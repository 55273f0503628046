package unnamed;

/** Kotlin's read-only collection marker (kotlin.jvm.internal.markers.KMappedMarker). */
public interface MappedMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
