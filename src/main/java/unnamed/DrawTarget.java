package unnamed;

/** Stands for Compose's DrawScope. */
public interface DrawTarget extends androidx.compose.ui.graphics.drawscope.DrawScope {
}
