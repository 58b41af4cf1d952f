/*
 * Binds MainActivity's pager and its four tab buttons from the given root view, and sends each
 * button's clicks to MainActivity.onClick through a debouncing listener. The required-view lookups
 * report the field name when an id is missing from the layout. unbind clears the activity's bound
 * fields and removes the four click listeners.
 */
package lab.anoper.tangshi.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synotor.jump.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The button views are kept here apart from the activity's fields, so unbind can still remove
   * their listeners after it clears those fields.
   */
  private View tabBtnAllView;

  private View tabBtnSearchView;

  private View tabBtnClassifyView;

  private View tabBtnSettingView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tabMode, "field 'tabViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.always, "field 'tabBtnAll' and method 'onClick'");
    target.tabBtnAll = Utils.castView(view, R.id.always, "field 'tabBtnAll'", ImageButton.class);
    tabBtnAllView = view;
    // DebouncingOnClickListener passes on the click through doClick, and onClick then chooses the
    // tab by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.barrier, "field 'tabBtnSearch' and method 'onClick'");
    target.tabBtnSearch = Utils.castView(view, R.id.barrier, "field 'tabBtnSearch'", ImageButton.class);
    tabBtnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.async, "field 'tabBtnClassify' and method 'onClick'");
    target.tabBtnClassify = Utils.castView(view, R.id.async, "field 'tabBtnClassify'", ImageButton.class);
    tabBtnClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.beginning, "field 'tabBtnSetting' and method 'onClick'");
    target.tabBtnSetting = Utils.castView(view, R.id.beginning, "field 'tabBtnSetting'", ImageButton.class);
    tabBtnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The target is captured and the field is cleared before the activity's views are nulled, and
   * then each stored button loses its click listener.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    this.target = null;

    target.tabViewPager = null;
    target.tabBtnAll = null;
    target.tabBtnSearch = null;
    target.tabBtnClassify = null;
    target.tabBtnSetting = null;

    tabBtnAllView.setOnClickListener(null);
    tabBtnAllView = null;
    tabBtnSearchView.setOnClickListener(null);
    tabBtnSearchView = null;
    tabBtnClassifyView.setOnClickListener(null);
    tabBtnClassifyView = null;
    tabBtnSettingView.setOnClickListener(null);
    tabBtnSettingView = null;
  }
}
