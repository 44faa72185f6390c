/*
 * Starts the runtime request for storage read and write access when write access is missing; the
 * user's answer reaches the activity later under request code 1.
 */
package com.evvitec.filemanagerforwearosv1.fileUtils.other;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class FileOperations {
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Asks for storage access when the app does not have it yet. */
    public static void verifyStoragePermissions(Activity activity) {
        // The write permission alone decides whether to ask, and the request names both
        // permissions.
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }
}
