/*
 * Copies the views of MyPsyCreditsActivity's layout into that activity's fields by id, and later
 * clears them. The two-argument constructor looks up each view under a root view, checks that it
 * has the type the field needs, and assigns it to the field. unbind nulls every one of those
 * fields and drops the target, so the class binds exactly once and unbinds exactly once.
 * Construction has to come after the activity's content view exists, because every lookup is
 * required.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The held target reference also acts as the bound/unbound flag: it is non-null between
 * construction and the first unbind.
 */
public class MyPsyCreditsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings are already
     * gone.
     */
    private MyPsyCreditsActivity target;

    /**
     * Uses the window's decor view as the search root, so views anywhere in the activity's window
     * hierarchy can be found.
     */
    public MyPsyCreditsActivity_ViewBinding(MyPsyCreditsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup below throws IllegalStateException if the id is absent under source or the view
     * is not of the requested class. The quoted string only names the field in that message, so
     * renaming or removing one of these ids in the layout fails here, at bind time, rather than
     * later at first use.
     */
    public MyPsyCreditsActivity_ViewBinding(MyPsyCreditsActivity target, View source) {
        this.target = target;

        // The class passed must match the activity field's declared type; for example,
        // ivSearchClean receives a CircleImageView.
        target.ivSearchClean = Utils.findRequiredViewAsType(source, R.id.iv_search_clean, "field 'ivSearchClean'", CircleImageView.class);
        target.tvCreditsName = Utils.findRequiredViewAsType(source, R.id.tv_credits_name, "field 'tvCreditsName'", TextView.class);
        target.itemFenshu = Utils.findRequiredViewAsType(source, R.id.item_fenshu, "field 'itemFenshu'", TextView.class);
        target.itemPaiming = Utils.findRequiredViewAsType(source, R.id.item_paiming, "field 'itemPaiming'", TextView.class);
        // The field name need not match the id: consultMagic is filled from consult_detail_magic.
        target.consultMagic = Utils.findRequiredViewAsType(source, R.id.consult_detail_magic, "field 'consultMagic'", MagicIndicator.class);
        target.itemPaimings = Utils.findRequiredViewAsType(source, R.id.item_paimings, "field 'itemPaimings'", TextView.class);
        // Three separate RecyclerViews are bound here and on the next lines, each from its own id,
        // so each list has its own view.
        target.classItemRv = Utils.findRequiredViewAsType(source, R.id.class_item_rv, "field 'classItemRv'", RecyclerView.class);
        target.itemPaiminglist = Utils.findRequiredViewAsType(source, R.id.item_paiminglist, "field 'itemPaiminglist'", LinearLayout.class);
        target.itemCrecliRv = Utils.findRequiredViewAsType(source, R.id.item_crecli_rv, "field 'itemCrecliRv'", RecyclerView.class);
        target.myRecordsRecycle = Utils.findRequiredViewAsType(source, R.id.my_records_recycle, "field 'myRecordsRecycle'", RecyclerView.class);
        target.itemCreacliDefen = Utils.findRequiredViewAsType(source, R.id.item_creacli_defen, "field 'itemCreacliDefen'", LinearLayout.class);
        target.itemClassImg = Utils.findRequiredViewAsType(source, R.id.item_class_img, "field 'itemClassImg'", CircleImageView.class);
        target.itemClassFen = Utils.findRequiredViewAsType(source, R.id.item_class_fen, "field 'itemClassFen'", TextView.class);
        target.itemClassName = Utils.findRequiredViewAsType(source, R.id.item_class_name, "field 'itemClassName'", TextView.class);
        target.itemClassPai = Utils.findRequiredViewAsType(source, R.id.item_class_pai, "field 'itemClassPai'", TextView.class);
        target.itemJianglixuefen = Utils.findRequiredViewAsType(source, R.id.item_jianglixuefen, "field 'itemJianglixuefen'", TextView.class);
        target.itemJianglifen = Utils.findRequiredViewAsType(source, R.id.item_jianglifen, "field 'itemJianglifen'", TextView.class);
        target.itemWan = Utils.findRequiredViewAsType(source, R.id.item_wan, "field 'itemWan'", TextView.class);
        target.itemYin = Utils.findRequiredViewAsType(source, R.id.item_yin, "field 'itemYin'", TextView.class);
        target.itemShi = Utils.findRequiredViewAsType(source, R.id.item_shi, "field 'itemShi'", TextView.class);
        target.itemAnlitit = Utils.findRequiredViewAsType(source, R.id.item_anlitit, "field 'itemAnlitit'", TextView.class);
        // The refresh container is looked up like any other view; its refresh behaviour is
        // configured elsewhere, not here.
        target.psyClassXuefenSmart = Utils.findRequiredViewAsType(source, R.id.psy_class_xuefen_smart, "field 'psyClassXuefenSmart'", SmartRefreshLayout.class);
        target.psyXuefenJiang = Utils.findRequiredViewAsType(source, R.id.psy_xuefen_jiang, "field 'psyXuefenJiang'", RelativeLayout.class);
        target.psyXuefenAnli = Utils.findRequiredViewAsType(source, R.id.psy_xuefen_anli, "field 'psyXuefenAnli'", LinearLayout.class);
        target.psyXuefenZuoye = Utils.findRequiredViewAsType(source, R.id.psy_xuefen_zuoye, "field 'psyXuefenZuoye'", LinearLayout.class);
        target.psyDefenZuotit = Utils.findRequiredViewAsType(source, R.id.psy_defen_zuotit, "field 'psyDefenZuotit'", TextView.class);
        target.psyDefenZuonum = Utils.findRequiredViewAsType(source, R.id.psy_defen_zuonum, "field 'psyDefenZuonum'", TextView.class);
        target.psyDefenZuoyin = Utils.findRequiredViewAsType(source, R.id.psy_defen_zuoyin, "field 'psyDefenZuoyin'", TextView.class);
        target.psyDefenZuoshi = Utils.findRequiredViewAsType(source, R.id.psy_defen_zuoshi, "field 'psyDefenZuoshi'", TextView.class);
        target.studyTimeToday = Utils.findRequiredViewAsType(source, R.id.study_time_today, "field 'studyTimeToday'", TextView.class);
        target.studyTimeNum = Utils.findRequiredViewAsType(source, R.id.study_time_num, "field 'studyTimeNum'", TextView.class);
        target.studyTimeTotal = Utils.findRequiredViewAsType(source, R.id.study_time_total, "field 'studyTimeTotal'", TextView.class);
        // This one is a plain ImageView, unlike itemClassImg, which is a CircleImageView.
        target.itemClassImgtou = Utils.findRequiredViewAsType(source, R.id.item_class_imgtou, "field 'itemClassImgtou'", ImageView.class);
        // The ids ending in 1 are distinct views from studyTimeToday, studyTimeNum and
        // studyTimeTotal, not aliases of them.
        target.studyTimeToday1 = Utils.findRequiredViewAsType(source, R.id.study_time_today1, "field 'studyTimeToday1'", TextView.class);
        target.studyTimeNum1 = Utils.findRequiredViewAsType(source, R.id.study_time_num1, "field 'studyTimeNum1'", TextView.class);
        target.studyTimeTotal1 = Utils.findRequiredViewAsType(source, R.id.study_time_total1, "field 'studyTimeTotal1'", TextView.class);
        // itemPaiminglists is a RelativeLayout, while the similarly named itemPaiminglist is a
        // LinearLayout; each has its own id.
        target.itemPaiminglists = Utils.findRequiredViewAsType(source, R.id.item_paiminglists, "field 'itemPaiminglists'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing it, so the nulling below still reaches the
        // activity.
        MyPsyCreditsActivity target = this.target;
        // A second unbind call finds target null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call sees the unbound state even though the field resets
        // below have not run yet.
        this.target = null;

        // After this, every bound field on the activity reads null; code that touches these views
        // after unbind gets a NullPointerException.
        target.ivSearchClean = null;
        target.tvCreditsName = null;
        target.itemFenshu = null;
        target.itemPaiming = null;
        target.consultMagic = null;
        target.itemPaimings = null;
        target.classItemRv = null;
        target.itemPaiminglist = null;
        target.itemCrecliRv = null;
        target.myRecordsRecycle = null;
        target.itemCreacliDefen = null;
        target.itemClassImg = null;
        target.itemClassFen = null;
        target.itemClassName = null;
        target.itemClassPai = null;
        target.itemJianglixuefen = null;
        target.itemJianglifen = null;
        target.itemWan = null;
        target.itemYin = null;
        target.itemShi = null;
        target.itemAnlitit = null;
        target.psyClassXuefenSmart = null;
        target.psyXuefenJiang = null;
        target.psyXuefenAnli = null;
        target.psyXuefenZuoye = null;
        target.psyDefenZuotit = null;
        target.psyDefenZuonum = null;
        target.psyDefenZuoyin = null;
        target.psyDefenZuoshi = null;
        target.studyTimeToday = null;
        target.studyTimeNum = null;
        target.studyTimeTotal = null;
        target.itemClassImgtou = null;
        target.studyTimeToday1 = null;
        target.studyTimeNum1 = null;
        target.studyTimeTotal1 = null;
        target.itemPaiminglists = null;
    }
}
