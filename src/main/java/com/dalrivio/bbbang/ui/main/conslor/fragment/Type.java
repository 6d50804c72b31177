package com.dalrivio.bbbang.ui.main.conslor.fragment;

/**
 * File categories. DEFAULT is a separate value from OTHER.
 */
public enum Type {
    VIDEO,        // 视频
    AUDIO,        // 音频
    IMAGE,        // 图片
    DOCUMENT,     // 文档
    APP,          // 应用
    OTHER,        // 其他
    DEFAULT       // 默认
}
