/*
 * Uses an AES key from a key store as a Tink Aead. The constructor fails unless the alias resolves
 * to a key. encrypt prefixes the cipher's own IV to its output. decrypt splits that IV off before
 * doFinal checks the tag and associated data.
 */
package unnamed;

import com.google.crypto.tink.Aead;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

// AES-GCM with the key store's key: ciphertext is the 12-byte IV followed by the sealed data and 16-byte tag.
public final class KeystoreAead implements Aead {
    public final SecretKey key;

    public KeystoreAead(String alias, KeyStore keyStore) throws GeneralSecurityException {
        // A missing alias makes getKey return null, which is rejected below.
        key = (SecretKey) keyStore.getKey(alias, null);
        if (key == null) {
            throw new InvalidKeyException("Keystore cannot load the key with ID: " + alias);
        }
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // The key store chooses the IV: a randomized-encryption key refuses one from the caller.
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] iv = cipher.getIV();
        cipher.updateAAD(associatedData);
        // In encrypt mode getOutputSize counts the data plus the 16-byte tag, so a 5-byte
        // plaintext gives 12 + 5 + 16 = 33 bytes.
        byte[] out = new byte[12 + cipher.getOutputSize(plaintext.length)];
        System.arraycopy(iv, 0, out, 0, 12);
        cipher.doFinal(plaintext, 0, plaintext.length, out, 12);
        return out;
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        if (ciphertext.length < 12 + 16) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, ciphertext, 0, 12));
        cipher.updateAAD(associatedData);
        // A wrong key, IV, tag or associated data makes doFinal throw AEADBadTagException.
        return cipher.doFinal(ciphertext, 12, ciphertext.length - 12);
    }
}
