/*
 * Inflates the live list layout into a fragment view and looks up its RecyclerView; the view is
 * kept in mView and returned to the fragment manager.
 */
package com.dalrivio.bbbang.ui.courselive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

public class DrawLiveFragment extends Fragment {

    View mView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing container still lets the layout root use its layout params.
        mView = inflater.inflate(R.layout.activity_live_recycle, container, false);
        Bundle bundle = getArguments();

        RecyclerView recyclerView = mView.findViewById(R.id.live_recycle);


        return mView;
    }
}
