/*
 * Serializable pair of a count and a time string; the no-argument constructor leaves the count 0
 * and the time null.
 */
package com.dalrivio.bbbang.ui.main.bean;

import java.io.Serializable;

public class SaveWelfeData implements Serializable {
    public int welfeOpenNum;// 打开福利对话框次数
    public String welfeOpenTime;// 打开福利对话框时间

    public SaveWelfeData(int welfeOpenNum, String welfeOpenTime) {
        this.welfeOpenNum = welfeOpenNum;
        this.welfeOpenTime = welfeOpenTime;
    }

    public SaveWelfeData() {
    }
}
