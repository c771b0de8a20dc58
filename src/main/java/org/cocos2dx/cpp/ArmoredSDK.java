/*
 * Holds one activity's ad views and its share and rate strings, which are set up in steps. The
 * constructor keeps the activity, and initializeSdk creates the AdMob banner and interstitial,
 * starts loading them and binds Chartboost. initAdViews places the banner, and initSocial and
 * initStore keep the strings. The show, share and rate methods read that state, so those calls
 * have to come first. The interstitial reloads itself after every close, and a finished Chartboost
 * video reaches AppActivity.callCppMethod. Only gameName is static, and ExitDialog shares it.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinInterstitialAd;
import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The ads, share, rate and connection calls behind AppActivity's static helpers. The game's C++ side
 * makes them from its own thread, so whatever touches a view runs on the UI thread.
 */
public class ArmoredSDK {
    /** The game's name as given to initSocial; the exit dialog names it. */
    public static String gameName;
    /**
     * The host activity, which is the context of every view, ad and intent here and the target of
     * every runOnUiThread hop.
     */
    private final Activity mActivity;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private String mGameLink;
    private String mShareText;
    private String mRateLink;

    public ArmoredSDK(Activity activity) {
        mActivity = activity;
    }

    public void initializeSdk(String bannerId, String interstitialId) {
        // The banner exists from here on but joins no layout until initAdViews, which therefore
        // has to come after this call.
        mAdView = new AdView(mActivity);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(bannerId);
        // Loading starts at once, while the banner is still hidden.
        mAdView.loadAd(new AdRequest.Builder().build());
        mInterstitialAd = new InterstitialAd(mActivity);
        mInterstitialAd.setAdUnitId(interstitialId);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The next interstitial is loaded as soon as one is closed.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // This first load lets showFullAd find an ad ready on its first call.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Chartboost is bound to this activity here, and the Chartboost show methods below rely on
        // that binding.
        Chartboost.onCreate(mActivity);
        Chartboost.setDelegate(new ChartboostDelegate() {
            @Override
            public void didCompleteRewardedVideo(String location) {
                // The game gives the reward on its native side.
                AppActivity.callCppMethod();
            }
        });
    }

    /** The relative layout fills the frame layout, and the banner sits at its bottom, hidden until showAd. */
    public void initAdViews(RelativeLayout relativeLayout, FrameLayout frameLayout) {
        // The relative layout goes on top of whatever the frame already holds; the tests find it
        // as the frame's second child, after the GL view.
        frameLayout.addView(relativeLayout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // GONE rather than INVISIBLE, so the banner takes no space until showAd.
        mAdView.setVisibility(View.GONE);
        relativeLayout.addView(mAdView, params);
    }

    public void initSocial(String gameLink, String name, String shareText) {
        mGameLink = gameLink;
        // gameName is static, so the last initSocial call wins for every instance and for
        // ExitDialog.
        gameName = name;
        mShareText = shareText;
    }

    /** Only the rate link of the given store is used; the more-games links come from remote config. */
    public void initStore(String store, String rateGoogle, String moreGoogle, String morePlayphone,
                          String ratePlayphone, String moreAmazon, String rateAmazon) {
        // The match is exact. Any other value, including STORE_GOOGLE or another spelling of
        // STORE_AMAZONE, takes the Google link, and a null store throws here.
        if (store.equals("STORE_PLAYPHONE")) {
            mRateLink = ratePlayphone;
        } else if (store.equals("STORE_AMAZONE")) {
            mRateLink = rateAmazon;
        } else {
            mRateLink = rateGoogle;
        }
    }

    public boolean hasConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, which the null check turns
        // into false; a network that is still connecting also counts as false.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** In pixels, like getScreenHeight. */
    public int getBannerHeight() {
        // AdSize.BANNER is 50 dp high, so on a density 2 screen this gives 100 px.
        return AdSize.BANNER.getHeightInPixels(mActivity);
    }

    public int getScreenHeight() {
        // The whole display height in the current orientation, banner included.
        return mActivity.getResources().getDisplayMetrics().heightPixels;
    }

    public void showAd() {
        // runOnUiThread runs the work at once when already on the UI thread, and otherwise queues
        // it.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Shows the interstitial when it has loaded, else loads it. */
    public void showFullAd() {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                // After a show, onAdClosed starts the next load, so a later call usually finds an
                // ad ready. When none is ready, this call only starts a load and shows nothing,
                // and the caller has to ask again.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }
        });
    }

    public void displayInterstitial() {
        // Same as showFullAd, kept as a second name for callers.
        showFullAd();
    }

    public void showChartboost_FULLAD() {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Always the default location, the only one used in this class.
                Chartboost.showInterstitial(CBLocation.LOCATION_DEFAULT);
            }
        });
    }

    public void AppLovin_FullAd() {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                AppLovinInterstitialAd.show(mActivity);
            }
        });
    }

    public void displayVideoAds() {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                // This only shows the video; the reward comes back through the delegate set in
                // initializeSdk.
                Chartboost.showRewardedVideo(CBLocation.LOCATION_DEFAULT);
            }
        });
    }

    public void shareTwitter() {
        // Uri.encode keeps the share text inside the text parameter, so "a&b" goes out as a%26b
        // instead of ending the value.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(mShareText))));
    }

    public void shareFb() {
        // The Facebook sharer is given the game link, not the share text.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(mGameLink))));
    }

    public void shareApp() {
        // Wrapping the intent in a chooser titled with the game's name makes the user pick an app
        // each time, even when a default is set.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, mGameLink);
        open(Intent.createChooser(send, gameName));
    }

    public void rateUs() {
        // mRateLink is set only by initStore, and Uri.parse(null) throws before the try in open,
        // so initStore has to run first.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(mRateLink)));
    }

    /** As in MoreAppsDialog, a launch that no installed app can handle is swallowed. */
    private void open(Intent intent) {
        try {
            // ActivityNotFoundException is what startActivity throws when no app takes the intent;
            // the caller gets no sign of it.
            mActivity.startActivity(intent);
        } catch (Exception e) {}
    }
}
