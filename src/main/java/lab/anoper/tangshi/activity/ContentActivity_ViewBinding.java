package lab.anoper.tangshi.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synotor.jump.R;

/**
 * Binds ContentActivity's four text views and its back and share buttons from the given source
 * view. For each button it sets a DebouncingOnClickListener that forwards to the activity's
 * onClick. It keeps the button views so unbind can remove those listeners. unbind clears every
 * bound field and drops both references.
 */
public class ContentActivity_ViewBinding implements Unbinder {
  private ContentActivity target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View viewIbBack;

  private View viewIbShare;

  /**
   * target is final because the anonymous listeners capture it. They keep calling it even after
   * this.target is cleared, until unbind removes them.
   */
  public ContentActivity_ViewBinding(final ContentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.standard, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.split_action_bar, "field 'tvAuthor'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.spread_inside, "field 'tvContent'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.src_atop, "field 'tvDesc'", TextView.class);
    // Looked up as a plain View first so the same reference serves for the cast field, the stored
    // view and the listener.
    view = Utils.findRequiredView(source, R.id.add, "field 'ibBack' and method 'onClick'");
    target.ibBack = Utils.castView(view, R.id.add, "field 'ibBack'", ImageButton.class);
    viewIbBack = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks, so a quick double tap does
    // not, for example, open the share chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alertTitle, "field 'ibShare' and method 'onClick'");
    target.ibShare = Utils.castView(view, R.id.alertTitle, "field 'ibShare'", ImageButton.class);
    viewIbShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContentActivity target = this.target;
    this.target = null;

    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvContent = null;
    target.tvDesc = null;
    target.ibBack = null;
    target.ibShare = null;

    // The listeners hold the activity, so they are removed here. Otherwise the views would keep
    // delivering clicks to it after unbind.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewIbShare.setOnClickListener(null);
    viewIbShare = null;
  }
}
