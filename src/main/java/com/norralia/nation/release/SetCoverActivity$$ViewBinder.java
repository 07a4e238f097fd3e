/*
 * Wires the views of SetCoverActivity's layout into its fields and routes clicks on eight image
 * views to its handler methods. bind only creates an InnerUnbinder, and that constructor does
 * every lookup through the Finder against the given source. Plain views are fetched as their
 * declared type; clickable images are fetched once, stored in the activity field, kept in a
 * private field and given a listener. unbind later nulls the activity's fields, detaches the eight
 * listeners and drops the target, so it must run after bind and at most once.
 */
package com.norralia.nation.release;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.lib.ui.widget.XRadioGroup;
import com.norralia.leifeng2.R;

/**
 * bind does no lookups itself. The returned Unbinder is the only handle that can release the
 * bindings and listeners it sets up.
 */
public class SetCoverActivity$$ViewBinder<T extends com.norralia.nation.release.SetCoverActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new SetCoverActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity plus the eight clickable views, so unbind can reach them again after
   * the constructor has finished.
   */
  protected static class InnerUnbinder<T extends com.norralia.nation.release.SetCoverActivity> implements Unbinder {
    protected T target;

    /**
     * The eight view fields pair in order with imgSmall, imgDelSmall, imgOne, imgDelOne, imgTwo,
     * imgDelTwo, imgThree and imgDelThree. Each is kept only so unbind can clear its listener.
     */
    private View view2131296649;

    private View view2131296618;

    private View view2131296638;

    private View view2131296617;

    private View view2131296655;

    private View view2131296620;

    private View view2131296653;

    private View view2131296619;

    /**
     * target is stored first because every click listener below calls back into it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The quoted strings only describe the binding for error reporting. The lookup itself uses
      // the id and the class.
      target.radioNo = finder.findRequiredViewAsType(source, R.id.radioNo, "field 'radioNo'", RadioButton.class);
      target.radioOne = finder.findRequiredViewAsType(source, R.id.radioOne, "field 'radioOne'", RadioButton.class);
      // The layout id radioThird feeds the field radioThree, so the id and field names differ
      // here.
      target.radioThree = finder.findRequiredViewAsType(source, R.id.radioThird, "field 'radioThree'", RadioButton.class);
      target.tvId1 = finder.findRequiredViewAsType(source, R.id.tvId1, "field 'tvId1'", TextView.class);
      target.tvId2 = finder.findRequiredViewAsType(source, R.id.tvId2, "field 'tvId2'", TextView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
      target.conSmall = finder.findRequiredView(source, R.id.conSmall, "field 'conSmall'");
      // A view that is both a field and a click source is looked up once. That single reference is
      // cast into the field, saved for unbind and given the listener.
      view = finder.findRequiredView(source, R.id.imgSmall, "field 'imgSmall' and method 'chooseSmall'");
      target.imgSmall = finder.castView(view, R.id.imgSmall, "field 'imgSmall'");
      view2131296649 = view;
      // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap on an image
      // reaches chooseSmall once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseSmall(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.imgDelSmall, "field 'imgDelSmall' and method 'chooseDelSmall'");
      target.imgDelSmall = finder.castView(view, R.id.imgDelSmall, "field 'imgDelSmall'");
      view2131296618 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseDelSmall(p0);
        }
      });
      target.tvSmall = finder.findRequiredViewAsType(source, R.id.tvSmall, "field 'tvSmall'", TextView.class);
      target.conThird = finder.findRequiredView(source, R.id.conThird, "field 'conThird'");
      target.tvOne = finder.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", TextView.class);
      view = finder.findRequiredView(source, R.id.imgOne, "field 'imgOne' and method 'chooseOne'");
      target.imgOne = finder.castView(view, R.id.imgOne, "field 'imgOne'");
      view2131296638 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseOne(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.imgDelOne, "field 'imgDelOne' and method 'chooseDelOne'");
      target.imgDelOne = finder.castView(view, R.id.imgDelOne, "field 'imgDelOne'");
      view2131296617 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseDelOne(p0);
        }
      });
      target.tvTwo = finder.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
      view = finder.findRequiredView(source, R.id.imgTwo, "field 'imgTwo' and method 'chooseTwo'");
      target.imgTwo = finder.castView(view, R.id.imgTwo, "field 'imgTwo'");
      view2131296655 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseTwo(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.imgDelTwo, "field 'imgDelTwo' and method 'chooseDelTwo'");
      target.imgDelTwo = finder.castView(view, R.id.imgDelTwo, "field 'imgDelTwo'");
      view2131296620 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseDelTwo(p0);
        }
      });
      target.tvThree = finder.findRequiredViewAsType(source, R.id.tvThree, "field 'tvThree'", TextView.class);
      view = finder.findRequiredView(source, R.id.imgThree, "field 'imgThree' and method 'chooseThree'");
      target.imgThree = finder.castView(view, R.id.imgThree, "field 'imgThree'");
      view2131296653 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseThree(p0);
        }
      });
      // As with the radio button, the id imgDelThird is bound to the field imgDelThree.
      view = finder.findRequiredView(source, R.id.imgDelThird, "field 'imgDelThree' and method 'chooseDelThree'");
      target.imgDelThree = finder.castView(view, R.id.imgDelThird, "field 'imgDelThree'");
      view2131296619 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseDelThree(p0);
        }
      });
      target.tvSave = finder.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
      target.tvRelease = finder.findRequiredViewAsType(source, R.id.tvRelease, "field 'tvRelease'", TextView.class);
      // The radio group is only bound here. The activity attaches its checked-change listener
      // later, in initViewsAndEvents.
      target.xRadioGroup = finder.findRequiredViewAsType(source, R.id.xRadioGroup, "field 'xRadioGroup'", XRadioGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of clearing the views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.radioNo = null;
      target.radioOne = null;
      target.radioThree = null;
      target.tvId1 = null;
      target.tvId2 = null;
      target.tvTitle = null;
      target.conSmall = null;
      target.imgSmall = null;
      target.imgDelSmall = null;
      target.tvSmall = null;
      target.conThird = null;
      target.tvOne = null;
      target.imgOne = null;
      target.imgDelOne = null;
      target.tvTwo = null;
      target.imgTwo = null;
      target.imgDelTwo = null;
      target.tvThree = null;
      target.imgThree = null;
      target.imgDelThree = null;
      target.tvSave = null;
      target.tvRelease = null;
      target.xRadioGroup = null;

      // Detaching each listener breaks the link from the view to an anonymous listener that
      // captures the activity.
      view2131296649.setOnClickListener(null);
      view2131296649 = null;
      view2131296618.setOnClickListener(null);
      view2131296618 = null;
      view2131296638.setOnClickListener(null);
      view2131296638 = null;
      view2131296617.setOnClickListener(null);
      view2131296617 = null;
      view2131296655.setOnClickListener(null);
      view2131296655 = null;
      view2131296620.setOnClickListener(null);
      view2131296620 = null;
      view2131296653.setOnClickListener(null);
      view2131296653 = null;
      view2131296619.setOnClickListener(null);
      view2131296619 = null;

      // Nulling target last is what arms the "already cleared" check for any later call.
      this.target = null;
    }
  }
}
