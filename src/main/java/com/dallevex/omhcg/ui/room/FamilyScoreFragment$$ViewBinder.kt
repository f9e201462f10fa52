/*
 * Connects FamilyScoreFragment's views to its fields and sends clicks on its three image views to
 * the fragment's onClick. bind finds each view by id in source as a required view, casts it and
 * stores it in the matching target field. The text passed with each lookup names the field and
 * method, for use in error messages. Clicks go through DebouncingOnClickListener, which drops
 * rapid repeated clicks before calling doClick.
 */
package com.dallevex.omhcg.ui.room

import android.view.View
import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener
import com.dallevex.omhcg.R

class `FamilyScoreFragment$$ViewBinder`<T : FamilyScoreFragment> : ButterKnife.ViewBinder<T> {
  override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
    // Reused for the three clickable views, so each listener is attached to the view found just
    // before it.
    var view: View
      view = finder.findRequiredView(source, R.id.iv_left, "field \'ivLeft\' and method \'onClick\'")
      target.ivLeft = finder.castView(view, R.id.iv_left, "field \'ivLeft\'")
      view.setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
          // All three listeners call the same onClick, which tells the views apart by id.
          target.onClick(v)
        }
      })
      view = finder.findRequiredView(source, R.id.iv_icon, "field \'ivIcon\' and method \'onClick\'")
      target.ivIcon = finder.castView(view, R.id.iv_icon, "field \'ivIcon\'")
      view.setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
          target.onClick(v)
        }
      })
      view = finder.findRequiredView(source, R.id.iv_right, "field \'ivRight\' and method \'onClick\'")
      target.ivRight = finder.castView(view, R.id.iv_right, "field \'ivRight\'")
      view.setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
          target.onClick(v)
        }
      })
      // These text views and the score layout are only found and stored; they get no click
      // listener.
      target.tvNameOne = finder.castView(finder.findRequiredView(source, R.id.tv_name_one, "field \'tvNameOne\'"), R.id.tv_name_one, "field \'tvNameOne\'")
      target.tvScoreOne = finder.castView(finder.findRequiredView(source, R.id.tv_score_one, "field \'tvScoreOne\'"), R.id.tv_score_one, "field \'tvScoreOne\'")
      target.tvNameTwo = finder.castView(finder.findRequiredView(source, R.id.tv_name_two, "field \'tvNameTwo\'"), R.id.tv_name_two, "field \'tvNameTwo\'")
      target.tvScoreTwo = finder.castView(finder.findRequiredView(source, R.id.tv_score_two, "field \'tvScoreTwo\'"), R.id.tv_score_two, "field \'tvScoreTwo\'")
      target.layoutScore = finder.castView(finder.findRequiredView(source, R.id.layout_score, "field \'layoutScore\'"), R.id.layout_score, "field \'layoutScore\'")
  }

  // The bound fields are lateinit and can't be set to null: they keep the views until the
  // fragment itself goes
  override fun unbind(target: T) {
  }
}
