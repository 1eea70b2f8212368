// Stand-in for com.hjq.bar.TitleBar (not served by the registries here): a title bar that shows
// the text given to setTitle, with only what this module uses.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Unlike the library's TitleBar, a FrameLayout with left, title and right views, this stub is one
 * centred TextView ignoring the title bar's own XML attributes.
 */
public class TitleBar extends TextView {
  public TitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
  }

  public TitleBar setTitle(CharSequence title) {
    setText(title);
    return this;
  }
}
