package com.norletor.ad.data;

import pool.ObjectPool;
import poolable.Poolable;

/**
 * An ad request from the game: the ad type, the placement, a screen position and the game
 * progress that ad conditions read. Pooled: take one with Create and give it back with Recycle.
 */
public class DDOAdParam extends Poolable {
    public int mType;
    public String mCpPlaceId;
    public int mParamIdx;
    public int mPosX;
    public int mPosY;
    public int mGameCount;
    public int mRoundCount;
    public int mStage;

    public static DDOAdParam Create() {
        DDOAdParam param = (DDOAdParam) ObjectPool.acquire(DDOAdParam.class);
        return param != null ? param : new DDOAdParam();
    }

    /**
     * A pooled copy with the same values.
     */
    public DDOAdParam cloneAdParam() {
        DDOAdParam copy = Create();
        copy.mType = mType;
        copy.mCpPlaceId = mCpPlaceId;
        copy.mParamIdx = mParamIdx;
        copy.mPosX = mPosX;
        copy.mPosY = mPosY;
        copy.mGameCount = mGameCount;
        copy.mRoundCount = mRoundCount;
        copy.mStage = mStage;
        return copy;
    }

    public void Recycle() {
        mType = 0;
        mCpPlaceId = null;
        mParamIdx = 0;
        mPosX = 0;
        mPosY = 0;
        mGameCount = 0;
        mRoundCount = 0;
        mStage = 0;
        ObjectPool.release(this);
    }
}
