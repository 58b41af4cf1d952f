package lab.anoper.tangshi.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import com.synotor.jump.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tabBtnAllView;

  private View tabBtnSearchView;

  private View tabBtnClassifyView;

  private View tabBtnSettingView;

  /**
   * Binds the pager and the four tab buttons by id. Every tab button forwards its click to
   * MainActivity.onClick, which branches on the view id and ignores the already selected tab.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tabViewPager = b.a(source, R.id.tabMode, "field 'tabViewPager'", ViewPager.class);
    view = b.a(source, R.id.always, "field 'tabBtnAll' and method 'onClick'");
    target.tabBtnAll = b.b(view, R.id.always, "field 'tabBtnAll'", ImageButton.class);
    // Each button view is also kept in a field of this binding, alongside the target.
    tabBtnAllView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = b.a(source, R.id.barrier, "field 'tabBtnSearch' and method 'onClick'");
    target.tabBtnSearch = b.b(view, R.id.barrier, "field 'tabBtnSearch'", ImageButton.class);
    tabBtnSearchView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = b.a(source, R.id.async, "field 'tabBtnClassify' and method 'onClick'");
    target.tabBtnClassify = b.b(view, R.id.async, "field 'tabBtnClassify'", ImageButton.class);
    tabBtnClassifyView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = b.a(source, R.id.beginning, "field 'tabBtnSetting' and method 'onClick'");
    target.tabBtnSetting = b.b(view, R.id.beginning, "field 'tabBtnSetting'", ImageButton.class);
    tabBtnSettingView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }
}
