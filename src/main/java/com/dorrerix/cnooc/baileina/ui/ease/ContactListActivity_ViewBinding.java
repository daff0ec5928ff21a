/*
 * Binds the activity's four view fields from a root view by id and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the root. Each lookup requires the
 * view to exist with the stated type.
 */
package com.dorrerix.cnooc.baileina.ui.ease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.utils.SideBar;

public class ContactListActivity_ViewBinding implements Unbinder {
  private ContactListActivity target;

  @UiThread
  public ContactListActivity_ViewBinding(ContactListActivity target) {
    // Delegates with the decor view, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactListActivity_ViewBinding(ContactListActivity target, View source) {
    this.target = target;

    target.lvEm = Utils.findRequiredViewAsType(source, R.id.lv_em, "field 'lvEm'", ListView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.dailog = Utils.findRequiredViewAsType(source, R.id.dailog, "field 'dailog'", TextView.class);
    target.lvGroup = Utils.findRequiredViewAsType(source, R.id.lv_group, "field 'lvGroup'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactListActivity target = this.target;
    // unbind works once; target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvEm = null;
    target.sidebar = null;
    target.dailog = null;
    target.lvGroup = null;
  }
}
