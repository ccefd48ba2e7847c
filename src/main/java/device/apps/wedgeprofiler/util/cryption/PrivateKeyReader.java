/*
 * Builds an RSA private key from a stream of Base64 text holding a PKCS#1 key. The stream is read
 * fully into a string and Base64-decoded. PKCS1Util.decodePKCS1 turns the bytes into a key spec,
 * which an RSA KeyFactory converts to the key. Each failure is logged and returns null.
 */
package device.apps.wedgeprofiler.util.cryption;

import android.util.Base64;

import device.apps.wedgeprofiler.util.DLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;

public class PrivateKeyReader {

    static final private int BITS_PRIVATE_KEY = 256;
    /**
     * 256 / 8 = 32, used only as the chunk size for reading the stream.
     */
    static final private int SIZE_PRIVATE_KEY = BITS_PRIVATE_KEY / 8;

    public static PrivateKey getPrivateKey(InputStream in) {
        String str_key = convertStreamToByteArray(in);

        DLog.logd("keyStr.length= " + (str_key == null ? 0 : str_key.length()));

        byte[] key = Base64.decode(str_key, Base64.DEFAULT);

        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            PrivateKey pKey = factory.generatePrivate(PKCS1Util.decodePKCS1(key));
            return pKey;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            DLog.loge("NoSuchAlgorithmException >> KeyFactory.getInstance()");
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
            DLog.loge("InvalidKeySpecException >> KeyFactory.generatePrivate()");
        } catch (IOException e) {
            e.printStackTrace();
            DLog.loge("IOException >> PKCS1Util.decodePKCS1()");
        }

        return null;
    }

    private static String convertStreamToByteArray(InputStream in) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[SIZE_PRIVATE_KEY];
        int tot_size = 0;
        int size = 0;
        try {
            // Reads to the end of the stream in chunks of up to 32 bytes and appends only the
            // bytes each read returned, so a short final chunk adds no stale data.
            while ((size = in.read(buf, 0, SIZE_PRIVATE_KEY)) != -1) {
                outputStream.write(buf, 0, size);
                tot_size += size;
            }

            DLog.logd(String.format("%d bytes read from stream", tot_size));

            outputStream.flush();
            // The bytes become text in the platform default charset, which decodes the ASCII of
            // Base64 as is.
            return outputStream.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
