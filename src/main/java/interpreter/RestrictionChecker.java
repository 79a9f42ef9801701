/*
 * Parses one source file without compiling it and walks its syntax tree, recording which
 * Restriction constructs each method with a body uses. visitMethod opens a fresh used set and
 * locals set, scans the body and stores the set under the method name. The overridden scan
 * classifies every node only while such a set is open, so code outside method bodies is ignored.
 * Methods sharing a name overwrite one another's entry.
 */
package interpreter;

import com.sun.source.tree.*;
import com.sun.source.util.JavacTask;
import com.sun.source.util.TreeScanner;
import java.io.IOException;
import java.nio.file.Path;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

/**
 * Finds the constructs that each method of a source file uses in its own body.
 */
public class RestrictionChecker extends TreeScanner<Void, Void> {
    /**
     * Filled by visitMethod with one entry per method name; the last method scanned under a name
     * wins.
     */
    private final Map<String, Set<Restriction>> uses = new HashMap<>();
    /**
     * This is non-null only while a body is being scanned, and count runs only then.
     */
    private Set<Restriction> used;
    /**
     * Holds the names of the current method's parameters and local variables; an assignment counts
     * only when its target is one of these.
     */
    private Set<String> locals;

    /**
     * The constructs used by each method of the file, by method name.
     */
    public static Map<String, Set<Restriction>> uses(Path file) throws IOException {
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        var files = compiler.getStandardFileManager(null, null, null).getJavaFileObjects(file);
        RestrictionChecker checker = new RestrictionChecker();
        // parse gives the compilation units without type analysis, so variable types are seen
        // exactly as written in the source.
        checker.scan(((JavacTask) compiler.getTask(null, null, null, null, null, files)).parse(),
                null);
        return checker.uses;
    }

    @Override
    public Void visitMethod(MethodTree method, Void unused) {
        if (method.getBody() != null) {
            used = EnumSet.noneOf(Restriction.class);
            locals = new HashSet<>();
            // Parameters are added so that storing into one counts as Assignment. Only the body is
            // scanned, so the parameter declarations themselves add nothing.
            method.getParameters().forEach(p -> locals.add(p.getName().toString()));
            // Only top-level statements of the body are counted here; statements inside nested
            // blocks do not make MultipleLines.
            if (method.getBody().getStatements().size() > 1) {
                used.add(Restriction.MultipleLines);
            }
            scan(method.getBody(), null);
            uses.put(method.getName().toString(), used);
            // Reset to null so that later nodes, such as field initialisers, record nothing.
            used = null;
        }
        return null;
    }

    @Override
    public Void scan(Tree tree, Void unused) {
        // Every node passes through here before its children, so count sees each node once while a
        // body is open.
        if (used != null && tree != null) {
            count(tree);
        }
        return super.scan(tree, unused);
    }

    private void count(Tree tree) {
        // Plain and compound assignments supply the target here, while increments and decrements
        // set it in the switch below.
        ExpressionTree target = tree instanceof AssignmentTree a ? a.getVariable()
                : tree instanceof CompoundAssignmentTree c ? c.getVariable() : null;
        switch (tree.getKind()) {
            case VARIABLE -> {
                VariableTree variable = (VariableTree) tree;
                locals.add(variable.getName().toString());
                // The type is matched as written, so String or java.lang.String gives
                // StringDeclaration and any other written type gives LocalDeclaration.
                used.add(String.valueOf(variable.getType()).matches("(java\\.lang\\.)?String")
                        ? Restriction.StringDeclaration : Restriction.LocalDeclaration);
            }
            case PLUS, PLUS_ASSIGNMENT -> {
                used.add(Restriction.Addition);
                // A literal 1 on either side leaves plain Addition. For example, x + 1 and x += 1
                // add nothing more, while x + y or x + 2 also add AdditionWithNumBesides1.
                if (!(tree instanceof BinaryTree b
                        ? isOne(b.getLeftOperand()) || isOne(b.getRightOperand())
                        : isOne(((CompoundAssignmentTree) tree).getExpression()))) {
                    used.add(Restriction.AdditionWithNumBesides1);
                }
            }
            case PREFIX_INCREMENT, POSTFIX_INCREMENT -> {
                used.add(Restriction.Addition);
                target = ((UnaryTree) tree).getExpression();
            }
            case PREFIX_DECREMENT, POSTFIX_DECREMENT -> {
                used.add(Restriction.Subtraction);
                target = ((UnaryTree) tree).getExpression();
            }
            case MINUS, MINUS_ASSIGNMENT -> used.add(Restriction.Subtraction);
            case UNARY_MINUS -> {
                // A minus directly before a literal, as in -1, is a negative constant and not
                // Subtraction, whereas -x counts as Subtraction.
                if (!(((UnaryTree) tree).getExpression() instanceof LiteralTree)) {
                    used.add(Restriction.Subtraction);
                }
            }
            case MULTIPLY, DIVIDE, REMAINDER, MULTIPLY_ASSIGNMENT, DIVIDE_ASSIGNMENT,
                    REMAINDER_ASSIGNMENT -> used.add(Restriction.Multiplication);
            // &, | and ~ are recorded as AND, OR and NOT, which Restriction.allowedBy also accepts
            // under Bitwise. Xor and shifts are recorded only as Bitwise.
            case AND, AND_ASSIGNMENT -> used.add(Restriction.AND);
            case OR, OR_ASSIGNMENT -> used.add(Restriction.OR);
            case BITWISE_COMPLEMENT -> used.add(Restriction.NOT);
            case XOR, LEFT_SHIFT, RIGHT_SHIFT, UNSIGNED_RIGHT_SHIFT, XOR_ASSIGNMENT,
                    LEFT_SHIFT_ASSIGNMENT, RIGHT_SHIFT_ASSIGNMENT,
                    UNSIGNED_RIGHT_SHIFT_ASSIGNMENT -> used.add(Restriction.Bitwise);
            case CONDITIONAL_AND, CONDITIONAL_OR, LOGICAL_COMPLEMENT, EQUAL_TO, NOT_EQUAL_TO,
                    LESS_THAN, LESS_THAN_EQUAL, GREATER_THAN, GREATER_THAN_EQUAL ->
                    used.add(Restriction.Logical);
            case IF, CONDITIONAL_EXPRESSION, SWITCH, SWITCH_EXPRESSION ->
                    used.add(Restriction.Conditionals);
            case FOR_LOOP, ENHANCED_FOR_LOOP, WHILE_LOOP, DO_WHILE_LOOP ->
                    used.add(Restriction.Iteration);
            case TYPE_CAST -> used.add(Restriction.Casting);
            default -> { }
        }
        // a store into a field of the object is not Assignment
        if (target instanceof IdentifierTree id && locals.contains(id.getName().toString())) {
            used.add(Restriction.Assignment);
        }
    }

    private static boolean isOne(ExpressionTree tree) {
        // Only an int literal 1 matches. 1L or 1.0 do not, since Integer.equals needs an Integer
        // value.
        return tree instanceof LiteralTree literal && Integer.valueOf(1).equals(literal.getValue());
    }
}
