package color;

/**
 * A colour space's transfer function.
 */
public interface TransferFunction {
    double transfer(double u);
}
