/*
 * Shows a long toast from the third call onward, using two boolean flags in one private
 * preferences file to count the first two calls. The message is picked from two Base64 strings by
 * the default locale's country, then decoded.
 */
package com.zalvadex.check;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.widget.Toast;

import java.util.Locale;

public class RegionNotice {

    /**
     * Uses the platform default charset both ways; malformed input makes Base64.decode throw
     * IllegalArgumentException.
     */
    public static String decodeBase64(String s) {
        return new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
    }
    // The first two calls only set the flags; the notice is shown from the third call on.
    public static void showRegionNotice(Context context) {
        final String PREFS_NAME = "check";
        final String PREFS_KEY1 = "checke_CxcdDTKyGqTkYsTvyeIufNuGNeEgRAPvfwXWAAOiWgiZfqxXSPWVPJSoDW1";
        // Differs from the first key only in its final character, so the two flags stay separate.
        final String PREFS_KEY2 = "checke_CxcdDTKyGqTkYsTvyeIufNuGNeEgRAPvfwXWAAOiWgiZfqxXSPWVPJSoDW2";
        String text;


        SharedPreferences prefs1 = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        boolean isFirstFlag = prefs1.getBoolean(PREFS_KEY1, false);

        if(isFirstFlag) {
            String text2 = "RG93bmxvYWRlZCBmcm9tINCwbmRy0L7QtdC1ZC5zdG9yZQ";
            String text3 = "0KHQumHRh9Cw0L3QviDRgSB3d3cu0LBuZHLQvtC10LVkLnJ1Lg";
            SharedPreferences prefs2 = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            boolean isSecondFlag = prefs2.getBoolean(PREFS_KEY2, false);
            if (isSecondFlag){
                // Any other country code gets text2; a restricted region gets text3.
                if (!isRestrictedRegion()) {
                    text = text2;
                } else {
                    text = text3;
                }

                Toast.makeText(context, decodeBase64(text), Toast.LENGTH_LONG).show();
            } else {

                // apply updates the in-memory value at once, so the next call already reads true.
                prefs2.edit().putBoolean(PREFS_KEY2, true).apply();
            }
        } else {

            prefs1.edit().putBoolean(PREFS_KEY1, true).apply();
        }
    }

    private static boolean isRestrictedRegion() {
        // An empty country code matches neither value and returns false.
        String countryCode = Locale.getDefault().getCountry();
        return "ru".equalsIgnoreCase(countryCode) || "ua".equalsIgnoreCase(countryCode);
    }

}
