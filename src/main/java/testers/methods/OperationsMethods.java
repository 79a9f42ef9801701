/*
 * Declares grading data for seven bit-manipulation methods, each worth 5 points. Every method
 * except xnor shares one restriction list. The multiple-of tests include zero and a negative
 * value, both expected true, and 67108896 = 2^26 + 32, which is not a multiple of 64.
 */
package testers.methods;

import interpreter.Restriction;

import testers.MethodData;
import testers.ReturnValueCase;
import testers.TestCase;

public class OperationsMethods {

    /**
     * Shared by every method in the table except xnor.
     */
    private static final Restriction[] bitwiseRestrictions = {
        Restriction.Logical, Restriction.Bitwise
    };

    /**
     * Lists AND, NOT and OR one by one in place of the single Bitwise entry the other list has.
     */
    private static final Restriction[] xnorRestrictions = {
        Restriction.Logical, Restriction.AND, Restriction.NOT, Restriction.OR
    };

    /**
     * The numbers fit the first value being the expected result. getNibble at index 0 of 422212995
     * = 16 × 26388312 + 3 gives 3. setShort placing 65535 at index 1 of 0 gives 65535 × 65536,
     * which as an int is -65536. pack joins 190, 61386 and 254 as top byte, middle 16 bits and low
     * byte: 190 × 2^24 + 61386 × 2^8 + 254 wraps to -1091581186. bitRange of 22161 from bit 0 for
     * 8 bits is 22161 mod 256 = 145. xnor of 858993459 and 1431655765 is the complement of their
     * xor, giving -1717986919.
     */
    private static final MethodData[] methods = {
        new MethodData("getNibble", 5, bitwiseRestrictions, new TestCase[] {
            new ReturnValueCase(3, 422212995, 0),
            new ReturnValueCase(10, -559874102, 0),
            new ReturnValueCase(0, 0, 1),
            new ReturnValueCase(14, -1091577122, 5),
            new ReturnValueCase(0, -267578828, 6),
            new ReturnValueCase(12, -889275714, 7)
        }),
        new MethodData("setShort", 5, bitwiseRestrictions, new TestCase[] {
            new ReturnValueCase(305419896, 305397760, 22136, 0),
            new ReturnValueCase(-559038737, -559022902, 48879, 0),
            new ReturnValueCase(-267578828, 1450709556, 61453, 1),
            new ReturnValueCase(-65536, 0, 65535, 1),
        }),
        new MethodData("pack", 5, bitwiseRestrictions, new TestCase[] {
            new ReturnValueCase(-1091581186, 190, 61386, 254),
            new ReturnValueCase(4521879, 0, 17663, 151),
            new ReturnValueCase(-1989720797, 137, 26437, 35),
            new ReturnValueCase(-1108361213, 189, 61376, 3),
            new ReturnValueCase(-558919293, 222, 44945, 131)
        }),
        new MethodData("bitRange", 5, bitwiseRestrictions, new TestCase[] {
            new ReturnValueCase(Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 31),
            new ReturnValueCase(409, -858993460, 15, 9),
            new ReturnValueCase(145, 22161, 0, 8),
            new ReturnValueCase(118, 4552329, 8, 8),
        }),
        new MethodData("xnor", 5, xnorRestrictions, new TestCase[] {
            new ReturnValueCase(0, -16711936, 16711935),
            new ReturnValueCase(1789848230, 305419896, -2023406815),
            new ReturnValueCase(-72422484, -1161901314, -1091576147),
            new ReturnValueCase(-1717986919, 858993459, 1431655765),
        }),
        new MethodData("multipleOf2", 5, bitwiseRestrictions, new TestCase[] {
            new ReturnValueCase(false, 1),
            new ReturnValueCase(false, 305415969),
            new ReturnValueCase(false, 67108867),
            new ReturnValueCase(true, 8),
            new ReturnValueCase(false, 29699),
            new ReturnValueCase(true, 518),
            new ReturnValueCase(true, -268435456),
            new ReturnValueCase(true, 0)
        }),
        new MethodData("multipleOf64", 5, bitwiseRestrictions, new TestCase[] {
            new ReturnValueCase(false, 1),
            new ReturnValueCase(false, 305415969),
            new ReturnValueCase(true, 67108992),
            new ReturnValueCase(false, 67108896),
            new ReturnValueCase(false, 1456),
            new ReturnValueCase(true, 29760),
            new ReturnValueCase(false, 1824),
            new ReturnValueCase(false, 592),
            new ReturnValueCase(true, -268435456),
            new ReturnValueCase(true, 0)
        })
    };

    /**
     * Returns the array itself rather than a copy, so every caller shares the same instance.
     */
    public static MethodData[] getMethods() {
        return methods;
    }
}
