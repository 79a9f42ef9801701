package testers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * One call of a graded method with its arguments and the value it must give.
 */
public abstract class TestCase {
    private final Object expected;
    private final Object[] args;

    protected TestCase(Object expected, Object[] args) {
        this.expected = expected;
        this.args = args;
    }

    /**
     * The object the method is called on, or null for a static method.
     */
    protected abstract Object target(Class<?> type) throws ReflectiveOperationException;

    /**
     * What is compared with the expected value once the call has returned.
     */
    protected Object outcome(Object target, Object returned) throws ReflectiveOperationException {
        return returned;
    }

    protected String describe(String call) {
        return call;
    }

    /**
     * Runs the case; null when it passed, else the call, what it gave and what was expected.
     */
    public String run(Method method) {
        String call = describe(method.getName() + Arrays.stream(args).map(TestCase::show)
                .collect(Collectors.joining(", ", "(", ")")));
        String got;
        try {
            Object target = target(method.getDeclaringClass());
            Object actual = outcome(target, method.invoke(target, args));
            if (expected.equals(actual)) {
                return null;
            }
            got = "gave " + show(actual);
        } catch (InvocationTargetException e) {
            got = "threw " + e.getCause();
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            got = "could not be run: " + e;
        }
        return call + " " + got + ", expected " + show(expected);
    }

    private static String show(Object value) {
        return value instanceof String ? '"' + (String) value + '"' : String.valueOf(value);
    }
}
