/*
 * Hosts the Unity player activity and adds clipboard access, window setup, lifecycle logging and
 * empty hooks that JniService forwards into. onCreate stores the application context in the static
 * m_instance and hands this activity to JniService.init, so the clipboard methods and JniService
 * calls depend on onCreate having run first.
 */
package com.lanvavan.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.norletor.util.debug.DDODebug;
import com.lanvavan.service.JniService;

public class BaseAppActivity extends UnityPlayerActivity {
	private ClipboardManager m_clipboard;
	private ImageView imageView;
	public int isForeground = -1;
	public static Context m_instance;

	/**
	 * Always fetches a fresh clipboard service through m_instance, so it needs onCreate to have
	 * run; a calling thread without a looper gets one prepared before the service is fetched.
	 */
	public void copyTextToClipboard(String text) {
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}
		m_clipboard = (ClipboardManager) m_instance.getSystemService(CLIPBOARD_SERVICE);
		ClipData cd = ClipData.newPlainText("data", text);
		m_clipboard.setPrimaryClip(cd);
	}

	public String getTextFromClipboard() {
		// Callers get the literal text "null", not a null reference, when nothing is readable.
		String temp = "null";
		if (m_clipboard == null) {
			m_clipboard = (ClipboardManager) m_instance.getSystemService(CLIPBOARD_SERVICE);
		}
		// Only a text/plain primary clip is read, and only its first item; any other clip type
		// falls through to "null".
		if (m_clipboard != null && m_clipboard.hasPrimaryClip()) {
			if (m_clipboard.getPrimaryClipDescription().hasMimeType("text/plain")) {
				temp = m_clipboard.getPrimaryClip().getItemAt(0).getText().toString();
				return temp;
			}
		}
		return temp;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		m_instance = getApplicationContext();
		JniService.init(this);
		// Window changes are best effort: any exception is swallowed so startup continues. Outside
		// debug mode FLAG_SECURE is cleared, and the screen is always kept on.
		try {
			if (null != getWindow()) {
				if (!DDODebug.IsDebug())
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		DDODebug.LogI(">>>>>>>>>>>>>>>>>>>>>>>>>>onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		DDODebug.LogI(">>>>>>>>>>>>>>>>>>>>>>>>>>onResume");
	}

	@Override
	public void onStop() {
		DDODebug.LogI(">>>>>>>>>>>>>>>>>>>>>>>>>>onStop");
		super.onStop();
	}

	/**
	 * Empty hook reached from JniService.customMethod; a subclass supplies the behavior.
	 */
	public void procedureInitSDK() {

	}

	public void initSdk() {

	}

	public void hideLogo() {

	}

	public void customMethod(String methodString, String argsString) {

	}

	public String getLeaderBoardId(int rank) {
		return "";
	}
}
