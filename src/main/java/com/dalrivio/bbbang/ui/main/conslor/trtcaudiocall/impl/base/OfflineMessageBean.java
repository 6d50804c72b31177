/*
 * Class with no fields or methods of its own.
 */
package com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.impl.base;

public class OfflineMessageBean {
}
