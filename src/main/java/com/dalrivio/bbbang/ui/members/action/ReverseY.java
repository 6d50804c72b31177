/*
 * Pairs the REVERSE_Y tag with an int count that can be replaced through the setter.
 */
package com.dalrivio.bbbang.ui.members.action;

/**
 * 用于记录Y轴翻转的次数
 */
public class ReverseY extends Action {
	private int mReverseYTimes;

	public ReverseY(int mReverseYTimes) {
		super(ActionType.REVERSE_Y);
		// The parameter has the same name as the field, so the this prefix is needed to assign the
		// field.
		this.mReverseYTimes = mReverseYTimes;
	}

	public int getReverseYTimes() {
		return mReverseYTimes;
	}

	public void setReverseYTimes(int mReverseYTimes) {
		this.mReverseYTimes = mReverseYTimes;
	}
}
