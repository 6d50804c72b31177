/*
 * Bottom sheet fragment that builds its dialog by hand. It inflates the
 * psyclass_student_detail_bottomsheet layout, sizes it to three quarters of the screen height and
 * applies the BottomSheet window animation.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dalrivio.bbbang.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class MyBottomSheetDialog extends BottomSheetDialogFragment {

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without an attached activity there is no context to build with, so the default dialog
        // from the parent is returned.
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.Theme_MaterialComponents_BottomSheetDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.psyclass_student_detail_bottomsheet, null);
        dialog.setContentView(contentView);
        // The layout params exist only after setContentView has attached the view, so the height
        // is set afterwards; for example, a 2000 px tall display gives (int)(2000 * 0.75) = 1500
        // px.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.75);
        contentView.setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        // getWindow can be null, so the animation is applied only when a window exists.
        if (window != null) {
            window.setWindowAnimations(R.style.BottomSheet);
        }
        return dialog;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }
}
