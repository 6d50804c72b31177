/*
 * Connects JoinInActivity's layout views to its fields and its click handler, then undoes that on
 * unbind. The two-argument constructor looks up each id under a root view and stores the view on
 * the activity. Of the seventeen bound views, eleven also get a click listener that forwards the
 * clicked view to onViewClicked. Those eleven are also kept in this object's own fields, so unbind
 * can detach their listeners after it has nulled the activity's fields.
 */
package com.dalrivio.bbbang.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

/**
 * Binds the label images, slots and close icons of JoinInActivity, and routes their clicks to
 * onViewClicked. Each lookup throws if the layout lacks the id or the view has another type.
 */
public class JoinInActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set in the constructor and set to null by unbind, which marks the
   * binding as spent.
   */
  private JoinInActivity target;

  /**
   * Each View field here exists only so unbind can remove that view's click listener; none is read
   * anywhere else.
   */
  private View skiptoTvView;
  private View markClose1View;
  private View markClose2View;
  private View markClose3View;
  private View qinziImgView;
  private View tuodanImgView;
  private View qinganImgView;
  private View zhuanqianImgView;
  private View lifeImgView;
  private View bianmieImgView;
  private View xinlixueImgView;

  public JoinInActivity_ViewBinding(JoinInActivity target) {
    // Looks in the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. The activity's fields must be assignable from this
   * class, which sets them directly.
   */
  public JoinInActivity_ViewBinding(final JoinInActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps, so the same untyped view can be kept for unbind
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.skipto_tv, "field 'skiptoTv' and method 'onViewClicked'");
    target.skiptoTv = Utils.castView(view, R.id.skipto_tv, "field 'skiptoTv'", TextView.class);
    skiptoTvView = view;
    // The debouncing listener passes the clicked view on, so one onViewClicked serves all eleven
    // views and must tell them apart by the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are bound only as typed fields, so unbind has no listener to
    // remove for them.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", TextView.class);
    target.moveRelate = Utils.findRequiredViewAsType(source, R.id.move_relate, "field 'moveRelate'", RelativeLayout.class);
    // The mark images are bound as plain fields; only their matching close icons get click
    // handling.
    target.markImg1 = Utils.findRequiredViewAsType(source, R.id.mark_img1, "field 'markImg1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mark_close1, "field 'markClose1' and method 'onViewClicked'");
    target.markClose1 = Utils.castView(view, R.id.mark_close1, "field 'markClose1'", ImageView.class);
    markClose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.markImg2 = Utils.findRequiredViewAsType(source, R.id.mark_img2, "field 'markImg2'", ImageView.class);
    target.markImg3 = Utils.findRequiredViewAsType(source, R.id.mark_img3, "field 'markImg3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mark_close2, "field 'markClose2' and method 'onViewClicked'");
    target.markClose2 = Utils.castView(view, R.id.mark_close2, "field 'markClose2'", ImageView.class);
    markClose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_close3, "field 'markClose3' and method 'onViewClicked'");
    target.markClose3 = Utils.castView(view, R.id.mark_close3, "field 'markClose3'", ImageView.class);
    markClose3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seven category images from here to the end all route their clicks to the same
    // onViewClicked as the close icons.
    view = Utils.findRequiredView(source, R.id.qinzi_img, "field 'qinziImg' and method 'onViewClicked'");
    target.qinziImg = Utils.castView(view, R.id.qinzi_img, "field 'qinziImg'", ImageView.class);
    qinziImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuodan_img, "field 'tuodanImg' and method 'onViewClicked'");
    target.tuodanImg = Utils.castView(view, R.id.tuodan_img, "field 'tuodanImg'", ImageView.class);
    tuodanImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qingan_img, "field 'qinganImg' and method 'onViewClicked'");
    target.qinganImg = Utils.castView(view, R.id.qingan_img, "field 'qinganImg'", ImageView.class);
    qinganImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanqian_img, "field 'zhuanqianImg' and method 'onViewClicked'");
    target.zhuanqianImg = Utils.castView(view, R.id.zhuanqian_img, "field 'zhuanqianImg'", ImageView.class);
    zhuanqianImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.life_img, "field 'lifeImg' and method 'onViewClicked'");
    target.lifeImg = Utils.castView(view, R.id.life_img, "field 'lifeImg'", ImageView.class);
    lifeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianmie_img, "field 'bianmieImg' and method 'onViewClicked'");
    target.bianmieImg = Utils.castView(view, R.id.bianmie_img, "field 'bianmieImg'", ImageView.class);
    bianmieImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xinlixue_img, "field 'xinlixueImg' and method 'onViewClicked'");
    target.xinlixueImg = Utils.castView(view, R.id.xinlixue_img, "field 'xinlixueImg'", ImageView.class);
    xinlixueImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every bound field and every listener. A call made after a previous unbind fails before
   * anything changes.
   */
  @Override
  public void unbind() {
    JoinInActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second call finds null and throws.
    this.target = null;

    // Nulling the fields drops the activity's hold on the views; code that reads them after unbind
    // gets null.
    target.skiptoTv = null;
    target.mainTitle = null;
    target.mainContent = null;
    target.moveRelate = null;
    target.markImg1 = null;
    target.markClose1 = null;
    target.markImg2 = null;
    target.markImg3 = null;
    target.markClose2 = null;
    target.markClose3 = null;
    target.qinziImg = null;
    target.tuodanImg = null;
    target.qinganImg = null;
    target.zhuanqianImg = null;
    target.lifeImg = null;
    target.bianmieImg = null;
    target.xinlixueImg = null;

    // Dropping the listeners stops the views from calling back into the cleared target.
    skiptoTvView.setOnClickListener(null);
    skiptoTvView = null;
    markClose1View.setOnClickListener(null);
    markClose1View = null;
    markClose2View.setOnClickListener(null);
    markClose2View = null;
    markClose3View.setOnClickListener(null);
    markClose3View = null;
    qinziImgView.setOnClickListener(null);
    qinziImgView = null;
    tuodanImgView.setOnClickListener(null);
    tuodanImgView = null;
    qinganImgView.setOnClickListener(null);
    qinganImgView = null;
    zhuanqianImgView.setOnClickListener(null);
    zhuanqianImgView = null;
    lifeImgView.setOnClickListener(null);
    lifeImgView = null;
    bianmieImgView.setOnClickListener(null);
    bianmieImgView = null;
    xinlixueImgView.setOnClickListener(null);
    xinlixueImgView = null;
  }
}
