package unnamed;

/**
 * The composer under the letters of the first obfuscated build (dc2, and the Composer name that
 * uses them). Its Z(int) is startReplaceGroup; the second build's Z (startRestartGroup) is ComposerImpl.Z(long).
 */
public class dc2 extends ComposeScope {
    dc2(androidx.compose.runtime.Composer real) {
        super(real);
    }

    public boolean Q(int changedBit, boolean parametersChanged) { return shouldExecute(parametersChanged, changedBit); }
    public void T() { skipToGroupEnd(); }
    public void Z(int key) { startReplaceGroup(key); }
    public Composer a0(int key) { return startRestartGroup(key); }
    public op4 u() { return endRestartGroup(); }
    public Object N() { return rememberedValue(); }
    public void i0(Object value) { updateRememberedValue(value); }
    public void c0() { startReusableNode(); }
    public void l0() { useNode(); }
}
