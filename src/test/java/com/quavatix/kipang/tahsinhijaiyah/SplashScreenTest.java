/*
 * Launches the splash activity and checks that its layout and logo are visible and its title is
 * the app name. A separate test requires the build to be a debug build.
 */
package com.quavatix.kipang.tahsinhijaiyah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void startsOnTheSplashScreen() {
		// setup runs create, start and resume, so the views are attached and isShown can return
		// true.
		SplashScreen activity = Robolectric.buildActivity(SplashScreen.class).setup().get();

		assertTrue(activity.findViewById(R.id.lin_lay).isShown());
		assertTrue(activity.findViewById(R.id.logo).isShown());
		assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
	}

	@Test
	public void isADebugBuild() {
		// Fails when the tests run against a release build.
		assertTrue(BuildConfig.DEBUG);
	}
}
