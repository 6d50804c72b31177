/*
 * Listener notified separately when a dialog is shown and when it is hidden.
 */
package com.dalrivio.bbbang.ui.interfaces;

public interface DialogShowHiddenListener {
    void dialogShow();

    void dialogHidden();

}
