/*
 * Drives the package's launcher activity under Robolectric and checks its web view setup, the four
 * bottom buttons, the exit dialog, the back and home keys and the options menu. Each test gets a
 * fresh activity from launch, which also installs a security manager that turns System.exit into
 * an ExitCalled exception. allowExit removes that manager after every test. The helpers read the
 * web view's shadow for the last loaded URL, click views and drain the main looper so posted work
 * runs. exitStatusOf runs an action and returns the status passed to System.exit, failing the test
 * if exit never happened.
 */
package com.example.lzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import java.security.Permission;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivity1Test {
	private static final String HOME = "http://www.shop.example/webwap/index.jspx";
	private static final String LOGIN = "http://www.shop.example/userSystem/initLoginwap.jspx";

	/** Thrown in place of System.exit, so that the test JVM goes on. */
	static class ExitCalled extends SecurityException {
		/**
		 * Status passed to System.exit, which exitStatusOf hands back to the test.
		 */
		final int status;

		ExitCalled(int status) {
			this.status = status;
		}
	}

	private MainActivity1 activity;

	@Before
	public void launch() throws Exception {
		// The empty checkPermission lets every other check pass, so only exit calls turn into
		// exceptions.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitCalled(status);
			}
		});
		// The activity class is read from the launcher intent rather than named, so the cast below
		// throws ClassCastException if the manifest launches a different class.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.example.lzy");
		Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup takes the activity through create, start and resume before the test touches its
		// views.
		activity = (MainActivity1) Robolectric.buildActivity(main, launcher).setup().get();
	}

	@After
	public void allowExit() {
		// Cleared after each test so the runner and later code can exit normally again.
		System.setSecurityManager(null);
	}

	@Test
	public void startShowsHomeInConfiguredWebView() {
		WebSettings settings = webView().getSettings();
		assertTrue(settings.getJavaScriptEnabled());
		assertTrue(settings.getDomStorageEnabled());
		assertTrue(settings.getUseWideViewPort());
		assertTrue(settings.getLoadWithOverviewMode());
		assertEquals(WebSettings.LOAD_DEFAULT, settings.getCacheMode());
		assertNotNull(shadowOf(webView()).getWebViewClient());
		assertNotNull(shadowOf(webView()).getWebChromeClient());
		System.out.println("MainActivity1 loaded " + lastUrl());
		assertEquals(HOME, lastUrl());
	}

	@Test
	public void tabsLoadTheirPageAndMarkOnlyTheirImage() {
		// Each click drains the looper before the URL and images are read, so work the handler
		// posts has already run.
		click(R.id.lgerenzhongxin);
		assertEquals(LOGIN, lastUrl());
		// Only the clicked button's image switches to its variant ending in 2, and the other three
		// keep their plain drawables.
		assertImages(R.drawable.l2shouye, R.drawable.l2dingdan, R.drawable.l2gerenzhongixn2, R.drawable.l2exit);
		click(R.id.lshouye);
		assertEquals(HOME, lastUrl());
		assertImages(R.drawable.l2shouye2, R.drawable.l2dingdan, R.drawable.l2gerenzhongxin, R.drawable.l2exit);
		click(R.id.ldingdan);
		assertEquals(LOGIN, lastUrl());
		assertImages(R.drawable.l2shouye, R.drawable.l2dingdan2, R.drawable.l2gerenzhongxin, R.drawable.l2exit);
	}

	@Test
	public void exitTabAsksThenReturnKeepsAppAndConfirmEndsProcess() {
		click(R.id.lexit);
		assertImages(R.drawable.l2shouye, R.drawable.l2dingdan, R.drawable.l2gerenzhongxin, R.drawable.l2exit2);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认退出吗？", shadowOf(dialog).getTitle());
		assertEquals("返回", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		// The negative button must dismiss the dialog without finishing the activity or exiting.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		click(R.id.lexit);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		// A second dialog is opened because the first was dismissed, and its positive button must
		// call System.exit(0).
		assertEquals(0, exitStatusOf(() -> {
			confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}));
	}

	@Test
	public void linkInPageLoadsInSameWebView() {
		String link = "http://www.shop.example/goods/1.jspx";
		// A true result means the client consumed the link by loading it into the same web view
		// itself.
		assertTrue(shadowOf(webView()).getWebViewClient().shouldOverrideUrlLoading(webView(), link));
		assertEquals(link, lastUrl());
	}

	@Test
	public void backGoesBackAndOnlySecondPressEndsProcess() {
		// While the view has history, each back press goes back and is consumed, so two presses
		// give two goBack calls and no finish.
		shadowOf(webView()).setCanGoBack(true);
		assertTrue(pressKey(KeyEvent.KEYCODE_BACK));
		assertTrue(pressKey(KeyEvent.KEYCODE_BACK));
		assertEquals(2, shadowOf(webView()).getGoBackInvocations());
		assertFalse(activity.isFinishing());

		shadowOf(webView()).setCanGoBack(false);
		// Without history, the first press only shows the toast, and the next press finishes the
		// activity and exits with status 0.
		assertTrue(pressKey(KeyEvent.KEYCODE_BACK));
		assertEquals("连续按返回键退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		assertEquals(0, exitStatusOf(() -> pressKey(KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void homeKeyLoadsAppHome() {
		// Home returns false, leaving the event unconsumed, yet still loads the home URL with
		// loadType=app and a blank mobileno.
		assertFalse(pressKey(KeyEvent.KEYCODE_HOME));
		assertEquals(HOME + "?loadType=app&mobileno=", lastUrl());
	}

	@Test
	public void optionsMenuHasSettingsItemWithDefaultHandling() {
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		assertEquals(activity.getString(R.string.action_settings), menu.getItem(0).getTitle());
		// false leaves the settings item to default handling.
		assertFalse(activity.onOptionsItemSelected(menu.getItem(0)));
	}

	private WebView webView() {
		return activity.findViewById(R.id.webview);
	}

	private String lastUrl() {
		return shadowOf(webView()).getLastLoadedUrl();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean pressKey(int keyCode) {
		// Calls onKeyDown directly with a down event, bypassing dispatch, and returns whether the
		// activity consumed the key.
		return activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	/**
	 * Arguments follow the order of ids, and each button's drawable must have been created from
	 * the matching resource.
	 */
	private void assertImages(int shouye, int dingdan, int gerenzhongxin, int exit) {
		int[] ids = { R.id.lshouye, R.id.ldingdan, R.id.lgerenzhongxin, R.id.lexit };
		int[] images = { shouye, dingdan, gerenzhongxin, exit };
		for (int i = 0; i < ids.length; i++) {
			ImageButton button = activity.findViewById(ids[i]);
			assertEquals(images[i], shadowOf(button.getDrawable()).getCreatedFromResId());
		}
	}

	private static int exitStatusOf(Runnable action) {
		try {
			action.run();
		} catch (ExitCalled e) {
			return e.status;
		}
		// fail throws AssertionError, so the -1 below is never returned.
		fail("System.exit was not called");
		return -1;
	}
}
