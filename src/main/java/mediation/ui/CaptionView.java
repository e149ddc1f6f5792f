/*
 * Draws a caption chip coloured by a test state: bindCaption tints the caption background drawable
 * and icon from caption.b() and writes the component label, adding caption.c() through a version
 * format when it is non-null. The constructor assigns none of the fields, so caption, background,
 * iconView and versionText must be set before bindCaption runs.
 */
package mediation.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dream.onet.dragon.puzzle.R;
import com.google.android.ads.mediationtestsuite.dataobjects.Caption;
import com.google.android.ads.mediationtestsuite.viewmodels.TestState;

import drawables.DrawableTints;

import images.ImageTints;

import java.util.WeakHashMap;

import res.DrawableLoader;

import views.ViewMaps;

public final class CaptionView extends FrameLayout {

  public Caption caption;
  public View background;
  public ImageView iconView;
  public TextView versionText;

  public final void bindCaption() {
    Caption caption = this.caption;
    TestState testState = caption.b();
    int color = this.getResources().getColor(testState.b);
    Drawable drawable = DrawableLoader.getDrawable(this.getContext(), R.drawable.gmts_caption_background);
    // Tinted with the state's b color before it becomes the background view's background.
    DrawableTints.setTint(drawable, color);

    View background = this.background;
    WeakHashMap weakHashMap = ViewMaps.cache;
    background.setBackground(drawable);

    int color2 = this.getResources().getColor(testState.c);
    ColorStateList list = ColorStateList.valueOf(color2);

    ImageTints.setImageTint(iconView, list);
    iconView.setImageResource(testState.a);

    int attribute = caption.a().getStringResId();
    String res1 = this.getResources().getString(attribute);

    // A non-null c() is combined with the label by gmts_version_string_format; a null c() shows
    // the label alone.
    if (caption.c() != null) {
      String res = this.getResources().getString(R.string.gmts_version_string_format, res1, caption.c());
      this.versionText.setText(res);
    } else {
      this.versionText.setText(res1);
    }
  }

  public CaptionView(Context context) {
    super(context);
  }
}
