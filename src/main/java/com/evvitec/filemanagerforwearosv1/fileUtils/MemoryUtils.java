/*
 * Reports RAM through ActivityManager.MemoryInfo and external storage through a fresh StatFs on
 * each call. Each value comes both as a number and as a string with its unit appended. cleanMemory
 * first asks the system to kill background apps and only then reads free memory.
 */
package com.evvitec.filemanagerforwearosv1.fileUtils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.util.List;

/** RAM in MB from the ActivityManager, and external storage in GB from StatFs. */
public class MemoryUtils {
    private static final float GB = 1024f * 1024f * 1024f;

    /** Ends the background processes of apps less important than visible; returns free RAM in MB. */
    public static long cleanMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Importance numbers grow as importance falls, so this picks processes ranked
                // below visible, such as cached ones, while foreground and visible ones are left
                // alone.
                if (info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    for (String pkg : info.pkgList) {
                        am.killBackgroundProcesses(pkg);
                    }
                }
            }
        }
        // Converts bytes to whole megabytes, dropping the remainder.
        return memoryInfo(context).availMem / 1024 / 1024;
    }

    public static long getTotalRamMb(Context context) {
        return memoryInfo(context).totalMem / 1024 / 1024;
    }

    public static String getTotalRam(Context context) {
        return getTotalRamMb(context) + "M";
    }

    public static Float queryStorageGb() {
        return gb(statFs().getAvailableBytes());
    }

    public static Float queryTotalStorageGb() {
        return gb(statFs().getTotalBytes());
    }

    public static String queryStorage() {
        return queryStorageGb() + "GB";
    }

    public static String queryTotalStorage() {
        return queryTotalStorageGb() + "GB";
    }

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    /** Bytes in GB, rounded to two decimals. */
    private static Float gb(long bytes) {
        // bytes * 100 stays a long, the division is done in float, and Math.round keeps
        // hundredths. For example, 1 << 30 bytes gives 100, which becomes 1.0, and 1.5 GB gives
        // 150, which becomes 1.5.
        return Math.round(bytes * 100 / GB) / 100f;
    }

    private static StatFs statFs() {
        // A new StatFs on each call keeps the counts current.
        return new StatFs(Environment.getExternalStorageDirectory().getPath());
    }
}
