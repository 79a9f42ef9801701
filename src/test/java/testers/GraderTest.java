/*
 * Runs Grader.grade end to end. The example solutions must score full marks, and hand-written
 * sources cover compile errors, wrong results, exceptions, missing methods and a forbidden
 * construct. Each source is written to the temporary directory under its assignment's file name so
 * that grade finds the matching tests.
 */
package testers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class GraderTest {
    @TempDir
    Path dir;

    private List<TestResult> grade(String name, String source) throws Exception {
        return Grader.grade(Files.writeString(dir.resolve(name + ".java"), source));
    }

    @ParameterizedTest
    @ValueSource(strings = {"Bases", "BitVector", "Operations"})
    void exampleScoresFullMarks(String assignment) throws Exception {
        // The path is relative to the working directory, so the examples folder must be found
        // there.
        List<TestResult> results = Grader.grade(Path.of("examples", assignment + ".java"));
        assertFalse(results.isEmpty());
        for (TestResult result : results) {
            assertEquals(result.getPossible(), result.getScore(), result.toString());
            assertEquals(result.getTestsTotal(), result.getTestsPassed());
            assertEquals("", result.getMessages());
        }
    }

    @Test
    void compileErrorWrongReturnThrownExceptionAndMissingMethodFail() throws Exception {
        // A compile error gives each of Bases's five methods an empty 0/5 result that shows the
        // compiler messages.
        List<TestResult> results = grade("Bases", "public class Bases { int x = ; }");
        assertEquals(5, results.size());
        for (TestResult result : results) {
            assertTrue(result.toString().matches("\\w+: 0\\.0/5\\.0\n\t.*error(.|\n)*"));
            assertEquals(0, result.getTestsPassed());
        }
        results = grade("Bases", "public class Bases {"
                + " public static int binaryStringToInt(String s) { return 0; }"
                + " static int decimalStringToInt(String s) { throw new RuntimeException(\"x\"); } }");
        // A score of 1.25 of 5 means one of four cases passed. decimalStringToInt is
        // package-private yet still called, since grade makes it accessible.
        assertTrue(results.get(0).toString().startsWith("binaryStringToInt: 1.25/5.0\n\t"
                + "binaryStringToInt(\"11001\") gave 0, expected 25"));
        assertTrue(results.get(1).getMessages().startsWith(
                "\n\tdecimalStringToInt(\"0\") threw java.lang.RuntimeException: x, expected 0"));
        assertEquals("hexStringToInt: 0.0/5.0\n\tBases has no method hexStringToInt",
                results.get(2).toString());
    }

    @Test
    void forbiddenConstructClearsTheScoreAndIsNamed() throws Exception {
        List<TestResult> results = grade("Operations", Files.readString(
                Path.of("examples/Operations.java")).replace("~(num1 | num2) | num1 & num2", "~(num1 ^ num2)"));
        assertEquals("xnor: 0.0/5.0\n\txnor uses Bitwise, which it may not", results.get(4).toString());
        assertEquals(4, results.get(4).getTestsPassed());
        // xnor's points are lost to the forbidden construct even though its cases pass, so the
        // other methods alone make up the 30.
        assertEquals(30, results.stream().mapToDouble(TestResult::getScore).sum());
    }
}
