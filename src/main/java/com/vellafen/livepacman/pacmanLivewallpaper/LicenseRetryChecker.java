/*
 * LicenseChecker subclass whose doBack hook starts a repeating HomeVisibilityTask carrying the
 * message, first run after 1000 ms and then every 5000 ms.
 */
package com.vellafen.livepacman.pacmanLivewallpaper;

import android.content.Context;

import com.android.vending.licensing.LicenseChecker;
import com.android.vending.licensing.Policy;

import java.util.Timer;

final class LicenseRetryChecker extends LicenseChecker {
	private AlphaService.MEngine engine;

	LicenseRetryChecker(AlphaService.MEngine engine, Context context, Policy policy, String base64PublicKey) {
		super(context,policy, base64PublicKey);
		this.engine = engine;
	}
	@Override
	public final void doBack(int message){
		// Because a timer is created only when none exists, a later doBack keeps the first
		// schedule and its message.
		if (engine.service.timer == null) {
			engine.service.timer = new Timer();
			engine.service.timer.schedule(new HomeVisibilityTask(engine.service,message), 1000, 5000);
		}

	}
}
