package interpreter;

/**
 * A construct that a graded method may use; each method lists the ones it is allowed.
 */
public enum Restriction {
    Addition, Subtraction, Multiplication, Bitwise, AND, NOT, OR, Logical, Assignment,
    Conditionals, Iteration, Casting, MultipleLines, AdditionWithNumBesides1, LocalDeclaration,
    StringDeclaration
}
