/*
 * Pairs a state from States with an optional message; the one-argument constructor leaves msg
 * null, and UiStatesViewModel uses the two-argument form only for ERROR.
 */
package com.prirara.storykid.bean;

/**
 * 定义状态  管理页面的显示隐藏
 */
public class UiStates {
    private States states;
    private String msg;

    public UiStates(States states) {
        this.states = states;
    }

    public UiStates(States states, String msg) {
        this.states = states;
        this.msg = msg;
    }

    public States getStates() {
        return states;
    }

    public void setStates(States states) {
        this.states = states;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * NONE is never posted by UiStatesViewModel's setters.
     */
    public enum States{
        NONE,
        EMPTY,
        SUCCESS,
        ERROR,
        LOADING,
        LOAD_MORE_FAIL,
        LOAD_MORE_COM,
        LOAD_MORE_END;
    }
}
