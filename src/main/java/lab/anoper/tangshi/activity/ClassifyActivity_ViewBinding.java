package lab.anoper.tangshi.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synotor.jump.R;

/**
 * Binds ClassifyActivity's header, back button and list fields to views in the given source.
 * Utils.findRequiredViewAsType fails if an id is missing or has the wrong view type. unbind clears
 * those fields and drops the activity reference.
 */
public class ClassifyActivity_ViewBinding implements Unbinder {
  private ClassifyActivity target;

  public ClassifyActivity_ViewBinding(ClassifyActivity target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.src_in, "field 'tvHeader'", TextView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.add, "field 'ibBack'", ImageButton.class);
    target.lvPoetry = Utils.findRequiredViewAsType(source, R.id.customPanel, "field 'lvPoetry'", ListView.class);
  }

  @Override
  public void unbind() {
    ClassifyActivity target = this.target;
    // After this, this.target is null, so unbind is meant to be called only once.
    this.target = null;

    target.tvHeader = null;
    target.ibBack = null;
    target.lvPoetry = null;
  }
}
