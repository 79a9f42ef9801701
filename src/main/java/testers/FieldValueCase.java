package testers;

/**
 * Calls the method on a new instance whose int field is first set; passes when the field then
 * holds the expected value.
 */
public class FieldValueCase extends ReturnValueWithFieldCase {

    public FieldValueCase(String field, int initial, int expected, Object... args) {
        super(field, initial, expected, args);
    }

    @Override
    protected Object outcome(Object target, Object returned) throws ReflectiveOperationException {
        return field(target.getClass()).getInt(target);
    }
}
