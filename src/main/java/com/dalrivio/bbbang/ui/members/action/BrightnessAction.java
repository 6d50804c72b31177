/*
 * Brightness step: the BRIGHTNESS tag plus an int degree that can be replaced later.
 */
package com.dalrivio.bbbang.ui.members.action;

public class BrightnessAction extends Action {
	private int mDegree;

	public BrightnessAction(int degree) {
		super(ActionType.BRIGHTNESS);
		this.mDegree = degree;
	}

	public int getDegree() {
		return mDegree;
	}

	public void setDegree(int degree) {
		this.mDegree = degree;
	}
}
