package tai.mengzhu.circle.store;

import java.security.SecureRandom;

public class FormatUtils {
    /**
     * Character sets by type: 0 letters and digits, 1 digits, 2 letters.
     */
    private static final String[] CHARS = {
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789",
            "0123456789",
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"};
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A random string of the given length from the characters of the given type.
     */
    public static String randomString(int type, int length) {
        String chars = CHARS[type];
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return builder.toString();
    }
}
