/*
 * Decrypts a string made of a fixed eight-character prefix followed by Base64 RSA ciphertext. The
 * key's modulus and private exponent are stored as Base64 text in the app's assets. Each failure
 * returns an empty string instead of throwing.
 */
package device.apps.wedgeprofiler.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Base64;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.RSAPrivateKeySpec;

import javax.crypto.Cipher;

public class Decrypt {

    final private static String magic = "PMSQR001";

    public static String decrypt(Context context, String text) {

        // Input no longer than the prefix holds no ciphertext, e.g. a text of exactly eight
        // characters returns "".
        if (text == null || text.length() <= magic.length()) {
            return "";
        }

        if (!magic.equals(text.substring(0, magic.length()))) {
            return "";
        }

        try {
            String key = getPrivateKey(context, "private_key");
            String mod = getPrivateKey(context, "private_key_module");
            text = text.substring(magic.length());

            // trim also strips the zero characters that fill the rest of the 1024-byte read
            // buffer.
            byte[] modKeyBytes = Base64.decode(mod.trim(), Base64.DEFAULT);
            byte[] decPrivKeyByte = Base64.decode(key.trim(), Base64.DEFAULT);

            // Signum 1 reads the bytes as an unsigned magnitude, so a leading high bit cannot make
            // the value negative.
            final BigInteger modulus = new BigInteger(1, modKeyBytes);
            final BigInteger privateExponent = new BigInteger(1, decPrivKeyByte);

            KeyFactory fact = KeyFactory.getInstance("RSA");
            RSAPrivateKeySpec keySpec = new RSAPrivateKeySpec(modulus, privateExponent);
            PrivateKey priv = fact.generatePrivate(keySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, priv);
            byte[] dec = Base64.decode(text, Base64.DEFAULT);
            return new String(cipher.doFinal(dec));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads at most 1024 bytes with a single read call; an empty or unreadable asset yields "".
     */
    private static String getPrivateKey(Context context, String keyName) {
        AssetManager am = context.getAssets();
        byte[] buf = new byte[1024];
        String key = "";
        try {
            InputStream istr = am.open(keyName);
            int size = istr.read(buf);
            if (size > 0) {
                key = new String(buf);
            }
            istr.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }
}
