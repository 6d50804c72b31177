/*
 * Adds to BaseMvpView a single callback with no arguments that only signals completion.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;

public interface MyConslorAssistantEditView extends BaseMvpView {
    void addAndEditAssistant();
}
