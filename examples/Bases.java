/**
 * Converts between number bases using only arithmetic and shifts. Binary, decimal and hex strings
 * are parsed into an int one digit at a time, an int is written out in octal, and a hex string
 * becomes its binary form by way of the hex parser.
 */
public class Bases {

    public static int binaryStringToInt(String binary) {
        int result = 0;
        for (int i = 0; i < binary.length(); i++) {
            result = result << 1 | binary.charAt(i) - '0';
        }
        return result;
    }

    public static int decimalStringToInt(String decimal) {
        int result = 0;
        for (int i = 0; i < decimal.length(); i++) {
            result = result * 10 + (decimal.charAt(i) - '0');
        }
        return result;
    }

    public static int hexStringToInt(String hex) {
        int result = 0;
        for (int i = 0; i < hex.length(); i++) {
            result = result << 4 | Character.digit(hex.charAt(i), 16);
        }
        return result;
    }

    public static String intToOctalString(int num) {
        String result = "";
        // The do-while runs once even for zero, so 0 gives "0". The unsigned shift lets a negative
        // number end too: -1 takes 11 rounds and gives 37777777777.
        do {
            result = (num & 7) + result;
            num >>>= 3;
        } while (num != 0);
        return result;
    }

    public static String hexStringToBinaryString(String hex) {
        int num = hexStringToInt(hex);
        String result = "";
        // The result is always 32 characters with leading zeros kept, so "A" gives 28 zeros
        // followed by 1010.
        for (int i = 31; i >= 0; i--) {
            result += num >>> i & 1;
        }
        return result;
    }
}
