/*
 * A callback with two unrelated uses chosen by constructor. Mode 0 receives new q13 coordinates
 * for a selection and stores them on the SelectionState and its current range. When enabled, it
 * refreshes the state's m, n and o values from the Clock and calls ModifierScope.a0. If every
 * needed piece is present, it then passes computed bounds to the range state's b.c. Mode 1
 * forwards a biometric failure with the captured flag, action, activity and three EditorConfig
 * values to VaultPromptsKt.handleBiometricFailure and returns its result.
 */
package unnamed;

import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.vault.VaultBiometrics;
import de.dalbevik.needafile.vault.VaultPromptsKt;

public final class SelectionUpdater implements BodyBuilder {
    public final byte mode;

    public final Object state;
    public final boolean enabled;
    public final Object scope;
    /**
     * In mode 1, offsetState, layout and focusRequester hold the first, second and third
     * EditorConfig; the field names fit mode 0 only.
     */
    public final Object offsetState;
    public final Object focusRequester;
    public final Object layout;

    public SelectionUpdater(
            SelectionState state, boolean enabled, SelectionScope scope,
            Clock offsetState, LayoutResult layout, FocusNode focusRequester) {
        super();
        this.mode = 0;
        this.state = state;
        this.enabled = enabled;
        this.scope = scope;
        this.offsetState = offsetState;
        this.layout = layout;
        this.focusRequester = focusRequester;
    }

    /**
     * The parameter order differs from mode 0: enabled comes first, and the three configs land in
     * offsetState, layout and focusRequester.
     */
    public SelectionUpdater(
            boolean enabled, Action state,
            BaseActivity scope, EditorConfig offsetState,
            EditorConfig layout, EditorConfig focusRequester) {
        super();
        this.mode = 1;
        this.state = state;
        this.enabled = enabled;
        this.scope = scope;
        this.offsetState = offsetState;
        this.layout = layout;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object obj) {
        vg6 unitVal = vg6.a;
        switch (this.mode) {
            case 0: {
                SelectionState selectionState = (SelectionState) state;
                SelectionScope selectionScope = (SelectionScope) this.scope;
                Clock clock = (Clock) this.offsetState;
                LayoutResult layoutResult = (LayoutResult) this.layout;
                FocusNode focusNode = (FocusNode) this.focusRequester;
                q13 coordinates = (q13) obj;
                // Stored before the enabled check, so the coordinates are updated whether or not
                // enabled is true.
                selectionState.h = coordinates;
                SelectionRange range = selectionState.d();
                if (range != null) {
                    range.b = coordinates;
                }
                if (this.enabled) {
                    if (selectionState.a() == SelectionMode.Selection) {
                        // clock.m() runs when the l flag is false or the scope's b() is false;
                        // clock.s() runs only when both are true.
                        if (!((Boolean) selectionState.l.getValue()).booleanValue() || !((p63) selectionScope).b()) {
                            clock.m();
                        } else {
                            clock.s();
                        }
                        // m and n take g0 with true and false. In Selection mode o comes from
                        // layoutResult.b, in Cursor mode it comes from g0 with true, and other
                        // modes leave all three untouched.
                        selectionState.m.setValue(GeometryKt.g0(clock, true));
                        selectionState.n.setValue(GeometryKt.g0(clock, false));
                        selectionState.o.setValue(Colors.d(layoutResult.b));
                    } else if (selectionState.a() == SelectionMode.Cursor) {
                        selectionState.o.setValue(GeometryKt.g0(clock, true));
                    }
                    ModifierScope.a0(selectionState, layoutResult, focusNode);
                    // The range is read again after a0 instead of reusing the earlier range value.
                    SelectionRange currentRange = selectionState.d();
                    if (currentRange != null) {
                        TextRangeState rangeState = selectionState.e;
                        // Each missing piece returns unitVal early, the same value as the normal
                        // end, so the caller cannot tell these cases apart.
                        if (rangeState == null || !selectionState.b()) {
                            return unitVal;
                        }
                        q13 start = currentRange.b;
                        if (start == null || !start.h()) {
                            return unitVal;
                        }
                        q13 end = currentRange.c;
                        if (end == null) {
                            return unitVal;
                        }
                        Anchors anchors = currentRange.a;
                        OffsetProvider provider = new OffsetProvider(start, (byte) 8);
                        vn4 startBounds = PointUtils.k0(start);
                        vn4 relativeBounds = start.M(end, false);
                        // The bounds reach rangeState.b.c only when rangeState.a.b currently holds
                        // this rangeState by Objects2.u; otherwise they are computed and dropped.
                        if (Objects2.u(rangeState.a.b.get(), rangeState)) {
                            rangeState.b.c(layoutResult, focusNode, anchors, provider, startBounds, relativeBounds);
                        }
                    }
                }
                return unitVal;
            }
            default: {
                Action action = (Action) state;
                BaseActivity activity = (BaseActivity) this.scope;
                EditorConfig firstConfig = (EditorConfig) this.offsetState;
                EditorConfig secondConfig = (EditorConfig) this.layout;
                EditorConfig thirdConfig = (EditorConfig) this.focusRequester;
                VaultBiometrics.Failure failure = (VaultBiometrics.Failure) obj;
                // Mode 1 returns handleBiometricFailure's result, not unitVal.
                return VaultPromptsKt.handleBiometricFailure(this.enabled, action, activity, firstConfig, secondConfig, thirdConfig, failure);
            }
        }
    }
}
