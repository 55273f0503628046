/*
 * Abstract node whose text, flag, operands and item list all start null; toString returns
 * describe().
 */
package unnamed;

import java.util.ArrayList;

public abstract class ExprNode extends BaseNode {
    public String text = null;
    public Boolean flag = null;
    public ExprOperand left = null;
    public ExprOperand right = null;
    public ArrayList items = null;

    @Override
    public final String toString() {
        return describe();
    }
}
