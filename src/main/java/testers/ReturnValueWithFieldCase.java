/*
 * Runs each call on a fresh instance made through the no-argument constructor, with the named int
 * field set by reflection before the call; TestCase.run then invokes the method on it. describe
 * adds the field's starting value to the failure text, and field is shared with FieldValueCase to
 * read the field back.
 */
package testers;

import java.lang.reflect.Field;

/**
 * Calls the method on a new instance whose int field is first set; passes when it returns the
 * expected value.
 */
public class ReturnValueWithFieldCase extends TestCase {
    private final String field;
    private final int fieldValue;

    public ReturnValueWithFieldCase(String field, int fieldValue, Object expected, Object... args) {
        super(expected, args);
        this.field = field;
        this.fieldValue = fieldValue;
    }

    @Override
    protected Object target(Class<?> type) throws ReflectiveOperationException {
        var constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object target = constructor.newInstance();
        field(type).setInt(target, fieldValue);
        return target;
    }

    @Override
    protected String describe(String call) {
        return call + " with " + field + " = " + fieldValue;
    }

    protected Field field(Class<?> type) throws NoSuchFieldException {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        return f;
    }
}
