/*
 * Ad lifecycle states, each with a fixed int code from 0 to 6 returned by getValue.
 */
package com.norletor.ad;

public enum DDOAdsStatus {
    Ad_None(0),//不显示
    Ad_Ready(1),//准备好了
    Ad_Show(2),//展示
    Ad_Close(3),//关闭
    Ad_Failed(4),//失败
    Ad_Try(5),
    Ad_Click(6);//以防万一，获取点击事件

    private final int _value;

    DDOAdsStatus(int value) {
        _value = value;
    }

    public int getValue() {
        return _value;
    }
}
