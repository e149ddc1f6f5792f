package workdb;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.Pair;

import androidx.emoji2.text.w_2;

import app.callbacks3.AppDatabase;
import app.callbacks3.InsertionAdapter;

import arraymap.SimpleMap;

import audio.SourceList;

import checks.Checks;

import collect.FixedList;

import colors.DimenUtils;

import compare.VariantComparator;

import coroutines.Resumable;
import coroutines.TaskContext;

import drm.DrmEventDispatcher;
import drm.DrmEventListener;

import endpoints.Endpoint;

import flatbuf.BufferTable;
import flatbuf.MetadataTable;

import holders.OptionsHolder;

import io.bidmachine.h1_2;
import io.ktor.utils.io.v0_2;

import iterables.IterableUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import mediadata.LoadData;

import mediasource.FilterSet;
import mediasource.LoadEvent;
import mediasource.SourceEventDispatcher;
import mediasource.SourceEventListener;

import objects.ObjectUtils;

import playlist.SourceHolder;

import pools.ObjectPool;

import quads.IntQuad;

import ranges.IntSpan;
import ranges.Progression;

import reflection.InstanceFactory;

import roomsql.SharedStatement;

import sqlite.SqlStatement;

import trim.Direction;
import trim.TrimOptions;
import trim.TrimSearchTask;

import tuples.Tuple;

/**
 * What the four fields hold depends on the constructor and role used. Each method casts them to
 * the types it expects, so a method called on an instance built for another role fails with
 * ClassCastException.
 */
public final class EmojiMetadataHelper implements SourceEventListener, DrmEventListener, InstanceFactory {
    public Object eventSink;
    public Object source;
    public Object database;
    public Object cache;

    // The role decides which fields are used and what they hold.
    public EmojiMetadataHelper(int role) {
        // Role 2 suits visitDependency, with a SimpleMap in cache. Role 9 suits filterExcluded and
        // select: three maps and a Random. Any other role leaves every field null.
        switch (role) {
            case 2:
                this.database = new ObjectPool(10, 1);
                this.cache = new SimpleMap();
                this.eventSink = new ArrayList();
                this.source = new HashSet();
                return;
            case 5:
                this.database = null;
                this.cache = new ArrayList();
                this.eventSink = null;
                this.source = "";
                return;
            case 9:
                Random random = new Random();
                this.eventSink = new HashMap();
                this.source = random;
                this.database = new HashMap();
                this.cache = new HashMap();
                return;
            default:
                return;
        }
    }

    // Drops every entry whose expiry time is not after the given time.
    public static void removeExpired(Map map, long now) {
        // Keys are gathered first and removed afterwards, because removing from a HashMap while
        // iterating its entry set throws ConcurrentModificationException. Values must be Long.
        ArrayList expiredKeys = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (((Long) entry.getValue()).longValue() <= now) {
                expiredKeys.add(entry.getKey());
            }
        }
        for (int index = 0; index < expiredKeys.size(); index++) {
            map.remove(expiredKeys.get(index));
        }
    }

    /**
     * The search covers the whole bitmap. helper.source must hold a TaskContext here.
     */
    public static Object findBounds(EmojiMetadataHelper helper, Bitmap bitmap, Resumable continuation) {
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return v0_2.T1(continuation, (TaskContext) helper.source, new TrimSearchTask(helper, bitmap, rect, null));
    }

    @Override
    public final void onLoadCompleted(int windowIndex, FilterSet filterSet, LoadEvent loadEventInfo, LoadData mediaLoadData) {
        if (updateSession(windowIndex, filterSet)) {
            ((SourceEventDispatcher) this.cache).loadCompleted(loadEventInfo, mediaLoadData);
        }
    }

    // Scans the pixels in the given direction and returns the first outer coordinate that has visible content.
    public final Integer findEdge(Direction direction, Rect rect, int[] bitmapData, boolean useAlpha, Progression crossRange) {
        IntSpan outerSpan;
        Progression innerRange;
        Tuple rangePair;
        // Direction ordinals: 0 scans columns left to right, 1 rows top to bottom, 2 columns right
        // to left, 3 rows bottom to top. crossRange narrows only cases 0 and 2. Cases 1 and 3
        // always use the full width.
        switch (direction.ordinal()) {
            case 0:
                outerSpan = h1_2.Y1(rect.left, rect.right);
                innerRange = crossRange == null ? h1_2.Y1(rect.top, rect.bottom) : crossRange;
                rangePair = new Tuple(outerSpan, innerRange);
                break;
            case 1:
                outerSpan = h1_2.Y1(rect.top, rect.bottom);
                innerRange = h1_2.Y1(rect.left, rect.right);
                rangePair = new Tuple(outerSpan, innerRange);
                break;
            case 2:
                // Runs from right - 1 down to left. For example, left 0 and right 4 visit 3, 2, 1,
                // 0.
                Progression reversed = new Progression(rect.right - 1, rect.left, -1);
                if (crossRange == null) {
                    crossRange = h1_2.Y1(rect.top, rect.bottom);
                }
                rangePair = new Tuple(reversed, crossRange);
                break;
            case 3:
                rangePair = new Tuple(new Progression(rect.bottom - 1, rect.top, -1), h1_2.Y1(rect.left, rect.right));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Progression outer = (Progression) rangePair.first;
        Progression inner = (Progression) rangePair.second;
        int width = rect.width();
        int outerPos = outer.first;
        int outerLast = outer.last;
        int outerStep = outer.step;
        // An empty outer progression returns null without reading any pixel. Both loops stop when
        // the position equals the progression's last value.
        if ((outerStep > 0 && outerPos <= outerLast) || (outerStep < 0 && outerLast <= outerPos)) {
            while (true) {
                int innerPos = inner.first;
                int innerLast = inner.last;
                int innerStep = inner.step;
                if ((innerStep > 0 && innerPos <= innerLast) || (innerStep < 0 && innerLast <= innerPos)) {
                    while (true) {
                        // Orientation 1 takes the outer position as x. Any other orientation takes
                        // it as y.
                        Tuple point = direction.orientation == 1 ? new Tuple(Integer.valueOf(outerPos), Integer.valueOf(innerPos)) : new Tuple(Integer.valueOf(innerPos), Integer.valueOf(outerPos));
                        int x = ((Number) point.first).intValue();
                        int y = ((Number) point.second).intValue();
                        OptionsHolder holder = (OptionsHolder) this.cache;
                        // Coordinates are made relative to the rect with a row stride of
                        // rect.width(), so bitmapData must hold only the rect's pixels. For left
                        // 10, top 5, width 100, pixel (12, 7) reads index 2 + 2 * 100 = 202.
                        int pixel = bitmapData[(x - rect.left) + ((y - rect.top) * width)];
                        // Alpha is tested only when useAlpha is set and no target color exists. A
                        // target color takes precedence even with useAlpha. Otherwise the
                        // brightest channel must reach brightnessThreshold.
                        if (useAlpha && ((TrimOptions) holder.value).targetColor == null) {
                            if (DimenUtils.alphaFraction(Color.alpha(pixel)) > ((TrimOptions) holder.value).alphaThreshold) {
                                return Integer.valueOf(outerPos);
                            }
                        } else {
                            Integer targetColor = ((TrimOptions) holder.value).targetColor;
                            if (targetColor != null) {
                                int target = targetColor.intValue();
                                float red = DimenUtils.red(pixel) - DimenUtils.red(target);
                                float green = DimenUtils.green(pixel) - DimenUtils.green(target);
                                float blue = DimenUtils.blue(pixel) - DimenUtils.blue(target);
                                // Straight-line RGB distance from the target. Channel differences
                                // of 3, 4 and 0 give 5, which must exceed colorTolerance.
                                if ((float) Math.sqrt((blue * blue) + ((green * green) + (red * red))) > ((TrimOptions) holder.value).colorTolerance) {
                                    return Integer.valueOf(outerPos);
                                }
                            } else if (Math.max(DimenUtils.red(pixel), Math.max(DimenUtils.green(pixel), DimenUtils.blue(pixel))) >= ((TrimOptions) holder.value).brightnessThreshold) {
                                return Integer.valueOf(outerPos);
                            }
                        }
                        if (innerPos != innerLast) {
                            innerPos += innerStep;
                        } else {
                            break;
                        }
                    }
                }
                if (outerPos != outerLast) {
                    outerPos += outerStep;
                } else {
                    // No pixel matched anywhere in the scanned area.
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public final void onSessionAcquired(int windowIndex, FilterSet filterSet, int state) {
        if (updateSession(windowIndex, filterSet)) {
            ((DrmEventDispatcher) this.eventSink).sessionAcquired(state);
        }
    }

    // Returns the entries whose location and priority are not currently excluded.
    public final ArrayList filterExcluded(FixedList endpoints) {
        // Expired exclusions are purged first so they stop hiding entries. database maps location
        // and cache maps priority to an expiry time on the elapsedRealtime clock.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        removeExpired((Map) this.database, elapsedRealtime);
        removeExpired((Map) this.cache, elapsedRealtime);
        ArrayList available = new ArrayList();
        for (int index = 0; index < endpoints.size(); index++) {
            Endpoint endpoint = (Endpoint) endpoints.get(index);
            if (!((Map) this.database).containsKey(endpoint.location) && !((Map) this.cache).containsKey(endpoint.priority)) {
                available.add(endpoint);
            }
        }
        return available;
    }

    public final IntQuad buildQuad() {
        // All four fields must hold Integer values here.
        return new IntQuad((Integer) this.database, (Integer) this.cache, (Integer) this.eventSink, (Integer) this.source);
    }

    @Override
    public final void onSessionManagerError(int windowIndex, FilterSet filterSet, Exception error) {
        if (updateSession(windowIndex, filterSet)) {
            ((DrmEventDispatcher) this.eventSink).sessionManagerError(error);
        }
    }

    public final void deleteById(String str) {
        ((AppDatabase) this.database).checkAccess();
        SqlStatement statement = ((SharedStatement) this.eventSink).acquire();
        // A null id is bound as SQL NULL instead of as a string.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        ((AppDatabase) this.database).beginTransaction();
        // The finally always ends the transaction and returns the statement to the shared pool.
        // The delete is committed only if setTransactionSuccessful was reached.
        try {
            statement.executeUpdateDelete();
            ((AppDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((AppDatabase) this.database).endTransaction();
            ((SharedStatement) this.eventSink).release(statement);
        }
    }

    @Override
    public final void onKeysRestored(int windowIndex, FilterSet filterSet) {
        if (updateSession(windowIndex, filterSet)) {
            ((DrmEventDispatcher) this.eventSink).keysRestored();
        }
    }

    public final void deleteAll() {
        ((AppDatabase) this.database).checkAccess();
        // This statement takes no parameters, so nothing is bound before running it.
        SqlStatement statement = ((SharedStatement) this.source).acquire();
        ((AppDatabase) this.database).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((AppDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((AppDatabase) this.database).endTransaction();
            ((SharedStatement) this.source).release(statement);
        }
    }

    // Depth-first visit that appends each node after its dependencies.
    public final void visitDependency(Object obj, ArrayList result, HashSet visiting) {
        // Nodes already emitted are skipped, so a shared dependency appears once in result.
        if (result.contains(obj)) {
            return;
        }
        // visiting holds only the current path. Meeting a node that is still on it means a cycle.
        if (!visiting.contains(obj)) {
            visiting.add(obj);
            ArrayList dependencies = (ArrayList) ((SimpleMap) this.cache).get(obj);
            if (dependencies != null) {
                int size = dependencies.size();
                for (int index = 0; index < size; index++) {
                    visitDependency(dependencies.get(index), result, visiting);
                }
            }
            // The node leaves the path before it is appended, so result lists dependencies before
            // their dependents. Recursion depth equals the longest dependency chain.
            visiting.remove(obj);
            result.add(obj);
            return;
        }
        throw new RuntimeException("This graph contains cyclic dependencies");
    }

    @Override
    public final void onLoadCanceled(int windowIndex, FilterSet filterSet, LoadEvent loadEventInfo, LoadData mediaLoadData) {
        if (updateSession(windowIndex, filterSet)) {
            ((SourceEventDispatcher) this.cache).loadCanceled(loadEventInfo, mediaLoadData);
        }
    }

    public final void insert(MetaData metaData) {
        ((AppDatabase) this.database).checkAccess();
        ((AppDatabase) this.database).beginTransaction();
        // The insert commits only if setTransactionSuccessful is reached. Otherwise endTransaction
        // abandons it.
        try {
            ((InsertionAdapter) this.cache).insert(metaData);
            ((AppDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((AppDatabase) this.database).endTransaction();
        }
    }

    @Override
    public final Object construct() {
        try {
            // database must be an InstanceAllocator and cache the Class. eventSink is used only in
            // the error message. Any exception is wrapped in a RuntimeException.
            return ((InstanceAllocator) this.database).newInstance((Class) this.cache);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + ((Type) this.eventSink) + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }

    @Override
    public final void onLoadStarted(int windowIndex, FilterSet filterSet, LoadEvent loadEventInfo, LoadData mediaLoadData) {
        if (updateSession(windowIndex, filterSet)) {
            ((SourceEventDispatcher) this.cache).loadStarted(loadEventInfo, mediaLoadData);
        }
    }

    // Maps the period id to this holder and refreshes both dispatchers when the target changed.
    public final boolean updateSession(int windowIndex, FilterSet filterSet) {
        // A null filterSet is allowed and yields a null periodId. A non-null one passes only if
        // its sequenceNumber matches an active period. Its periodUid is then paired with the
        // holder's uid.
        FilterSet mappedFilterSet = null;
        if (filterSet != null) {
            SourceHolder holder = (SourceHolder) this.database;
            for (int index = 0; index < holder.activePeriods.size(); index++) {
                if (((FilterSet) holder.activePeriods.get(index)).sequenceNumber == filterSet.sequenceNumber) {
                    mappedFilterSet = filterSet.withPeriodUid(Pair.create(holder.uid, filterSet.periodUid));
                    break;
                }
            }
            if (mappedFilterSet == null) {
                // Returning false makes every caller drop the event.
                return false;
            }
        }
        // The window index is offset into the holder's range. Window 2 with firstWindowIndex 5
        // gives 7.
        int childWindowIndex = windowIndex + ((SourceHolder) this.database).firstWindowIndex;
        SourceEventDispatcher sourceDispatcher = (SourceEventDispatcher) this.cache;
        // Dispatchers are replaced, never mutated. A new one copies the listeners from the
        // templates in source and is built only when the window or period differs.
        if (sourceDispatcher.windowIndex != childWindowIndex || !ObjectUtils.equal(sourceDispatcher.periodId, mappedFilterSet)) {
            SourceEventDispatcher sourceTemplate = (SourceEventDispatcher) ((SourceList) this.source).sourceEvents;
            this.cache = new SourceEventDispatcher(sourceTemplate.listeners, childWindowIndex, mappedFilterSet);
        }
        DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) this.eventSink;
        if (drmDispatcher.windowIndex != childWindowIndex || !ObjectUtils.equal(drmDispatcher.periodId, mappedFilterSet)) {
            DrmEventDispatcher drmTemplate = (DrmEventDispatcher) ((SourceList) this.source).drmEvents;
            this.eventSink = new DrmEventDispatcher(drmTemplate.listeners, childWindowIndex, mappedFilterSet);
        }
        return true;
    }

    @Override
    public final void onLoadError(int windowIndex, FilterSet filterSet, LoadEvent loadEventInfo, LoadData mediaLoadData, IOException iOException, boolean wasCanceled) {
        if (updateSession(windowIndex, filterSet)) {
            ((SourceEventDispatcher) this.cache).loadError(loadEventInfo, mediaLoadData, iOException, wasCanceled);
        }
    }

    @Override
    public final void onSessionReleased(int windowIndex, FilterSet filterSet) {
        if (updateSession(windowIndex, filterSet)) {
            ((DrmEventDispatcher) this.eventSink).sessionReleased();
        }
    }

    @Override
    public final void onKeysLoaded(int windowIndex, FilterSet filterSet) {
        if (updateSession(windowIndex, filterSet)) {
            ((DrmEventDispatcher) this.eventSink).keysLoaded();
        }
    }

    // Picks a weighted random entry among those with the first priority; the choice is remembered per group.
    public final Endpoint select(FixedList endpoints) {
        ArrayList candidates = filterExcluded(endpoints);
        // With fewer than two candidates, this returns the only one or null.
        if (candidates.size() < 2) {
            return (Endpoint) IterableUtils.getFirst(candidates, null);
        }
        Collections.sort(candidates, new VariantComparator(27));
        ArrayList group = new ArrayList();
        // The group is the leading run of sorted candidates that share the first one's priority.
        int priority = ((Endpoint) candidates.get(0)).priority;
        int index = 0;
        while (index < candidates.size()) {
            Endpoint endpoint = (Endpoint) candidates.get(index);
            if (priority != endpoint.priority) {
                break;
            }
            // ArrayList and Pair compare by content, so the same endpoints in the same order find
            // the remembered choice again.
            group.add(new Pair(endpoint.location, endpoint.weight));
            index++;
        }
        if (group.size() == 1) {
            return (Endpoint) candidates.get(0);
        }
        Endpoint chosen = (Endpoint) ((Map) this.eventSink).get(group);
        if (chosen == null) {
            List groupMembers = candidates.subList(0, group.size());
            int totalWeight = 0;
            for (int member = 0; member < groupMembers.size(); member++) {
                totalWeight += ((Endpoint) groupMembers.get(member)).weight;
            }
            // Random.nextInt throws IllegalArgumentException unless totalWeight is positive. With
            // weights 1 and 3, a draw of 0 picks the first and 1 to 3 pick the second.
            int nextInt = ((Random) this.source).nextInt(totalWeight);
            int weightSum = 0;
            int position = 0;
            while (true) {
                if (position >= groupMembers.size()) {
                    // Falls back to the last member when the running sum never exceeds the draw.
                    chosen = (Endpoint) IterableUtils.getLast(groupMembers);
                    break;
                }
                chosen = (Endpoint) groupMembers.get(position);
                weightSum += chosen.weight;
                if (nextInt < weightSum) {
                    break;
                }
                position++;
            }
            ((Map) this.eventSink).put(group, chosen);
        }
        return chosen;
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, FilterSet filterSet, LoadData mediaLoadData) {
        if (updateSession(windowIndex, filterSet)) {
            ((SourceEventDispatcher) this.cache).downstreamFormatChanged(mediaLoadData);
        }
    }

    @Override
    public final void onKeysRemoved(int windowIndex, FilterSet filterSet) {
        if (updateSession(windowIndex, filterSet)) {
            ((DrmEventDispatcher) this.eventSink).keysRemoved();
        }
    }

    public EmojiMetadataHelper(Typeface typeface, MetadataTable metadataTable) {
        this.source = typeface;
        this.database = metadataTable;
        this.eventSink = new w_2(1024);
        BufferTable table = (MetadataTable) this.database;
        // A zero offset means the field is absent, and the length becomes 0. Otherwise the stored
        // relative offset leads to the vector, whose first int is its length.
        int listOffset = table.offset(6);
        int itemCount = 0;
        int length;
        if (listOffset != 0) {
            int vectorPosition = listOffset + table.position;
            length = table.buffer.getInt(table.buffer.getInt(vectorPosition) + vectorPosition);
        } else {
            length = 0;
        }
        // Each codepoint gets two chars, since it may need a surrogate pair. A codepoint that fits
        // one char leaves the second slot as '\0'.
        char[] codepoints = new char[length * 2];
        this.cache = codepoints;
        BufferTable countTable = (MetadataTable) this.database;
        int countOffset = countTable.offset(6);
        if (countOffset != 0) {
            int vectorPosition = countOffset + countTable.position;
            itemCount = countTable.buffer.getInt(countTable.buffer.getInt(vectorPosition) + vectorPosition);
        }
        for (int index = 0; index < itemCount; index++) {
            androidx.emoji2.text.z_2 item = new androidx.emoji2.text.z_2(this, index);
            int codepoint = 0;
            BufferTable itemTable = item.c();
            int idOffset = itemTable.offset(4);
            if (idOffset != 0) {
                // An item without field 4 keeps codepoint 0.
                codepoint = itemTable.buffer.getInt(idOffset + itemTable.position);
            }
            Character.toChars(codepoint, codepoints, index * 2);
            // The chars for this item are already written when this check throws.
            Checks.checkArgument(item.b() > 0, "invalid metadata codepoint length");
            ((w_2) this.eventSink).a(item, 0, item.b() - 1);
        }
    }

    public EmojiMetadataHelper() {
    }
}
