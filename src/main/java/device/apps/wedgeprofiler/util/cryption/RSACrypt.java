package device.apps.wedgeprofiler.util.cryption;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.Base64;

import device.apps.wedgeprofiler.util.DLog;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSACrypt {

    private final String FILE_NAME_PRIVATE_KEY = "private_key";

    private final int MAX_SIZE_ENCRYPTED_DATA = 1218;

    private Activity activity = null;

    private Cipher cipher = null;

    /**
     * Constructor of this class
     *
     * @param activity
     *            current activity
     */
    public RSACrypt(Activity activity) {
        this.activity = activity;
        createCipher();
    }

    /**
     * Open and retrieve the private key from asset folder, call Cipher.getInstance() to create the
     * Cipher and then call Cipher.init() to prepare the private key for further decryption.
     *
     * @return True if the instantiation succeeds.
     */
    private boolean createCipher() {
        AssetManager assetManager = activity.getAssets();

        try {
            PrivateKey key = PrivateKeyReader.getPrivateKey(assetManager.open(FILE_NAME_PRIVATE_KEY));
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");
            cipher.init(Cipher.DECRYPT_MODE, key);
        } catch (IOException e) {
            e.printStackTrace();
            DLog.logd("IOException >> open() " + FILE_NAME_PRIVATE_KEY);
            return false;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            DLog.logd("NoSuchAlgorithmException >> Cipher.getInstance()");
            return false;
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            DLog.logd("NoSuchPaddingException >> Cipher.getInstance()");
            return false;
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
            DLog.logd("NoSuchProviderException >> Cipher.getInstance()");
            return false;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            DLog.logd("InvalidKeyException >> Cipher.init()");
            return false;
        }

        return true;
    }

    /**
     * Decrypt the incoming data (RawRB + EncodedData)
     *
     * The approach is split the input String into RawRB and EncodedData. RawRB is decrypted by RSA
     * then used to decode EncodedData.
     *
     * @param str_input Input String: RawRB + EncodedData
     * @return Decoded Data
     */
    public String getDecryptedResultFromString(String str_input) {

        // the first 44 characters hold the Base64 encoded, RSA encrypted random block
        if ((str_input != null) && (!str_input.isEmpty()) && (str_input.length() >= 44))
        {
            String str_encrypted_rb = str_input.substring(0, 44);

            String str_raw_rb = decrypt(str_encrypted_rb);
            DLog.logd("RB.length= "+ str_raw_rb.length());

            String str_encoded_msg = str_input.substring(44);

            return decodeLeftShiftedAscii(str_raw_rb, str_encoded_msg);

        }

        return null;
    }

    /**
     * Decrypt the incoming data (RawRB + EncodedData)
     *
     * The approach is split the input byte array into RawRB and EncodedData. RawRB is decrypted by RSA
     * then used to decode EncodedData.
     *
     * @param str_input Input String: RawRB + EncodedData
     * @return Decoded Data
     */
    public String getDecryptedResultFromByteArray (String str_input) {

        byte[] b_input = str_input.getBytes();

        byte[] b_encrypted_rb = new byte[44];
        byte[] b_encoded_msg = new byte[b_input.length - 44];

        System.arraycopy(b_input, 0, b_encrypted_rb, 0, 44);
        System.arraycopy(b_input, 44,
                b_encoded_msg, 0, b_encoded_msg.length);

        byte[] b_raw_rb = decrypt(b_encrypted_rb);
        DLog.logd("RB.length= " + b_raw_rb.length);

        return decodeLeftShiftedAscii(new String(b_raw_rb), new String(b_encoded_msg));
    }

    private String decrypt(final String str_encrypted) {
        String str = null;
        byte[] b_encoded = Base64.decode(str_encrypted, Base64.DEFAULT);
        byte[] b;

        try {
            b = cipher.doFinal(b_encoded);
            str = new String(b);
        } catch (IllegalBlockSizeException e) {
            DLog.logd("IllegalBlockSizeException >> cipher.doFinal()");
        } catch (BadPaddingException e) {
            DLog.logd("BadPaddingException >> cipher.doFinal()");
        }

        return str;
    }

    private byte[] decrypt(final byte[] b_encrypted) {
        try {
            return cipher.doFinal(Base64.decode(b_encrypted, Base64.DEFAULT));
        } catch (IllegalBlockSizeException e) {
            DLog.logd("IllegalBlockSizeException >> cipher.doFinal()");
        } catch (BadPaddingException e) {
            DLog.logd("BadPaddingException >> cipher.doFinal()");
        }

        return null;
    }

    private String decodeLeftShiftedAscii(String str_raw_rb, String str_encoded) {
        String str_output = "";
        int idx_rb = 0;

        for (int i = 0; i < str_encoded.length(); i++) {
            int shift = str_raw_rb.codePointAt(idx_rb) - 32;

            // the random block cycles over its first 21 characters
            idx_rb++;
            idx_rb  %= 21;

            int temp = str_encoded.codePointAt(i) - shift;
            if (temp < 0) {
                str_output += Character.toString((char) (str_encoded.codePointAt(i) + 127 - shift));
            } else {
                str_output += Character.toString((char) temp);
            }
        }

        return str_output;
    }
}
