/*
 * Groups shared definitions, here only the nested CustomFieldOp enum.
 */
package com.dalrivio.bbbang.ui.courselive.widget.bean;

public class MLVBCommonDef {

    public enum CustomFieldOp {
    }
}
