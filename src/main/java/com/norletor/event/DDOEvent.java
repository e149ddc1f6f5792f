/*
 * Pooled event that carries either a name or an EventTrack, an action string, and an ordered
 * argument list read back by index through typed getters. Instances are reused: clean empties
 * every field, and each resetData overload replaces the action and the whole argument list. Every
 * indexed getter returns a default (an empty string, 0, 0.0, false or null) when the index is past
 * the end. This lets callers read optional trailing arguments without first checking getCount.
 */
package com.norletor.event;

import com.norletor.util.DDOBundle;

import app.event.dispatch.EventTrack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import poolable.Poolable;

import org.json.JSONObject;

public class DDOEvent extends Poolable {
    public String mEventName;
    public EventTrack mEventTrack;
    public String mEventAction;
    /**
     * Final, so reusing the instance clears and refills this one list instead of allocating a new
     * one.
     */
    private final List<Object> mList = new ArrayList<>();

    public DDOEvent() {
    }

    public DDOEvent(String eventName, String eventAction, Object... params) {
        mEventName = eventName;
        mEventAction = eventAction;
        // A null varargs array adds nothing. A single null passed as one argument is still stored
        // as an entry.
        if (params != null) {
            mList.addAll(Arrays.asList(params));
        }
    }

    public DDOEvent(String eventName, String eventAction) {
        mEventName = eventName;
        mEventAction = eventAction;
    }

    /**
     * This form leaves mEventName null. The EventTrack resetData overload also leaves mEventName
     * untouched.
     */
    public DDOEvent(EventTrack mEventTrack, String eventAction) {
        this.mEventTrack = mEventTrack;
        mEventAction = eventAction;
    }

    /**
     * Clears both the name and the track, since the instance may have been used in either form
     * before it returns to the pool.
     */
    public void clean() {
        mEventName = null;
        mEventTrack = null;
        mEventAction = null;
        mList.clear();
    }

    public void resetData(String eventCategory, String eventAction, Object param) {
        mEventName = eventCategory;
        mEventAction = eventAction;
        mList.clear();
        mList.add(param);
    }

    /**
     * Puts subEventAction at index 0 and the payload at index 1, so getString() returns the
     * sub-action and getObject(1) returns the JSON.
     */
    public void resetData(String eventCategory, String eventAction, String subEventAction, JSONObject jsonData) {
        mEventName = eventCategory;
        mEventAction = eventAction;
        mList.clear();
        mList.add(subEventAction);
        mList.add(jsonData);
    }

    public void resetData(String eventCategory, String eventAction, String subEventAction, DDOBundle ddoBundle) {
        mEventName = eventCategory;
        mEventAction = eventAction;
        mList.clear();
        mList.add(subEventAction);
        mList.add(ddoBundle);
    }

    /**
     * Null arguments are skipped, so later ones move down. For example, (track, "open", null, "a",
     * null, 7) stores ["a", 7], giving getString(0) "a" and getInt(1) 7. mEventName keeps its
     * previous value.
     */
    public void resetData(EventTrack eventTrack, String eventAction, Object param1, Object param2, Object param3, Object param4) {
        mEventTrack = eventTrack;
        mEventAction = eventAction;
        mList.clear();
        if (param1 != null) {
            mList.add(param1);
        }
        if (param2 != null) {
            mList.add(param2);
        }
        if (param3 != null) {
            mList.add(param3);
        }
        if (param4 != null) {
            mList.add(param4);
        }
    }


    /**
     * Drops null arguments in the same way; mEventTrack keeps its previous value.
     */
    public void resetData(String eventCategory, String eventAction, Object param1, Object param2, Object param3, Object param4) {
        mEventName = eventCategory;
        mEventAction = eventAction;
        mList.clear();
        if (param1 != null) {
            mList.add(param1);
        }
        if (param2 != null) {
            mList.add(param2);
        }
        if (param3 != null) {
            mList.add(param3);
        }
        if (param4 != null) {
            mList.add(param4);
        }
    }

    public String getString() {
        return getString(0);
    }

    public Object getObject() {
        return getObject(0);
    }

    public int getInt() {
        return getInt(0);
    }

    /**
     * An index past the end or a null entry yields "" rather than throwing.
     */
    public String getString(int index) {
        if (mList.size() > index && mList.get(index) != null) {
            // Entries that are not strings go through toString, so a stored Integer 7 returns "7".
            return mList.get(index).toString();
        } else {
            return "";
        }
    }

    public int getInt(int index) {
        if (mList.size() > index && mList.get(index) != null) {
            // The cast unboxes, so the entry must be an Integer; a Long or a String here throws
            // ClassCastException.
            return (int) mList.get(index);
        } else {
            return 0;
        }
    }

    public long getLong(int index) {
        if (mList.size() > index && mList.get(index) != null) {
            // Needs a Long entry; an int that was autoboxed to Integer is not widened by this
            // cast.
            return (long) mList.get(index);
        } else {
            return 0;
        }
    }

    public Object getObject(int index) {
        // A stored null and an index past the end both return null.
        if (mList.size() > index) {
            return mList.get(index);
        } else {
            return null;
        }
    }

    public boolean getBool(int index) {
        if (mList.size() > index) {
            // Past the end this returns false. An entry inside the list must be a non-null
            // Boolean.
            return (boolean) mList.get(index);
        } else {
            return false;
        }
    }

    public int getCount() {
        return mList.size();
    }

    public double getDouble(int index) {
        if (mList.size() > index && mList.get(index) != null) {
            // Needs a Double entry; a Float or an Integer is not widened by this cast.
            return (double) mList.get(index);
        } else {
            return 0.0;
        }
    }
}
