/*
 * Drives AirRaid under Robolectric against the ad and engine stubs and checks its effects from
 * outside: preferences, the content view, started intents, dialogs, the static ad fields and the
 * lines logged under the cocos2dcpp tag. Each test begins from a freshly set-up activity and calls
 * AirRaid's static methods directly. The main looper is drained before most checks, because posted
 * work, including the stub ads' callbacks, runs only then. The stubs make ads predictable: an
 * interstitial loads 1000 ms after its request and closes one looper turn after showing, and a
 * Vungle video plays in full as soon as it is requested.
 */
package com.garsario.raiden;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.vungle.publisher.VunglePub;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AirRaidTest {

	private ActivityController<AirRaid> controller;
	private AirRaid activity;

	/**
	 * Runs create, start and resume before every test, so each test starts with a resumed
	 * activity.
	 */
	@Before
	public void launch() {
		controller = Robolectric.buildActivity(AirRaid.class).setup();
		activity = controller.get();
	}

	/**
	 * Counts entries under the cocos2dcpp tag whose message equals line exactly. The looper is
	 * drained first so that lines logged by posted tasks are counted too.
	 */
	private static long gameLog(String line) {
		shadowOf(getMainLooper()).idle();
		return ShadowLog.getLogsForTag("cocos2dcpp").stream().filter(log -> log.msg.equals(line)).count();
	}

	/**
	 * Reads only the next started activity, so each call uses up one intent. It fails with a
	 * NullPointerException if nothing was started.
	 */
	private void assertStarted(String url) {
		shadowOf(getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	@Test
	public void launchSetsPointsAndAds() {
		// The launch must have stored 888888888 under both keys in the Cocos2dxPrefsFile
		// preferences.
		SharedPreferences prefs = activity.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
		assertEquals(888888888, prefs.getInt("PlayerPoint", 0));
		assertEquals(888888888, prefs.getInt("SuperBombNum", 0));

		ViewGroup content = activity.findViewById(android.R.id.content);
		// Child 0 of the content view is the FrameLayout that the Cocos2dxActivity stub sets, so
		// the banner is expected as child 1.
		AdView banner = (AdView) content.getChildAt(1);
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) banner.getBackground()).getColor());
		// The ad must still be loading: the stub finishes a load only after 1000 ms, and nothing
		// here advances the looper clock.
		assertTrue(AirRaid._interstitialAd.isLoading());
		// The launch must produce exactly one availability report.
		assertEquals(1, gameLog("tellRewordADOK(true)"));
	}

	@Test
	public void rewardVideoPlaysOnce() {
		AirRaid.showRewordAD();
		assertEquals(1, gameLog("closeRewordAD(true)"));
		// The second request must add no closing line, so the count stays at 1.
		AirRaid.showRewordAD();
		assertEquals(1, gameLog("closeRewordAD(true)"));
	}

	@Test
	public void exitDialog() {
		AirRaid.exitGame();
		shadowOf(getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.message_exit), shadowOf(dialog).getMessage());
		assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		// The neutral button must open the game's own Play Store page.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		assertStarted("https://play.google.com/store/apps/details?id=com.garsario.raiden");

		AirRaid.exitGame();
		shadowOf(getMainLooper()).idle();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A second exit dialog, this time dismissed with the negative button, which must close it.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		// After finish, exitGame must show nothing new, so the latest dialog is still the one
		// dismissed above.
		activity.finish();
		AirRaid.exitGame();
		shadowOf(getMainLooper()).idle();
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void moreGame() {
		AirRaid.moreGame();
		assertStarted("https://play.google.com/store/apps/details?id=com.rockninja.ngr");
	}

	@Test
	public void interstitial() {
		InterstitialAd first = AirRaid._interstitialAd;
		// The first interstitial is still loading, so showing it does nothing and the field keeps
		// the same object.
		AirRaid.showAdvertisment();
		assertSame(first, AirRaid._interstitialAd);
		// One second is exactly the stub's load delay, so the first ad is loaded after this.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

		// shown, and once closed ToastAdListener starts the next load, which fails without an id
		AirRaid.AD_PAGE_ID = "";
		AirRaid.showAdvertisment();
		shadowOf(getMainLooper()).idle();
		InterstitialAd failed = AirRaid._interstitialAd;
		assertNotSame(first, failed);
		// The stub cleared first's loaded flag when it closed the ad. The replacement's load
		// failed synchronously, so both of its flags are false.
		assertFalse(first.isLoaded());
		assertFalse(failed.isLoading() || failed.isLoaded());

		// Any non-empty id lets the stub load again, so the next request must replace the failed
		// ad and start a load.
		AirRaid.AD_PAGE_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
		AirRaid.showAdvertisment();
		assertNotSame(failed, AirRaid._interstitialAd);
		assertTrue(AirRaid._interstitialAd.isLoading());

		// an activity that is not the task root sets up no interstitial, so a request shows nothing
		AirRaid._interstitialAd = null;
		// The field is cleared first, so the final assertNull passes only if nothing assigns it
		// again.
		ActivityController<AirRaid> second = Robolectric.buildActivity(AirRaid.class);
		shadowOf(second.get()).setIsTaskRoot(false);
		second.setup();
		AirRaid.showAdvertisment();
		shadowOf(getMainLooper()).idle();
		assertNull(AirRaid._interstitialAd);
	}

	@Test
	public void bannerHidesAndShows() {
		View banner = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
		AirRaid.HideAd();
		assertEquals(View.INVISIBLE, banner.getVisibility());
		// The banner is disabled here so the test also checks that ShowAd enables it again, not
		// only that it makes it visible.
		banner.setEnabled(false);
		AirRaid.ShowAd();
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(banner.isEnabled());
	}

	@Test
	public void destroyDetachesGame() {
		// After destroy, a new availability report from the VunglePub stub must log nothing more,
		// which leaves the count at the single line from the launch.
		controller.pause().resume().destroy();
		VunglePub.getInstance().loadAd("DEFAULT-4311211");
		assertEquals(1, gameLog("tellRewordADOK(true)"));
	}
}
