/**
 * Keeps up to 32 flags in one int field, and every method reads or changes it through a one-bit
 * mask. The counts scan all 32 positions.
 */
public class BitVector {
    private int bits;

    public void set(int bit) {
        bits |= 1 << bit;
    }

    public void clear(int bit) {
        bits &= ~(1 << bit);
    }

    public void toggle(int bit) {
        bits ^= 1 << bit;
    }

    public boolean isSet(int bit) {
        // The bit < 32 test makes bit 32 read as clear, since Java masks the shift count and 1 <<
        // 32 would test bit 0.
        return bit < 32 && (bits & 1 << bit) != 0;
    }

    public boolean isClear(int bit) {
        return !isSet(bit);
    }

    public int onesCount() {
        int count = 0;
        for (int i = 0; i < 32; i++) {
            if ((bits & 1 << i) != 0) {
                count++;
            }
        }
        return count;
    }

    public int zerosCount() {
        return 32 - onesCount();
    }

    public int size() {
        // Gives the highest set bit plus one, and ORing in 1 makes an empty vector report 1; bits
        // 0b100 gives 3.
        return 32 - Integer.numberOfLeadingZeros(bits | 1);
    }
}
