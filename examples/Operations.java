/**
 * Static bit operations on ints that pick, replace, pack or test fields. Each shifts a mask to a
 * position computed from an index: nibble which times 4, short which times 16.
 */
public class Operations {

    public static int getNibble(int num, int which) {
        return num >> (which << 2) & 0xF;
    }

    public static int setShort(int num, int s, int which) {
        return num & ~(0xFFFF << (which << 4)) | s << (which << 4);
    }

    public static int pack(int b2, int s1, int b0) {
        return b2 << 24 | s1 << 8 | b0;
    }

    public static int bitRange(int num, int offset, int size) {
        // ~(-1 << size) has size low ones, so size 3 gives 0b111.
        return num >>> offset & ~(-1 << size);
    }

    public static int xnor(int num1, int num2) {
        return ~(num1 | num2) | num1 & num2;
    }

    public static boolean multipleOf2(int num) {
        return (num & 1) == 0;
    }

    public static boolean multipleOf64(int num) {
        return (num & 63) == 0;
    }
}
