/*
 * Declares grading data for eight methods that act on an int field named bits, each worth 5
 * points. Set, clear, toggle, isSet and isClear use the shorter restriction list. The three
 * counting methods use the wider one.
 */
package testers.methods;

import interpreter.Restriction;

import testers.FieldValueCase;
import testers.MethodData;
import testers.ReturnValueWithFieldCase;
import testers.TestCase;

public class BitVectorMethods {

    /**
     * Short list used by the five single-bit methods.
     */
    private static final Restriction[] bitwiseRestrictions = {
        Restriction.Logical, Restriction.Bitwise,
        Restriction.LocalDeclaration
    };

    /**
     * Used by onesCount, zerosCount and size; beyond the short list it adds Addition, Subtraction,
     * Assignment, Iteration, Conditionals and MultipleLines.
     */
    private static final Restriction[] countingRestrictions = {
        Restriction.Addition, Restriction.Subtraction, Restriction.Logical,
        Restriction.Assignment, Restriction.Bitwise, Restriction.Iteration,
        Restriction.Conditionals, Restriction.MultipleLines, Restriction.LocalDeclaration
    };

    /**
     * FieldValueCase values fit field name, starting bits, expected bits and bit index: setting
     * bit 3 of 23 (10111) gives 31 (11111), and toggling bit 0 of -15 gives -16. isSet and isClear
     * reuse the same inputs with opposite answers. Their index-32 case expects false from isSet
     * although the value is odd. onesCount and zerosCount share inputs whose answers sum to 32,
     * such as 28 + 4 for -3841. size expects 1 for zero, 32 for a negative value, and 22 for
     * 3143017, which lies between 2^21 and 2^22.
     */
    private static final MethodData[] methods = {
        new MethodData("set", 5, bitwiseRestrictions, new TestCase[] {
            new FieldValueCase("bits", Integer.MAX_VALUE, -1, 31),
            new FieldValueCase("bits", 23, 31, 3),
            new FieldValueCase("bits", 65535, 1114111, 20),
            new FieldValueCase("bits", 4096, 4096, 12)
        }),
        new MethodData("clear", 5, bitwiseRestrictions, new TestCase[] {
            new FieldValueCase("bits", -1, Integer.MAX_VALUE, 31),
            new FieldValueCase("bits", 15, 7, 3),
            new FieldValueCase("bits", 131071, 65535, 16),
            new FieldValueCase("bits", 4096, 0, 12)
        }),
        new MethodData("toggle", 5, bitwiseRestrictions, new TestCase[] {
            new FieldValueCase("bits", -1412562945, -1412564993, 11),
            new FieldValueCase("bits", 734916607, -1412567041, 31),
            new FieldValueCase("bits", -15, -16, 0),
            new FieldValueCase("bits", -209, -241, 5)
        }),
        new MethodData("isSet", 5, bitwiseRestrictions, new TestCase[] {
            new ReturnValueWithFieldCase("bits", 1966773963, true, 12),
            new ReturnValueWithFieldCase("bits", -180709685, true, 1),
            new ReturnValueWithFieldCase("bits", 16843055, false, 12),
            new ReturnValueWithFieldCase("bits", -249359853, false, 32)
        }),
        new MethodData("isClear", 5, bitwiseRestrictions, new TestCase[] {
            new ReturnValueWithFieldCase("bits", 1966773963, false, 12),
            new ReturnValueWithFieldCase("bits", -180709685, false, 1),
            new ReturnValueWithFieldCase("bits", 16843055, true, 12),
            new ReturnValueWithFieldCase("bits", -249359853, true, 32)
        }),
        new MethodData("onesCount", 5, countingRestrictions, new TestCase[] {
            new ReturnValueWithFieldCase("bits", -3841, 28),
            new ReturnValueWithFieldCase("bits", 0, 0),
            new ReturnValueWithFieldCase("bits", -30600, 22),
            new ReturnValueWithFieldCase("bits", 1197818657, 13),
        }),
        new MethodData("zerosCount", 5, countingRestrictions, new TestCase[] {
            new ReturnValueWithFieldCase("bits", -3841, 4),
            new ReturnValueWithFieldCase("bits", 0, 32),
            new ReturnValueWithFieldCase("bits", -30600, 10),
            new ReturnValueWithFieldCase("bits", 1197818657, 19),
        }),
        new MethodData("size", 5, countingRestrictions, new TestCase[] {
            new ReturnValueWithFieldCase("bits", 0, 1),
            new ReturnValueWithFieldCase("bits", 3143017, 22),
            new ReturnValueWithFieldCase("bits", -16769039, 32),
            new ReturnValueWithFieldCase("bits", 1698334411, 31)
        })
    };

    /**
     * Returns the array itself rather than a copy, so every caller shares the same instance.
     */
    public static MethodData[] getMethods() {
        return methods;
    }
}
