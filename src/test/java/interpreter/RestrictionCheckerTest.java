/*
 * Checks RestrictionChecker and Restriction.allowedBy on one small class written to a temporary
 * file, with methods contrasting x + 1 with x + y, a field store with a parameter store, String
 * with int declarations, & with ^, a negative literal and a comparison.
 */
package interpreter;

import static interpreter.Restriction.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RestrictionCheckerTest {

    @Test
    void countsEachConstructByItsRule(@TempDir Path dir) throws Exception {
        Path file = Files.writeString(dir.resolve("T.java"), "class T { int f;"
                + " int a(int x) { return x + 1; } int b(int x, int y) { return x + y; }"
                + " void c(int x) { f = x; } void d(int x) { x = 2; }"
                + " void e() { String s; } void g() { int i; f = 1; }"
                + " int h(int x) { return x & 1; } int i(int x) { return x ^ 1; }"
                + " int j() { return -1; } boolean k(int x) { return x < 2; } }");
        // Methods c and j map to empty sets because the field store and the literal -1 count as
        // nothing.
        assertEquals(Map.of("a", Set.of(Addition), "b", Set.of(Addition, AdditionWithNumBesides1),
                "c", Set.of(), "d", Set.of(Assignment), "e", Set.of(StringDeclaration),
                "g", Set.of(LocalDeclaration, MultipleLines), "h", Set.of(AND),
                "i", Set.of(Bitwise), "j", Set.of(), "k", Set.of(Logical)),
                RestrictionChecker.uses(file));
        assertTrue(AND.allowedBy(new Restriction[] {Bitwise}));
        // The grant goes one way: AND, OR and NOT together do not imply Bitwise.
        assertFalse(Bitwise.allowedBy(new Restriction[] {AND, OR, NOT}));
    }
}
