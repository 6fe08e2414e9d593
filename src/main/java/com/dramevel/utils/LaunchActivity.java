/*
 * Pass-through launch screen that starts the Unity player activity and finishes itself, so it
 * leaves no entry behind in the back stack.
 */
package com.dramevel.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class LaunchActivity extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		Intent unityGame = new Intent(this, UnityPlayerActivity.class);
		startActivity(unityGame);
		finish();
	}
}
