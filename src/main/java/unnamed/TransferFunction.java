package unnamed;

/** A colour space's transfer function (OETF or EOTF). */
public interface TransferFunction {
    double apply(double x);
}
