/*
 * Declares the grading table for five base-conversion methods, each worth 5 points. Each
 * MethodData pairs a method name with a restriction list and its test cases, and getMethods hands
 * out the whole array.
 */
package testers.methods;

import interpreter.Restriction;

import testers.MethodData;
import testers.ReturnValueCase;
import testers.TestCase;

public class BasesMethods {

    /**
     * Base restriction list for the methods that read strings into ints; the next two lists repeat
     * it and add one more entry each.
     */
    private static final Restriction[] basePowerOfTwoRestrictions = {
        Restriction.Addition, Restriction.Subtraction, Restriction.Bitwise,
        Restriction.Logical, Restriction.Assignment, Restriction.Conditionals,
        Restriction.Iteration, Restriction.Casting,
        Restriction.MultipleLines, Restriction.AdditionWithNumBesides1,
        Restriction.LocalDeclaration
    };

    /**
     * Same entries as the list above plus Multiplication, used only for decimalStringToInt.
     */
    private static final Restriction[] baseTenRestrictions = {
        Restriction.Addition, Restriction.Subtraction, Restriction.Bitwise,
        Restriction.Logical, Restriction.Assignment, Restriction.Conditionals,
        Restriction.Iteration, Restriction.Casting,
        Restriction.MultipleLines, Restriction.AdditionWithNumBesides1,
        Restriction.LocalDeclaration, Restriction.Multiplication
    };

    /**
     * Same entries as the first list plus StringDeclaration, for the two methods whose cases
     * expect string results.
     */
    private static final Restriction[] baseStringOutRestrictions = {
        Restriction.Addition, Restriction.Subtraction, Restriction.Bitwise,
        Restriction.Logical, Restriction.Assignment, Restriction.Conditionals,
        Restriction.Iteration, Restriction.Casting,
        Restriction.MultipleLines, Restriction.AdditionWithNumBesides1,
        Restriction.LocalDeclaration, Restriction.StringDeclaration
    };

    /**
     * The paired values fit the first being the result and the rest the inputs: "11001" in base
     * two is 16+8+1 = 25, "479" in hex is 4×256+7×16+9 = 1145, and 6812 in octal is 15234. Edge
     * cases include zero, the leading zero in "046", Integer.MAX_VALUE, and a 31-digit binary
     * string worth 2^31 - 2. Hex-to-binary outputs are always 32 characters, four bits per hex
     * digit with leading zeros kept.
     */
    private static final MethodData[] methods = {
        new MethodData("binaryStringToInt", 5, basePowerOfTwoRestrictions, new TestCase[] {
            new ReturnValueCase(25, "11001"),
            new ReturnValueCase(59, "111011"),
            new ReturnValueCase(0, "0"),
            new ReturnValueCase(2147483646, "1111111111111111111111111111110"),
        }),
        new MethodData("decimalStringToInt", 5, baseTenRestrictions, new TestCase[] {
            new ReturnValueCase(0, "0"),
            new ReturnValueCase(15234, "15234"),
            new ReturnValueCase(46, "046"),
            new ReturnValueCase(Integer.MAX_VALUE, "2147483647"),
        }),
        new MethodData("hexStringToInt", 5, basePowerOfTwoRestrictions, new TestCase[] {
            new ReturnValueCase(0, "0"),
            new ReturnValueCase(1145, "479"),
            new ReturnValueCase(2146435058, "7FEFFFF2"),
            new ReturnValueCase(3016607, "2E079F"),
        }),
        new MethodData("intToOctalString", 5, baseStringOutRestrictions, new TestCase[] {
            new ReturnValueCase("15234", 6812),
            new ReturnValueCase("46", 38),
            new ReturnValueCase("14373263777", 1676503039)
        }),
        new MethodData("hexStringToBinaryString", 5, baseStringOutRestrictions, new TestCase[] {
            new ReturnValueCase("00000000000000000000000000000000", "00000000"),
            new ReturnValueCase("00000000000000000000000110001000", "00000188"),
            new ReturnValueCase("00010000001000010000101100111011", "10210B3B"),
            new ReturnValueCase("00111111111111101111111111111111", "3FFEFFFF")
        })
    };

    /**
     * Returns the array itself rather than a copy, so every caller shares the same instance.
     */
    public static MethodData[] getMethods() {
        return methods;
    }
}
