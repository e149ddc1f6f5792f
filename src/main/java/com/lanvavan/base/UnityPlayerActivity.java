/*
 * Embeds a UnityPlayer as the whole content view and relays Android lifecycle, configuration,
 * focus, memory and input callbacks to it. onCreate builds mUnityPlayer, and every other override
 * dereferences it, so they rely on onCreate having completed. Start and resume both resume the
 * player, while pause and stop both pause it, so it stays paused across either callback.
 */
package com.lanvavan.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.norletor.activity.DDOActivityBase;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends DDOActivityBase implements IUnityPlayerLifecycleEvents {
	protected UnityPlayer mUnityPlayer;


	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// ACTION_MULTIPLE events go straight to Unity; other keys pass through normal dispatch,
		// which reaches onKeyDown and onKeyUp and injects them there.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	// Setup activity layout
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// The "unity" extra is rewritten through the overridable hook and put back on the intent
		// before the UnityPlayer is created.
		String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
		getIntent().putExtra("unity", cmdLine);

		mUnityPlayer = new UnityPlayer(this, this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		renderView();
	}

	@Override
	public void onDestroy()
	{
		// The player is torn down before the base class runs its own destruction.
		mUnityPlayer.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		mUnityPlayer.pause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		mUnityPlayer.resume();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		mUnityPlayer.pause();
	}

	@Override public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Only the critical running level forwards to the player; milder trim levels are ignored.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			mUnityPlayer.lowMemory();
		}
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override public boolean onGenericMotionEvent(MotionEvent ev)
	{
		return mUnityPlayer.injectEvent(ev);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public void onNewIntent(Intent intent) {
		// Replace the stored intent with the one caught here so later reads see the latest one.
		setIntent(intent);
		mUnityPlayer.newIntent(intent);
		super.onNewIntent(intent);
	}

	@Override
	public void onUnityPlayerUnloaded() {
		// When Unity unloads, the task is sent to the background rather than the activity being
		// finished.
		moveTaskToBack(true);
	}

	@Override
	public void onUnityPlayerQuitted() {
	}

	/**
	 * Identity hook: returns its input unchanged, including null, unless a subclass overrides it.
	 */
	public String updateUnityCommandLineArguments(String cmdLine)
	{
		return cmdLine;
	}
}
