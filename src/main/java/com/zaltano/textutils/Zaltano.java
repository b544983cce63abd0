/*
 * Guards startup with two checks. initZaltano keeps the application context weakly. isPkg
 * DES-encrypts the package name, keyed by that same name, and compares the Base64 text to
 * AIRDROID. baseByteUtil compares now against a fixed day. Either failure throws RuntimeException.
 * isPkg reads contextWeakReference, so initZaltano must set it first.
 */
package com.zaltano.textutils;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Zaltano {

    // Expected DES-encrypted package name
    private static final String AIRDROID = "HtiMTgrdxOYVBKk3xeVau2B52lAb2crS";

    private static final int D_YAWM = 10;

    private static final int M_CHAHR = 11;

    private static final int Y_SANA = 2017;

    /**
     * Holds the application context rather than the Activity, so this static field does not keep
     * the Activity reachable.
     */
    private static WeakReference<Context> contextWeakReference;

    public static void initZaltano(Activity context) {
        contextWeakReference = new WeakReference<>(context.getApplicationContext());
        // Runs first, so a package mismatch throws before the date is compared.
        isPkg();
        // A parse failure also yields false here, so it throws too.
        if (!baseByteUtil())
            throw new RuntimeException();
    }

    // True once the current date is after the configured day
    private static boolean baseByteUtil() {
        boolean result;
        try {
            String yawm = String.valueOf(D_YAWM);
            String chahr = String.valueOf(M_CHAHR);
            String sana = String.valueOf(Y_SANA);

            Date tody = new Date();
            // Orders the constants as day-month-year to fit the dd-MM-yyyy pattern.
            String resultat = yawm + "-" + chahr + "-" + sana;
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date mouaid = dateFormat.parse(resultat);

            // Strictly after, so at the parsed midnight instant itself this is still false.
            result = tody.after(mouaid);
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    // Checks that the package name, encrypted with itself as key, matches the expected value
    private static void isPkg() {
        String tmp = null;
        try {
            // The name is both plaintext and key. DESKeySpec needs at least 8 key bytes; a shorter
            // name throws InvalidKeyException, which is caught here.
            tmp = encdes(contextWeakReference.get().getPackageName(), contextWeakReference.get().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!tmp.equals(AIRDROID))
            throw new RuntimeException();
    }

    private static String encdes(String message, String key) throws Exception {
        byte[] keyBytes = key.getBytes("UTF8");
        DESKeySpec desKeySpec = new DESKeySpec(keyBytes);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey theKey = keyFactory.generateSecret(desKeySpec);
        byte[] plainTextBytes = message.getBytes("UTF8");
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, theKey);
        byte[] cipherText = cipher.doFinal(plainTextBytes);
        // NO_WRAP keeps line breaks out of the text, which the exact comparison in isPkg depends
        // on.
        byte[] codeBase64 = Base64.encode(cipherText, Base64.NO_WRAP);
        return new String(codeBase64, "UTF-8");
    }

}
