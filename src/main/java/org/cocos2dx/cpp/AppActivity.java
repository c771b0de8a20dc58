/*
 * Runs the Android activity for a cocos2d-x game. It loads the native library and sets up the GL
 * surface, and its static methods pass ad, share, rate and dialog requests to one ArmoredSDK
 * instance, or show dialogs on the UI thread. In onCreate it starts a Firebase Remote Config
 * fetch; a successful fetch replaces the static ad unit IDs and the two promotion links. It then
 * schedules SDK setup after 4 seconds and the more-games dialog after 15 seconds. The static
 * methods and the nested dialog share the activity, SDK and link fields, so each of them needs
 * onCreate to have run first.
 */
package org.cocos2dx.cpp;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.armored.dialog.ExitDialog;
import com.armored.dialog.InternetDialog;
import com.armored.dialog.RewardedVideoDialog;
import com.gilsgames.arrangehouse.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.playphone.psgn.PSGN;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The static fields are shared by every static entry point and by MoreAppsDialog. Each call to
 * onCreate overwrites them, so they always refer to the most recently created activity.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Remote Config key names, not ad IDs. setAdIdsFirebase looks them up to get the banner and
     * interstitial unit IDs.
     */
    private static String ADMOB_Banner = "ADMOB_Banner";
    private static String ADMOB_FullAd = "ADMOB_FullAd";
    /**
     * These start as fixed text, and setAdIdsFirebase overwrites them only after a successful
     * fetch. The delayed initializeSdk call in onCreate passes whatever they hold at that moment.
     */
    private static String AD_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
    private static String AD_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    /**
     * Set in onCreate and used by every static method as the Context and UI-thread host. Any
     * static call made before onCreate has run dereferences null.
     */
    private static AppActivity _appActiviy;
    private static RelativeLayout relativeLayout;
    /**
     * The rate-us and more-games URIs for each store are only passed to initStore. The empty
     * Amazon rate URI is passed as it is.
     */
    private static String RATE_US_GAME_URI_STORE_GOOGLE = "market://details?id=com.example.arrangehouse";
    private static String RATE_US_GAME_URI_STORE_PLAYPHONE = "psgn://getgames.info/?jump_to=gamedetails&id=43848";
    private static String RATE_US_GAME_URI_STORE_AMAZONE = "";
    private static final String GAMELINK = "http://play.google.com/store/apps/details?id=com.example.arrangehouse";
    private static final String FB_SHARELINK = "Hey, Buddy I'm PlayPrincess room cleanupGame Its Awesome You Can Download It From \nhttp://play.google.com/store/apps/details?id=com.example.arrangehouse";
    private static final String ON_EXIT_GAMENAME = "Princess room cleanup";
    private static String MORE_GAME_LINK_STORE_PLAYPHONE = "psgn://getgames.info/?jump_to=gamesbydeveloper&id=15938";
    private static String MORE_GAME_LINK_STORE_AMAZONE = "https://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Example%20Studio&node=2350149011";
    /**
     * Picks the store branch. It is compared in onResume and onPause and passed first to
     * initStore.
     */
    private static String STORE = "STORE_GOOGLE";
    private static ArmoredSDK mArmoredSDK;
    /**
     * Both links stay empty until a fetch succeeds. moreGames and MoreAppsDialog treat an empty
     * value as no game to promote.
     */
    private static String MORE_GAME_LINK1 = "";
    private static String MORE_GAME_LINK2 = "";
    /**
     * An instance field, unlike its static neighbours, and still empty when it is passed to
     * initStore.
     */
    private String MORE_GAME_LINK_STORE_GOOGLE = "";
    /**
     * Remote Config keys whose values become MORE_GAME_LINK1 and MORE_GAME_LINK2.
     */
    private static String MORE_GOOGLEPLAY1 = "MORE_GOOGLEPLAY1";
    private static String MORE_GOOGLEPLAY2 = "MORE_GOOGLEPLAY2";
    private static FirebaseRemoteConfig mFirebaseRemoteConfig;

    static {
        System.loadLibrary("cocos2dcpp");
    }

    /**
     * Declared native with no Java body, so the JVM resolves it from a library loaded at runtime.
     * Calling it before that library is loaded throws UnsatisfiedLinkError.
     */
    public static native void callCppMethod();

    /**
     * Supplies the GL surface cocos2d-x draws on. The config requests 5/6/5 red/green/blue bits,
     * no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
     */
    @Override
    public Cocos2dxGLSurfaceView onCreateView(){
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    /**
     * Display.getSize fills the given Point with the display width and height in pixels. The Point
     * starts at (0,0), so it holds real values only after the call.
     */
    @TargetApi(13)
    private Point getDisplaySizeGE11(Display display){
        Point size = new Point(0,0);
        display.getSize(size);
        return size;
    }

    /**
     * The order matters. The static activity reference and Remote Config are set up before the
     * fetch starts, and the SDK and layout exist before the delayed tasks read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen from dimming or locking while the activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        _appActiviy = this;
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // The defaults come from the XML resource. Until a fetch activates, getString returns
        // those values, or an empty string for keys they lack.
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        // Asynchronous: this only starts the fetch, and the fields change later in the completion
        // callback.
        getAdsIdFirebase();
        mArmoredSDK = new ArmoredSDK(_appActiviy);
        relativeLayout = new RelativeLayout(this);
        // A Handler created here is bound to the main looper, so both delayed runnables run on the
        // UI thread.
        Handler h = new Handler();
        // After 4000 ms the SDK is initialised with the current ad IDs. If the fetch has not
        // finished by then, the initial placeholder IDs are used.
        h.postDelayed(new Runnable() {
            public void run() {
                mArmoredSDK.initializeSdk(AD_BANNER_ID, AD_INTERSTITIAL_ID);
                // mFrameLayout is inherited from Cocos2dxActivity, and the SDK is given it
                // together with the new RelativeLayout.
                mArmoredSDK.initAdViews(relativeLayout,mFrameLayout);
                mArmoredSDK.initSocial(GAMELINK,ON_EXIT_GAMENAME,FB_SHARELINK);
                mArmoredSDK.initStore(STORE,RATE_US_GAME_URI_STORE_GOOGLE, MORE_GAME_LINK_STORE_GOOGLE,MORE_GAME_LINK_STORE_PLAYPHONE,RATE_US_GAME_URI_STORE_PLAYPHONE,MORE_GAME_LINK_STORE_AMAZONE,RATE_US_GAME_URI_STORE_AMAZONE);
            }
        }, 4000);
        // After 15000 ms this tries the more-games dialog. It appears only if a fetch has set
        // MORE_GAME_LINK1 by then.
        h.postDelayed(new Runnable() {
            public void run() {
                moreGames();
            }
        }, 15000);
    }

    /**
     * Returns the fraction of screen height left for the game once the banner is taken out, or 1
     * when there is no connection. For example, a banner of 100 on a screen of 2000 gives
     * scaleView 5 and a result of (100-5)/100 = 0.95.
     */
    public static float getScaleLevel(){
        float s = 1;
        if(mArmoredSDK.hasConnection(_appActiviy)){
            float bannerHeight = mArmoredSDK.getBannerHeight();
            final float screenHeight = mArmoredSDK.getScreenHeight();
            // The banner height is turned into a percentage and then back into a fraction. That
            // equals 1 - bannerHeight/screenHeight, computed in float.
            float scaleView = (bannerHeight/screenHeight)*100;
            s = (100 - scaleView)/100 ;
        }
        return s;
    }

    /**
     * These one-line statics only forward to the SDK instance. They throw NullPointerException if
     * called before onCreate has assigned mArmoredSDK.
     */
    public static void shareTwitter(){
        mArmoredSDK.shareTwitter();
    }
    public static void shareFb(){
        mArmoredSDK.shareFb();
    }
    public static void showChartboost_FULLAD(){
        mArmoredSDK.showChartboost_FULLAD();
    }
    public static void showAd(){
        mArmoredSDK.showAd();
    }
    public static void showFullAd(){
        mArmoredSDK.showFullAd();
    }
    public static void AppLovin_FullAd(){
        mArmoredSDK.AppLovin_FullAd();
    }
    public static void rateUs(){
        mArmoredSDK.rateUs();
    }
    public static void shareApp(){
        mArmoredSDK.shareApp();
    }

    /**
     * Does nothing when MORE_GAME_LINK1 is empty, even if MORE_GAME_LINK2 is set. So a second link
     * alone never brings up the dialog.
     */
    public static void moreGames(){
        if(!MORE_GAME_LINK1.equals("")) {
            // Dialogs must be built and shown on the UI thread, and this method may be called from
            // another thread.
            _appActiviy.runOnUiThread(new Runnable() {
                public void run() {
                    // Showing a dialog for an activity that is finishing can fail with a
                    // BadTokenException because the window token is gone. This check skips that
                    // case.
                    if (!_appActiviy.isFinishing()) {
                        final MoreAppsDialog mMoreAppsDialog = new MoreAppsDialog(_appActiviy);
                        // The transparent window background removes the default dialog frame, so
                        // only the inflated layout is drawn.
                        mMoreAppsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        mMoreAppsDialog.setCancelable(true);
                        mMoreAppsDialog.show();
                    }
                }
            });
        }
    }

    /**
     * onResume increments and onPause decrements, so each visible period of the activity is
     * counted once on each side while STORE holds the PlayPhone value.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        if(STORE == "STORE_PLAYPHONE"){
            PSGN.incrementActivity(this);
        }
    }

    @Override
    protected void onPause()
    {
        // The decrement runs before super.onPause, the reverse of onResume, where super runs
        // first.
        if(STORE == "STORE_PLAYPHONE"){
            PSGN.decrementActivity(this);
        }
        super.onPause();
    }

    public static void displayVideoAds(){
        mArmoredSDK.displayVideoAds();
    }
    protected void onDestroy ()
    {
        super.onDestroy();
    }

    public static void displayInterstitial(){
        mArmoredSDK.displayInterstitial();
    }

    /**
     * Cannot be cancelled, so back presses and outside taps leave it open. Closing it is left to
     * ExitDialog's own controls.
     */
    public static void extiDialog(){
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                final ExitDialog mExitDialog = new ExitDialog(_appActiviy);
                mExitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                mExitDialog.setCancelable(false);
                mExitDialog.show();
            }
        });
    }
    /**
     * Only logs when the SDK reports a connection. Otherwise it shows a non-cancellable
     * InternetDialog on the UI thread. The check runs on the calling thread; only the dialog is
     * posted.
     */
    public static void isDataConnection(){
        if(mArmoredSDK.hasConnection(_appActiviy)){
            Log.d("TAG","Internet is on" );
        }else {
            _appActiviy.runOnUiThread(new Runnable() {
                public void run() {
                    Log.d("TAG","Internet is Off" );
                    final InternetDialog mInternetDialog = new InternetDialog(_appActiviy);
                    mInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    mInternetDialog.setCancelable(false);
                    mInternetDialog.show();
                }
            });
        }
    }

    /**
     * Always shows the dialog on the UI thread, with no connection check. Being non-cancellable,
     * it stays until RewardedVideoDialog closes itself.
     */
    public static void callRewardedVideo(){
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                final RewardedVideoDialog mRewardedVideoDialog = new RewardedVideoDialog(_appActiviy);
                mRewardedVideoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                mRewardedVideoDialog.setCancelable(false);
                mRewardedVideoDialog.show();
            }
        });
    }

    /**
     * Shows up to two promoted games taken from the static links. A tap on one opens its link; any
     * click the listener receives then closes the dialog. It reads the outer class's static fields
     * directly, so it relies on AppActivity having been created.
     */
    public static class MoreAppsDialog extends Dialog implements View.OnClickListener{
        public Activity mActivity;
        public LinearLayout llGame1, llGame2;
        public ImageView ivGame1,ivGame2;
        public TextView tvGame1, tvGame2;
        public View view1;

        /**
         * The Activity passed in is both the dialog's context and the launcher the dialog keeps.
         * Images, however, are loaded through the static _appActiviy.
         */
        public MoreAppsDialog(Activity a) {
            super(a);
            this.mActivity = a;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // requestWindowFeature must run before setContentView, or Android throws an
            // AndroidRuntimeException.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dlg_moreapps);
            llGame1 = findViewById(R.id.dlg_more_ll1);
            llGame2 = findViewById(R.id.dlg_more_ll2);
            view1 = findViewById(R.id.moreView1);
            tvGame1 = findViewById(R.id.dlg_more_name1);
            tvGame2 = findViewById(R.id.dlg_more_name2);
            ivGame1 = findViewById(R.id.dlg_more_img1);
            ivGame2 = findViewById(R.id.dlg_more_img2);
            // An empty link hides its row. The first row also hides view1, which goes and comes
            // with row one only.
            if(MORE_GAME_LINK1.equals("")){
                llGame1.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
            } else{
                llGame1.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
            }
            if(MORE_GAME_LINK2.equals("")){
                llGame2.setVisibility(View.GONE);
            } else{
                llGame2.setVisibility(View.VISIBLE);
            }
            // The first check that matches wins, so order decides the result. The pink and
            // colour-hop checks come before the shorter piano-tiles and colour-switch substrings
            // they contain. If nothing matches, the row keeps the text and image from the layout.
            if(MORE_GAME_LINK1.contains("com.pink.princessmakeover")){
                tvGame1.setText("Pink Princess");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon1));
            } else if(MORE_GAME_LINK1.contains("iceprincessmakeover.salon.icequeenmakeupsalon")){
                tvGame1.setText("Ice Queen Makeover");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon2));
            } else if(MORE_GAME_LINK1.contains("com.indianweddingsalon.indiangirlmakeover")){
                tvGame1.setText("Indian Doll - Fashion Makeover");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon3));
            } else if(MORE_GAME_LINK1.contains("com.freebabiesgames.jighsowlittlekrishna")){
                tvGame1.setText("Krishna Jigsaw Puzzle");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon4));
            } else if(MORE_GAME_LINK1.contains("com.princessmakeover.princesssalon")){
                tvGame1.setText("Little Princess");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon5));
            } else if(MORE_GAME_LINK1.contains("weddingsalon.princess.girlsgame")){
                tvGame1.setText("Valentines Day Wedding Salon");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon6));
            } else if(MORE_GAME_LINK1.contains("com.egyptprincesssalon")){
                tvGame1.setText("Egypt Princess");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon7));
            } else if(MORE_GAME_LINK1.contains("dhoni.untoldstory.pianotiles")){
                tvGame1.setText("MS Dhoni Piano Tap Story");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon9));
            } else if(MORE_GAME_LINK1.contains("com.freebabiesgames.pianotilesPurple")){
                tvGame1.setText("Piano Tile :Purple");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon10));
            } else if(MORE_GAME_LINK1.contains("com.criminal.crimecase")){
                tvGame1.setText("Crime Case");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon11));
            } else if(MORE_GAME_LINK1.contains("com.freebabiesgames.carracing")){
                tvGame1.setText("Speed Car Racing");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon12));
            } else if(MORE_GAME_LINK1.contains("com.hijabmakeover")){
                tvGame1.setText("Hijab Makeover");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon13));
            } else if(MORE_GAME_LINK1.contains("com.freebabiesgames.pianotilesBlue")){
                tvGame1.setText("Piano Tile : Blue");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon14));
            } else if(MORE_GAME_LINK1.contains("speed.car.racing.extreme")){
                tvGame1.setText("High Speed Car Racing");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon15));
            } else if(MORE_GAME_LINK1.contains("princess.princess")){
                tvGame1.setText("Princess Coloring Pages");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon16));
            } else if(MORE_GAME_LINK1.contains("com.freebabiesgames.pianotilespink")){
                tvGame1.setText("Pink Piano Tile");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon17));
            } else if(MORE_GAME_LINK1.contains("com.freebabiesgames.pianotiles")){
                tvGame1.setText("Piano Tile White");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon8));
            } else if(MORE_GAME_LINK1.contains("com.freebabiesgames.colorswitchhop")){
                tvGame1.setText("Switch Color Hop");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon18));
            } else if(MORE_GAME_LINK1.contains("com.freebabiesgames.Boat_racing")){
                tvGame1.setText("Boat Racing");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon19));
            } else if(MORE_GAME_LINK1.contains("animal.jigsaw.puzzles.world")){
                tvGame1.setText("Jigsaw Puzzles");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon20));
            } else if(MORE_GAME_LINK1.contains("realbikeracing.bikeracing.speed")){
                tvGame1.setText("Bike Racing");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon21));
            } else if(MORE_GAME_LINK1.contains("christmas.hiddenobject.game")){
                tvGame1.setText("Hidden Object Games");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon22));
            } else if(MORE_GAME_LINK1.contains("com.freebabiesgames.colorswitch")){
                tvGame1.setText("Switch Color");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon23));
            } else if(MORE_GAME_LINK1.contains("com.freebabiesgames.zombietiles")){
                tvGame1.setText("Zombie Smasher");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon24));
            } else if(MORE_GAME_LINK1.contains("find.difference")){
                tvGame1.setText("Spot The Difference");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon25));
            } else if(MORE_GAME_LINK1.contains("com.criminal.squad.escape.specialenquiry")){
                tvGame1.setText("Criminal Escape");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon26));
            } else if(MORE_GAME_LINK1.contains("com.freebabiesgames.helloweenmakeover")){
                tvGame1.setText("Monster Girl Salon");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon27));
            } else if(MORE_GAME_LINK1.contains("com.garden.hiddenobjectgames")){
                tvGame1.setText("Jungle Hidden Objects");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon28));
            } else if(MORE_GAME_LINK1.contains("com.pianotile")){
                tvGame1.setText("Piano Tile Valentine");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon29));
            } else if(MORE_GAME_LINK1.contains("preschool.toddler.jigsaw.puzzle")){
                tvGame1.setText("Preschool Games");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon30));
            } else if(MORE_GAME_LINK1.contains("piano.tap.tile")){
                tvGame1.setText("Mr.Piano");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon31));
            } else if(MORE_GAME_LINK1.contains("pianotiles.black.white.tile")){
                tvGame1.setText("Piano Tile Black");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon32));
            } else if(MORE_GAME_LINK1.contains("com.freebabiesgames.thewoodmanland")){
                tvGame1.setText("Woodman Land");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon33));
            } else if (MORE_GAME_LINK1.contains("sweetbaby.preschool.daycare")) {
                tvGame1.setText("Sweet Baby DayCare Skills");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon34));
            }

            // This chain is the same as the one above, in the same order, applied to the second
            // link and row.
            if(MORE_GAME_LINK2.contains("com.pink.princessmakeover")){
                tvGame2.setText("Pink Princess");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon1));
            } else if(MORE_GAME_LINK2.contains("iceprincessmakeover.salon.icequeenmakeupsalon")){
                tvGame2.setText("Ice Queen Makeover");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon2));
            } else if(MORE_GAME_LINK2.contains("com.indianweddingsalon.indiangirlmakeover")){
                tvGame2.setText("Indian Doll - Fashion Makeover");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon3));
            } else if(MORE_GAME_LINK2.contains("com.freebabiesgames.jighsowlittlekrishna")){
                tvGame2.setText("Krishna Jigsaw Puzzle");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon4));
            } else if(MORE_GAME_LINK2.contains("com.princessmakeover.princesssalon")){
                tvGame2.setText("Little Princess");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon5));
            } else if(MORE_GAME_LINK2.contains("weddingsalon.princess.girlsgame")){
                tvGame2.setText("Valentines Day Wedding Salon");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon6));
            } else if(MORE_GAME_LINK2.contains("com.egyptprincesssalon")){
                tvGame2.setText("Egypt Princess");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon7));
            } else if(MORE_GAME_LINK2.contains("dhoni.untoldstory.pianotiles")){
                tvGame2.setText("MS Dhoni Piano Tap Story");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon9));
            } else if(MORE_GAME_LINK2.contains("com.freebabiesgames.pianotilesPurple")){
                tvGame2.setText("Piano Tile :Purple");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon10));
            } else if(MORE_GAME_LINK2.contains("com.criminal.crimecase")){
                tvGame2.setText("Crime Case");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon11));
            } else if(MORE_GAME_LINK2.contains("com.freebabiesgames.carracing")){
                tvGame2.setText("Speed Car Racing");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon12));
            } else if(MORE_GAME_LINK2.contains("com.hijabmakeover")){
                tvGame2.setText("Hijab Makeover");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon13));
            } else if(MORE_GAME_LINK2.contains("com.freebabiesgames.pianotilesBlue")){
                tvGame2.setText("Piano Tile : Blue");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon14));
            } else if(MORE_GAME_LINK2.contains("speed.car.racing.extreme")){
                tvGame2.setText("High Speed Car Racing");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon15));
            } else if(MORE_GAME_LINK2.contains("princess.princess")){
                tvGame2.setText("Princess Coloring Pages");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon16));
            } else if(MORE_GAME_LINK2.contains("com.freebabiesgames.pianotilespink")){
                tvGame2.setText("Pink Piano Tile");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon17));
            } else if(MORE_GAME_LINK2.contains("com.freebabiesgames.pianotiles")){
                tvGame2.setText("Piano Tile White");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon8));
            } else if(MORE_GAME_LINK2.contains("com.freebabiesgames.colorswitchhop")){
                tvGame2.setText("Switch Color Hop");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon18));
            } else if(MORE_GAME_LINK2.contains("com.freebabiesgames.Boat_racing")){
                tvGame2.setText("Boat Racing");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon19));
            } else if(MORE_GAME_LINK2.contains("animal.jigsaw.puzzles.world")){
                tvGame2.setText("Jigsaw Puzzles");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon20));
            } else if(MORE_GAME_LINK2.contains("realbikeracing.bikeracing.speed")){
                tvGame2.setText("Bike Racing");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon21));
            } else if(MORE_GAME_LINK2.contains("christmas.hiddenobject.game")){
                tvGame2.setText("Hidden Object Games");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon22));
            } else if(MORE_GAME_LINK2.contains("com.freebabiesgames.colorswitch")){
                tvGame2.setText("Switch Color");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon23));
            } else if(MORE_GAME_LINK2.contains("com.freebabiesgames.zombietiles")){
                tvGame2.setText("Zombie Smasher");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon24));
            } else if(MORE_GAME_LINK2.contains("find.difference")){
                tvGame2.setText("Spot The Difference");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon25));
            } else if(MORE_GAME_LINK2.contains("com.criminal.squad.escape.specialenquiry")){
                tvGame2.setText("Criminal Escape");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon26));
            } else if(MORE_GAME_LINK2.contains("com.freebabiesgames.helloweenmakeover")){
                tvGame2.setText("Monster Girl Salon");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon27));
            } else if(MORE_GAME_LINK2.contains("com.garden.hiddenobjectgames")){
                tvGame2.setText("Jungle Hidden Objects");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon28));
            } else if(MORE_GAME_LINK2.contains("com.pianotile")){
                tvGame2.setText("Piano Tile Valentine");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon29));
            } else if(MORE_GAME_LINK2.contains("preschool.toddler.jigsaw.puzzle")){
                tvGame2.setText("Preschool Games");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon30));
            } else if(MORE_GAME_LINK2.contains("piano.tap.tile")){
                tvGame2.setText("Mr.Piano");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon31));
            } else if(MORE_GAME_LINK2.contains("pianotiles.black.white.tile")){
                tvGame2.setText("Piano Tile Black");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon32));
            } else if(MORE_GAME_LINK2.contains("com.freebabiesgames.thewoodmanland")){
                tvGame2.setText("Woodman Land");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon33));
            } else if (MORE_GAME_LINK2.contains("sweetbaby.preschool.daycare")) {
                tvGame2.setText("Sweet Baby DayCare Skills");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon34));
            }

            // Both rows share this dialog as listener, and onClick tells them apart by view id.
            llGame1.setOnClickListener(this);
            llGame2.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicking the first row opens MORE_GAME_LINK1 and the second opens MORE_GAME_LINK2,
            // each as an ACTION_VIEW intent. Other ids fall through to dismiss.
            switch (v.getId()) {
                case R.id.dlg_more_ll1:
                    _appActiviy.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Any exception is swallowed, for example when no app handles the
                                // URI. A failed launch then only closes the dialog.
                                _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME_LINK1)));
                            } catch (Exception e) {}
                        }
                    });
                    break;
                case R.id.dlg_more_ll2:
                    _appActiviy.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME_LINK2)));
                            } catch (Exception e) {}
                        }
                    });
                    break;
            }
            // Runs after the switch whatever the id and whether the launch worked, so every click
            // closes the dialog.
            dismiss();
        }
    }

    /**
     * The fetch uses a one-hour cache. A result fetched in the last 3600 seconds is served again
     * without a network request.
     */
    private void getAdsIdFirebase(){
        long cacheExpiration = 3600; // 1 hour in seconds.
        // Developer mode turns caching off by setting the expiration to 0, so every call fetches
        // from the server.
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // On failure nothing is applied, and the ad IDs and links keep their
                        // earlier values.
                        if (task.isSuccessful()) {
                            // activateFetched makes the fetched values visible to getString.
                            // Without it, setAdIdsFirebase would still read the defaults.
                            mFirebaseRemoteConfig.activateFetched();
                            setAdIdsFirebase();
                        }
                    }
                });
    }

    /**
     * Copies four activated values into the static fields. A key that exists in neither the fetch
     * nor the defaults comes back as an empty string, which the link checks treat as no game.
     */
    private void setAdIdsFirebase(){
        AD_BANNER_ID =  mFirebaseRemoteConfig.getString(ADMOB_Banner);
        AD_INTERSTITIAL_ID =  mFirebaseRemoteConfig.getString(ADMOB_FullAd);

        // These links decide whether moreGames shows the dialog and which rows and names
        // MoreAppsDialog fills in.
        MORE_GAME_LINK1 =  mFirebaseRemoteConfig.getString(MORE_GOOGLEPLAY1);
        MORE_GAME_LINK2 =  mFirebaseRemoteConfig.getString(MORE_GOOGLEPLAY2);

    }
}
