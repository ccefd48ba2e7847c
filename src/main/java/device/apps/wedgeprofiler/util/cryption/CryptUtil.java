/*
 * Recognises scanned text that starts with the magic prefix and passes the rest to RSACrypt for
 * decryption. checkDecryption tests only the prefix and the length. getDecryptionResult does the
 * decryption and returns null when the prefix is absent.
 */
package device.apps.wedgeprofiler.util.cryption;

import android.app.Activity;

public class CryptUtil {
    public static final String DECRYPT_MAGIC_NUMBER = "PMSQR001";
    public static final int DECRYPT_TOTAL_MIN_SIZE = 52;

    public static String getDecryptionResult(final Activity activity, String str) {
        RSACrypt c = new RSACrypt(activity);
        String magic_number = getMagicNumber(str);

        if (magic_number != null) {
            // The prefix check ignores case, and only the text after the prefix's eight characters
            // is decrypted.
            if (magic_number.equalsIgnoreCase(DECRYPT_MAGIC_NUMBER)) {
                return c.getDecryptedResultFromString(str.substring(magic_number.length()));
            }
        }

        return null;
    }

    private static String getMagicNumber(String decodeResultStr) {
        if (decodeResultStr.length() < DECRYPT_MAGIC_NUMBER.length()) {
            return null;
        }
        return decodeResultStr.substring(0, DECRYPT_MAGIC_NUMBER.length());
    }

    public static boolean checkDecryption(String s) {
        if (getMagicNumber(s) == null) {
            return false;
        }

        if (!getMagicNumber(s).equalsIgnoreCase(DECRYPT_MAGIC_NUMBER)) {
            return false;
        }

        // The length minimum counts the prefix as well.
        if (s.length() < DECRYPT_TOTAL_MIN_SIZE) {
            return false;
        }

        return true;
    }
}
