package unnamed;

/** Stands for XZ for Java's integrity check base, org.tukaani.xz.check.Check. */
public abstract class Checksum extends org.tukaani.xz.check.Check {
}
