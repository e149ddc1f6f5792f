/*
 * Lists the channels that EventDispatcher keys its subscribers map on; each constant carries a
 * fixed 32-character hex string. createEvent passes that string to the DDOEvent constructor, and
 * hasSubscriber logs it when a track has no subscriber.
 */
package app.event.dispatch;

public enum EventTrack {

    CocosActivity("6e3bfb3093429e7e8173fc6dec62f971"),
    // ShuShu事件
    ShuShuEvent("03eef243fb10d54f4c57b30805680aae"),

    CyreLio("99f91a7be32b638bd0f2ebd82c2418f5"),

    DDOFBCrashlytics("f3f78dba87d5388ebaf5d8386aa01585"),
    FirebaseEvent("f93d4b066152ddcd7dc434b35c3b8757"),
    FBPerformance("27dc516d7a1488421cc6abe3b5372db7"),

    // Bugly事件
    BuglyEvent("c3a0a6ead85ba7acf368c52d4705628b"),

    // Adjust事件
    AdjustEvent("032cace52320b31adebe756ad8419917"),

    // BytePlus事件
    BytePlusEvent("312be647aec8637ac1bdde659ed6e5d3"),

    GPIRef("01e0d0dc1a58dfe53fb5e4c587f3d3b0"),

    // TikTok
    TikTok("5980534c4f91d5f7bd48643a88d36711"),

    // AppLuck
    AppLuck("e5a2fe502f510879f1e63e214bee102b"),

    // 本地推送
    LocalNotification("31d4c799907d103375b92f2e07c1b7e7"),

    GooglePlayCore("a512ab337d772fe1245d543efae67973"),
    GPGames("05dc97b064c203b6421fc3b1f0e4f4a8"),

    Facebook_Logger("e429f3a09fe91f6a8b462eff77af9204"),
    Facebook_Login("0d96bb4353753409ff8ae2089d9700d4"),
    Facebook_Share("668f5d9423900adfe088a9c692e9f0f2"),

    // GameAnalytics
    GameAnalytics("e16776146b1cb5266a2dded8de17c8c9"),

    // TalkingData
    TalkingData("7f15d193f82c4a83569d3df0d1b3bdff"),

    StarFavorSplash("6f62b4f375a6f588f462534241278f2b"),

    DDOAdmobMgr("ea075c1f740d9535ee1acd79ed6b0ab2"),

    MaxMgr("86183fdbe02440f3e1136a717b76a276"),

    OppoTrackMgr("811df6903c635c0f68c17dd24608a20c"),

    InmobTrackMgr("f4173cad3f14d6677e63fb5bbfc94b3c"),

    MorePayMgr("e5fd54cf6bcb0a479268f9b33277e886");

    /**
     * Set once per constant; map lookups use the enum constant itself, not this string, so two
     * constants with equal strings would still be distinct keys.
     */
    public final String key;

    EventTrack(String key) {
        this.key = key;
    }

}
