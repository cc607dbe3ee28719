/*
 * Encrypts and decrypts bytes and strings with AES-GCM keys held in the Android Keystore, which
 * are looked up or created by name and cached in a static map. The byte methods produce and
 * consume one layout, a 12-byte IV followed by the ciphertext. The string methods wrap them with
 * UTF-8 and hex conversion, so a string from encrypt can be passed to decrypt with the same key
 * name. Failures such as a missing key, an API level below 23 or a failed cipher step are
 * swallowed and yield an empty array or empty string rather than an exception.
 */
package keystore;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;

import app.auth.KeyGenConfig;

import app.crypto2.HexUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import unnamed.Stubs;

public final class KeystoreCipher {
    /**
     * Maps key names to keys; a lookup that failed stores null, and because a null entry fails the
     * check in getOrCreateKey, the next call for that name tries again.
     */
    public static final HashMap keyCache = new HashMap<>();

    public static SecretKey getOrCreateKey(String keyName) {
        if (TextUtils.isEmpty(keyName)) {
            return null;
        }
        if (keyCache.get(keyName) == null) {
            SecretKey secret = null;
            try {
                KeyStore keystore = KeyStore.getInstance("AndroidKeyStore");
                keystore.load((KeyStore.LoadStoreParameter)null);
                Key key = keystore.getKey(keyName, (char[])null);

                // An existing secret key under the name is reused; otherwise a new AES key for GCM
                // without padding is generated in the Keystore under that name.
                if (key instanceof SecretKey) {
                    secret = (SecretKey)key;
                } else {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    Stubs.noop();
                    KeyGenParameterSpec.Builder paramBuilder = KeyGenSpecs.createBuilder(keyName).setBlockModes("GCM").setEncryptionPaddings("NoPadding");
                    keyGenerator.init(KeyGenConfig.configureKeySize(paramBuilder).build());
                    secret = keyGenerator.generateKey();
                }
            } catch (KeyStoreException ex) {
                ex.getMessage();
            } catch (IOException ex) {
                ex.getMessage();
            } catch (CertificateException ex) {
                ex.getMessage();
            } catch (NoSuchAlgorithmException ex) {
                ex.getMessage();
            } catch (UnrecoverableKeyException ex) {
                ex.getMessage();
            } catch (InvalidAlgorithmParameterException ex) {
                ex.getMessage();
            } catch (NoSuchProviderException ex) {
                ex.getMessage();
            } catch (Exception ex) {
                ex.getMessage();
            }

            keyCache.put(keyName, secret);
        }

        return (SecretKey)keyCache.get(keyName);
    }

    public static String decrypt(String keyName, String hexValue) {
        String result = "";
        if (!TextUtils.isEmpty(keyName) && !TextUtils.isEmpty(hexValue)) {
            try {
                // The hex text is turned into bytes and decrypted; a failed decryption gives an
                // empty array and so an empty string.
                result = new String(decryptBytes(keyName, HexUtil.fromHex(hexValue)), "UTF-8");
                return result;
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
                return "";
            }
        } else {
            return "";
        }
    }

    public static byte[] decryptBytes(String keyName, byte[] dataBytes) {
        if (TextUtils.isEmpty(keyName)) {
            return new byte[0];
        } else if (Build.VERSION.SDK_INT < 23) {
            return new byte[0];
        } else if (dataBytes.length <= 12) {
            return new byte[0];
        } else {
            SecretKey key = getOrCreateKey(keyName);
            byte[] resultBytes = new byte[0];
            if (key != null && Build.VERSION.SDK_INT >= 23 && dataBytes.length > 12) {
                // the first 12 bytes hold the GCM IV
                byte[] iv = Arrays.copyOf(dataBytes, 12);

                try {
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // Mode 2 is Cipher.DECRYPT_MODE, using a 128-bit GCM tag length and the IV
                    // read from the front of the input.
                    cipher.init(2, key, new GCMParameterSpec(128, iv));
                    // Decrypts everything after the IV; a tag mismatch or other failure is
                    // swallowed and leaves the empty array.
                    resultBytes = cipher.doFinal(dataBytes, 12, dataBytes.length - 12);
                } catch (NoSuchAlgorithmException e) {
                    e.getMessage();
                } catch (NoSuchPaddingException e) {
                    e.getMessage();
                } catch (InvalidKeyException e) {
                    e.getMessage();
                } catch (InvalidAlgorithmParameterException e) {
                    e.getMessage();
                } catch (IllegalBlockSizeException e) {
                    e.getMessage();
                } catch (BadPaddingException e) {
                    e.getMessage();
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            return resultBytes;
        }
    }

    public static String encrypt(String keyName, String plainText) {
        String result = "";
        if (!TextUtils.isEmpty(keyName) && !TextUtils.isEmpty(plainText)) {
            try {
                // The UTF-8 bytes are encrypted and the IV plus ciphertext is returned as hex, the
                // form decrypt expects.
                result = HexUtil.toHex(encryptBytes(keyName, plainText.getBytes("UTF-8")));
                return result;
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
                return "";
            }
        } else {
            return "";
        }
    }

    public static byte[] encryptBytes(String keyName, byte[] plainBytes) {
        byte[] resultBytes = new byte[0];
        // Unlike decryptBytes, a null array returns empty here, and an empty array is still passed
        // to the cipher.
        if (!TextUtils.isEmpty(keyName) && plainBytes != null) {
            if (Build.VERSION.SDK_INT < 23) {
                return new byte[0];
            } else {
                SecretKey key = getOrCreateKey(keyName);
                if (key != null && Build.VERSION.SDK_INT >= 23) {
                    try {
                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                        // Mode 1 is Cipher.ENCRYPT_MODE with no IV supplied, so the cipher picks
                        // one, which is read back after doFinal and stored in front of the output.
                        cipher.init(1, key);
                        byte[] encryptedBytes = cipher.doFinal(plainBytes);
                        byte[] iv = cipher.getIV();
                        // output is the IV followed by the ciphertext
                        if (iv != null && iv.length == 12) {
                            resultBytes = new byte[iv.length + encryptedBytes.length];
                            System.arraycopy(iv, 0, resultBytes, 0, iv.length);
                            System.arraycopy(encryptedBytes, 0, resultBytes, iv.length, encryptedBytes.length);
                        }
                    } catch (NoSuchAlgorithmException e) {
                        e.getMessage();
                    } catch (NoSuchPaddingException e) {
                        e.getMessage();
                    } catch (BadPaddingException e) {
                        e.getMessage();
                    } catch (IllegalBlockSizeException e) {
                        e.getMessage();
                    } catch (InvalidKeyException e) {
                        e.getMessage();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }

                return resultBytes;
            }
        } else {
            return resultBytes;
        }
    }
}
