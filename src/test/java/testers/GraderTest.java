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
        List<TestResult> results = Grader.grade(Path.of("examples", assignment + ".java"));
        assertFalse(results.isEmpty());
        for (TestResult result : results) {
            assertEquals(result.getPossible(), result.getScore(), result.toString());
            assertEquals(result.getTestsTotal(), result.getTestsPassed());
            assertEquals("", result.getMessages());
        }
    }

    @Test
    void fileThatDoesNotCompileScoresZeroForEveryMethod() throws Exception {
        List<TestResult> results = grade("Bases", "public class Bases { int x = ; }");
        assertEquals(5, results.size());
        for (TestResult result : results) {
            assertEquals(0, result.getScore());
            assertEquals(5, result.getPossible());
            assertEquals(0, result.getTestsPassed());
            assertTrue(result.getTestsTotal() > 0);
            assertTrue(result.getMessages().contains("error"), result.getMessages());
        }
    }

    @Test
    void wrongReturnThrownExceptionAndMissingMethodFail() throws Exception {
        List<TestResult> results = grade("Bases", "public class Bases {\n"
                + "public static int binaryStringToInt(String s) { return 0; }\n"
                + "public static int decimalStringToInt(String s) { throw new RuntimeException(\"boom\"); }\n"
                + "}");
        TestResult wrong = results.get(0);
        assertEquals(1.25, wrong.getScore());
        assertEquals(1, wrong.getTestsPassed());
        assertTrue(wrong.getMessages().contains("binaryStringToInt(\"11001\") gave 0, expected 25"));
        TestResult thrown = results.get(1);
        assertEquals(0, thrown.getTestsPassed());
        assertTrue(thrown.getMessages().contains(
                "decimalStringToInt(\"0\") threw java.lang.RuntimeException: boom, expected 0"));
        TestResult missing = results.get(2);
        assertEquals(0, missing.getScore());
        assertEquals(5, missing.getPossible());
        assertEquals("\n\tBases has no method hexStringToInt", missing.getMessages());
    }
}
