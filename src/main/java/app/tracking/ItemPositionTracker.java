package app.tracking;

import audio.PlayerImpl;
import collections.ArrayBackedList;
import collections.FixedList;
import collections.FixedMap;
import collections.FixedMapBase;
import collections.MenuHolder;
import images.BitmapDecoder;
import mediautil.Util;
import playback.Holder;
import playback.Period;
import playback.Player;
import source.PeriodKey;
import support.ConnectivityMonitor;

/**
 * Tracks the previous, pending and current keys plus an item list. positionsByItem maps each
 * tracked key to the timeline it was last found in.
 */
public final class ItemPositionTracker {
    public final Period eventSource;
    public PeriodKey currentItem;
    public PeriodKey previousItem;
    public PeriodKey pendingItem;
    public FixedList items;
    public FixedMap positionsByItem;

    public ItemPositionTracker(Period eventSource) {
        this.eventSource = eventSource;
        MenuHolder emptyHolder = FixedList.EMPTY_HOLDER;
        this.items = ArrayBackedList.EMPTY;
        this.positionsByItem = FixedMap.EMPTY;
    }

    /**
     * Returns the first list item matching the player's state. currentItem is a fallback only when
     * the list is empty. Otherwise the result is null.
     */
    public static PeriodKey findCurrentItem(Player player, FixedList items, PeriodKey currentItem, Period period) {
        PlayerImpl impl = (PlayerImpl) player;
        Holder timeline = impl.getTimeline();
        // uid stays null on an empty timeline, so equals() fails and no item can match.
        Object uid = null;
        int currentIndex = impl.getCurrentPeriodIndex();
        if (!timeline.isEmpty()) {
            uid = timeline.getUidOfPeriod(currentIndex);
        }
        // Stays -1 while an ad plays or the timeline is empty. A content item then needs
        // nextAdGroupIndex -1 to match.
        int periodIndex = -1;
        if (!impl.isPlayingAd() && !timeline.isEmpty()) {
            // The period's position in the window is subtracted from the player position before
            // looking up the ad group.
            periodIndex = timeline.getPeriod(currentIndex, period).adGroupIndexAfter(Util.toMicros(impl.getCurrentPosition()) - period.getPositionInWindow());
        }

        for(int index = 0; index < items.size(); ++index) {
            PeriodKey item = (PeriodKey)items.get(index);
            if (matchesItem(item, uid, impl.isPlayingAd(), impl.getCurrentAdGroupIndex(), impl.getCurrentAdIndexInAdGroup(), periodIndex)) {
                return item;
            }
        }

        if (items.isEmpty() && currentItem != null && matchesItem(currentItem, uid, impl.isPlayingAd(), impl.getCurrentAdGroupIndex(), impl.getCurrentAdIndexInAdGroup(), periodIndex)) {
            return currentItem;
        } else {
            return null;
        }
    }

    /**
     * Keys match on uid plus one of two cases. During an ad, group and index must be equal. During
     * content, the key must be a content key (adGroupIndex -1) whose nextAdGroupIndex equals
     * periodIndex. A null uid on the key throws NullPointerException.
     */
    public static boolean matchesItem(PeriodKey keyedItem, Object uid, boolean isPlayingAd, int adGroupIndex, int adIndexInAdGroup, int periodIndex) {
        if (!keyedItem.uid.equals(uid)) {
            return false;
        } else {
            return isPlayingAd && keyedItem.adGroupIndex == adGroupIndex && keyedItem.adIndexInAdGroup == adIndexInAdGroup || !isPlayingAd && keyedItem.adGroupIndex == -1 && keyedItem.nextAdGroupIndex == periodIndex;
        }
    }

    public final void addItemIfPresent(ConnectivityMonitor positionsBuilder, PeriodKey keyedItem, Holder timeline) {
        if (keyedItem != null) {
            // A key still in the new timeline maps to it. Otherwise it keeps its previous mapping,
            // or is left out if it had none.
            if (timeline.indexOfPeriod(keyedItem.uid) != -1) {
                positionsBuilder.put(keyedItem, timeline);
            } else {
                Holder itemTimeline = (Holder)this.positionsByItem.get(keyedItem);
                if (itemTimeline != null) {
                    positionsBuilder.put(keyedItem, itemTimeline);
                }
            }

        }
    }

    // Rebuilds the timeline map for the tracked items, skipping duplicates.
    public final void refreshPositions(Holder timeline) {
        ConnectivityMonitor positionsBuilder = FixedMapBase.builder();
        if (this.items.isEmpty()) {
            // Insertion order is previous, pending, then current.
            addItemIfPresent(positionsBuilder, this.previousItem, timeline);
            if (!BitmapDecoder.equal(this.pendingItem, this.previousItem)) {
                addItemIfPresent(positionsBuilder, this.pendingItem, timeline);
            }
            if (!BitmapDecoder.equal(this.currentItem, this.previousItem) && !BitmapDecoder.equal(this.currentItem, this.pendingItem)) {
                addItemIfPresent(positionsBuilder, this.currentItem, timeline);
            }
        } else {
            for (int index = 0; index < this.items.size(); index++) {
                addItemIfPresent(positionsBuilder, (PeriodKey) this.items.get(index), timeline);
            }
            // currentItem is added even when the list does not hold it.
            if (!this.items.contains(this.currentItem)) {
                addItemIfPresent(positionsBuilder, this.currentItem, timeline);
            }
        }
        // The map is replaced wholesale. Keys absent from both the new timeline and the old map
        // are dropped.
        this.positionsByItem = positionsBuilder.build();
    }
}
