// Stand-in for the Unity engine's UnityPlayerActivity: once created it is UnityPlayer.currentActivity, as the
// engine's player makes itself when it starts, and it does nothing more.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		UnityPlayer.currentActivity = this;
	}
}
