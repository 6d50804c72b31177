/*
 * Listener with one method, invoked when an update dialog is cancelled.
 */
package com.dalrivio.bbbang.ui.interfaces;

public interface SetUpdataListen {
    void updataDialogCancel();
}
