/*
 * Tracks media period ids for a player's queue. It finds the id that matches what the player is
 * playing now and keeps a map from each tracked id to the timeline it belongs to. Callers set
 * items, previousItem, pendingItem and currentItem directly. refreshPositions then rebuilds
 * positionsByItem from those fields and the new timeline, falling back to the previous map for ids
 * the new timeline no longer holds.
 */
package app.tracking;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import mediautil.Util;
import player.PlayerImpl;
import source.MediaPeriodId;
import timeline.Period;
import timeline.Timeline;

public final class ItemPositionTracker {
    public final Period eventSource;
    public MediaPeriodId currentItem;
    public MediaPeriodId previousItem;
    public MediaPeriodId pendingItem;
    public List<MediaPeriodId> items;
    /**
     * It is replaced on each refresh with an unmodifiable map in insertion order. Its old contents
     * are read during the rebuild, so an id missing from the new timeline keeps its last known
     * timeline.
     */
    public Map<MediaPeriodId, Timeline> positionsByItem;

    public ItemPositionTracker(Period eventSource) {
        this.eventSource = eventSource;
        // Starting empty makes the first refresh use the previous, pending and current branch
        // rather than the list branch.
        this.items = Collections.emptyList();
        this.positionsByItem = Collections.emptyMap();
    }

    public static MediaPeriodId findCurrentItem(PlayerImpl player, List<MediaPeriodId> items, MediaPeriodId currentItem, Period period) {
        PlayerImpl impl = (PlayerImpl) player;
        Timeline timeline = impl.getTimeline();
        // On an empty timeline uid stays null, and periodUid.equals(null) is false, so no item can
        // match and the method returns null.
        Object uid = null;
        int currentIndex = impl.getCurrentPeriodIndex();
        if (!timeline.isEmpty()) {
            uid = timeline.getUidOfPeriod(currentIndex);
        }
        // -1 remains when an ad is playing or the timeline is empty.
        int periodIndex = -1;
        if (!impl.isPlayingAd() && !timeline.isEmpty()) {
            // Java evaluates getPeriod, which fills period, before the argument, so
            // getPositionInWindow reads the freshly filled period. The player position is
            // converted to microseconds and made relative to the period before the next ad group
            // index is looked up.
            periodIndex = timeline.getPeriod(currentIndex, period).adGroupIndexAfter(Util.toMicros(impl.getCurrentPosition()) - period.getPositionInWindow());
        }

        // The first match in list order wins, even if later items would also match.
        for(int index = 0; index < items.size(); ++index) {
            MediaPeriodId item = items.get(index);
            if (matchesItem(item, uid, impl.isPlayingAd(), impl.getCurrentAdGroupIndex(), impl.getCurrentAdIndexInAdGroup(), periodIndex)) {
                return item;
            }
        }

        // currentItem is a fallback only when the list is empty; a non-empty list with no match
        // returns null.
        if (items.isEmpty() && currentItem != null && matchesItem(currentItem, uid, impl.isPlayingAd(), impl.getCurrentAdGroupIndex(), impl.getCurrentAdIndexInAdGroup(), periodIndex)) {
            return currentItem;
        } else {
            return null;
        }
    }

    public static boolean matchesItem(MediaPeriodId keyedItem, Object uid, boolean isPlayingAd, int adGroupIndex, int adIndexInAdGroup, int periodIndex) {
        if (!keyedItem.periodUid.equals(uid)) {
            return false;
        } else {
            // During an ad, the ad group and the ad index must both match. Otherwise the item must
            // be content (adGroupIndex -1) whose nextAdGroupIndex equals periodIndex. For example,
            // with no ad playing and periodIndex 2, a content item with nextAdGroupIndex 2
            // matches.
            return isPlayingAd && keyedItem.adGroupIndex == adGroupIndex && keyedItem.adIndexInAdGroup == adIndexInAdGroup || !isPlayingAd && keyedItem.adGroupIndex == -1 && keyedItem.nextAdGroupIndex == periodIndex;
        }
    }

    public final void addItemIfPresent(Map<MediaPeriodId, Timeline> positionsBuilder, MediaPeriodId keyedItem, Timeline timeline) {
        if (keyedItem != null) {
            // An id still present in the new timeline maps to it. Otherwise it keeps the timeline
            // from the last refresh, or is left out if it had none. A null id is ignored.
            if (timeline.getIndexOfPeriod(keyedItem.periodUid) != -1) {
                positionsBuilder.put(keyedItem, timeline);
            } else {
                Timeline itemTimeline = this.positionsByItem.get(keyedItem);
                if (itemTimeline != null) {
                    positionsBuilder.put(keyedItem, itemTimeline);
                }
            }

        }
    }

    // Rebuilds the timeline map for the tracked items, skipping duplicates.
    public final void refreshPositions(Timeline timeline) {
        // LinkedHashMap keeps the insertion order, so the result lists ids in the order they were
        // added below.
        Map<MediaPeriodId, Timeline> positionsBuilder = new LinkedHashMap<>();
        if (this.items.isEmpty()) {
            addItemIfPresent(positionsBuilder, this.previousItem, timeline);
            // Objects.equals also treats two nulls as equal, so each id is added at most once, in
            // the order previous, pending, current.
            if (!Objects.equals(this.pendingItem, this.previousItem)) {
                addItemIfPresent(positionsBuilder, this.pendingItem, timeline);
            }
            if (!Objects.equals(this.currentItem, this.previousItem) && !Objects.equals(this.currentItem, this.pendingItem)) {
                addItemIfPresent(positionsBuilder, this.currentItem, timeline);
            }
        } else {
            for (int index = 0; index < this.items.size(); index++) {
                addItemIfPresent(positionsBuilder, this.items.get(index), timeline);
            }
            // A currentItem outside the list is added last. A null currentItem passes this test
            // but is then ignored by addItemIfPresent.
            if (!this.items.contains(this.currentItem)) {
                addItemIfPresent(positionsBuilder, this.currentItem, timeline);
            }
        }
        this.positionsByItem = Collections.unmodifiableMap(positionsBuilder);
    }
}
