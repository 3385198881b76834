/*
 * Wires ten views from the activity's layout into AdvancePaintActivity's fields by id through
 * Butter Knife, then releases them on unbind. The constructor needs a source view that already
 * contains every listed id, and unbind can succeed only once.
 */
package com.dalnotro.fillcolor.controller.paint;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnotro.fillcolor.R;
import com.dalnotro.fillcolor.view.ImageButton_define;

public class AdvancePaintActivity_ViewBinding implements Unbinder {
  private AdvancePaintActivity target;

  public AdvancePaintActivity_ViewBinding(AdvancePaintActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given class; a missing or
    // mistyped view makes Butter Knife throw, with the quoted field text in the message.
    target.addwords = Utils.findRequiredViewAsType(source, R.id.addwords, "field 'addwords'", ImageButton_define.class);
    target.addvoice = Utils.findRequiredViewAsType(source, R.id.addvoice, "field 'addvoice'", Button.class);
    target.currentImage = Utils.findRequiredViewAsType(source, R.id.current_image, "field 'currentImage'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageButton_define.class);
    target.repaint = Utils.findRequiredViewAsType(source, R.id.repaint, "field 'repaint'", ImageButton_define.class);
    target.paintview = Utils.findRequiredViewAsType(source, R.id.paintview, "field 'paintview'", FrameLayout.class);
    target.addborder = Utils.findRequiredViewAsType(source, R.id.addborder, "field 'addborder'", ImageButton_define.class);
    target.border = Utils.findRequiredViewAsType(source, R.id.border, "field 'border'", ImageView.class);
    target.cloudgallery = Utils.findRequiredViewAsType(source, R.id.cloudgallery, "field 'cloudgallery'", ImageButton_define.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
  }

  @Override
  public void unbind() {
    AdvancePaintActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to these views.
    target.addwords = null;
    target.addvoice = null;
    target.currentImage = null;
    target.share = null;
    target.repaint = null;
    target.paintview = null;
    target.addborder = null;
    target.border = null;
    target.cloudgallery = null;
    target.cancel = null;
  }
}
