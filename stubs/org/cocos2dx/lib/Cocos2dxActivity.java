// Stand-in for the Cocos2d-x engine's activity: it loads the game's native library and gives a
// plain FrameLayout as the engine's view.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

	protected boolean enableVirtualButton = true;

	public void setEnableVirtualButton(boolean enable) {
		enableVirtualButton = enable;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.loadLibrary("cocos2dcpp");
		// A bare FrameLayout; Cocos2d-x adds its GL surface view here.
		setContentView(new FrameLayout(this));
	}
}
