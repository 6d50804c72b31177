/*
 * Connects a MineFragment to the views under its layout root. The constructor looks up each
 * required id in source and writes the result into a field of the fragment. For 41 of those views
 * it also installs a click listener that forwards every click to the fragment's onViewClicked.
 * Twenty-one of the clickable views are also stored on the fragment; the other twenty are kept
 * only in this object's view7f0a… fields, so their listeners can be removed later. The fragment's
 * fields and the listeners' captured fragment stay live until unbind clears both, which may happen
 * only once. A required id missing from source makes construction throw, so the layout and this
 * binding must match id for id.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;
import com.dalrivio.bbbang.view.SlideButton;
import com.youth.banner.Banner;

/**
 * Holds the bound fragment and one reference per view that received a listener. Those references
 * exist so unbind can detach the listeners, because twenty of those views are stored nowhere on
 * the fragment.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null here as its already-cleared
     * marker, so a second call throws instead of touching the views again.
     */
    private MineFragment target;

    /**
     * Each view7f0a… field keeps one view that got a listener in the constructor, in the same
     * order as the assignments there and the clearing in unbind. A new clickable view needs a
     * field here, a listener in the constructor and a matching detach-and-null pair in unbind.
     */
    private View view7f0a07cc;

    private View view7f0a0c6f;

    private View view7f0a103a;

    private View view7f0a104a;

    private View view7f0a0157;

    private View view7f0a1046;

    private View view7f0a07cb;

    private View view7f0a1041;

    private View view7f0a0832;

    private View view7f0a082e;

    private View view7f0a0836;

    private View view7f0a0845;

    private View view7f0a083f;

    private View view7f0a0844;

    private View view7f0a083a;

    private View view7f0a0834;

    private View view7f0a0830;

    private View view7f0a0838;

    private View view7f0a0847;

    private View view7f0a01db;

    private View view7f0a0148;

    /**
     * From view7f0a104b to the last field, each view is held only here, because the constructor
     * binds those ids for their click alone and assigns them to no fragment field.
     */
    private View view7f0a104b;

    private View view7f0a07ca;

    private View view7f0a104d;

    private View view7f0a1040;

    private View view7f0a1043;

    private View view7f0a104e;

    private View view7f0a1044;

    private View view7f0a1050;

    private View view7f0a0293;

    private View view7f0a104c;

    private View view7f0a1051;

    private View view7f0a1042;

    private View view7f0a1048;

    private View view7f0a1047;

    private View view7f0a103c;

    private View view7f0a103f;

    private View view7f0a1049;

    private View view7f0a1052;

    private View view7f0a1045;

    private View view7f0a08d0;

    /**
     * Runs every lookup eagerly, in source order. The first id that findRequiredView cannot find,
     * or whose view fails its class check, throws IllegalStateException with the quoted
     * description. No object is then returned, and the assignments and listeners made before that
     * point stay in place. target is final because each anonymous listener captures it, which is
     * why unbind has to remove the listeners.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        // Stored first so unbind can reach the fragment; every later step only writes into target
        // or into this object's view fields.
        this.target = target;
        // findRequiredView returns an untyped View, so these marker fields need no cast. The
        // quoted string is used only in the error message when the id is absent.
        target.viewDownPoint = Utils.findRequiredView(source, R.id.view_mine_table_pointdown, "field 'viewDownPoint'");
        target.viewMessagePoint = Utils.findRequiredView(source, R.id.view_mine_table_point, "field 'viewMessagePoint'");
        // findRequiredViewAsType also checks the class. For example, if rl_mine_banner resolved to
        // a LinearLayout, construction would stop here with an IllegalStateException naming field
        // 'rl_banner'.
        target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_mine_banner, "field 'rl_banner'", RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_mine, "field 'banner'", Banner.class);
        // Clickable views follow four steps. Find the view untyped so one lookup serves both uses,
        // cast it for the fragment's typed field, keep the untyped reference for unbind, then
        // attach the listener.
        View view = Utils.findRequiredView(source, R.id.ll_mine_nologin_user, "field 'llMineNologinUser' and method 'onViewClicked'");
        target.llMineNologinUser = Utils.castView(view, R.id.ll_mine_nologin_user, "field 'llMineNologinUser'", RelativeLayout.class);
        this.view7f0a07cc = view;
        // The listener captures the final target, so this view keeps the fragment reachable until
        // unbind replaces the listener with null. DebouncingOnClickListener shares one enabled
        // flag across all its instances. A click disables the flag and posts its re-enable to the
        // view. So of two taps landing in the same frame, say on this view and on
        // tv_mine_table_vip, only the first reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the clicked view unchanged to this same method, so the
                // fragment's onViewClicked is the single place that decides what each of the 41
                // views does.
                target.onViewClicked(v);
            }
        });
        // A bare marker view like viewDownPoint and viewMessagePoint. It gets no listener, so
        // unbind only nulls the fragment field for it.
        target.viewBindPoint = Utils.findRequiredView(source, R.id.view_mine_table_pointbin, "field 'viewBindPoint'");
        View view1 = Utils.findRequiredView(source, R.id.rl_mine_loginvip_user, "field 'rlMineLoginvipUser' and method 'onViewClicked'");
        target.rlMineLoginvipUser = Utils.castView(view1, R.id.rl_mine_loginvip_user, "field 'rlMineLoginvipUser'", RelativeLayout.class);
        this.view7f0a0c6f = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cast to TextView means that if tv_mine_loginvip_id turned into a widget of another
        // class, the failure would surface at bind time rather than at first use.
        View view2 = Utils.findRequiredView(source, R.id.tv_mine_loginvip_id, "field 'tvMineLoginvipId' and method 'onViewClicked'");
        target.tvMineLoginvipId = Utils.castView(view2, R.id.tv_mine_loginvip_id, "field 'tvMineLoginvipId'", TextView.class);
        this.view7f0a103a = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and type-checked in one call with no listener, so unbind
        // has nothing to detach for them, only fragment fields to null.
        target.tvMineLoginvipTip = Utils.findRequiredViewAsType(source, R.id.tv_mine_loginvip_userinfo, "field 'tvMineLoginvipTip'", TextView.class);
        target.tvMineLoginVipName = Utils.findRequiredViewAsType(source, R.id.tv_mine_loginvip_name, "field 'tvMineLoginVipName'", TextView.class);
        target.ivMineViphead = Utils.findRequiredViewAsType(source, R.id.iv_minevip_sethead, "field 'ivMineViphead'", CircleImageView.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_mine_table_order, "field 'tvMineTableOrder' and method 'onViewClicked'");
        // tvMineTableOrder is cast to LinearLayout. castView returns the requested class, so the
        // fragment field must be declared as LinearLayout or a supertype for this assignment to
        // compile.
        target.tvMineTableOrder = Utils.castView(view3, R.id.tv_mine_table_order, "field 'tvMineTableOrder'", LinearLayout.class);
        this.view7f0a104a = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.signinTips = Utils.findRequiredViewAsType(source, R.id.signintips, "field 'signinTips'", TextView.class);
        // SlideButton and CircleImageView are checked the same way as platform widgets. The found
        // view only has to be an instance of the given class.
        target.signinset = Utils.findRequiredViewAsType(source, R.id.setsignin, "field 'signinset'", SlideButton.class);
        target.signinRecy = Utils.findRequiredViewAsType(source, R.id.signinRecyc, "field 'signinRecy'", RecyclerView.class);
        // The description names both the field and the method, so a missing click_to_signin is
        // reported as breaking both bindings at once.
        View view4 = Utils.findRequiredView(source, R.id.click_to_signin, "field 'signinButton' and method 'onViewClicked'");
        target.signinButton = Utils.castView(view4, R.id.click_to_signin, "field 'signinButton'", TextView.class);
        this.view7f0a0157 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Ids are referenced through R.id, so renaming one in the layout breaks compilation here
        // until this line uses the new name.
        target.mineSigninRelate = Utils.findRequiredViewAsType(source, R.id.mine_sigini_relate, "field 'mineSigninRelate'", RelativeLayout.class);
        View view5 = Utils.findRequiredView(source, R.id.tv_mine_table_huodong, "field 'tvMineTableOrderHuodong' and method 'onViewClicked'");
        target.tvMineTableOrderHuodong = Utils.castView(view5, R.id.tv_mine_table_huodong, "field 'tvMineTableOrderHuodong'", LinearLayout.class);
        this.view7f0a1046 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.ll_mine_my_consult, "field 'llMineMyConsult' and method 'onViewClicked'");
        target.llMineMyConsult = Utils.castView(view6, R.id.ll_mine_my_consult, "field 'llMineMyConsult'", LinearLayout.class);
        this.view7f0a07cb = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvMineTableClass is another LinearLayout, like tvMineTableOrderHuodong above. The order
        // of these lookups only decides which missing id gets reported first.
        View view7 = Utils.findRequiredView(source, R.id.tv_mine_table_class, "field 'tvMineTableClass' and method 'onViewClicked'");
        target.tvMineTableClass = Utils.castView(view7, R.id.tv_mine_table_class, "field 'tvMineTableClass'", LinearLayout.class);
        this.view7f0a1041 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The consult, class, course and time groups below each bind a clickable line layout and a
        // separate TextView with no listener. Only the line forwards clicks.
        View view8 = Utils.findRequiredView(source, R.id.mine_consult_line, "field 'mineConsultLine' and method 'onViewClicked'");
        target.mineConsultLine = Utils.castView(view8, R.id.mine_consult_line, "field 'mineConsultLine'", RelativeLayout.class);
        this.view7f0a0832 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mineConsultTv = Utils.findRequiredViewAsType(source, R.id.mine_consult_num, "field 'mineConsultTv'", TextView.class);
        View view9 = Utils.findRequiredView(source, R.id.mine_class_line, "field 'mineClassLine' and method 'onViewClicked'");
        target.mineClassLine = Utils.castView(view9, R.id.mine_class_line, "field 'mineClassLine'", RelativeLayout.class);
        this.view7f0a082e = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mineClassTv = Utils.findRequiredViewAsType(source, R.id.mine_class_num, "field 'mineClassTv'", TextView.class);
        View view10 = Utils.findRequiredView(source, R.id.mine_course_line, "field 'mineCourseLine' and method 'onViewClicked'");
        target.mineCourseLine = Utils.castView(view10, R.id.mine_course_line, "field 'mineCourseLine'", RelativeLayout.class);
        this.view7f0a0836 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mineCourseTv = Utils.findRequiredViewAsType(source, R.id.mine_course_num, "field 'mineCourseTv'", TextView.class);
        View view11 = Utils.findRequiredView(source, R.id.mine_time_line, "field 'mineTimeLine' and method 'onViewClicked'");
        target.mineTimeLine = Utils.castView(view11, R.id.mine_time_line, "field 'mineTimeLine'", RelativeLayout.class);
        this.view7f0a0845 = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mineTimeTv = Utils.findRequiredViewAsType(source, R.id.mine_time_num, "field 'mineTimeTv'", TextView.class);
        // The share, test and live images are clickable ImageViews; onViewClicked receives the
        // ImageView itself as its argument.
        View view12 = Utils.findRequiredView(source, R.id.mine_share_img, "field 'mineShareImg' and method 'onViewClicked'");
        target.mineShareImg = Utils.castView(view12, R.id.mine_share_img, "field 'mineShareImg'", ImageView.class);
        this.view7f0a083f = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.mine_test_img, "field 'mineTestImg' and method 'onViewClicked'");
        target.mineTestImg = Utils.castView(view13, R.id.mine_test_img, "field 'mineTestImg'", ImageView.class);
        this.view7f0a0844 = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view14 = Utils.findRequiredView(source, R.id.mine_live_img, "field 'mineLiveImg' and method 'onViewClicked'");
        target.mineLiveImg = Utils.castView(view14, R.id.mine_live_img, "field 'mineLiveImg'", ImageView.class);
        this.view7f0a083a = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mineConsultNumTv and the three *_num_show bindings after it are all cast to ImageView. A
        // view of an unrelated class under any of these ids would make castView throw.
        View view15 = Utils.findRequiredView(source, R.id.mine_consult_num_show, "field 'mineConsultNumTv' and method 'onViewClicked'");
        target.mineConsultNumTv = Utils.castView(view15, R.id.mine_consult_num_show, "field 'mineConsultNumTv'", ImageView.class);
        this.view7f0a0834 = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view16 = Utils.findRequiredView(source, R.id.mine_class_num_show, "field 'mineClassNumTv' and method 'onViewClicked'");
        target.mineClassNumTv = Utils.castView(view16, R.id.mine_class_num_show, "field 'mineClassNumTv'", ImageView.class);
        this.view7f0a0830 = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view17 = Utils.findRequiredView(source, R.id.mine_course_num_show, "field 'mineCourseNumTv' and method 'onViewClicked'");
        target.mineCourseNumTv = Utils.castView(view17, R.id.mine_course_num_show, "field 'mineCourseNumTv'", ImageView.class);
        this.view7f0a0838 = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view18 = Utils.findRequiredView(source, R.id.mine_time_num_show, "field 'mineTimeNumTv' and method 'onViewClicked'");
        target.mineTimeNumTv = Utils.castView(view18, R.id.mine_time_num_show, "field 'mineTimeNumTv'", ImageView.class);
        this.view7f0a0847 = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Lookups search only source and its descendants, so home_vip_head_bg must be inside this
        // fragment's view tree for construction to succeed.
        target.mineViptag = Utils.findRequiredViewAsType(source, R.id.home_vip_head_bg, "field 'mineViptag'", ImageView.class);
        View view19 = Utils.findRequiredView(source, R.id.consult_line_able, "field 'consultLineAble' and method 'onViewClicked'");
        target.consultLineAble = Utils.castView(view19, R.id.consult_line_able, "field 'consultLineAble'", LinearLayout.class);
        this.view7f0a01db = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view20 = Utils.findRequiredView(source, R.id.class_line_able, "field 'classLineAble' and method 'onViewClicked'");
        target.classLineAble = Utils.castView(view20, R.id.class_line_able, "field 'classLineAble'", LinearLayout.class);
        this.view7f0a0148 = view20;
        view20.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description names only the method, so a missing tv_mine_table_purchase is reported
        // as breaking the click handler alone.
        View view21 = Utils.findRequiredView(source, R.id.tv_mine_table_purchase, "method 'onViewClicked'");
        this.view7f0a104b = view21;
        view21.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each remaining id repeats three steps: look up, keep, attach. Keep the field, the
        // listener and the unbind pair in step for every id.
        View view22 = Utils.findRequiredView(source, R.id.ll_mine_info_three, "method 'onViewClicked'");
        this.view7f0a07ca = view22;
        view22.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view23 = Utils.findRequiredView(source, R.id.tv_mine_table_rqcode, "method 'onViewClicked'");
        this.view7f0a104d = view23;
        view23.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view24 = Utils.findRequiredView(source, R.id.tv_mine_table_binding, "method 'onViewClicked'");
        this.view7f0a1040 = view24;
        view24.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view25 = Utils.findRequiredView(source, R.id.tv_mine_table_down, "method 'onViewClicked'");
        this.view7f0a1043 = view25;
        view25.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view26 = Utils.findRequiredView(source, R.id.tv_mine_table_setting, "method 'onViewClicked'");
        this.view7f0a104e = view26;
        view26.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view27 = Utils.findRequiredView(source, R.id.tv_mine_table_earning, "method 'onViewClicked'");
        this.view7f0a1044 = view27;
        view27.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view28 = Utils.findRequiredView(source, R.id.tv_mine_table_suggestion, "method 'onViewClicked'");
        this.view7f0a1050 = view28;
        view28.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view29 = Utils.findRequiredView(source, R.id.course_line_table, "method 'onViewClicked'");
        this.view7f0a0293 = view29;
        view29.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view30 = Utils.findRequiredView(source, R.id.tv_mine_table_redeemcode, "method 'onViewClicked'");
        this.view7f0a104c = view30;
        view30.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view31 = Utils.findRequiredView(source, R.id.tv_mine_table_univer, "method 'onViewClicked'");
        this.view7f0a1051 = view31;
        view31.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view32 = Utils.findRequiredView(source, R.id.tv_mine_table_collect, "method 'onViewClicked'");
        this.view7f0a1042 = view32;
        view32.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_mine_table_message gets a listener here, while viewMessagePoint was bound earlier as
        // a separate marker view. The two are independent lookups with no link in this code.
        View view33 = Utils.findRequiredView(source, R.id.tv_mine_table_message, "method 'onViewClicked'");
        this.view7f0a1048 = view33;
        view33.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view34 = Utils.findRequiredView(source, R.id.tv_mine_table_kefu, "method 'onViewClicked'");
        this.view7f0a1047 = view34;
        view34.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view35 = Utils.findRequiredView(source, R.id.tv_mine_loginvip_renew, "method 'onViewClicked'");
        this.view7f0a103c = view35;
        view35.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view36 = Utils.findRequiredView(source, R.id.tv_mine_table_balance, "method 'onViewClicked'");
        this.view7f0a103f = view36;
        view36.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view37 = Utils.findRequiredView(source, R.id.tv_mine_table_mypurchased, "method 'onViewClicked'");
        this.view7f0a1049 = view37;
        view37.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view38 = Utils.findRequiredView(source, R.id.tv_mine_table_vip, "method 'onViewClicked'");
        this.view7f0a1052 = view38;
        view38.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view39 = Utils.findRequiredView(source, R.id.tv_mine_table_guimi, "method 'onViewClicked'");
        this.view7f0a1045 = view39;
        view39.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last listener attached. If this lookup throws, the forty listeners installed
        // before it stay on their views, and no binding object is returned to remove them.
        View view40 = Utils.findRequiredView(source, R.id.my_service_line_three, "method 'onViewClicked'");
        this.view7f0a08d0 = view40;
        view40.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reverses the constructor in two phases. First it nulls the 38 fragment fields, so the
     * fragment no longer refers to its views. Then, for each of the 41 kept views, it sets the
     * listener to null and drops the reference. Without the second phase, a view outliving the
     * binding would keep the fragment alive and could still call onViewClicked on a fragment whose
     * view fields are already null.
     */
    @Override
    public void unbind() {
        // Read into a local before this.target is cleared, so the rest of the method still has the
        // fragment to write to.
        MineFragment target = this.target;
        // Null means unbind already ran. A second call fails fast instead of dereferencing view
        // fields that were already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other step, so if a later line threw, another call would hit the
        // guard above instead of running halfway again.
        this.target = null;
        // Only the fields the constructor assigned are cleared; anything else the fragment holds
        // is left as it is.
        target.viewDownPoint = null;
        target.viewMessagePoint = null;
        target.rl_banner = null;
        target.banner = null;
        target.llMineNologinUser = null;
        target.viewBindPoint = null;
        target.rlMineLoginvipUser = null;
        target.tvMineLoginvipId = null;
        target.tvMineLoginvipTip = null;
        target.tvMineLoginVipName = null;
        target.ivMineViphead = null;
        target.tvMineTableOrder = null;
        target.signinTips = null;
        target.signinset = null;
        target.signinRecy = null;
        target.signinButton = null;
        target.mineSigninRelate = null;
        target.tvMineTableOrderHuodong = null;
        target.llMineMyConsult = null;
        target.tvMineTableClass = null;
        target.mineConsultLine = null;
        target.mineConsultTv = null;
        target.mineClassLine = null;
        target.mineClassTv = null;
        target.mineCourseLine = null;
        target.mineCourseTv = null;
        target.mineTimeLine = null;
        target.mineTimeTv = null;
        target.mineShareImg = null;
        target.mineTestImg = null;
        target.mineLiveImg = null;
        target.mineConsultNumTv = null;
        target.mineClassNumTv = null;
        target.mineCourseNumTv = null;
        target.mineTimeNumTv = null;
        target.mineViptag = null;
        target.consultLineAble = null;
        target.classLineAble = null;
        // Listener views are handled in pairs: detach, then drop. The detach must come first,
        // because once the field is null this object has no other way to reach the view.
        this.view7f0a07cc.setOnClickListener(null);
        this.view7f0a07cc = null;
        this.view7f0a0c6f.setOnClickListener(null);
        this.view7f0a0c6f = null;
        this.view7f0a103a.setOnClickListener(null);
        this.view7f0a103a = null;
        this.view7f0a104a.setOnClickListener(null);
        this.view7f0a104a = null;
        this.view7f0a0157.setOnClickListener(null);
        this.view7f0a0157 = null;
        this.view7f0a1046.setOnClickListener(null);
        this.view7f0a1046 = null;
        this.view7f0a07cb.setOnClickListener(null);
        this.view7f0a07cb = null;
        this.view7f0a1041.setOnClickListener(null);
        this.view7f0a1041 = null;
        this.view7f0a0832.setOnClickListener(null);
        this.view7f0a0832 = null;
        this.view7f0a082e.setOnClickListener(null);
        this.view7f0a082e = null;
        this.view7f0a0836.setOnClickListener(null);
        this.view7f0a0836 = null;
        this.view7f0a0845.setOnClickListener(null);
        this.view7f0a0845 = null;
        this.view7f0a083f.setOnClickListener(null);
        this.view7f0a083f = null;
        this.view7f0a0844.setOnClickListener(null);
        this.view7f0a0844 = null;
        this.view7f0a083a.setOnClickListener(null);
        this.view7f0a083a = null;
        this.view7f0a0834.setOnClickListener(null);
        this.view7f0a0834 = null;
        this.view7f0a0830.setOnClickListener(null);
        this.view7f0a0830 = null;
        this.view7f0a0838.setOnClickListener(null);
        this.view7f0a0838 = null;
        this.view7f0a0847.setOnClickListener(null);
        this.view7f0a0847 = null;
        this.view7f0a01db.setOnClickListener(null);
        this.view7f0a01db = null;
        this.view7f0a0148.setOnClickListener(null);
        this.view7f0a0148 = null;
        // The fragment never held these listener-only views, so this pair is the only cleanup they
        // get.
        this.view7f0a104b.setOnClickListener(null);
        this.view7f0a104b = null;
        this.view7f0a07ca.setOnClickListener(null);
        this.view7f0a07ca = null;
        this.view7f0a104d.setOnClickListener(null);
        this.view7f0a104d = null;
        this.view7f0a1040.setOnClickListener(null);
        this.view7f0a1040 = null;
        this.view7f0a1043.setOnClickListener(null);
        this.view7f0a1043 = null;
        this.view7f0a104e.setOnClickListener(null);
        this.view7f0a104e = null;
        this.view7f0a1044.setOnClickListener(null);
        this.view7f0a1044 = null;
        this.view7f0a1050.setOnClickListener(null);
        this.view7f0a1050 = null;
        this.view7f0a0293.setOnClickListener(null);
        this.view7f0a0293 = null;
        this.view7f0a104c.setOnClickListener(null);
        this.view7f0a104c = null;
        this.view7f0a1051.setOnClickListener(null);
        this.view7f0a1051 = null;
        this.view7f0a1042.setOnClickListener(null);
        this.view7f0a1042 = null;
        this.view7f0a1048.setOnClickListener(null);
        this.view7f0a1048 = null;
        this.view7f0a1047.setOnClickListener(null);
        this.view7f0a1047 = null;
        this.view7f0a103c.setOnClickListener(null);
        this.view7f0a103c = null;
        this.view7f0a103f.setOnClickListener(null);
        this.view7f0a103f = null;
        this.view7f0a1049.setOnClickListener(null);
        this.view7f0a1049 = null;
        this.view7f0a1052.setOnClickListener(null);
        this.view7f0a1052 = null;
        this.view7f0a1045.setOnClickListener(null);
        this.view7f0a1045 = null;
        // After this last pair the object holds no views and no fragment. A later click on any of
        // these views reaches no listener from this binding.
        this.view7f0a08d0.setOnClickListener(null);
        this.view7f0a08d0 = null;
    }
}
