package unnamed;

/** Stands for AndroidPdfViewer's FitPolicy: which page edge is fitted to the view. */
public enum FitPolicy {
    WIDTH,
    HEIGHT,
    BOTH
}
