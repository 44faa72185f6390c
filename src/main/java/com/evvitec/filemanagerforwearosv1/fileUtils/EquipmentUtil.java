/*
 * Static pass-throughs to android.os.Build fields and the default locale, with nothing cached or
 * formatted here.
 */
package com.evvitec.filemanagerforwearosv1.fileUtils;

import android.os.Build;

import java.util.Locale;

/** Facts about the watch and its system, for the watch info dialog. */
public class EquipmentUtil {
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBoand() {
        return Build.BOARD;
    }

    public static String GetDeviceID() {
        return Build.ID;
    }

    public static String getSystemLanguage() {
        // Gives the bare ISO language code, such as en, without any country part.
        return Locale.getDefault().getLanguage();
    }
}
