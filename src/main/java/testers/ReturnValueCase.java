package testers;

/**
 * Calls a static method; passes when it returns the expected value.
 */
public class ReturnValueCase extends TestCase {

    public ReturnValueCase(Object expected, Object... args) {
        super(expected, args);
    }

    @Override
    protected Object target(Class<?> type) {
        return null;
    }
}
