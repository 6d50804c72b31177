/*
 * Connects MyConsultPlayAudioActivity's RecyclerView and empty-state ImageView fields to views
 * found by id under the source view, which defaults to the window's decor view. Binding throws if
 * either view is missing. unbind nulls both fields and throws on a second call.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsultPlayAudioActivity_ViewBinding implements Unbinder {
  private MyConsultPlayAudioActivity target;

  public MyConsultPlayAudioActivity_ViewBinding(MyConsultPlayAudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultPlayAudioActivity_ViewBinding(MyConsultPlayAudioActivity target, View source) {
    this.target = target;

    // Each view is looked up and cast in one step, since neither view has a click binding.
    target.consultPlayaudioRc = Utils.findRequiredViewAsType(source, R.id.consult_playaudio_rc, "field 'consultPlayaudioRc'", RecyclerView.class);
    target.consultPlayaudioEmpty = Utils.findRequiredViewAsType(source, R.id.consult_playaudio_empty, "field 'consultPlayaudioEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyConsultPlayAudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultPlayaudioRc = null;
    target.consultPlayaudioEmpty = null;
  }
}
