/*
 * Decides when diagnostic output is produced and formats it for the Android log, an on-screen log
 * view and two event-dispatch tracks. General output is gated by IsDebug, which is true when
 * SetDebug turned debugEnabled on or, failing that, when the activity holder reports debugMode.
 * Per-feature switches (ad log, CMP, logcat variants) read an Android system property through
 * getprop once per key and cache the verdict in propertyCache. The many LogD, LogW and LogToast
 * overloads only pad their arguments with nulls and funnel into logMessage or logWarningMessage,
 * which build the text with buildLogMessage. The LogStr helpers return null when debug is off, and
 * buildLogMessage skips null pieces, so callers can pass them straight in as message parts.
 */
package com.norletor.util.debug;

import app.event.dispatch.EventTrack;
import app.support.DeviceSettings;
import app.support.StringUtil;

import android.os.Bundle;
import android.util.Log;

import callback.AdCallType;

import com.norletor.ad.DDOAdManager;
import com.norletor.ad.DDOAdsStatus;
import com.norletor.model.DDOModelBase;
import com.norletor.view.debug.DDODraggableLogView;

import core.ServiceLocator;
import core.StrBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Holds only static state and static methods, so every caller in the process shares one debug flag
 * and one property cache.
 */
public class DDODebug {
	/**
	 * Each property name is read from the config when the class loads; a null or empty name makes
	 * IsDebug2 return false without running getprop.
	 */
	public static final String adLogProperty	= ServiceLocator.getConfig().getOtherString("e89e6476c192142cb6d3af3f59ea4af9");
	public static final String logcatDataProperty	= ServiceLocator.getConfig().getOtherString("fdf9b0447e98c6d5d0d65c489c88f43d");
	public static final String cmpProperty	= ServiceLocator.getConfig().getOtherString("9d006585fb00ae8dbbe38a07dd2b6267");
	public static final String logcatProperty	= ServiceLocator.getConfig().getOtherString("72edde1cac3683aec61ce04efc310d3b");
	public static final String logcatPoolProperty	= ServiceLocator.getConfig().getOtherString("2f46fb8d301a29e4078583352b2bd2ca");
	/**
	 * Written only by SetDebug in this class; while false, IsDebug falls back to the activity
	 * holder's debugMode and IsDebug1 always returns false.
	 */
	public static boolean debugEnabled;
	/**
	 * Raw map from property name to Integer 1 (on) or 2 (off), read and written inside the
	 * synchronized IsDebug2; nothing in this class removes entries, so a verdict holds until the
	 * process ends.
	 */
	public static final HashMap propertyCache = new HashMap();

	// 1:true,2:false
	public static boolean IsAdLog(){
		// Goes straight to IsDebug2 without checking debugEnabled, so this switch can be on even
		// when IsDebug is false.
		return IsDebug2(adLogProperty);
	}

	public static boolean IsCMP(){
		return IsDebug2(cmpProperty);
	}

	public static boolean IsDebug() {
		// Returns true as soon as debugEnabled is set; otherwise the result is whatever debugMode
		// holds at the moment of the call.
		return !debugEnabled ? ServiceLocator.getActivityHolder().debugMode : debugEnabled;
	}

	public static boolean IsDebug1(String key) {
		// Unlike IsDebug, this ignores debugMode: the property is consulted only after
		// SetDebug(true).
		return !debugEnabled ? false : IsDebug2(key);
	}

	/**
	 * Synchronized on the class so the cache check, the getprop run and the cache write happen as
	 * one step, and concurrent first calls for a key do not each spawn a process.
	 */
	public static synchronized boolean IsDebug2(String key) {
		if ( StringUtil.isNullOrEmpty(key) ) return false;
		// Starts true because on a cache miss the only path that reaches the final return is the
		// one that stored 1; on a hit it is replaced by the cached value.
		boolean enabled = true;
		String property;
		if (propertyCache.containsKey(key)){
			Integer value = (Integer) propertyCache.get(key);
			// A cached 1 yields true; a cached 2, or a non-Integer-1 value, yields false. Example:
			// a first call that stored 2 makes every later call for that key return false without
			// running getprop.
			enabled = value != null && value == 1;
		}else{
			Process process = null;
			BufferedReader reader = null;
			// Starts empty so a failed or empty read falls through to the same comparisons as a
			// real value.
			property = "";
			try {
				// Error output is merged into standard output, so a message printed by getprop on
				// failure would be read as the property value.
				process = new ProcessBuilder().command("/system/bin/getprop", key)
						.redirectErrorStream(true).start();

				reader = new BufferedReader(
						new InputStreamReader(process.getInputStream()));

				// Only the first line of output is used as the property value.
				String line = reader.readLine();
				if (line != null) {
					property = line;
				}
			} catch (Exception e) {
				// A failure is logged with LogE, which is not gated by IsDebug, and the key is
				// then judged with whatever property holds.
				LogE((new StringBuilder()).append("Failed to read System Property ").append(key).append("error:").append(e.getMessage()).toString());
			} finally {
				// Closes the reader and destroys the process in every case; a close failure is
				// ignored so it cannot mask the result.
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
					}
				}
				if (process != null) {
					process.destroy();
				}
			}
			// The value VERBOSE switches the key on for any app; any other value must equal this
			// app's package name.
			if (!property.equals("VERBOSE")){
				// Loads the application info first when appInfo is still null, because packageName
				// is read right after.
				if (DeviceSettings.appInfo == null){
					DeviceSettings.loadApplicationInfo();
				}

				if (!property.equals(DeviceSettings.packageName)){
					// Example: the property holds another app's package name, so 2 is cached and
					// this and all later calls for the key return false.
					propertyCache.put(key, 2);
					return false;
				}
			}
			// Reached for VERBOSE or a matching package name; the key is cached as 1 and the
			// method returns the initial true.
			propertyCache.put(key, 1);
		}
		return enabled;
	}

	/**
	 * Like IsAdLog and IsCMP, these logcat switches depend only on their property, not on IsDebug.
	 */
	public static boolean IsLogcat() { return IsDebug2(logcatProperty); }

	public static boolean IsLogcatData() { return IsDebug2(logcatDataProperty); }

	public static boolean IsLogcatPool() { return IsDebug2(logcatPoolProperty); }

	/**
	 * Returns null when debug is off, so the result can be passed as a skipped piece to the log
	 * builders.
	 */
	public static String LogAdStatus(DDOAdsStatus paramAdsStatus)
	{
		String str = null;
		if (IsDebug()){
			switch (paramAdsStatus)
			{
				case Ad_Try:
					str = "Try";
					break;
				case Ad_Ready:
					str = "Ready";
					break;
				case Ad_Show:
					str = "Show";
					break;
				case Ad_None:
					str = "None";
					break;
				case Ad_Close:
					str = "Close";
					break;
				case Ad_Failed:
					str = "Failed";
					break;
				case Ad_Click:
					str = "Click";
					break;
				default:
					// Any constant not listed falls back to the enum's own string form.
					str = paramAdsStatus + "";
			}
		}
		return str;
	}

	/**
	 * Asks the ad manager for the name only in debug, avoiding that lookup otherwise.
	 */
	public static String LogAdType(int paramInt){
		return !IsDebug() ? null : DDOAdManager.getAdTypeName(paramInt);
	}

	/**
	 * Same null-when-not-debug contract as LogAdStatus, applied to callback types.
	 */
	public static String LogCBStatus(AdCallType paramCBStatus)
	{
		String str = null;
		if (IsDebug()){
			switch (paramCBStatus)
			{
				case Invalid:
					str = "Invalid";
					break;
				case AdShow:
					str = "AdShow";
					break;
				case Go:
					str = "Go";
					break;
				case Error:
					str = "Error";
					break;
				case AdLoaded:
					str = "AdLoaded";
					break;
				case Start:
					str = "Start";
					break;
				case Failed:
					str = "Failed";
					break;
				case Success:
					str = "Success";
					break;
				case Update:
					str = "Update";
					break;
				case AdClick:
					str = "AdClick";
					break;
				case Skipped:
					str = "Skipped";
					break;
				case AdShowed:
					str = "AdShowed";
					break;
				case Suer:
					str = "Suer";
					break;
				case Close:
					str = "Close";
					break;
				case AdDisplayFailed:
					str = "AdDisplayFailed";
					break;
				case Cancel:
					str = "Cancel";
					break;
				case LoadFailed:
					str = "LoadFailed";
					break;
				case RequestShow:
					str = "RequestShow";
					break;
				case Revenue:
					str = "Revenue";
					break;
				case AdCompleted:
					str = "AdCompleted";
					break;
				case AdImpression:
					str = "AdImpression";
					break;
				// AdImpression1 logs the same text as AdImpression, so the two cannot be told
				// apart in the output.
				case AdImpression1:
					str = "AdImpression";
					break;
				default:
					str = paramCBStatus + "";
			}
		}
		return str;
	}

	/**
	 * Uses the shared "ddo_common" tag and does not write to the on-screen view.
	 */
	public static void LogD(String paramString){
		logMessage("ddo_common", paramString, null, null, null, null, null, null, null, null, null, null, null, false);
	}

	/**
	 * Always logs, whatever IsDebug returns, and prefixes the caller's frame found at depth 4.
	 */
	public static void LogE(String paramString){
		Log.e("ddo_common", buildLogMessage(paramString, null, null, null, null, null, null, null, null, null, null, null, true, 4));
	}

	/**
	 * Not gated by IsDebug, so info lines are always written.
	 */
	public static void LogI(String paramString){
		Log.i("ddo_common", paramString);
	}

	public static void LogInfo(String msg){
		// Not gated by IsDebug: the message goes to both event tracks under the same key on every
		// call.
		ServiceLocator.eventDispatcher().post(EventTrack.DDOFBCrashlytics, "d682bd7b771893ac9998859f639ed4a7", msg);
		ServiceLocator.eventDispatcher().post(EventTrack.BuglyEvent, "d682bd7b771893ac9998859f639ed4a7", msg);
	}

	public static String LogStr(int paramInt){
		return !IsDebug() ? null : StrBuilder.valueOf(paramInt, "");
	}

	/**
	 * No null check here, unlike the LogStr overloads: with debug on, a null obj throws
	 * NullPointerException from toString.
	 */
	public static String LogToStr(Object obj){
		return !IsDebug() ? null : obj.toString();
	}

	/**
	 * The toast variants take the tag first, then the message pieces, and also echo the text into
	 * the on-screen log view.
	 */
	public static void LogToast(String paramString1, String paramString2, String paramString3){
		logMessage(paramString1, paramString2, paramString3, null, null, null, null, null, null, null, null, null, null, true);
	}

	/**
	 * The one-argument LogV and LogW print the message as is, with no caller-frame prefix.
	 */
	public static void LogV(String paramString){
		if (IsDebug()){
			Log.v("ddo_common", paramString);
		}
	}

	public static void LogW(String paramString){
		if (IsDebug()){
			Log.w("ddo_common", paramString);
		}
	}

	/**
	 * Everything is skipped when IsDebug is false, including building the string, so the pieces
	 * cost nothing beyond their own evaluation.
	 */
	public static void logMessage(String tag, String message, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, boolean isToast) {
		if (IsDebug()) {
			// logStack is false here, so no caller frame is added and the index 5 has no effect.
			String newMagString = buildLogMessage(message, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, false, 5);

			Log.d(tag, newMagString);

			if(isToast) {
				DDODraggableLogView view = ServiceLocator.logView;
				if (view != null) {
					// The view fields are checked on the calling thread, while the append and
					// scroll run later through post on the view's own thread, as Android requires
					// for view changes.
					if (view.logText != null && view.scrollView != null) {
						view.post(() -> {
							// Each entry is written as tag, comma, text and newline; the scroll to
							// the bottom then keeps the newest line in sight.
							view.logText.append(tag + "," + newMagString + "\n");
							view.scrollView.fullScroll(android.view.View.FOCUS_DOWN);
						});
					} else {
						// When the view exists but its text or scroll view is missing, the entry
						// is dropped from the screen and only this warning is logged.
						Log.w("DDODraggableLogView", "Log window not initialized yet or is null.");
					}
					// Runs whether or not the view was ready, so toast text is also logged under
					// the view's tag; a null view skips all of this.
					Log.d("DDODraggableLogView", newMagString);
				}
			}
		}
	}

	/**
	 * Takes nine extra pieces; the ten- and eleven-argument LogW overloads pass their final
	 * arguments into p8 and p9.
	 */
	public static void logWarningMessage(String tag, String message, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9) {
		if (IsDebug()) {
			// Unlike logMessage, this prefixes the caller's class, method and line, looked up five
			// frames down.
			Log.w(tag, buildLogMessage(message, p1, p2, p3, p4, p5, p6, p7, p8, p9, null, null, true, 5));
		}
	}

	/**
	 * stackIndex counts frames from the top of the array returned by getStackTrace, so each
	 * wrapper added between the caller and this method needs the index raised by one to still
	 * point at the caller.
	 */
	public static String buildLogMessage(String message, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, boolean logStack, int stackIndex) {
		// A new builder is used on every call, so concurrent calls never share text. Only the
		// returned String keeps this call's text.
		StringBuilder sb = new StringBuilder();
		if(logStack) {
			// An index beyond the stack depth throws ArrayIndexOutOfBoundsException; the callers
			// here pass 4 or 5.
			StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[stackIndex];
			String className = stackTraceElement.getClassName();
			String methodName = stackTraceElement.getMethodName();
			int lineNumber = stackTraceElement.getLineNumber();
			sb.append(className);
			sb.append(".");
			sb.append(methodName);
			sb.append("line:");
			sb.append(lineNumber);
			sb.append("\n");
		}
		// The message itself is always appended, so a null message shows as "null"; the later
		// pieces are only appended when neither null nor empty.
		sb.append(message);
        // Pieces are joined with no separator. Example: message "load ", p1 "ok", p2 null, p3 ""
        // gives "load ok".
        if (!(p1 == null || p1.isEmpty())) {
            sb.append(p1);
        }
        if (!(p2 == null || p2.isEmpty())) {
            sb.append(p2);
        }
        if (!(p3 == null || p3.isEmpty())) {
            sb.append(p3);
        }
        if (!(p4 == null || p4.isEmpty())) {
            sb.append(p4);
        }
        if (!(p5 == null || p5.isEmpty())) {
            sb.append(p5);
        }
        if (!(p6 == null || p6.isEmpty())) {
            sb.append(p6);
        }
        if (!(p7 == null || p7.isEmpty())) {
            sb.append(p7);
        }
        if (!(p8 == null || p8.isEmpty())) {
            sb.append(p8);
        }
        if (!(p9 == null || p9.isEmpty())) {
            sb.append(p9);
        }
        if (!(p10 == null || p10.isEmpty())) {
            sb.append(p10);
        }
        if (!(p11 == null || p11.isEmpty())) {
            sb.append(p11);
        }
        return sb.toString();
	}

	/**
	 * Two-argument form: the first string is the tag, not part of the message.
	 */
	public static void LogD(String paramString1, String paramString2){
		logMessage(paramString1, paramString2, null, null, null, null, null, null, null, null, null, null,null, false);
	}
	/**
	 * Passes tag and message straight to Log.i with no IsDebug check.
	 */
	public static void LogI(String paramString1, String paramString2){
		Log.i(paramString1, paramString2);
	}
	public static void LogToast(String paramString1, String paramString2, String paramString3, String paramString4){
		logMessage(paramString1, paramString2, paramString3, paramString4, null, null, null, null, null, null, null, null, null, true);
	}

	public static void LogD(String paramString1, String paramString2, String paramString3){
		logMessage(paramString1, paramString2, paramString3, null, null, null, null, null, null, null, null, null, null, false);
	}

	/**
	 * Like the one-argument LogE, this is never gated and adds the caller frame at depth 4.
	 */
	public static void LogE(String tag, String message){
		Log.e(tag, buildLogMessage(message, null, null, null, null, null, null, null, null, null, null, null, true, 4));
	}

	public static void LogToast(String tag, String message, String p1, String p2, String p3){
		logMessage(tag, message, p1, p2, p3, null, null, null, null, null, null, null, null, true);
	}

	/**
	 * Gated by IsDebug but with no caller-frame prefix, unlike the LogW overloads with three or
	 * more arguments.
	 */
	public static void LogW(String paramString1, String paramString2){
		if (IsDebug()){
			Log.w(paramString1, paramString2);
		}
	}

	public static void LogD(String paramString1, String paramString2, String paramString3, String paramString4){
		logMessage(paramString1, paramString2, paramString3, paramString4, null, null, null, null, null, null, null, null, null, false);
	}

	public static void LogToast(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6){
		logMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, null, null, null, null, null, null, null, true);
	}

	public static void LogD(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5){
		logMessage(paramString1, paramString2, paramString3, paramString4, paramString5, null, null, null, null, null, null, null, null, false);
	}

	/**
	 * Logs and reports any non-null exception, with or without a message. A null exception is
	 * dropped silently.
	 */
	public static void LogE(String paramString, Exception e){
		if (e != null) {
			// The tag's log line holds the full stack trace text; the first argument is used only
			// as the tag.
			String str = Log.getStackTraceString(e);
			Log.e(paramString, str);
			// Both tracks receive the exception object itself under the same key, not the
			// formatted text.
			ServiceLocator.eventDispatcher().post(EventTrack.DDOFBCrashlytics, "a2f860c6a88fdf56090830f11ac436ad", e);
			ServiceLocator.eventDispatcher().post(EventTrack.BuglyEvent, "a2f860c6a88fdf56090830f11ac436ad", e);
		}
	}

	public static void LogToast(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7){
		logMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, null, null, null, null, null, null, true);
	}

	/**
	 * From three arguments up, LogW goes through logWarningMessage and gains the caller-frame
	 * prefix.
	 */
	public static void LogW(String paramString1, String paramString2, String paramString3){
		logWarningMessage(paramString1, paramString2, paramString3, null, null, null, null, null, null, null, null);
	}

	public static void LogD(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6){
		logMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, null, null, null, null, null, null, null, false);
	}

	public static void LogToast(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8){
		logMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8, null, null, null, null, null, true);
	}

	public static void LogW(String paramString1, String paramString2, String paramString3, String paramString4){
		logWarningMessage(paramString1, paramString2, paramString3, paramString4, null, null, null, null, null, null, null);
	}

	public static void LogD(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7){
		logMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, null, null, null, null, null, null, false);
	}

	public static void LogToast(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, String paramString9){
		logMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8, paramString9, null, null, null, null, true);
	}

	public static void LogW(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5){
		logWarningMessage(paramString1, paramString2, paramString3, paramString4, paramString5, null, null, null, null, null, null);
	}

	public static void LogD(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8){
		logMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8, null, null, null, null, null, false);
	}

	public static void LogToast(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, String paramString9, String paramString10){
		logMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8, paramString9, paramString10, null, null, null, true);
	}

	public static void LogW(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6){
		logWarningMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, null, null, null, null, null);
	}

	public static void LogD(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, String paramString9){
		logMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8, paramString9, null, null, null, null, false);
	}
	/**
	 * Returns "true" or "false" only in debug, and null otherwise.
	 */
	public static String LogStr(boolean paramBoolean){
		String str = null;
		if (IsDebug()){
			str = Boolean.toString(paramBoolean);
		}
		return str;
	}

	public static void LogToast(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, String paramString9, String paramString10, String paramString11){
		logMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8, paramString9, paramString10, paramString11, null, null, true);
	}

	public static void LogW(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7){
		logWarningMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, null, null, null, null);
	}

	public static void LogD(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, String paramString9, String paramString10){
		logMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8, paramString9, paramString10, null, null, null, false);
	}
	/**
	 * The boxed form also returns null for a null value, while LogStr(long) cannot receive null.
	 */
	public static String LogStr(Long paramLong){
		String str = null;
		if (IsDebug())
			if (paramLong != null){
				str = Long.toString(paramLong);
			}
		return str;
	}

	public static void LogToast(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, String paramString9, String paramString10, String paramString11, String paramString12){
		logMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8, paramString9, paramString10, paramString11, paramString12, null, true);
	}

	public static void LogW(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8){
		logWarningMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8, null, null, null);
	}

	public static void LogD(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, String paramString9, String paramString10, String paramString11){
		logMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8, paramString9, paramString10, paramString11, null, null, false);
	}

	public static void LogW(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, String paramString9){
		logWarningMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8, paramString9, null, null);
	}

	public static void LogD(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, String paramString9, String paramString10, String paramString11, String paramString12){
		logMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8, paramString9, paramString10, paramString11, paramString12, null, false);
	}
	public static String LogStr(long paramLong){
		String str = null;
		if (IsDebug()){
			str = String.valueOf(paramLong);
		}
		return str;
	}

	public static void LogW(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, String paramString9, String paramString10){
		logWarningMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8, paramString9, paramString10, null);
	}

	public static void LogD(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, String paramString9, String paramString10, String paramString11, String paramString12, String paramString13){
		logMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8, paramString9, paramString10, paramString11, paramString12, paramString13, false);
	}

	public static void LogW(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, String paramString9, String paramString10, String paramString11){
		logWarningMessage(paramString1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8, paramString9, paramString10, paramString11);
	}

	/**
	 * Serializes with fastjson2. Java picks this overload by static type, so an argument declared
	 * as Object is serialized this way even when it is a DDOModelBase, JSONObject or Bundle.
	 */
	public static String LogStr(Object paramObject){
		return IsDebug() && paramObject != null ? com.alibaba.fastjson2.JSON.toJSONString(paramObject) : null;
	}

	/**
	 * Uses the model's own toString rather than JSON serialization.
	 */
	public static String LogStr(DDOModelBase paramObject){
		return IsDebug() && paramObject != null ? paramObject.toString() : null;
	}

	public static String LogStr(JSONObject paramBO) {
		return IsDebug() && paramBO != null ? paramBO.toString() : null;
	}

	/**
	 * String.valueOf gives the Bundle's own string form.
	 */
	public static String LogStr(Bundle paramBundle){
		return IsDebug() && paramBundle != null ? String.valueOf(paramBundle) : null;
	}

	/**
	 * Not gated by IsDebug and never null: 1 maps to local data, 2 to server data, and any other
	 * value, including 0 or negatives, to the default text.
	 */
	public static String LogSource(int paramInt){
		return paramInt == 1 ? "Local data" : paramInt == 2 ? "Server data" : "Default value";
	}

	/**
	 * Setting true turns IsDebug on regardless of debugMode and lets IsDebug1 consult properties;
	 * setting false hands IsDebug back to debugMode.
	 */
	public static void SetDebug(boolean isDebug){
		debugEnabled = isDebug;
	}
}
