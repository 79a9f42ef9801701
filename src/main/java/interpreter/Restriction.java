package interpreter;

import java.util.Arrays;

/**
 * A construct that a graded method may use; each method lists the ones it is allowed.
 */
public enum Restriction {
    Addition, Subtraction, Multiplication, Bitwise, AND, NOT, OR, Logical, Assignment,
    Conditionals, Iteration, Casting, MultipleLines, AdditionWithNumBesides1, LocalDeclaration,
    StringDeclaration;

    /**
     * AND, OR and NOT are allowed by themselves or by Bitwise.
     */
    public boolean allowedBy(Restriction[] allowed) {
        return Arrays.asList(allowed).contains(this)
                || (this == AND || this == OR || this == NOT) && Bitwise.allowedBy(allowed);
    }
}
