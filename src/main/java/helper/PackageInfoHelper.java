package helper;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Hands on to the package manager, so an unknown package throws NameNotFoundException.
 */
public final class PackageInfoHelper {
	public static PackageInfo getPackageInfo(PackageManager pm, String packageName, int flags)
			throws PackageManager.NameNotFoundException {
		return pm.getPackageInfo(packageName, flags);
	}
}
