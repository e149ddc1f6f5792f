package com.norletor.ad;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * These are source-only int constants and not contiguous. DDOAdManager treats PicIcon through
 * RewardedIcon as one numeric range, so new icon types must stay inside 200 to 204 or those range
 * checks must change.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DDOAdsType {
    /// <summary>
    /// Banner --顶部
    /// </summary>
    int AT_Banner_Top = 1;
    /// <summary>
    /// Banner --底部
    /// </summary>
    int AT_Banner_Bottom = 2;
    /// <summary>
    /// 插屏广告(全屏)
    /// </summary>
    int AT_Interstitial = 3;
    /// <summary>
    /// 激励视频广告(全屏)
    /// </summary>
    int AT_RewardVideo = 4;
    /// <summary>
    /// 展示广告(元/NativeAds)
    /// </summary>
    int AT_Native = 5;
    /// <summary>
    /// 全屏广告(原生)
    /// </summary>
    int AT_FullScreenVideo = 6;
    /// <summary>
    /// 开屏（全屏）
    /// </summary>
    int AT_Splash = 7;
    /// <summary>
    /// 原生Banner --底部
    /// </summary>
    int AT_Banner_Native = 8;
    /// <summary>
    /// 原生Banner --顶部
    /// </summary>
    int AT_Banner_Native_Top = 9;
    /// <summary>
    /// 广告效果类广告--底层
    /// </summary>
    int AT_Interactive = 11;
    /// <summary>
    /// 可折叠Banner --顶部
    /// </summary>
    int CollapsibleBannerTop = 17;
    /// <summary>
    /// 可折叠Banner --底部
    /// </summary>
    int CollapsibleBanner = 16;
    /// <summary>
    /// 激励视频广告(全屏)(插屏到激励视频兑换)
    /// </summary>
    int AT_Int_RewardVideo = 12;
    /// <summary>
    /// 原生广告(全屏)(插屏到原生广告兑换)
    /// </summary>
    int AT_Native_Int = 13;
    /// <summary>
    /// 插屏广告(全屏)(插屏到效果类广告兑换)
    /// </summary>
    int AT_IntGraphic = 14;
    /**
     * getAdTypeName has no case for this, so it is named "15".
     */
    int StarFavorSplash = 15;
    /// <summary>
    /// 悬浮广告---悬浮图片
    /// </summary>
    int PicIcon = 200;
    /// <summary>
    /// 悬浮广告---悬浮文件夹
    /// </summary>
    int FolderIcon = 201;
    /// <summary>
    /// 悬浮广告---悬浮gif
    /// </summary>
    int GifIcon = 202;
    /// <summary>
    /// 悬浮广告---悬浮音频
    /// </summary>
    int AudioIcon = 203;
    /// <summary>
    /// 悬浮广告---激励模式
    /// </summary>
    int RewardedIcon = 204;

    /**
     * Routed to a separate plugin by exact value, outside the icon range.
     */
    int Icon_AppLuck = 401;
}
