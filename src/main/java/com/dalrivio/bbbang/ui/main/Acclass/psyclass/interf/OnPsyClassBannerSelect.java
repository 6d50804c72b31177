/*
 * Callback interface reporting a selected banner as an int type.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.interf;

public interface OnPsyClassBannerSelect {
    void onPsyClassBannerSelect(int type);
}
