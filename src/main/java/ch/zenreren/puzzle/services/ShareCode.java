package ch.zenreren.puzzle.services;

import android.text.TextUtils;

import java.math.BigInteger;
import java.text.ParseException;
import java.util.Stack;

/**
 * Encodes a bit stream as base-56 text. The first character is the version minus one, then the
 * data digits come least significant first, then two digits give the bit count (low digit first).
 * Bytes sit on a stack with the least significant byte at the bottom. Only the top byte may be
 * partly filled, and it uses its low bits.
 */
public class ShareCode {
    private static final int                    BITS_PER_BYTE           = 8;
    private static final int                    BYTE_MASK               = 0xFF;
    /**
     * 56 symbols, so the two count digits can express a bit count of at most 56*56-1 = 3135.
     */
    private static final int                    MAX_CHARACTERS_FOR_ENCODING = 28*2;

    private final Stack<Byte>   mValue = new Stack<>();
    private final int                           mVersion;

    private int                                 mBits = 0;

    public ShareCode(int version) {
        mVersion = version;
    }

    protected static int decodeCharacter(String code, int index) throws ParseException {
        char character = code.charAt(index);
        if (character >= '0' && character <= '9') {
            return character - '0';
        } else if (character >= 'A' && character <= 'Z') {
            return 10 + character - 'A';
        } else if (character >= 'a' && character <= 'z') {
            return 33 + character - 'a';
        }
        throw new ParseException(String.format("Invalid character at position %d (%d). (Code: %s)", index, (int) character, code), 0);
    }

    /**
     * Emits only 0-9, A-W and a-w. Values outside 0..55 throw.
     */
    protected static char encodeCharacter(int value) {
        if (value < 10) {
            return (char) (value + '0');
        } else if (value < 33) {
            return (char) (value + 'A' - 10);
        } else if (value < MAX_CHARACTERS_FOR_ENCODING) {
            return (char) (value + 'a' - 33);
        }
        throw new IllegalArgumentException("Value " + value + " cannot be url encoded");
    }

    /**
     * Null or empty input throws NullPointerException, not ParseException. Fewer than three
     * characters (version plus two count digits) throws ParseException.
     */
    public static ShareCode parseCode(String code) throws ParseException {
        if (TextUtils.isEmpty(code)) {
            throw new NullPointerException("Code might not be null or empty");
        } else if (code.length() < 3) {
            throw new ParseException(String.format("Invalid code length (current = %d, expected >= 3, code = %s)", code.length(), code), code.length());
        }
        ShareCode shareCode = new ShareCode(decodeCharacter(code, 0) + 1);
        BigInteger sum = BigInteger.valueOf(0);

        // Parse number of bits that are relevant
        int bits = decodeCharacter(code, code.length() - 2) + decodeCharacter(code, code.length() - 1) * MAX_CHARACTERS_FOR_ENCODING;

        // The bit count comes from the last two characters, e.g. a trailing "A1" gives 10 + 1*56 =
        // 66 bits. A three-character code carries no data, so its count must be zero.
        if (code.length() == 3) {
            if (bits != 0) {
                throw new ParseException(String.format("Invalid remaining bits for code with zero content (current = %d, expected = 0, code = %s)", bits, code), code.length());
            }
            return shareCode;
        }

        // Parse the given data into a number
        BigInteger multiplier = BigInteger.valueOf(MAX_CHARACTERS_FOR_ENCODING);

        // Data digits are stored least significant first, so they are read from the end to fold
        // the most significant digit in first.
        for (int i = code.length() - 3; i >= 1; i--) {
            sum = sum.multiply(multiplier).add(BigInteger.valueOf(decodeCharacter(code, i)));
        }
        // toByteArray is big-endian and may add a leading sign byte, or be shorter than the data
        // when the high bytes are zero.
        byte[] data = sum.toByteArray();

        // Copy data to the share code
        int count = (int) Math.ceil(bits / 8.0);
        // Uses the same monitor as the synchronized instance methods.
        synchronized (shareCode) {
            // Keeps only the low ceil(bits/8) bytes and pushes the least significant first,
            // matching getCode. E.g. 12 bits keeps 2 bytes and drops any sign byte.
            for (int i = data.length - 1; i >= data.length - count && i >= 0; i--) {
                if (i >= 0) {
                    shareCode.mValue.push(data[i]);
                }
            }
            // Add missing byte
            while (count > data.length) {
                // Pads with zero bytes for leading zero bytes that toByteArray left out.
                shareCode.mValue.push(Byte.valueOf((byte) 0));
                count--;
            }
            shareCode.mBits = bits;
        }
        return shareCode;
    }

    public synchronized long getBits() {
        return mBits;
    }

    public synchronized String getCode() {
        // Version number
        StringBuilder result = new StringBuilder();
        // mVersion must lie within 1..56, otherwise encodeCharacter throws.
        result.append(encodeCharacter(mVersion - 1));

        if (mValue.size() > 0 && mBits > 0) {
            // Data
            // Copy the data to an array. Add a zero byte to size so the BigInteger does not interpret it as a negative number
            byte[] data = new byte[mValue.size() + 1];
            for (int i = 0; i < mValue.size(); i++) {
                // The bottom of the stack becomes the last, least significant array byte. Index 0
                // stays zero.
                data[mValue.size() - i] = mValue.get(i).byteValue();
            }
            BigInteger value = new BigInteger(data);

            // Calculate number of characters needed
            int size = (int) Math.ceil(mBits * Math.log(2) / Math.log(MAX_CHARACTERS_FOR_ENCODING));

            // Convert the data to a format that can be shared
            BigInteger divisor = BigInteger.valueOf(MAX_CHARACTERS_FOR_ENCODING);
            // size = ceil(mBits*ln2/ln56) digits, enough for any value below 2^mBits. E.g. 12 bits
            // need 3 digits, because 56^2 = 3136 < 4096.
            for (int i = 0; i < size; i++) {
                result.append(encodeCharacter(value.mod(divisor).intValue()));
                value = value.divide(divisor);
            }

            // Add number of bits
            result.append(encodeCharacter(mBits % MAX_CHARACTERS_FOR_ENCODING));
            // The count is written low digit first, e.g. 66 bits gives "A1".
            result.append(encodeCharacter(mBits / MAX_CHARACTERS_FOR_ENCODING % MAX_CHARACTERS_FOR_ENCODING));
        } else {
            // With no data the count digits are "00", which parseCode accepts as a three-character
            // code.
            result.append("00");
        }
        return result.toString();
    }

    /**
     * Returns bytes from the bottom of the stack up, least significant first, including a partly
     * filled last byte.
     */
    public synchronized byte[] getData() {
        byte[] result = new byte[mValue.size()];

        for (int i = 0; i < result.length; i++) {
            result[i] = mValue.get(i).byteValue();
        }
        return result;
    }

    public int getVersion() {
        return mVersion;
    }

    /**
     * Read bits from the data, from last to first
     */
    public synchronized int popValue(int size) {
        int result = 0;

        while (size > 0 && !mValue.empty()) {
            // Masked because bytes are signed. A full byte with its high bit set would otherwise
            // shift in ones.
            int value = mValue.peek() & BYTE_MASK;
            // The top byte holds mBits % 8 valid bits, or all 8 when that is zero.
            int remainingBitsInByte = mBits % BITS_PER_BYTE;
            if (remainingBitsInByte == 0) {
                remainingBitsInByte = BITS_PER_BYTE;
            }
            int bits = Math.min(remainingBitsInByte, size);
            // Takes the highest remaining bits of the top byte first, reversing pushValue. E.g.
            // pushValue(5,3) then pushValue(2,2) gives byte 21; popValue(2) returns 2 and leaves
            // 5, and popValue(3) then returns 5. Bits are consumed, and if the stack runs empty
            // only the bits read so far are returned.
            int shiftRight = remainingBitsInByte - bits;
            // Move bits from value to result
            result = (result << bits) + (value >> shiftRight);
            size -= bits;
            mBits -= bits;
            if (bits == remainingBitsInByte) {
                mValue.pop();
            } else {
                // Remove moved bits from value
                mValue.set(mValue.size() - 1, (byte) (value & ((1 << shiftRight) - 1)));
            }
        }
        return result;
    }

    /**
     * Add bits to the data, first to last
     */
    public synchronized void pushValue(int value, int size) {
        // Non-positive sizes add nothing. The total is capped at 56*56-1 bits.
        if (size <= 0) {
            return;
        } else if (mBits + size >= MAX_CHARACTERS_FOR_ENCODING * MAX_CHARACTERS_FOR_ENCODING) {
            throw new NumberFormatException(String.format("Cannot add more than %d bits, string code representation does not allow more (actual: %d)", MAX_CHARACTERS_FOR_ENCODING * MAX_CHARACTERS_FOR_ENCODING - 1, mBits + size));
        }
        // Ensure leading bits in value are set to zero
        value = value & ((1 << size) - 1);

        while (size > 0) {
            // return last byte if it is not fully filled, create a new zero if it is already full
            int remainingBits = mBits % BITS_PER_BYTE;
            // A partly filled top byte is taken off and refilled. New bits go above the bits
            // already there.
            byte finalByte = remainingBits > 0 ? mValue.pop().byteValue() : 0;

            // Add remaining bits from value to last byte and return it again
            mValue.push(Byte.valueOf((byte) (finalByte + (value << remainingBits))));
            // Drops the bits just stored; the (byte) cast above kept only the low 8 bits.
            value = value >> (BITS_PER_BYTE - remainingBits);
            // Used bits set
            mBits += Math.min(BITS_PER_BYTE - remainingBits, size);
            // Remaining value
            size -= (BITS_PER_BYTE - remainingBits);
        }
    }

    @Override
    public synchronized String toString() {
        StringBuilder builder = new StringBuilder();

        // Bytes print bottom first, as hex without zero padding.
        for (Byte b : mValue) {
            builder.append(Integer.toHexString(b & BYTE_MASK));
        }

        return "ShareCode{" +
                "mVersion=" + mVersion +
                ", mValue=" + builder +
                ", mDigits=" + mBits +
                '}';
    }
}
