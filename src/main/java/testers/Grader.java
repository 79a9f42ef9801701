/*
 * Grades each file named on the command line against the assignment whose name matches the file
 * name. grade compiles the file into a temporary directory, collects each method's constructs with
 * RestrictionChecker, loads the class and builds one TestResult per listed method, in the listed
 * order. main prints these results and sums score, possible points and test counts.
 */
package testers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import javax.tools.ToolProvider;

import interpreter.Restriction;
import interpreter.RestrictionChecker;

import testers.methods.BasesMethods;
import testers.methods.BitVectorMethods;
import testers.methods.OperationsMethods;

/**
 * Grades each named source file: compiles it, runs every case of its assignment and prints a
 * TestResult per method and a total.
 */
public class Grader {
    /**
     * Keyed by class name, which is the file name without .java.
     */
    private static final Map<String, MethodData[]> ASSIGNMENTS = Map.of(
            "Bases", BasesMethods.getMethods(),
            "BitVector", BitVectorMethods.getMethods(),
            "Operations", OperationsMethods.getMethods());

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.out.println("Usage: java -jar target/autograder.jar FILE.java...");
        }
        for (String arg : args) {
            List<TestResult> results = grade(Path.of(arg));
            // null means no assignment has this name. A failed compile still returns results.
            if (results == null) {
                System.out.println(arg + ": no tests for this file");
                continue;
            }
            System.out.println(arg);
            double score = 0;
            double possible = 0;
            int passed = 0;
            int total = 0;
            for (TestResult result : results) {
                System.out.println(result);
                score += result.getScore();
                possible += result.getPossible();
                passed += result.getTestsPassed();
                total += result.getTestsTotal();
            }
            System.out.println("Total: " + score + "/" + possible + " (" + passed + " of " + total
                    + " tests passed)");
        }
    }

    /**
     * Grades one source file by its class name; null when no assignment has that name.
     */
    static List<TestResult> grade(Path file) throws IOException, ClassNotFoundException {
        // For example, src/Bases.java gives Bases, which is used both to pick the assignment and
        // as the class to load.
        String name = file.getFileName().toString().replaceFirst("\\.java$", "");
        MethodData[] methods = ASSIGNMENTS.get(name);
        if (methods == null) {
            return null;
        }
        List<TestResult> results = new ArrayList<>();
        Path classes = Files.createTempDirectory("grader");
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        // run returns nonzero on a compile error. In that case every method gets an empty result
        // carrying the compiler output split into lines, and no test runs.
        if (ToolProvider.getSystemJavaCompiler().run(null, errors, errors,
                "-d", classes.toString(), file.toString()) != 0) {
            for (MethodData method : methods) {
                results.add(TestResult.emptyResult(method, errors.toString().split("\\R")));
            }
            return results;
        }
        // Constructs come from the source text. A method the checker never recorded is treated as
        // using none.
        Map<String, Set<Restriction>> uses = RestrictionChecker.uses(file);
        // Each file gets a fresh loader over its own temporary directory, and try-with-resources
        // closes it after all methods are graded.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {classes.toUri().toURL()})) {
            Class<?> type = loader.loadClass(name);
            for (MethodData method : methods) {
                results.add(grade(type, method,
                        uses.getOrDefault(method.getMethodName(), Set.of())));
            }
        }
        return results;
    }

    private static TestResult grade(Class<?> type, MethodData data, Set<Restriction> used) {
        String name = data.getMethodName();
        // Only the first declared method with the name is used, so with overloads, which one is
        // tested follows reflection order.
        Method method = Arrays.stream(type.getDeclaredMethods())
                .filter(m -> m.getName().equals(name)).findFirst().orElse(null);
        if (method == null) {
            return TestResult.emptyResult(data,
                    new String[] {type.getName() + " has no method " + name});
        }
        // This lets cases call non-public methods, such as a package-private static one.
        method.setAccessible(true);
        String[] failures = Arrays.stream(data.getTestCases()).map(c -> c.run(method))
                .filter(Objects::nonNull).toArray(String[]::new);
        String[] errors = used.stream().filter(r -> !r.allowedBy(data.getRestrictions()))
                .map(r -> name + " uses " + r + ", which it may not").toArray(String[]::new);
        int total = data.getTestCases().length;
        int passed = total - failures.length;
        // Points scale by pass rate: 5 points with 1 of 4 cases passing gives 1.25.
        TestResult result = new TestResult(name, (double) data.getPoints() * passed / total,
                data.getPoints(), passed, total, failures, errors);
        // A forbidden construct clears the score, while the pass counts and failure lines stay in
        // the result.
        if (errors.length > 0) {
            result.clearScore();
        }
        return result;
    }
}
