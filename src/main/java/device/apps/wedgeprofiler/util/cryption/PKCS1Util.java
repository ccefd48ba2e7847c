/*
 * Decodes a raw RSA private key in PKCS#1 DER form with Bouncy Castle ASN.1 classes, so that a JCA
 * KeyFactory can load it.
 */
package device.apps.wedgeprofiler.util.cryption;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.pkcs.RSAPrivateKey;

import java.io.IOException;
import java.security.spec.KeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;

public class PKCS1Util {

    /**
     * Turns a PKCS#1 DER RSAPrivateKey into a spec that KeyFactory("RSA") accepts. Malformed input
     * throws IOException.
     */
    public static KeySpec decodePKCS1(byte[] keyBytes) throws IOException {
        try {
            RSAPrivateKey key = RSAPrivateKey.getInstance(ASN1Primitive.fromByteArray(keyBytes));
            // All eight CRT values come from the parsed structure, in the order
            // RSAPrivateCrtKeySpec's constructor takes them.
            return new RSAPrivateCrtKeySpec(key.getModulus(), key.getPublicExponent(),
                    key.getPrivateExponent(), key.getPrime1(), key.getPrime2(),
                    key.getExponent1(), key.getExponent2(), key.getCoefficient());
        } catch (IllegalArgumentException | ClassCastException e) {
            // Structure errors raised as unchecked exceptions are rewrapped, so callers see only
            // IOException, the same type fromByteArray throws for unreadable bytes.
            throw new IOException("not a PKCS#1 RSA private key", e);
        }
    }
}
