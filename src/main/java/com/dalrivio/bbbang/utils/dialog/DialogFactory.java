/*
 * Static helpers that inflate a layout into a plain Dialog with a given style; the loading dialog
 * is one such layout with a translucent style.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dalrivio.bbbang.R;

public class DialogFactory {
    public DialogFactory() {
    }

    public static Dialog createDialog(Context context, int layout, int style) {
        // With a null parent, the root element's layout_ size attributes are not applied during
        // inflation.
        View view = View.inflate(context, layout, null);
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        return dialog;
    }

    public static Dialog createLoadingDialog(Context context) {
        // Returns null for a null context, so callers must check the result before showing it.
        return context != null ? createDialog(context, R.layout.layout_loading, R.style.CustomDialog_Translucent) : null;
    }
}
