/*
 * Connects MyConsultConsultingActivity's twelve view fields to its layout and sends six clickable
 * views to one onViewClicked. For each clickable view the constructor looks it up, casts it to the
 * field's type, stores it on the activity and keeps the View in a field here. unbind later uses
 * those fields to remove the listeners after nulling the activity's fields, and it can run only
 * once.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the search box, list, refresh layout and filter tabs of MyConsultConsultingActivity, and
 * routes the tabs' and cancel button's clicks to onViewClicked.
 */
public class MyConsultConsultingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here marks the binding as already released.
   */
  private MyConsultConsultingActivity target;

  /**
   * Six View fields, one for each clickable view, held only so unbind can remove their listeners.
   */
  private View my_conslor_dateView;
  private View sycnConsultMessageView;
  private View tv_Search_QuxiaoView;
  private View my_conslor_membersView;
  private View my_conslor_pictureView;
  private View myConslorAudioView;

  public MyConsultConsultingActivity_ViewBinding(MyConsultConsultingActivity target) {
    // Looks in the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups throw when an id is missing from source and casts throw on a type mismatch, so a
   * layout that lacks any of these ids fails at bind time.
   */
  public MyConsultConsultingActivity_ViewBinding(final MyConsultConsultingActivity target, View source) {
    this.target = target;

    View view;
    target.itemHuanjiantishi = Utils.findRequiredViewAsType(source, R.id.item_huanjiantishi, "field 'itemHuanjiantishi'", TextView.class);
    // The field name and the id differ; the binding goes by the id my_records_recycle, so renaming
    // that id in the layout must be matched here.
    target.my_Consusatisfaction_Recycle = Utils.findRequiredViewAsType(source, R.id.my_records_recycle, "field 'my_Consusatisfaction_Recycle'", RecyclerView.class);
    // SmartRefreshLayout is only stored; its refresh and load listeners are not set here.
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    target.item_sousuo = Utils.findRequiredViewAsType(source, R.id.item_sousuo, "field 'item_sousuo'", LinearLayout.class);
    // The description names both the field and the method, so a missing view reports both in the
    // error.
    view = Utils.findRequiredView(source, R.id.my_conslor_date, "field 'my_conslor_date' and method 'onViewClicked'");
    target.my_conslor_date = Utils.castView(view, R.id.my_conslor_date, "field 'my_conslor_date'", TextView.class);
    my_conslor_dateView = view;
    // Debounced: a second tap before the main thread re-enables clicks is dropped, so one tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to my_conslor_sycn_message, while its tip text my_conslor_sycn_message_tip is bound
    // just below with no listener.
    view = Utils.findRequiredView(source, R.id.my_conslor_sycn_message, "field 'sycnConsultMessage' and method 'onViewClicked'");
    target.sycnConsultMessage = Utils.castView(view, R.id.my_conslor_sycn_message, "field 'sycnConsultMessage'", TextView.class);
    sycnConsultMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sycnConsultMessageTip = Utils.findRequiredViewAsType(source, R.id.my_conslor_sycn_message_tip, "field 'sycnConsultMessageTip'", TextView.class);
    // The cancel text gets a listener, but the EditText bound below gets none from this class.
    view = Utils.findRequiredView(source, R.id.tv_search_quxiao, "field 'tv_Search_Quxiao' and method 'onViewClicked'");
    target.tv_Search_Quxiao = Utils.castView(view, R.id.tv_search_quxiao, "field 'tv_Search_Quxiao'", TextView.class);
    tv_Search_QuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_search_tags = Utils.findRequiredViewAsType(source, R.id.et_search_tags, "field 'et_search_tags'", EditText.class);
    // Members, picture and audio follow the same pattern as the date view and all end in the same
    // onViewClicked, told apart only by the view's id.
    view = Utils.findRequiredView(source, R.id.my_conslor_members, "field 'my_conslor_members' and method 'onViewClicked'");
    target.my_conslor_members = Utils.castView(view, R.id.my_conslor_members, "field 'my_conslor_members'", TextView.class);
    my_conslor_membersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_conslor_picture, "field 'my_conslor_picture' and method 'onViewClicked'");
    target.my_conslor_picture = Utils.castView(view, R.id.my_conslor_picture, "field 'my_conslor_picture'", TextView.class);
    my_conslor_pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_conslor_audio, "field 'myConslorAudio' and method 'onViewClicked'");
    target.myConslorAudio = Utils.castView(view, R.id.my_conslor_audio, "field 'myConslorAudio'", TextView.class);
    myConslorAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the activity's fields can still be reached after this.target is nulled.
    MyConsultConsultingActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity and turns any later use into a
    // NullPointerException instead of touching a detached view.
    target.itemHuanjiantishi = null;
    target.my_Consusatisfaction_Recycle = null;
    target.refreshData = null;
    target.item_sousuo = null;
    target.my_conslor_date = null;
    target.sycnConsultMessage = null;
    target.sycnConsultMessageTip = null;
    target.tv_Search_Quxiao = null;
    target.et_search_tags = null;
    target.my_conslor_members = null;
    target.my_conslor_picture = null;
    target.myConslorAudio = null;

    // Dropping the listeners stops the views from calling back into the cleared target.
    my_conslor_dateView.setOnClickListener(null);
    // The View fields are nulled too, so this binding holds no views after unbind.
    my_conslor_dateView = null;
    sycnConsultMessageView.setOnClickListener(null);
    sycnConsultMessageView = null;
    tv_Search_QuxiaoView.setOnClickListener(null);
    tv_Search_QuxiaoView = null;
    my_conslor_membersView.setOnClickListener(null);
    my_conslor_membersView = null;
    my_conslor_pictureView.setOnClickListener(null);
    my_conslor_pictureView = null;
    myConslorAudioView.setOnClickListener(null);
    myConslorAudioView = null;
  }
}
