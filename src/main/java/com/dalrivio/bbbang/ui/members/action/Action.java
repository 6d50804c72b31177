/*
 * Tags an edit step with one ActionType, fixed at construction and only readable afterwards; each
 * subclass adds the amount for its own step.
 */
package com.dalrivio.bbbang.ui.members.action;

public abstract class Action implements Cloneable {
	public enum ActionType {
		/**
		 * 默认
		 */
		DEFAULT,
		/**
		 * 旋转
		 */
		ROTATE,
		/**
		 * 画线
		 */
		DRAW_LINE,
		/**
		 * X轴翻转
		 */
		REVERSE_X,
		/**
		 * y轴翻转
		 */
		REVERSE_Y,
		/**
		 * 对比度
		 */
		CONTRAST,
		/**
		 * 亮度
		 */
		BRIGHTNESS
	}

	/**
	 * There is no setter, so a step's type cannot change after creation.
	 */
	private ActionType mCurrentActionType;

	public Action(ActionType currentActionType) {
		super();
		mCurrentActionType = currentActionType;
	}

	public ActionType getActionType() {
		return mCurrentActionType;
	}
}
