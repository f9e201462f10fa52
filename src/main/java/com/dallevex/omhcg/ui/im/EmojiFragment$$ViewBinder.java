/*
 * Fills EmojiFragment's view pager and dot container from the source by resource id, through
 * ButterKnife's required-view lookup, which names the field when an id is missing. unbind sets
 * both fields back to null so the fragment no longer holds its views.
 */
package com.dallevex.omhcg.ui.im;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

public class EmojiFragment$$ViewBinder<T extends EmojiFragment>
implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.viewPager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'"));
    target.dotView = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.dot_layout, "field 'dotView'"), R.id.dot_layout, "field 'dotView'"));
  }

  @Override
  public void unbind(T target)
  {
    target.viewPager = null;
    target.dotView = null;
  }
}
