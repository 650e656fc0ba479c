// Stand-in for Version of the outside library com.common.android.utils: the app's version name and code.
package com.common.android.utils.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class Version {
    private final String versionName;
    private final int versionCode;

    @SuppressWarnings("deprecation")
    public Version(Context context) {
        String name = "";
        int code = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            name = info.versionName == null ? "" : info.versionName;
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        versionName = name;
        versionCode = code;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public String toString() {
        return versionName + " (" + versionCode + ")";
    }
}
