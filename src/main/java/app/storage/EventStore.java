/*
 * One class serving several unrelated roles, chosen by what its six Object fields hold, with each
 * method casting the fields to what its role needs. Built from a Database, it manages an event
 * table: each event method checks it is off the main thread, and the ones that write run inside a
 * transaction. When the fields hold a HashMap, SparseArray, SparseBooleanArrays and IndexStorage
 * objects, it keeps a key-to-entry index with integer ids and removal bookkeeping. Built with
 * EventStore(int), the fields hold drawable-id groups that getColorStateList uses to pick tint
 * lists. Static helpers read and write a length-prefixed binary map and build tints and drawables.
 */
package app.storage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Surface;

import tint.DrawableManager;
import tint.ResourceManager;
import tint.ThemeColors;

import com.dream.onet.dragon.puzzle.R;
import com.moloco.sdk.internal.ortb.g_2;
import com.moloco.sdk.internal.publisher.j0_2;

import sqlite.Statement;

import compat.ContextColors;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mediautil.Util;

import worker.SuspendStage;
import worker.IndexStorage;
import worker.Metadata;

import app.callbacks3.EntityInserter;
import app.callbacks3.Database;
import app.callbacks3.Query;

public final class EventStore {
	/**
	 * Typed Object because each role stores different kinds of values here; a method used on an
	 * instance set up for another role fails its cast with ClassCastException.
	 */
	public Object db;
	public Object idMap;

	public Object dirtyIds;
	public Object removedIds;
	public Object persister;
	public Object flusher;

	/**
	 * Event role: idMap holds the insert adapter and dirtyIds the update adapter. The last three
	 * fields hold the three EventDeleteQuery variants: bounded oldest-first delete, delete by
	 * event_syn, and delete all.
	 */
	public EventStore(Database connection) {
		this.db = connection;
		this.idMap = new InsertAdapter(this, connection, 1);
		this.dirtyIds = new UpdateAdapter(this, connection, 0);
		this.removedIds = new EventDeleteQuery(connection, 0);
		this.persister = new EventDeleteQuery(connection, 1);
		this.flusher = new EventDeleteQuery(connection, 2);
	}

	/**
	 * Reads the layout writeMap produces: an int entry count, then for each entry a modified-UTF-8
	 * key, an int byte length and that many bytes. A later duplicate key replaces the earlier one.
	 */
	public static Metadata readMap(DataInputStream input) throws IOException {
		HashMap<String, byte[]> map = new HashMap<>();
		int readFields = input.readInt();
		// A zero or negative count skips the loop and yields an empty map.
		for (int i = 0; i < readFields; i++) {
			String key = input.readUTF();
			int valueSize = input.readInt();
			// A negative length is rejected here; a stream that ends early makes readFully throw
			// EOFException.
			if (valueSize < 0) {
				throw new IOException(g_2.g("Invalid value size: ", valueSize));
			}
			// Values are read in chunks of at most 10 MiB so a bogus size does not allocate everything up front
			byte[] value = Util.EMPTY_BYTES;
			int bytesRead = 0;
			// Example: a 26214400-byte value is read as 10485760, 10485760, then 5242880 bytes,
			// and copyOf grows the array before each read. A size of 0 skips the loop and stores
			// Util.EMPTY_BYTES.
			int nextChunkSize = Math.min(valueSize, 10485760);
			while (bytesRead != valueSize) {
				int endIndex = bytesRead + nextChunkSize;
				value = Arrays.copyOf(value, endIndex);
				input.readFully(value, bytesRead, nextChunkSize);
				nextChunkSize = Math.min(valueSize - endIndex, 10485760);
				bytesRead = endIndex;
			}
			map.put(key, value);
		}
		return new Metadata(map);
	}

	/**
	 * Writes entries in the map's iteration order using the layout readMap reads back. writeUTF
	 * throws UTFDataFormatException for a key whose encoding exceeds 65535 bytes.
	 */
	public static void writeMap(Metadata data, DataOutputStream output) throws IOException {
		Set<Map.Entry<String, byte[]>> entrySet = data.values.entrySet();
		output.writeInt(entrySet.size());
		for (Map.Entry<String, byte[]> entry : entrySet) {
			output.writeUTF(entry.getKey());
			byte[] value = entry.getValue();
			output.writeInt(value.length);
			output.write(value);
		}
	}

	/**
	 * Linear scan; an empty array returns false.
	 */
	public static boolean containsId(int id, int[] array) {
		for (int value : array) {
			if (value == id) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds a four-state button tint. Disabled uses the disabled colorButtonNormal, pressed and
	 * focused overlay colorControlHighlight on baseColor, and all other states use baseColor.
	 */
	public static ColorStateList createTintList(int baseColor, Context context) {
		int[][] states = new int[4][];
		int[] colors = new int[4];
		int colorControlHighlight = ThemeColors.getThemeColor(R.attr.colorControlHighlight, context);
		int buttonNormal = ThemeColors.getDisabledThemeColor(R.attr.colorButtonNormal, context);
		// ColorStateList picks the first state set that matches, so the empty catch-all set has to
		// stay last.
		states[0] = ThemeColors.DISABLED_STATES;
		colors[0] = buttonNormal;
		states[1] = ThemeColors.PRESSED_STATES;
		colors[1] = palette.ColorMath.compositeColors(colorControlHighlight, baseColor);
		states[2] = ThemeColors.FOCUSED_STATES;
		colors[2] = palette.ColorMath.compositeColors(colorControlHighlight, baseColor);
		states[3] = ThemeColors.EMPTY_STATES;
		colors[3] = baseColor;
		return new ColorStateList(states, colors);
	}

	/**
	 * Builds a three-layer star drawable: the full star as background, the half star as secondary
	 * progress, and a horizontally repeating full star as progress. A star that is not already a
	 * BitmapDrawable of exactly the dimension's pixel size is redrawn into a square ARGB_8888
	 * bitmap of that size.
	 */
	public static LayerDrawable createRatingDrawable(ResourceManager tintManager, Context context, int dimensionResourceId) {
		int dimension = context.getResources().getDimensionPixelSize(dimensionResourceId);
		Drawable background = tintManager.getDrawable(context, R.drawable.abc_star_black_48dp);
		Drawable secondaryProgress = tintManager.getDrawable(context, R.drawable.abc_star_half_black_48dp);
		BitmapDrawable progress;
		if ((background instanceof BitmapDrawable) && background.getIntrinsicWidth() == dimension && background.getIntrinsicHeight() == dimension) {
			// The progress layer gets its own BitmapDrawable over the same bitmap, so its tile
			// mode does not change the background layer.
			progress = new BitmapDrawable(((BitmapDrawable) background).getBitmap());
		} else {
			Bitmap bitmap = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			background.setBounds(0, 0, dimension, dimension);
			background.draw(canvas);
			background = new BitmapDrawable(bitmap);
			progress = new BitmapDrawable(bitmap);
		}
		// Repeat mode tiles one star across the layer's width.
		progress.setTileModeX(Shader.TileMode.REPEAT);
		if (!(secondaryProgress instanceof BitmapDrawable) || secondaryProgress.getIntrinsicWidth() != dimension || secondaryProgress.getIntrinsicHeight() != dimension) {
			Bitmap bitmap2 = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888);
			Canvas canvas2 = new Canvas(bitmap2);
			secondaryProgress.setBounds(0, 0, dimension, dimension);
			secondaryProgress.draw(canvas2);
			secondaryProgress = new BitmapDrawable(bitmap2);
		}
		LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{background, secondaryProgress, progress});
		// These standard ids let a progress or rating bar find each layer.
		layerDrawable.setId(0, android.R.id.background);
		layerDrawable.setId(1, android.R.id.secondaryProgress);
		layerDrawable.setId(2, android.R.id.progress);
		return layerDrawable;
	}

	/**
	 * Tints a mutated drawable, so other drawables sharing the same constant state keep their
	 * color. A null mode falls back to DrawableManager.DEFAULT_MODE.
	 */
	public static void applyTint(Drawable drawable, int color, PorterDuff.Mode tintMode) {
		Drawable mutate = drawable.mutate();
		if (tintMode == null) {
			tintMode = DrawableManager.DEFAULT_MODE;
		}
		PorterDuffColorFilter porterDuffColorFilter;
		synchronized (DrawableManager.class) {
			porterDuffColorFilter = ResourceManager.createColorFilter(color, tintMode);
		}
		mutate.setColorFilter(porterDuffColorFilter);
	}

	/**
	 * Inserts one event in its own transaction and returns the row id from executeInsert. The
	 * shared statement is released before the transaction ends. setTransactionSuccessful is
	 * reached only if binding and inserting did not throw, so a failure rolls back.
	 */
	public final long insertEvent(EventRecord event) {
		((Database) this.db).assertNotMainThread();
		((Database) this.db).beginTransaction();
		try {
			EntityInserter inserter = (EntityInserter) this.idMap;
			Statement statement = inserter.acquire();
			long rowId;
			try {
				inserter.bind(statement, event);
				rowId = statement.executeInsert();
			} finally {
				inserter.release(statement);
			}
			((Database) this.db).setTransactionSuccessful();
			return rowId;
		} finally {
			((Database) this.db).endTransaction();
		}
	}

	/**
	 * Despite the name, this deletes only the 2500 rows with the lowest _id, through the first
	 * EventDeleteQuery variant whose LIMIT parameter is bound here.
	 */
	public final void clearEvents() {
		((Database) this.db).assertNotMainThread();
		Statement statement = ((statements.SharedStatement) this.removedIds).acquire();
		// Binding happens before the transaction begins, and the statement goes back to its pool
		// only after the transaction ends.
		statement.bindLong(1, 2500);
		((Database) this.db).beginTransaction();
		try {
			statement.executeUpdateDelete();
			((Database) this.db).setTransactionSuccessful();
		} finally {
			((Database) this.db).endTransaction();
			((statements.SharedStatement) this.removedIds).release(statement);
		}
	}

	/**
	 * Deletes every event whose event_syn appears in the list, compiling a new statement with one
	 * bound parameter per element. A null element is bound as SQL NULL, which never matches IN and
	 * so deletes nothing.
	 */
	public final void deleteEvents(List<String> list) {
		((Database) this.db).assertNotMainThread();
		StringBuilder sb = new StringBuilder();
		sb.append("DELETE FROM events WHERE event_syn IN (");
		j0_2.K(sb, list.size());
		sb.append(" )");
		Statement statement = ((Database) this.db).compileStatement(sb.toString());
		// SQLite bind indexes start at 1.
		int i = 1;
		for (String str : list) {
			if (str == null) {
				statement.bindNull(i);
			} else {
				statement.bindString(i, str);
			}
			i++;
		}
		((Database) this.db).beginTransaction();
		try {
			statement.executeUpdateDelete();
			((Database) this.db).setTransactionSuccessful();
		} finally {
			((Database) this.db).endTransaction();
			// This statement was compiled for this call alone, so it is closed rather than
			// released to a shared pool.
			statement.close();
		}
	}

	/**
	 * Removes every event row through the third EventDeleteQuery variant inside a transaction,
	 * then releases the shared statement.
	 */
	public final void deleteAll() {
		((Database) this.db).assertNotMainThread();
		Statement statement = ((statements.SharedStatement) this.flusher).acquire();
		((Database) this.db).beginTransaction();
		try {
			statement.executeUpdateDelete();
			((Database) this.db).setTransactionSuccessful();
		} finally {
			((Database) this.db).endTransaction();
			((statements.SharedStatement) this.flusher).release(statement);
		}
	}

	/**
	 * Returns count(*) over the events table, or 0 when the cursor has no row. The cursor is
	 * closed and the query released even if reading throws.
	 */
	public final int countEvents() {
		Query query = Query.acquire(0, "select count(*) as num from events");
		((Database) this.db).assertNotMainThread();
		Cursor cursor = j0_2.q1((Database) this.db, query);
		try {
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
			query.release();
		}
	}

	public final String[] loadEvents(int limit) {
		// Returns at most limit rows from offset 0. Without ORDER BY, SQLite decides which rows come
		// back.
		Query query = Query.acquire(1, "SELECT data FROM events limit 0,? ");
		// In SQLite a negative limit means no upper bound, so all rows come back.
		query.bindLong(1, limit);
		((Database) this.db).assertNotMainThread();
		Cursor cursor = j0_2.q1((Database) this.db, query);
		try {
			// The array is sized from getCount and filled row by row; a NULL data value stays null
			// in the array.
			String[] rows = new String[cursor.getCount()];
			int i2 = 0;
			while (cursor.moveToNext()) {
				rows[i2] = cursor.isNull(0) ? null : cursor.getString(0);
				i2++;
			}
			return rows;
		} finally {
			cursor.close();
			query.release();
		}
	}

	/**
	 * Index role: db is the key-to-entry HashMap; an unknown key returns null.
	 */
	public final SuspendStage getEntry(String str) {
		return (SuspendStage) ((HashMap) this.db).get(str);
	}

	public final SuspendStage getOrCreateEntry(String str) {
		SuspendStage suspendStage = (SuspendStage) ((HashMap) this.db).get(str);
		if (suspendStage == null) {
			// New id follows the highest one in use; after an overflow the lowest free id is taken
			SparseArray sparseArray = (SparseArray) this.idMap;
			int size = sparseArray.size();
			// Example: keys 0, 1 and 5 give 6. If the highest key is Integer.MAX_VALUE, adding 1
			// wraps negative and the scan below takes the first gap, so keys 0, 1, 3 give 2.
			int i = size == 0 ? 0 : sparseArray.keyAt(size - 1) + 1;
			if (i < 0) {
				int i2 = 0;
				// The scan relies on SparseArray keeping keys sorted ascending, so the first
				// position whose key differs from its index is a free id.
				while (i2 < size && i2 == sparseArray.keyAt(i2)) {
					i2++;
				}
				i = i2;
			}
			// A new entry starts with Metadata.EMPTY. Its id is flagged in removedIds, so a
			// removal before the next clearTransient frees the id at once. persister.onUpdate is
			// told about the new entry.
			suspendStage = new SuspendStage(i, str, Metadata.EMPTY);
			((HashMap) this.db).put(str, suspendStage);
			((SparseArray) this.idMap).put(i, str);
			((SparseBooleanArray) this.removedIds).put(i, true);
			((IndexStorage) this.persister).onUpdate(suspendStage);
		}
		return suspendStage;
	}

	/**
	 * Tint role: maps a drawable resource id to its tint list. Fixed ids are checked first, then
	 * the id groups in idMap, persister and flusher; any other id returns null.
	 */
	public final ColorStateList getColorStateList(int i, Context context) {
		if (i == R.drawable.abc_edit_text_material) {
			return ContextColors.getColorStateList(context, com.ditt.mods.R.id_2.dinput);
		}
		if (i == R.drawable.abc_switch_track_mtrl_alpha) {
			return ContextColors.getColorStateList(context, com.ditt.mods.R.id_2.dmainprofileLinearLayout1);
		}
		if (i == R.drawable.abc_switch_thumb_material) {
			// For the switch thumb, a stateful theme list supplies its own disabled and default
			// colors. Otherwise both are derived from the single theme color. Checked always uses
			// colorControlActivated.
			int[][] states = new int[3][];
			int[] colors = new int[3];
			ColorStateList thumbColors = ThemeColors.getThemeColorList(R.attr.colorSwitchThumbNormal, context);
			if (thumbColors != null && thumbColors.isStateful()) {
				states[0] = ThemeColors.DISABLED_STATES;
				colors[0] = thumbColors.getColorForState(states[0], 0);
				states[1] = ThemeColors.CHECKED_STATES;
				colors[1] = ThemeColors.getThemeColor(R.attr.colorControlActivated, context);
				states[2] = ThemeColors.EMPTY_STATES;
				colors[2] = thumbColors.getDefaultColor();
			} else {
				states[0] = ThemeColors.DISABLED_STATES;
				colors[0] = ThemeColors.getDisabledThemeColor(R.attr.colorSwitchThumbNormal, context);
				states[1] = ThemeColors.CHECKED_STATES;
				colors[1] = ThemeColors.getThemeColor(R.attr.colorControlActivated, context);
				states[2] = ThemeColors.EMPTY_STATES;
				colors[2] = ThemeColors.getThemeColor(R.attr.colorSwitchThumbNormal, context);
			}
			return new ColorStateList(states, colors);
		}
		if (i == R.drawable.abc_btn_default_mtrl_shape) {
			return createTintList(ThemeColors.getThemeColor(R.attr.colorButtonNormal, context), context);
		}
		if (i == R.drawable.abc_btn_borderless_material) {
			// Base color 0 is fully transparent, so only the pressed and focused highlight shows
			// on borderless buttons.
			return createTintList(0, context);
		}
		if (i == R.drawable.abc_btn_colored_material) {
			return createTintList(ThemeColors.getThemeColor(R.attr.colorAccent, context), context);
		}
		if (i == R.drawable.abc_spinner_mtrl_am_alpha || i == R.drawable.abc_spinner_textfield_background_material) {
			return ContextColors.getColorStateList(context, com.ditt.mods.R.id_2.dmainprofileCircleImageView1);
		}
		// These casts hold only for an instance built with EventStore(int) and a variant other
		// than 4; otherwise these fields are not int arrays.
		if (containsId(i, (int[]) this.idMap)) {
			return ThemeColors.getThemeColorList(R.attr.colorControlNormal, context);
		}
		if (containsId(i, (int[]) this.persister)) {
			return ContextColors.getColorStateList(context, com.ditt.mods.R.id_2.dcollapseImageView);
		}
		if (containsId(i, (int[]) this.flusher)) {
			return ContextColors.getColorStateList(context, com.ditt.mods.R.id_2.dcategoryTextView1);
		}
		if (i == R.drawable.abc_seekbar_thumb_material) {
			return ContextColors.getColorStateList(context, com.ditt.mods.R.id_2.dmainaboutImageView1);
		}
		return null;
	}

	/**
	 * Index role: initializes the primary storage in persister and the optional secondary one in
	 * flusher with now. It then loads the map and the id array from one of them, and finally
	 * deletes and drops the secondary storage.
	 */
	public final void flushPending(long now) throws IOException {
		((IndexStorage) this.persister).initialize(now);
		if (this.flusher != null) {
			((IndexStorage) this.flusher).initialize(now);
		}
		// Data is migrated from the secondary storage only when the primary one does not exist yet
		if (((IndexStorage) this.persister).exists() || this.flusher == null || !((IndexStorage) this.flusher).exists()) {
			((IndexStorage) this.persister).load((HashMap) this.db, (SparseArray) this.idMap);
		} else {
			((IndexStorage) this.flusher).load((HashMap) this.db, (SparseArray) this.idMap);
			((IndexStorage) this.persister).storeAll((HashMap) this.db);
		}
		// flusher is nulled after delete, so a later call uses only the primary storage.
		if (this.flusher != null) {
			((IndexStorage) this.flusher).delete();
			this.flusher = null;
		}
	}

	/**
	 * Removes an entry only when it has no cached spans and no locked ranges; an unknown key or an
	 * entry still in use is left as is.
	 */
	public final void removeEntry(String str) {
		SuspendStage suspendStage = (SuspendStage) ((HashMap) this.db).get(str);
		if (suspendStage == null || !suspendStage.cachedSpans.isEmpty() || !suspendStage.lockedRanges.isEmpty()) {
			return;
		}
		((HashMap) this.db).remove(str);
		// removedIds flags ids created since the last clearTransient. Such an id is freed at once.
		// An older id stays reserved with a null key and is queued in dirtyIds until
		// clearTransient frees it.
		boolean removed = ((SparseBooleanArray) this.removedIds).get(suspendStage.id);
		((IndexStorage) this.persister).onRemove(suspendStage, removed);
		if (removed) {
			((SparseArray) this.idMap).remove(suspendStage.id);
			((SparseBooleanArray) this.removedIds).delete(suspendStage.id);
			return;
		}
		((SparseArray) this.idMap).put(suspendStage.id, null);
		((SparseBooleanArray) this.dirtyIds).put(suspendStage.id, true);
	}

	/**
	 * persister.storeChanges runs first. Reserved ids are dropped from idMap and both flag arrays
	 * cleared only if it returns, so a failed write leaves the bookkeeping intact.
	 */
	public final void clearTransient() throws IOException {
		((IndexStorage) this.persister).storeChanges((HashMap) this.db);
		int size = ((SparseBooleanArray) this.dirtyIds).size();
		for (int i = 0; i < size; i++) {
			((SparseArray) this.idMap).remove(((SparseBooleanArray) this.dirtyIds).keyAt(i));
		}
		((SparseBooleanArray) this.dirtyIds).clear();
		((SparseBooleanArray) this.removedIds).clear();
	}

	/**
	 * Codec role: stores the codec info, media format, format value, output surface, crypto and
	 * options as given, in that field order.
	 */
	public EventStore(codec.CodecInfo codecInfo, MediaFormat mediaFormat, io.bidmachine.media3.common.b format, Surface surface, MediaCrypto mediaCrypto, codec.CodecOptions options) {
		this.db = codecInfo;
		this.idMap = mediaFormat;
		this.dirtyIds = format;
		this.removedIds = surface;
		this.persister = mediaCrypto;
		this.flusher = options;
	}

	/**
	 * Leaves all six fields null until they are assigned from outside.
	 */
	public EventStore() {
	}

	/**
	 * Tint role: fills the six fields with drawable-id groups, of which getColorStateList reads
	 * idMap, persister and flusher; variant 4 leaves every field null.
	 */
	public EventStore(int variant) {
		if (variant != 4) {
			this.db = new int[]{com.dream.onet.dragon.puzzle.R.drawable.abc_textfield_search_default_mtrl_alpha, com.dream.onet.dragon.puzzle.R.drawable.abc_textfield_default_mtrl_alpha, com.dream.onet.dragon.puzzle.R.drawable.abc_ab_share_pack_mtrl_alpha};
			this.idMap = new int[]{com.dream.onet.dragon.puzzle.R.drawable.abc_ic_commit_search_api_mtrl_alpha, com.dream.onet.dragon.puzzle.R.drawable.abc_seekbar_tick_mark_material, com.dream.onet.dragon.puzzle.R.drawable.abc_ic_menu_share_mtrl_alpha, com.dream.onet.dragon.puzzle.R.drawable.abc_ic_menu_copy_mtrl_am_alpha, com.dream.onet.dragon.puzzle.R.drawable.abc_ic_menu_cut_mtrl_alpha, com.dream.onet.dragon.puzzle.R.drawable.abc_ic_menu_selectall_mtrl_alpha, com.dream.onet.dragon.puzzle.R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
			this.dirtyIds = new int[]{com.dream.onet.dragon.puzzle.R.drawable.abc_textfield_activated_mtrl_alpha, com.dream.onet.dragon.puzzle.R.drawable.abc_textfield_search_activated_mtrl_alpha, com.dream.onet.dragon.puzzle.R.drawable.abc_cab_background_top_mtrl_alpha, com.dream.onet.dragon.puzzle.R.drawable.abc_text_cursor_material, com.dream.onet.dragon.puzzle.R.drawable.abc_text_select_handle_left_mtrl, com.dream.onet.dragon.puzzle.R.drawable.abc_text_select_handle_middle_mtrl, com.dream.onet.dragon.puzzle.R.drawable.abc_text_select_handle_right_mtrl};
			this.removedIds = new int[]{com.dream.onet.dragon.puzzle.R.drawable.abc_popup_background_mtrl_mult, com.dream.onet.dragon.puzzle.R.drawable.abc_cab_background_internal_bg, com.dream.onet.dragon.puzzle.R.drawable.abc_menu_hardkey_panel_mtrl_mult};
			this.persister = new int[]{com.dream.onet.dragon.puzzle.R.drawable.abc_tab_indicator_material, com.dream.onet.dragon.puzzle.R.drawable.abc_textfield_search_material};
			this.flusher = new int[]{com.dream.onet.dragon.puzzle.R.drawable.abc_btn_check_material, com.dream.onet.dragon.puzzle.R.drawable.abc_btn_radio_material, com.dream.onet.dragon.puzzle.R.drawable.abc_btn_check_material_anim, com.dream.onet.dragon.puzzle.R.drawable.abc_btn_radio_material_anim};
		}
	}
}
