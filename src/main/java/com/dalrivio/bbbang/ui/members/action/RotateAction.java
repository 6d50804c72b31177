/*
 * Pairs the ROTATE tag with an int count. No range is checked, so any int is stored as given.
 */
package com.dalrivio.bbbang.ui.members.action;

/**
 * 用于记录旋转的次数
 */
public class RotateAction extends Action {
	private int mRotateTimes;

	public RotateAction(int rotateTimes) {
		super(ActionType.ROTATE);
		this.mRotateTimes = rotateTimes;
	}

	public int getRotateTimes() {
		return mRotateTimes;
	}

	public void setRotateTimes(int rotateTimes) {
		this.mRotateTimes = rotateTimes;
	}

}
