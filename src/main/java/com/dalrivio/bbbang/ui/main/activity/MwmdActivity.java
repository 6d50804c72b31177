/*
 * Hosts a single TwoFragment inside main_mw_layout. The fragment is added only when
 * savedInstanceState is null, because after recreation the fragment manager restores the earlier
 * fragment and adding again would stack a second copy. launch stores the caller's source as an
 * extra.
 */
package com.dalrivio.bbbang.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.fragment.TwoFragment;

public class MwmdActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_mwmd);
        if (savedInstanceState == null) {
            initPage();
        }
    }
    public static void launch(Context mContext, String source) {
        Intent intent = new Intent(mContext,MwmdActivity.class);
        intent.putExtra("source",source);
        mContext.startActivity(intent);
    }

    private void initPage() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.main_mw_layout, TwoFragment.newInstance());
        transaction.commit();
    }

    @Override
    public String getPage() {
        return null;
    }
}
