/*
 * Answers device questions from Build constants, the file system and the context's resources. The
 * Build getters return fixed values for the running system. The screen getters read the resources
 * on each call, so they follow the current configuration.
 */
package ir.dorravo.internal.utils.common;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * The device's make, system and screen.
 */
public final class DeviceInfoHelper {

    private final Context context;

    public DeviceInfoHelper(Context context) {
        this.context = context;
    }

    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public int getOSVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getCpuAbiFromSupportedAbis() {
        // SUPPORTED_ABIS is ordered by preference, so the first entry is the device's main ABI; an
        // empty array gives null.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null;
    }

    /** True on a build signed with test keys or where an su binary is present. */
    public boolean isRooted() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        // Any one of these paths existing is enough; the loop stops at the first one found.
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** Width and height in pixels. */
    public Point getScreenSize() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // widthPixels and heightPixels follow the current orientation, so they swap when the
        // device rotates.
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public Integer getScreenDensity() {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public String getScreenOrientation() {
        switch (context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                return "portrait";
            case Configuration.ORIENTATION_LANDSCAPE:
                return "landscape";
            // Any other value, such as ORIENTATION_UNDEFINED, gives null.
            default:
                return null;
        }
    }
}
