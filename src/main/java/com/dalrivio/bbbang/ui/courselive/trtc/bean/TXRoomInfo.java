/*
 * An empty class: it declares no fields or methods and holds no data.
 */
package com.dalrivio.bbbang.ui.courselive.trtc.bean;

public class TXRoomInfo {
}
