package unnamed;

/** A name of a snapshot MutableIntState (StepHolderImpl is the one). */
public interface StepHolder {
}
