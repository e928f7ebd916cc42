/*
 * Fills the five view fields of a PhotoGalleryActivity from the layout source and attaches the
 * back button's click handler. bind looks up each view by resource id and casts it to the field's
 * type. The image_back view is both stored in a field and given a DebouncingOnClickListener that
 * forwards to the target's onClick. unbind nulls the fields.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telletra.GirlsHairChanger.HairSalon.R;

public class PhotoGalleryActivity$$ViewBinder<T extends PhotoGalleryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layoutAdmob, "field 'mLayoutAds'");
    target.mLayoutAds = finder.castView(view, R.id.layoutAdmob, "field 'mLayoutAds'");
    view = finder.findRequiredView(source, R.id.text_action_bar_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_action_bar_title, "field 'textTitle'");
    // The label names both the field and the method because this one view is used for each.
    view = finder.findRequiredView(source, R.id.image_back, "field 'buttonBackHome' and method 'onClick'");
    target.buttonBackHome = finder.castView(view, R.id.image_back, "field 'buttonBackHome'");
    // The debouncing wrapper filters out rapid repeat clicks before calling target.onClick, which
    // goes back.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_shadow_top_common, "field 'viewShadow'");
    // No cast is needed because viewShadow is a plain View.
    target.viewShadow = view;
    view = finder.findRequiredView(source, R.id.grid_gallery_photo, "field 'gridPhoto'");
    target.gridPhoto = finder.castView(view, R.id.grid_gallery_photo, "field 'gridPhoto'");
  }

  /**
   * Only the five fields are cleared here; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.mLayoutAds = null;
    target.textTitle = null;
    target.buttonBackHome = null;
    target.viewShadow = null;
    target.gridPhoto = null;
  }
}
