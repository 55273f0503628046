package unnamed;

/** An operand of an expression node. */
public interface ExprOperand {
}
