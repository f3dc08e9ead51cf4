/*
 * Standard Base64 with '=' padding. encode maps each three bytes to four ALPHABET characters and
 * adds a space after every fifteenth group. decode skips whitespace between groups and writes the
 * decoded bytes to a stream, using decodeMap as the inverse of ALPHABET.
 */
package app.codec;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

public class Base64 {

    public static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public static HashMap<Character, Integer> decodeMap = new HashMap<Character, Integer>();

    static {
        for (int i = 0; i < 64; i++) {
            decodeMap.put(ALPHABET[i], i);
        }
    }

    /**
     * Padding maps to 0 so a padded group still decodes arithmetically; any other character
     * outside ALPHABET throws RuntimeException.
     */
    public static int decodeChar(char c) {

        if (decodeMap.containsKey(Character.valueOf(c))) {
            return decodeMap.get(Character.valueOf(c)).intValue();
        }

        if (c == '=') {
            return 0;
        }

        throw new RuntimeException("code: " + c);
    }

    /**
     * A group's four characters must be contiguous, since whitespace is skipped only before a
     * group; input that ends mid-group throws StringIndexOutOfBoundsException.
     */
    public static void decode(String base64Encoded, OutputStream output)
            throws IOException {
        int i = 0;

        int len = base64Encoded.length();
        while (true) {
            // Advance over whitespace
            while (i < len && base64Encoded.charAt(i) <= ' ')i++; //去掉ASC码小于等于' '的字符，包括空格

            // Are we at the end of the input?
            if (i == len)break;

            // Get the next four characters, which (when decoded) give
            // us three output bytes.
            int twoChars = (decodeChar(base64Encoded.charAt(i++)) << 18) + (decodeChar(base64Encoded.charAt(i++)) << 12);
            int threeChars = twoChars + (decodeChar(base64Encoded.charAt(i++)) << 6);
            int fourChars = threeChars + (decodeChar(base64Encoded.charAt(i++)));
            // Add the bytes to the output buffer

            output.write((threeChars >> 16) & 0xff);
            // Both padding checks leave the whole loop, so any text after a padded group is
            // ignored.
            if (base64Encoded.charAt(i - 2) == '=')     //第三个字符为'='时，不处理第二个和第三个字节
                break;

            // For "TWE=" the sum is 0x4D6100: 0x4D was written above, 0x61 is written here, and
            // the final '=' stops before a third byte.
            output.write((threeChars >> 8) & 0xff);
            if (base64Encoded.charAt(i - 1) == '=') //第四个字符为'='时，不处理第三个字节
                break;

            output.write(fourChars & 0xff);
        }
    }

    /**
     * Empty input yields an empty string. A trailing space appears when the last full group is a
     * fifteenth one, for example with exactly 45 bytes.
     */
    public static String encode(byte[] input) {    //input为输入字节数组
        int len = input.length;
        int len0 = 0 + len;

        //out用于保存输出的字符
        StringBuffer out = new StringBuffer(input.length * 3 / 2);

        int i = 0;
        int count = 0;
        while (i <= len0 - 3) {    //每取三个字节进行一次循环，能取三个字节的都循环进去
            int bits = (input[i++] & 0xff) << 16

                            | (input[i++] & 0xff) << 8//赋值后i++进行下一个字节
                            | (input[i++] & 0xff);

            out.append(ALPHABET[(bits >> 18) & 0x3f]);
            out.append(ALPHABET[(bits >> 12) & 0x3f]);
            out.append(ALPHABET[(bits >> 6) & 0x3f]);
            out.append(ALPHABET[bits & 0x3f]);

            //每输出15组字符后追加一个空格
            if (count >= 14) {
                out.append(" ");
                count = 0;
            } else {
                count++;
            }
        }
        //如果剩下两个字节，则走下面这步
        if (i == len0 - 2) {
            // With two leftover bytes 0x4D and 0x61, the indices are 19, 22 and 4, encoded as
            // "TWE=".
            int bits = (input[i++] & 0xff) << 16
                            | (input[i++] & 0xff) << 8;

            out.append(ALPHABET[(bits >> 18) & 0x3f]);
            out.append(ALPHABET[(bits >> 12) & 0x3f]);
            out.append(ALPHABET[(bits >> 6) & 0x3f]);
            out.append("=");
        } else if (i == len0 - 1) {
            // A single leftover byte fills two characters; its low two bits lead the second one,
            // followed by zero bits.
            int bits = (input[i++] & 0xff) << 16;
            out.append(ALPHABET[(bits >> 18) & 0x3f]);
            out.append(ALPHABET[(bits >> 12) & 0x3f]);
            out.append("==");
        }
        return out.toString();
    }


}
