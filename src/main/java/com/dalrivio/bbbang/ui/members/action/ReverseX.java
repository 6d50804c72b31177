/*
 * Pairs the REVERSE_X tag with an int count; the setter replaces the count rather than adding to
 * it.
 */
package com.dalrivio.bbbang.ui.members.action;

/**
 * 用于记录X轴翻转的次数
 */
public class ReverseX extends Action {
	private int mReverseXTimes;

	public ReverseX(int reverseXTimes) {
		super(ActionType.REVERSE_X);
		this.mReverseXTimes = reverseXTimes;
	}

	public int getReverseXTimes() {
		return mReverseXTimes;
	}

	public void setReverseXTimes(int reverseXTimes) {
		this.mReverseXTimes = reverseXTimes;
	}

}
