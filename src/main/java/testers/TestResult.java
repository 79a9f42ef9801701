/*
 * Holds the outcome of grading one method: its name, earned and possible points, passed and total
 * test counts, and one combined message text.
 */
package testers;

public class TestResult {
    private final String methodName;
    private final double possible;
    private final StringBuilder messages;
    private double score;
    private int testsPassed;
    private int testsTotal;

    /**
     * Normal messages are appended before error messages, each preceded by a newline and a tab, so
     * two messages and one error give three indented lines.
     */
    TestResult(String method, double score, double possible, int testsPassed, int testsTotal,
            String[] messages, String[] errorMessages) {
        this.methodName = method;
        this.score = score;
        this.possible = possible;
        this.testsPassed = testsPassed;
        this.testsTotal = testsTotal;
        this.messages = new StringBuilder();
        for (String m : messages) {
            this.messages.append("\n\t");
            this.messages.append(m);
        }
        for (String m : errorMessages) {
            this.messages.append("\n\t");
            this.messages.append(m);
        }
    }

    /**
     * Builds a zero-score result with no passes, keeping the method's full point value and its
     * test count as the denominators.
     */
    public static TestResult emptyResult(MethodData methodData, String[] errors) {
        return new TestResult(methodData.getMethodName(), 0, methodData.getPoints(), 0,
                methodData.getTestCases().length, new String[0], errors);
    }

    /**
     * Only the score is zeroed; possible points and test counts stay as they were.
     */
    public void clearScore() {
        this.score = 0.0;
    }

    @Override
    public String toString() {
        // With no messages the text ends right after the score, as in "name: 0.0/5.0".
        return this.methodName + ": " + this.score + "/" + this.possible +
                (messages.length() == 0 ? "" : messages);
    }

    public String getMessages() {
        return this.messages.toString();
    }

    public double getScore() {
        return score;
    }

    public double getPossible() {
        return possible;
    }

    public int getTestsPassed() {
        return testsPassed;
    }

    public int getTestsTotal() {
        return testsTotal;
    }

    public String getMethodName() {
        return methodName;
    }
}
