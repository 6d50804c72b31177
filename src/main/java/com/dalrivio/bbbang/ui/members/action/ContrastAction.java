/*
 * Contrast step: the CONTRAST tag plus a float degree that can be replaced later.
 */
package com.dalrivio.bbbang.ui.members.action;

public class ContrastAction extends Action {
	private float mDegree;

	public ContrastAction(float degree) {
		super(ActionType.CONTRAST);
		this.mDegree = degree;
	}

	public float getDegree() {
		return mDegree;
	}

	public void setDegree(float degree) {
		this.mDegree = degree;
	}
}
