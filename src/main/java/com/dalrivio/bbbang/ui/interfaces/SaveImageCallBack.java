/*
 * Callback that receives the path string of a saved image.
 */
package com.dalrivio.bbbang.ui.interfaces;

public interface SaveImageCallBack {
    void saveimg(String path);

}
