/*
 * Runs AppActivity under Robolectric with the stub ads, where every ad is a plain titled dialog,
 * and checks what its static helpers show or send as intents. The main looper is paused, so idle
 * moves the clock. The ad views appear after 4 s, and by 15 s a fetched more-games link shows as a
 * dialog. The fetched values come from a properties file named by the remoteconfig.values system
 * property. Statics are reset by reflection before each test and the property is cleared after,
 * since both would otherwise carry over.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.armored.dialog.ExitDialog;
import com.armored.dialog.InternetDialog;
import com.armored.dialog.RewardedVideoDialog;
import com.gilsgames.arrangehouse.R;
import com.google.android.gms.ads.AdView;
import com.playphone.psgn.PSGN;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * The game link that initSocial receives; the Facebook and app shares must carry it unchanged.
     */
    private static final String GAME_LINK = "http://play.google.com/store/apps/details?id=com.example.arrangehouse";
    private static final String PINK_PRINCESS = "https://play.google.com/store/apps/details?id=com.pink.princessmakeover";
    /**
     * Kept so tests can pause the activity they started.
     */
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    /** AppActivity's statics outlive each test in Robolectric's sandbox: each test starts from the first values. */
    @Before
    public void startingValues() throws Exception {
        setStatic(AppActivity.class, "AD_BANNER_ID", "YOUR_ADMOB_BANNER_ID");
        setStatic(AppActivity.class, "AD_INTERSTITIAL_ID", "YOUR_ADMOB_INTERSTITIAL_ID");
        // Empty more-game links, so moreGames shows nothing unless a test or the fetched file sets
        // the first one.
        setStatic(AppActivity.class, "MORE_GAME_LINK1", "");
        setStatic(AppActivity.class, "MORE_GAME_LINK2", "");
        setStatic(AppActivity.class, "STORE", "STORE_GOOGLE");
    }

    @After
    public void noRemoteValues() {
        // Cleared so a later test does not read the file written by the fetch test.
        System.clearProperty("remoteconfig.values");
    }

    @Test
    public void startShowsTheGlViewKeepsTheScreenOnAndSetsUpAdsAfterFourSeconds() {
        start();
        // The content view's first child is the frame layout AppActivity builds.
        FrameLayout frame = (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(frame.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Before 4 s the frame holds only the GL view, because the ad layout is not added yet.
        assertEquals(1, frame.getChildCount());
        idle(4);
        // After 4 s the ad layout is the frame's second child, with the banner inside it.
        assertTrue(((RelativeLayout) frame.getChildAt(1)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void fetchedValuesReachTheSdkAndTheMoreGamesDialog() throws Exception {
        File values = File.createTempFile("remote", ".properties");
        values.deleteOnExit();
        // Only the banner id and the first more-games link are given, in properties format.
        Files.writeString(values.toPath(), "ADMOB_Banner=banner-from-server\nMORE_GOOGLEPLAY1=" + PINK_PRINCESS + "\n");
        System.setProperty("remoteconfig.values", values.getPath());
        start();
        idle(4);
        // The fetched banner id has replaced the starting one.
        assertEquals("banner-from-server", banner().getAdUnitId());
        AppActivity.showFullAd();
        // Missing from the file, the interstitial id is the XML default.
        assertEquals("AdMob interstitial ca-app-pub-3940256099942544/1033173712", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        // Closed so that the latest dialog, read below, is the more-games one.
        ShadowDialog.getLatestDialog().dismiss();
        // 4 + 11 = 15 s in all, by which the more-games dialog is showing.
        idle(11);
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more instanceof AppActivity.MoreAppsDialog && more.isShowing());
        // Only one link was fetched, so the second slot is GONE.
        assertEquals(View.GONE, more.findViewById(R.id.dlg_more_ll2).getVisibility());
    }

    @Test
    public void failedFetchKeepsTheStartingValues() {
        start();
        // No file is named, which counts as a failed fetch: after 15 s the banner id is still the
        // starting one and no dialog has been shown at all.
        idle(15);
        assertEquals("YOUR_ADMOB_BANNER_ID", banner().getAdUnitId());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void scaleLevelIsTheScreenLeftAboveTheBannerAndOneOffline() {
        startAndSetUp();
        float density = activity.getResources().getDisplayMetrics().density;
        float screen = activity.getResources().getDisplayMetrics().heightPixels;
        // The screen share left after the banner, 1 - banner/screen: on a density 2 screen 1600 px
        // high that is 1 - 100/1600 = 0.9375.
        assertEquals(1 - 50 * density / screen, AppActivity.getScaleLevel(), 1e-6);
        offline();
        // Offline the level is exactly 1, checked with zero tolerance.
        assertEquals(1f, AppActivity.getScaleLevel(), 0f);
    }

    @Test
    public void showAdShowsTheBannerAtTheBottom() {
        startAndSetUp();
        AdView banner = banner();
        // The banner stays hidden from initAdViews until showAd.
        assertEquals(View.GONE, banner.getVisibility());
        AppActivity.showAd();
        // The test runs on the main thread, so runOnUiThread acts at once and no idle is needed.
        assertEquals(View.VISIBLE, banner.getVisibility());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
    }

    @Test
    public void interstitialShowsWhenLoadedElseLoadsAndReloadsWhenClosed() {
        startAndSetUp();
        // With the stub, setup's load marks the ad loaded, so this call shows dialog 1 and clears
        // the flag.
        AppActivity.showFullAd();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        AppActivity.displayInterstitial();
        // Nothing was loaded, so this call only loaded an ad and still just one dialog has been
        // shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AppActivity.displayInterstitial();
        // The ad was loaded, so this call shows dialog 2.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().dismiss();
        first.dismiss();
        // Each dismiss delivers its listener through a posted message, so idle(0) runs onAdClosed
        // and the reload before the third show.
        idle(0);
        AppActivity.showFullAd();
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void chartboostFullAdIsShown() {
        startAndSetUp();
        AppActivity.showChartboost_FULLAD();
        assertEquals("Chartboost interstitial", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
    }

    @Test
    public void appLovinFullAdIsShown() {
        startAndSetUp();
        AppActivity.AppLovin_FullAd();
        assertEquals("AppLovin interstitial", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
    }

    @Test
    public void rewardedVideoYesPlaysTheVideoWhoseRewardReachesTheGameAndNoCloses() {
        startAndSetUp();
        AppActivity.callRewardedVideo();
        Dialog offer = ShadowDialog.getLatestDialog();
        // The offer can't be cancelled, only answered with its buttons.
        assertTrue(offer instanceof RewardedVideoDialog && !shadowOf(offer).isCancelable());
        offer.findViewById(R.id.dlg_no).performClick();
        assertFalse(offer.isShowing());
        // No closes the offer without opening a video, so only one dialog was ever shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        AppActivity.callRewardedVideo();
        // Yes closes the offer and shows the stub's rewarded video.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_yes).performClick();
        Dialog video = ShadowDialog.getLatestDialog();
        assertEquals("Chartboost rewarded video", shadowOf(video).getTitle());
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream original = System.err;
        // callCppMethod writes its line to System.err here, so stderr is captured around the
        // close.
        System.setErr(new PrintStream(err, true));
        try {
            video.dismiss();
            // idle(0) runs the posted dismiss listener, which calls the delegate and then
            // callCppMethod.
            idle(0);
        } finally {
            // Restored in finally so that a failure can't leave stderr redirected for later tests.
            System.setErr(original);
        }
        assertEquals("callCppMethod: reward given", err.toString().trim());
    }

    @Test
    public void sharesCarryTheShareTextAndGameLink() {
        startAndSetUp();
        AppActivity.shareTwitter();
        // Twitter gets the share text as the decoded text parameter.
        assertTrue(nextStarted().getData().getQueryParameter("text").startsWith("Hey, Buddy I'm PlayPrincess room cleanupGame"));
        AppActivity.shareFb();
        assertEquals(GAME_LINK, nextStarted().getData().getQueryParameter("u"));
        AppActivity.shareApp();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent sits inside the chooser under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(GAME_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateUsOpensTheGoogleStoreLink() {
        startAndSetUp();
        AppActivity.rateUs();
        assertEquals(Uri.parse("market://details?id=com.example.arrangehouse"), nextStarted().getData());
    }

    @Test
    public void playPhoneStoreCountsTheActivityAndRatesThere() throws Exception {
        startAndSetUp();
        controller.pause();
        // The first activity ran with STORE_GOOGLE, so its pause leaves the PlayPhone counter at
        // 0.
        assertEquals(0, getStatic(PSGN.class, "activities"));
        setStatic(AppActivity.class, "STORE", "STORE_PLAYPHONE");
        // STORE is read when an activity starts, so this PlayPhone activity raises the counter to
        // 1, and its pause below brings it back to 0.
        startAndSetUp();
        assertEquals(1, getStatic(PSGN.class, "activities"));
        AppActivity.rateUs();
        assertEquals(Uri.parse("psgn://getgames.info/?jump_to=gamedetails&id=43848"), nextStarted().getData());
        controller.pause();
        assertEquals(0, getStatic(PSGN.class, "activities"));
    }

    @Test
    public void moreGamesShowsAKnownSlotPerLinkAndOpensTheTappedOne() throws Exception {
        // pianotilespink and pianotilesPurple contain the shorter needle pianotiles, so they have to be matched first.
        String pink = "https://play.google.com/store/apps/details?id=com.freebabiesgames.pianotilespink";
        setStatic(AppActivity.class, "MORE_GAME_LINK1", pink);
        setStatic(AppActivity.class, "MORE_GAME_LINK2", "https://play.google.com/store/apps/details?id=com.freebabiesgames.pianotilesPurple");
        start();
        AppActivity.moreGames();
        Dialog more = ShadowDialog.getLatestDialog();
        // Each known link picks its own name and icon; the icon is checked by its drawable
        // resource id.
        assertSlot(more, R.id.dlg_more_name1, "Pink Piano Tile", R.id.dlg_more_img1, R.drawable.icon17);
        assertSlot(more, R.id.dlg_more_name2, "Piano Tile :Purple", R.id.dlg_more_img2, R.drawable.icon10);
        more.findViewById(R.id.dlg_more_ll1).performClick();
        // Tapping a slot opens that slot's link and closes the dialog.
        assertEquals(Uri.parse(pink), nextStarted().getData());
        assertFalse(more.isShowing());
    }

    @Test
    public void moreGamesNeedsTheFirstLinkAndKeepsTheLayoutTitleForAnUnknownOne() throws Exception {
        setStatic(AppActivity.class, "MORE_GAME_LINK2", PINK_PRINCESS);
        start();
        AppActivity.moreGames();
        // Without the first link moreGames shows nothing, even though the second is set.
        assertNull(ShadowDialog.getLatestDialog());
        setStatic(AppActivity.class, "MORE_GAME_LINK1", "https://example.org/another-game");
        AppActivity.moreGames();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.dlg_more_name1);
        // An unknown link still gets a slot, titled with the layout's more_game string.
        assertEquals(activity.getString(R.string.more_game), title.getText().toString());
    }

    @Test
    public void exitDialogNamesTheGameAndYesFinishesNoCloses() {
        startAndSetUp();
        AppActivity.extiDialog();
        Dialog exit = ShadowDialog.getLatestDialog();
        // Not cancellable, so only its two buttons close it.
        assertTrue(exit instanceof ExitDialog && !shadowOf(exit).isCancelable());
        assertEquals("Do you want to leave Princess room cleanup?", ((TextView) exit.findViewById(R.id.dlg_message)).getText().toString());
        exit.findViewById(R.id.dlg_no).performClick();
        // No closes the dialog and leaves the activity running.
        assertFalse(exit.isShowing() || activity.isFinishing());
        AppActivity.extiDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsInternetDialogWhoseButtonChecksAgain() {
        startAndSetUp();
        AppActivity.isDataConnection();
        // The device is online at start, so the check shows nothing.
        assertNull(ShadowDialog.getLatestDialog());
        // Kept so the connection can be restored later.
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        offline();
        AppActivity.isDataConnection();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof InternetDialog && !shadowOf(first).isCancelable());
        first.findViewById(R.id.dlg_yes).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        // Retry while offline closes the dialog, and the recheck opens a new one.
        assertTrue(!first.isShowing() && second != first && second.isShowing());
        shadowOf(connectivity()).setActiveNetworkInfo(online);
        second.findViewById(R.id.dlg_yes).performClick();
        // Back online, retry closes the dialog and no new one opens.
        assertEquals(second, ShadowDialog.getLatestDialog());
        assertFalse(second.isShowing());
    }

    private void start() {
        // setup() takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    private void startAndSetUp() {
        start();
        idle(4);
    }

    private static void idle(int seconds) {
        // Posted and delayed work runs only here: idleFor moves the clock forward and runs
        // everything that falls due, so idle(0) runs just what is already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private AdView banner() {
        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The path goes content, then the frame, then its second child (the ad layout), then the
        // banner; before the 4 s setup it throws on the missing child.
        return (AdView) ((ViewGroup) frame.getChildAt(1)).getChildAt(0);
    }

    private Intent nextStarted() {
        // Each call consumes one started intent and gives null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void offline() {
        // A null active network is what hasConnection reads as offline.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }

    private static void assertSlot(Dialog dialog, int nameId, String name, int imageId, int iconId) {
        assertEquals(name, ((TextView) dialog.findViewById(nameId)).getText().toString());
        // Robolectric records which resource id a drawable was created from.
        assertEquals(iconId, shadowOf(((ImageView) dialog.findViewById(imageId)).getDrawable()).getCreatedFromResId());
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // A null target is how Field.set addresses a static field.
        field.set(null, value);
    }

    private static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
