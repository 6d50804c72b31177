/*
 * Holds one int, set once by the constructor and only read afterwards.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

public class FirstEvents {
    private int num;

    public FirstEvents(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
