/*
 * Serves several unrelated roles through four untyped fields whose content depends on how the
 * instance was built. As a relay, it maps load and DRM events for one media source holder into
 * that holder's window range and period ids before forwarding them. As a selector, it picks
 * weighted endpoints while skipping locations and priorities with unexpired exclusions. Other
 * methods run database deletes and inserts inside transactions, order a dependency graph, scan
 * bitmap edges for trimming, or build a codepoint table from emoji metadata. Each method casts the
 * fields to the types its role stores, so only the matching methods may be called.
 */
package workdb;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.Pair;

import androidx.emoji2.text.w_2;

import app.callbacks3.Database;
import app.callbacks3.EntityInserter;
import app.color.ResourceHolder;

import arraymap.SimpleMap;

import collect.FrozenList;

import colors.DimenUtils;

import compare.VariantComparator;

import core.Preconditions;

import drm.DrmEventDispatcher;
import drm.DrmSessionEventListener;

import endpoints.Endpoint;

import flatbuf.BufferTable;
import flatbuf.MetadataTable;

import holders.OptionsHolder;

import io.bidmachine.h1_2;
import io.ktor.utils.io.v0_2;

import iterables.IterableUtils;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import mediasource.LoadEventInfo;
import mediasource.MediaLoadData;
import mediasource.MediaSourceEventListener;

import playback.MediaSourceHolder;
import playback.MediaSourceList;

import pool.ObjectPool;

import quads.IntQuad;

import reflection.InstanceFactory;

import source.MediaPeriodId;

import sqlite.Statement;

import statements.SharedStatement;

import trim.Direction;
import trim.TrimOptions;
import trim.TrimSearchTask;

public final class EmojiMetadataHelper implements MediaSourceEventListener, DrmSessionEventListener, InstanceFactory {
    /**
     * Holds the DRM dispatcher when relaying, the remembered choice per priority group when
     * selecting, the delete statement used by deleteById, or the object the metadata constructor
     * fills item by item.
     */
    public Object eventSink;
    /**
     * Holds the media source list when relaying, the Random when selecting, the statement for
     * deleteAll, the coroutine context for findBounds, or the typeface.
     */
    public Object source;
    public Object database;
    public Object cache;

    // The role decides which fields are used and what they hold.
    public EmojiMetadataHelper(int role) {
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
        // Keys are collected first and removed afterwards, because removing from the map while
        // iterating its entry set would break the iteration. Values must be Long. With now 100,
        // entries expiring at 100 and 150 leave only the one at 150.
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

    public static Object findBounds(EmojiMetadataHelper helper, Bitmap bitmap, Continuation continuation) {
        // The search covers the whole bitmap, from (0, 0) to its width and height. The task runs
        // with the coroutine context held in source and the caller's continuation.
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return v0_2.T1(continuation, (CoroutineContext) helper.source, new TrimSearchTask(helper, bitmap, rect, null));
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // cache is read after updateSession, so the event goes through any dispatcher that call
        // just rebuilt. Events for periods not active in the holder are dropped.
        if (updateSession(windowIndex, mediaPeriodId)) {
            ((ResourceHolder) this.cache).loadCompleted(loadEventInfo, mediaLoadData);
        }
    }

    // Scans the pixels in the given direction and returns the first outer coordinate that has visible content.
    public final Integer findEdge(Direction direction, Rect rect, int[] bitmapData, boolean useAlpha, IntProgression crossRange) {
        IntRange outerSpan;
        IntProgression innerRange;
        kotlin.Pair rangePair;
        // Ordinals 0 and 2 step the outer value over left to right, and ordinals 1 and 3 over top
        // to bottom. Only ordinals 0 and 2 let crossRange replace the inner span.
        switch (direction.ordinal()) {
            case 0:
                outerSpan = h1_2.Y1(rect.left, rect.right);
                innerRange = crossRange == null ? h1_2.Y1(rect.top, rect.bottom) : crossRange;
                rangePair = new kotlin.Pair(outerSpan, innerRange);
                break;
            case 1:
                outerSpan = h1_2.Y1(rect.top, rect.bottom);
                innerRange = h1_2.Y1(rect.left, rect.right);
                rangePair = new kotlin.Pair(outerSpan, innerRange);
                break;
            case 2:
                // Ordinals 2 and 3 count down from right - 1 or bottom - 1, the last pixel inside
                // the rect, to left or top. For left 0 and right 4 this gives 3, 2, 1, 0.
                IntProgression reversed = IntProgression.Companion.fromClosedRange(rect.right - 1, rect.left, -1);
                if (crossRange == null) {
                    crossRange = h1_2.Y1(rect.top, rect.bottom);
                }
                rangePair = new kotlin.Pair(reversed, crossRange);
                break;
            case 3:
                rangePair = new kotlin.Pair(IntProgression.Companion.fromClosedRange(rect.bottom - 1, rect.top, -1), h1_2.Y1(rect.left, rect.right));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        IntProgression outer = (IntProgression) rangePair.getFirst();
        IntProgression inner = (IntProgression) rangePair.getSecond();
        int width = rect.width();
        int outerPos = outer.getFirst();
        int outerLast = outer.getLast();
        int outerStep = outer.getStep();
        // A progression is empty when its step points away from its last value, for example first
        // 5, last 4, step 1. Then no pixel is read and null is returned.
        if ((outerStep > 0 && outerPos <= outerLast) || (outerStep < 0 && outerLast <= outerPos)) {
            while (true) {
                int innerPos = inner.getFirst();
                int innerLast = inner.getLast();
                int innerStep = inner.getStep();
                if ((innerStep > 0 && innerPos <= innerLast) || (innerStep < 0 && innerLast <= innerPos)) {
                    while (true) {
                        // Orientation 1 takes the outer value as x and the inner as y; any other
                        // orientation swaps them.
                        kotlin.Pair point = direction.orientation == 1 ? new kotlin.Pair(Integer.valueOf(outerPos), Integer.valueOf(innerPos)) : new kotlin.Pair(Integer.valueOf(innerPos), Integer.valueOf(outerPos));
                        int x = ((Number) point.getFirst()).intValue();
                        int y = ((Number) point.getSecond()).intValue();
                        OptionsHolder holder = (OptionsHolder) this.cache;
                        // bitmapData holds only the rect's pixels, row by row. The pixel at (x, y)
                        // therefore sits at (x - left) + (y - top) * width. With left 10, top 20
                        // and width 50, point (12, 23) reads index 152.
                        int pixel = bitmapData[(x - rect.left) + ((y - rect.top) * width)];
                        // The alpha test applies only when useAlpha is set and no target color is
                        // given. A target color always switches to the color distance test, and
                        // otherwise the brightest channel is compared.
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
                                // Uses the Euclidean distance between the pixel and target
                                // channels. Channel differences of 3, 4 and 0 give 5, which counts
                                // as content only if it exceeds colorTolerance.
                                if ((float) Math.sqrt((blue * blue) + ((green * green) + (red * red))) > ((TrimOptions) holder.value).colorTolerance) {
                                    return Integer.valueOf(outerPos);
                                }
                            } else if (Math.max(DimenUtils.red(pixel), Math.max(DimenUtils.green(pixel), DimenUtils.blue(pixel))) >= ((TrimOptions) holder.value).brightnessThreshold) {
                                return Integer.valueOf(outerPos);
                            }
                        }
                        // The loop stops on equality with last. This works because a progression's
                        // last is a value its step actually reaches.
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
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public final void onDrmSessionAcquired(int windowIndex, MediaPeriodId mediaPeriodId, int state) {
        // DRM events go to eventSink, read after updateSession for the same reason load events
        // read cache afterwards.
        if (updateSession(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) this.eventSink).drmSessionAcquired(state);
        }
    }

    // Returns the entries whose location and priority are not currently excluded.
    public final ArrayList filterExcluded(FrozenList endpoints) {
        // Expiry values in both maps are compared against this clock, so they must be stored in
        // elapsedRealtime terms. Expired entries are purged before filtering.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        removeExpired((Map) this.database, elapsedRealtime);
        removeExpired((Map) this.cache, elapsedRealtime);
        ArrayList available = new ArrayList();
        for (int index = 0; index < endpoints.size(); index++) {
            Endpoint endpoint = (Endpoint) endpoints.get(index);
            // database maps excluded locations, and cache maps excluded priorities, each to an
            // expiry time. An endpoint is kept only if neither its location nor its priority is
            // still listed.
            if (!((Map) this.database).containsKey(endpoint.location) && !((Map) this.cache).containsKey(endpoint.priority)) {
                available.add(endpoint);
            }
        }
        return available;
    }

    public final IntQuad buildQuad() {
        // Every field is cast to Integer, so this fits only an instance whose four fields hold
        // Integer or null.
        return new IntQuad((Integer) this.database, (Integer) this.cache, (Integer) this.eventSink, (Integer) this.source);
    }

    @Override
    public final void onDrmSessionManagerError(int windowIndex, MediaPeriodId mediaPeriodId, Exception error) {
        if (updateSession(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) this.eventSink).drmSessionManagerError(error);
        }
    }

    public final void deleteById(String str) {
        ((Database) this.database).assertNotMainThread();
        Statement statement = ((SharedStatement) this.eventSink).acquire();
        // A null id is bound as SQL NULL rather than as a string.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        ((Database) this.database).beginTransaction();
        // The statement is released and the transaction ended in finally, so a failing delete
        // still frees both. setTransactionSuccessful is reached only when the delete returns
        // normally.
        try {
            statement.executeUpdateDelete();
            ((Database) this.database).setTransactionSuccessful();
        } finally {
            ((Database) this.database).endTransaction();
            ((SharedStatement) this.eventSink).release(statement);
        }
    }

    @Override
    public final void onDrmKeysRestored(int windowIndex, MediaPeriodId mediaPeriodId) {
        if (updateSession(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) this.eventSink).drmKeysRestored();
        }
    }

    public final void deleteAll() {
        ((Database) this.database).assertNotMainThread();
        // This uses the statement held in source, which is executed without any bound argument,
        // unlike deleteById's.
        Statement statement = ((SharedStatement) this.source).acquire();
        ((Database) this.database).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((Database) this.database).setTransactionSuccessful();
        } finally {
            ((Database) this.database).endTransaction();
            ((SharedStatement) this.source).release(statement);
        }
    }

    // Depth-first visit that appends each node after its dependencies.
    public final void visitDependency(Object obj, ArrayList result, HashSet visiting) {
        // Nodes already placed are skipped, so a shared dependency appears once. If A depends on B
        // and B on C, the result is C, B, A.
        if (result.contains(obj)) {
            return;
        }
        // visiting holds the nodes on the current path. Meeting one of them again means a cycle,
        // which leads to the throw below. A node with no entry in the graph is a leaf.
        if (!visiting.contains(obj)) {
            visiting.add(obj);
            ArrayList dependencies = (ArrayList) ((SimpleMap) this.cache).get(obj);
            if (dependencies != null) {
                int size = dependencies.size();
                for (int index = 0; index < size; index++) {
                    visitDependency(dependencies.get(index), result, visiting);
                }
            }
            // The node leaves the path before it is appended, so a later visit through another
            // branch finds it in result instead of reporting a cycle.
            visiting.remove(obj);
            result.add(obj);
            return;
        }
        throw new RuntimeException("This graph contains cyclic dependencies");
    }

    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (updateSession(windowIndex, mediaPeriodId)) {
            ((ResourceHolder) this.cache).loadCanceled(loadEventInfo, mediaLoadData);
        }
    }

    public final void insert(MetaData metaData) {
        ((Database) this.database).assertNotMainThread();
        ((Database) this.database).beginTransaction();
        // The insert runs inside the transaction, so an exception from it skips
        // setTransactionSuccessful but still ends the transaction.
        try {
            ((EntityInserter) this.cache).insert(metaData);
            ((Database) this.database).setTransactionSuccessful();
        } finally {
            ((Database) this.database).endTransaction();
        }
    }

    @Override
    public final Object construct() {
        try {
            // database supplies the allocator and cache the class to build. eventSink supplies the
            // type named in the error message. Any exception is wrapped together with that type
            // name.
            return ((InstanceAllocator) this.database).newInstance((Class) this.cache);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + ((Type) this.eventSink) + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (updateSession(windowIndex, mediaPeriodId)) {
            ((ResourceHolder) this.cache).loadStarted(loadEventInfo, mediaLoadData);
        }
    }

    // Maps the period id to this holder and refreshes both dispatchers when the target changed.
    public final boolean updateSession(int windowIndex, MediaPeriodId mediaPeriodId) {
        // A null mediaPeriodId is allowed and yields a null periodId. A non-null one passes only if
        // its windowSequenceNumber matches an active period. Its periodUid is then paired with the
        // holder's uid.
        MediaPeriodId mappedPeriodId = null;
        if (mediaPeriodId != null) {
            MediaSourceHolder holder = (MediaSourceHolder) this.database;
            for (int index = 0; index < holder.activeMediaPeriodIds.size(); index++) {
                if (((MediaPeriodId) holder.activeMediaPeriodIds.get(index)).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    mappedPeriodId = mediaPeriodId.copyWithPeriodUid(Pair.create(holder.uid, mediaPeriodId.periodUid));
                    break;
                }
            }
            if (mappedPeriodId == null) {
                return false;
            }
        }
        // The window index is offset into the holder's range. Window 2 with firstWindowIndexInChild 5
        // gives 7.
        int childWindowIndex = windowIndex + ((MediaSourceHolder) this.database).firstWindowIndexInChild;
        ResourceHolder sourceDispatcher = (ResourceHolder) this.cache;
        // The source dispatcher is rebuilt only when its index or period id differs, so repeated
        // events for one period reuse it. A new dispatcher copies the delegate from the list's
        // sourceEvents.
        if (sourceDispatcher.index != childWindowIndex || !Objects.equals(sourceDispatcher.storage, mappedPeriodId)) {
            ResourceHolder sourceTemplate = ((MediaSourceList) this.source).sourceEvents;
            this.cache = new ResourceHolder(mappedPeriodId, childWindowIndex, (Serializable) sourceTemplate.delegate, 3);
        }
        DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) this.eventSink;
        // The DRM dispatcher follows the same rule, taking its listeners from the list's
        // drmEvents.
        if (drmDispatcher.windowIndex != childWindowIndex || !Objects.equals(drmDispatcher.mediaPeriodId, mappedPeriodId)) {
            DrmEventDispatcher drmTemplate = ((MediaSourceList) this.source).drmEvents;
            this.eventSink = new DrmEventDispatcher(drmTemplate.listeners, childWindowIndex, mappedPeriodId);
        }
        // Returns true whether or not either dispatcher was replaced.
        return true;
    }

    @Override
    public final void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean wasCanceled) {
        // The exception and the canceled flag are passed through unchanged.
        if (updateSession(windowIndex, mediaPeriodId)) {
            ((ResourceHolder) this.cache).loadError(loadEventInfo, mediaLoadData, iOException, wasCanceled);
        }
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, MediaPeriodId mediaPeriodId) {
        if (updateSession(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) this.eventSink).drmSessionReleased();
        }
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, MediaPeriodId mediaPeriodId) {
        if (updateSession(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) this.eventSink).drmKeysLoaded();
        }
    }

    // Picks a weighted random entry among those with the first priority; the choice is remembered per group.
    public final Endpoint select(FrozenList endpoints) {
        // With fewer than two candidates there is nothing to weigh, so the first is taken
        // directly.
        ArrayList candidates = filterExcluded(endpoints);
        if (candidates.size() < 2) {
            return (Endpoint) IterableUtils.getFirst(candidates, null);
        }
        // After this sort, the loop below treats the run of entries sharing the first entry's
        // priority as the group.
        Collections.sort(candidates, new VariantComparator(27));
        ArrayList group = new ArrayList();
        int priority = ((Endpoint) candidates.get(0)).priority;
        int index = 0;
        while (index < candidates.size()) {
            Endpoint endpoint = (Endpoint) candidates.get(index);
            if (priority != endpoint.priority) {
                break;
            }
            // The group key is the list of (location, weight) pairs. A remembered choice is reused
            // only for exactly the same members in the same order.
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
            // Weights 1 and 3 give a total of 4 and a draw from 0 to 3. A draw of 0 picks the
            // first member, and 1 to 3 pick the second. A total weight of zero makes nextInt throw
            // IllegalArgumentException.
            int nextInt = ((Random) this.source).nextInt(totalWeight);
            int weightSum = 0;
            int position = 0;
            while (true) {
                if (position >= groupMembers.size()) {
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
    public final void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        if (updateSession(windowIndex, mediaPeriodId)) {
            ((ResourceHolder) this.cache).downstreamFormatChanged(mediaLoadData);
        }
    }

    @Override
    public final void onDrmKeysRemoved(int windowIndex, MediaPeriodId mediaPeriodId) {
        if (updateSession(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) this.eventSink).drmKeysRemoved();
        }
    }

    public EmojiMetadataHelper(Typeface typeface, MetadataTable metadataTable) {
        this.source = typeface;
        this.database = metadataTable;
        this.eventSink = new w_2(1024);
        BufferTable table = (MetadataTable) this.database;
        // An offset of 0 means the vector field is absent, which gives a length of 0. Otherwise
        // the vector start is found through the relative int stored at vectorPosition, and the
        // first int there is the element count.
        int listOffset = table.offset(6);
        int itemCount = 0;
        int length;
        if (listOffset != 0) {
            int vectorPosition = listOffset + table.position;
            length = table.buffer.getInt(table.buffer.getInt(vectorPosition) + vectorPosition);
        } else {
            length = 0;
        }
        // Each item gets two chars, since Character.toChars writes a surrogate pair for codepoints
        // above the basic plane. Item 3 writes at index 6, and a smaller codepoint fills only the
        // first slot.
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
            // Field 4 of each item holds its codepoint. When the field is absent, the codepoint
            // stays 0.
            int idOffset = itemTable.offset(4);
            if (idOffset != 0) {
                codepoint = itemTable.buffer.getInt(idOffset + itemTable.position);
            }
            Character.toChars(codepoint, codepoints, index * 2);
            // Any item whose b() is not positive is rejected before it is passed, along with 0 and
            // b() - 1, to eventSink.
            Preconditions.checkArgument(item.b() > 0, "invalid metadata codepoint length");
            ((w_2) this.eventSink).a(item, 0, item.b() - 1);
        }
    }

    /**
     * All four fields stay null.
     */
    public EmojiMetadataHelper() {
    }
}
