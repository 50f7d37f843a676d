/*
 * Carries a single public index value to whoever receives this event.
 */
package com.dk.mp.apps.schiofo.event;

/**
 * @Description:刷新校信息
 */
public class RefreshSchIntroEvent {
    public int index;

    public RefreshSchIntroEvent(int index) {
        this.index = index;
    }
}
