/*
 * Hosts the Cocos2d-x game and connects it to three kinds of ads: a rewarded video from the Vungle
 * SDK, an AdMob banner pinned to the bottom of the screen, and an AdMob interstitial. onCreate
 * writes two integer preferences, stores the instance in the static activity field, and sets up
 * the ads only when this is the task root. Every static entry point (reward, interstitial, banner,
 * exit and share) goes through that static field, so none may run before onCreate. Rewarded ad
 * results go back to native code through closeRewordAD and tellRewordADOK.
 */
package com.garsario.raiden;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VungleInitListener;
import com.vungle.publisher.VunglePub;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AirRaid extends Cocos2dxActivity {


	public static String AD_UNIT_ID =  "YOUR_BANNER_AD_UNIT_ID";
	public static String AD_PAGE_ID =  "YOUR_INTERSTITIAL_AD_UNIT_ID";
	
	private static final String LOG_TAG = "VungleSampleApp";
	private AdView adView;
	static AirRaid activity = null;	
	static InterstitialAd _interstitialAd;	
	
	
	public static native void closeRewordAD(boolean isComplete);
	public static native void tellRewordADOK(boolean isOK);

	
    final VunglePub vunglePub = VunglePub.getInstance();
	
	final String app_id = "YOUR_VUNGLE_APP_ID";
	final String DEFAULT_PLACEMENT_ID = "DEFAULT-4311211";
	private final String placement_list[] = {DEFAULT_PLACEMENT_ID};
   
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {		
		
		 // Both keys are written and committed before super.onCreate, so they are already on disk
		 // when the base activity starts; each commit writes synchronously.
		 SharedPreferences.Editor prefs = getSharedPreferences("Cocos2dxPrefsFile", MODE_PRIVATE).edit();
 
		 prefs.putInt("PlayerPoint", 888888888);		
		 prefs.commit();

		 prefs.putInt("SuperBombNum", 888888888);		
		 prefs.commit();	
		super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);
        // The static methods below dereference this field, so it must be set before
        // createInterstitial runs further down and before any native call arrives.
        activity = this;

        
   
        // Ads are set up only in the root activity. Otherwise adView and _interstitialAd stay
        // null, and the ad calls then show nothing.
        if (isTaskRoot()) {
        // this is the first activity
        	
        	initVungleSDK();
        	
        	MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        	
	        // The banner starts loading before it is attached; addContentView lays it over the
	        // existing game view instead of replacing it.
	        adView = new AdView(this);
	        adView.setAdSize(AdSize.BANNER);
	        adView.setAdUnitId(AD_UNIT_ID);
	        
	    	FrameLayout.LayoutParams aLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
	    	aLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
	
			adView.setBackgroundColor(Color.BLACK);
			// The second call overrides the first, so the banner ends up with a transparent
			// background.
			adView.setBackgroundColor(Color.TRANSPARENT);
			addContentView(adView, aLayoutParams);
			
			
			createInterstitial();	
        }

       
	}  
	
	/**
	 * Registers a single placement. The event listener is attached and the first ad is requested
	 * only inside onSuccess; on failure the event is just logged, so tellRewordADOK is never
	 * called and the game is never told an ad is ready.
	 */
	private void initVungleSDK(){
		vunglePub.init( this, app_id, placement_list, new VungleInitListener() {
            @Override
            public void onSuccess() {
                Log.d( LOG_TAG, "init success" );
                vunglePub.clearAndSetEventListeners(vungleDefaultListener);
                if( vunglePub != null && vunglePub.isInitialized() ) {
					vunglePub.loadAd( placement_list[0] );
				}

            }

            @Override
            public void onFailure( Throwable throwable ) {
                Log.d( LOG_TAG, "init failure: " );
            }
        } );
	}
    
    /**
     * playAd runs on the UI thread. The result comes back through vungleDefaultListener, where
     * onAdEnd or onUnableToPlayAd calls closeRewordAD.
     */
    public static void showRewordAD(){
    	 activity.runOnUiThread(new Runnable() {
 			@Override
 			public void run() {
 				activity.vunglePub.playAd(activity.placement_list[0], null);
 			}
    	 });

    }
    
    

    /**
     * Turns SDK events into native calls: a finished view reports wasSuccessfulView, a playback
     * failure reports false, and availability is passed on through tellRewordADOK.
     */
    private final VungleAdEventListener vungleDefaultListener = new VungleAdEventListener() {

		@Override
		public void onAdEnd(String placementReferenceId,
				boolean wasSuccessfulView, boolean wasCallToActionClicked) {
	        Log.d( LOG_TAG, "onAdEnd: " + placementReferenceId + " ,wasSuccessfulView: " + wasSuccessfulView + " ,wasCallToActionClicked: " + wasCallToActionClicked );
			closeRewordAD(wasSuccessfulView);
		}

		@Override
		public void onAdStart(String placementReferenceId) {
	        Log.d( LOG_TAG, "onAdStart: " + placementReferenceId);
		}

		@Override
		public void onUnableToPlayAd(String placementReferenceId,
				String reason) {
	        Log.d( LOG_TAG, "onUnableToPlayAd: " + placementReferenceId + " ,reason: " + reason);
	        closeRewordAD(false);
		}

		@Override
		public void onAdAvailabilityUpdate( String placementReferenceId, boolean isAdAvailable ) {
            Log.d( LOG_TAG, "onAdAvailabilityUpdate: " + placementReferenceId + " isAdAvailable: " + isAdAvailable);
            // Only a true availability for the registered placement is forwarded; false updates
            // never reach native code.
            if( placementReferenceId.equals(placement_list[0]) && isAdAvailable){
            	tellRewordADOK(true);
            }
            
            	
		}
    };
    
    @Override
	protected void onResume() {
		super.onResume();
		// adView stays null when this activity was not the task root, so every banner call is
		// guarded.
		if (adView != null)
			adView.resume();
		vunglePub.onResume();
	}

	@Override
	protected void onPause() {
		
		if (adView != null)
			adView.pause();
		super.onPause();
		vunglePub.onPause();
		
	}

	@Override
	protected void onDestroy() {	
		if (adView != null)
			adView.destroy();	
		// Detaching the listener stops later SDK events from calling the native callbacks through
		// a destroyed activity.
		vunglePub.removeEventListeners(vungleDefaultListener);
		super.onDestroy();
	}
	

	/**
	 * Message codes for mHandler. exitGame and moreGame post these codes, so the dialog and the
	 * intent run on the handler's thread, not the caller's.
	 */
	public static final int SHOW_EXIT_DIALOG = 10086;
	public static final int OPEN_SHARE = 10087;

	static Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_EXIT_DIALOG:
				showExit();
				break;
			case OPEN_SHARE:
				showShare();
				break;
				
			}
		}
	};
	
	public static void  exitGame(){
		
		mHandler.sendEmptyMessage(SHOW_EXIT_DIALOG);
	}

	public static void  moreGame(){		
		mHandler.sendEmptyMessage(OPEN_SHARE);
	}

	public static void showShare() {
		final String url = "https://play.google.com/store/apps/details?id=com.rockninja.ngr";
		Intent intent = new Intent();
		Uri uri = Uri.parse(url);
		intent.setData(uri);
		intent.setAction(Intent.ACTION_VIEW);
		activity.startActivity(intent);
	}
	
	
	/**
	 * OK ends the whole process with System.exit(0), the neutral button dismisses the dialog and
	 * opens this game's store page, and cancel just closes the dialog.
	 */
	public static 	void showExit() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

	builder.setMessage(R.string.message_exit)
		.setPositiveButton(R.string.message_ok,
	
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int id) {

					System.exit(0);				
				}
			}).setNeutralButton(R.string.message_rate,
	
			new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();

			final String url = "https://play.google.com/store/apps/details?id=com.garsario.raiden";
			Intent intent = new Intent();
			Uri uri = Uri.parse(url);
			intent.setData(uri);
			intent.setAction(Intent.ACTION_VIEW);
			activity.startActivity(intent);
			
			}
			
		}).setNegativeButton(R.string.message_cancel,
		
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int id) {
					dialog.cancel();
				}
		}
	);

		
		// Showing a dialog on an activity that is finishing would fail, so the dialog is skipped
		// in that case.
		if (!activity.isFinishing())
			builder.create().show();

	}
	
 //--------------ad mob--------------------------------------------------  
	public static void createInterstitial() {
		
		// Each call replaces the static interstitial with a new instance and starts loading it;
		// ToastAdListener calls this again whenever an ad is closed.
		_interstitialAd= new InterstitialAd(activity);
		_interstitialAd.setAdUnitId(AD_PAGE_ID);
		AdRequest adRequest = new AdRequest.Builder().build();
		_interstitialAd.setAdListener(new ToastAdListener(activity));
		_interstitialAd.loadAd(adRequest);
			
	}
	
	/**
	 * If an ad is loaded it is shown. Otherwise a new load starts and nothing appears on this
	 * call, so a caller may need to try again later.
	 */
	public static void showAdvertisment() {

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// the interstitial only exists when an activity was created as task root
				if (_interstitialAd == null)
					return;
				if (_interstitialAd.isLoaded()) {
					_interstitialAd.show();
				}else {
					// A new instance is made only when no load is in progress, so a pending
					// request is not thrown away.
					if (!_interstitialAd.isLoading()) {
						createInterstitial();
					}
				}
			}
		});
	}
	
	 /**
	  * INVISIBLE hides the banner but keeps its layout space, so the game view does not shift when
	  * ShowAd brings it back.
	  */
	 public static void HideAd()
	    {
	        activity.runOnUiThread( new Runnable() 
	        {
	            @Override
	            public void run()
	            { 
	            	// the banner only exists when the activity was created as task root
	            	if ( activity.adView != null && activity.adView.getVisibility() != View.INVISIBLE )
	            	{
	            		activity.adView.setVisibility( View.INVISIBLE );
	            	}
	            }
	        });
	    }
	 public static void ShowAd()
	    {
	        activity.runOnUiThread( new Runnable() 
	        {
	            @Override
	            public void run()
	            {
	            	// the banner only exists when the activity was created as task root
	            	if ( activity.adView == null )
	            	{
	            		return;
	            	}
	            	// The banner is re-enabled as well as made visible, covering the case where it
	            	// was disabled elsewhere.
	            	if ( !activity.adView.isEnabled() )
	            	{
	            		activity.adView.setEnabled( true );
	            	}		            	
	            	if ( activity.adView.getVisibility() == View.INVISIBLE )
	            	{
	            		activity.adView.setVisibility( View.VISIBLE );
	            	}
	            }
	        });
	    }

}
