/*
 * Holds one graded method's name, points, permitted constructs and test cases, all fixed at
 * construction. Grader finds the method by this name, scales the points by passed cases and checks
 * each used construct against the restrictions.
 */
package testers;

import interpreter.Restriction;

/**
 * One graded method: its name, points, the constructs it may use and its test cases.
 */
public class MethodData {
    private final String methodName;
    private final int points;
    private final Restriction[] restrictions;
    private final TestCase[] testCases;

    public MethodData(String methodName, int points, Restriction[] restrictions,
            TestCase[] testCases) {
        this.methodName = methodName;
        this.points = points;
        this.restrictions = restrictions;
        this.testCases = testCases;
    }

    public String getMethodName() {
        return methodName;
    }

    public int getPoints() {
        return points;
    }

    public Restriction[] getRestrictions() {
        return restrictions;
    }

    public TestCase[] getTestCases() {
        return testCases;
    }
}
