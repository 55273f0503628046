package unnamed;

/** The platform haptic feedback under another name of the lowered code: performs a feedback type given as its int. */
public interface PlatformHaptics extends Haptics {
    void perform(int type);
}
