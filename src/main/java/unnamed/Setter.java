package unnamed;

/** A node property setter (ComposeUiNode's SetModifier and its kin) under the lowered code's name. */
public interface Setter extends kotlin.jvm.functions.Function2 {
}
