/*
 * Wraps an offline message so its data can be read from the entity field.
 */
package com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.impl.base;

public class OfflineMessageContainerBean {

    public OfflineMessageBean entity;
}
