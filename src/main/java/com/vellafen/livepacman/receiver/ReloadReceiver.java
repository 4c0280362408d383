/*
 * Handles the package-removed broadcast: if a package named com.vellafen.livepacman is still
 * installed, every file in this app's shared_prefs directory is deleted. isPkgInstalled decides
 * installation by asking PackageManager for the package info.
 */
package com.vellafen.livepacman.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.File;

public class ReloadReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if ("android.intent.action.PACKAGE_REMOVED".equals(intent.getAction())) {
			if (isPkgInstalled(context, "com.vellafen.livepacman")) {
				// wipe all stored preferences of the app
				File dir=new File(context.getCacheDir().getParentFile().getAbsolutePath()+"/shared_prefs");
				if(dir.exists()){
					for(File file : dir.listFiles()){
						if(file.exists()){
							file.delete();
						}
					}
				}
			}
		}
	}
	

	public static boolean isPkgInstalled(Context context,String pkgName){
		final PackageManager pm = context.getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(pkgName, 0);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

}
