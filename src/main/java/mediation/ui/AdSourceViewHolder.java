/*
 * Binds one ad source row of a test list and drives its load, cancel and show cycle. The single
 * action button's listener is swapped between loadListener, cancelListener and showListener as the
 * row moves from idle to loading to loaded; ActionClickListener starts a load and this holder, as
 * the AdLoadListener, receives onAdLoaded or onAdFailedToLoad. setLoading records the state and
 * calls updateViews, which redraws icon, title, detail and button from config, and callback code
 * sets its own text and listener after that call so updateViews does not overwrite them. config
 * must be set before setLoading or updateViews runs.
 */
package mediation.ui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media2.TypedHolder;
import app.transition.IndexedClickListener;

import callbacks.AdLoadListener;

import com.dream.onet.dragon.puzzle.R;
import com.google.android.ads.mediationtestsuite.dataobjects.AdFormat;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.ads.mediationtestsuite.dataobjects.TestResult;
import com.google.android.ads.mediationtestsuite.viewmodels.TestState;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import images.ImageTints;

import io.bidmachine.h1_2;

import java.util.WeakHashMap;

import logging.RequestOrigin;
import loading.BannerSourceLoader;
import config.ConfigurationRepository;
import loading.NativeSourceLoader;
import config.SectionRegistry;

import views.NativeAdController;
import views.ViewMaps;

public final class AdSourceViewHolder extends RecyclerView.ViewHolder
    implements AdLoadListener {

  public final IndexedClickListener cancelListener;
  public final TextView detailText;
  public final ConstraintLayout nativeAssets;
  /**
   * Null until the first load click stores a loader; show clicks and onAdLoaded read it
   * afterwards.
   */
  public rc.a adLoader;
  public NetworkConfig config;
  public final ImageView imageView;
  public final TextView titleText;
  public final Button actionButton;
  public final FrameLayout adViewFrame;
  public final ActionClickListener loadListener;
  public final ActionClickListener showListener;
  /**
   * True between a load click and its callback; it makes updateViews draw the progress icon and
   * Cancel text.
   */
  public boolean loading = false;

  public AdSourceViewHolder(View view, Activity activity) {
    super(view);
    this.imageView = view.findViewById(R.id.gmts_image_view);
    this.titleText = view.findViewById(R.id.gmts_title_text);
    this.detailText = view.findViewById(R.id.gmts_detail_text);
    this.actionButton = view.findViewById(R.id.gmts_action_button);
    this.adViewFrame = view.findViewById(R.id.gmts_ad_view_frame);
    this.nativeAssets = view.findViewById(R.id.gmts_native_assets);

    // Lets links in the detail text, such as the HTML written by the missing components branch,
    // respond to taps.
    this.detailText.setMovementMethod(LinkMovementMethod.getInstance());

    // The three listeners are created once per holder and swapped onto the one action button
    // instead of being rebuilt on each state change.
    this.cancelListener = new IndexedClickListener(this, 8);
    this.loadListener = new ActionClickListener(this, activity, 0);
    this.showListener = new ActionClickListener(this, activity, 1);
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError error) {
    // Reported through h1_2.g1 with a TypedHolder of 7 and origin AD_SOURCE before any view
    // changes.
    h1_2.g1(new TypedHolder(7, this.config, RequestOrigin.AD_SOURCE),
        this.itemView.getContext());

    // The load error code is mapped to a failure result whose text becomes the title.
    TestResult result = TestResult.getFailureResult(error.getCode());
    // setLoading(false) leaves the cancel listener attached, so the load listener is restored
    // right after to let a tap retry.
    this.setLoading(false);
    this.actionButton.setOnClickListener(this.loadListener);
    // Title and detail are written after setLoading so they replace the text updateViews just set.
    this.titleText.setText(result.getText(this.itemView.getContext()));
    int detailRes = ConfigurationRepository.getInstance().getLoadFailedDetail();
    this.detailText.setText(detailRes);
  }

  @Override
  public final void onAdLoaded(rc.a loader) {

    h1_2.g1(new TypedHolder(7, this.config, RequestOrigin.AD_SOURCE),
        this.itemView.getContext());

    // The branch comes from the ordinal reached through loader.a.f().e(); values other than 0 and
    // 2 fall to default.
    int ordinal = loader.a.f().e().ordinal();
    switch (ordinal) {
      case 0: // banner: attach the loaded ad view
        {
          // Reads the view from this.adLoader, not from the loader argument, so the cast assumes
          // the stored loader is a BannerSourceLoader.
          View view = ((BannerSourceLoader) this.adLoader).adView;
          // Only an unattached view is added; adding a view that already has a parent would throw.
          if (view != null && view.getParent() == null) {
            this.adViewFrame.addView(view);
          }

          // 8 is GONE and 0 is VISIBLE: the button disappears and the frame shows the ad.
          this.actionButton.setVisibility(8);
          this.adViewFrame.setVisibility(0);

          this.setLoading(false);
        }
        break;
      case 2: // native: list the ad's assets as text
        {
          this.setLoading(false);
          NativeAd ad = ((NativeSourceLoader) this.adLoader).nativeAd;
          // A null native ad returns the row to its idle load state with the assets panel gone.
          if (ad == null) {
            this.actionButton.setOnClickListener(this.loadListener);
            this.actionButton.setText(R.string.gmts_button_load_ad);
            this.actionButton.setVisibility(View.VISIBLE);

            this.nativeAssets.setVisibility(8);
          } else {
            // The summary goes into the detail TextView inside nativeAssets, not into this
            // holder's own detailText.
            NativeAdSummary nativeAdSummary = new NativeAdSummary(this.itemView.getContext(), ad);
            ((TextView)
                this.nativeAssets.findViewById(R.id.gmts_detail_text)).setText(
                nativeAdSummary.summary);

            this.actionButton.setVisibility(8);
            this.nativeAssets.setVisibility(View.VISIBLE);
          }
        }
        break;
      // other formats are shown on demand
      default: {
           this.setLoading(false);
           // Set after setLoading so updateViews cannot replace the Show text; the next tap runs
           // the show branch of ActionClickListener.
           this.actionButton.setText(R.string.gmts_button_show_ad);
           this.actionButton.setOnClickListener(this.showListener);
        }
    }
  }

  public final void setLoading(boolean loading) {
    this.loading = loading;
    if (loading) {
      // Only the true case swaps the listener; on false the caller must attach the next listener
      // itself.
      actionButton.setOnClickListener(cancelListener);
    }
    updateViews();
  }

  public final void updateViews() {
    // Re-enabled on every call, undoing the disable set by the missing components branch of an
    // earlier call.
    this.actionButton.setEnabled(true);
    // For anything other than AdFormat.BANNER the ad frame is made invisible (4) while keeping its
    // space, and when config.I() holds the button is shown with Load text.
    if (!this.config.f().e().equals(AdFormat.BANNER)) {
      this.adViewFrame.setVisibility(4);
      if (this.config.I()) {
        this.actionButton.setVisibility(View.VISIBLE);
        this.actionButton.setText(R.string.gmts_button_load_ad);
      }
    }

    // The test state's a field supplies the icon resource, b the background tint color and c the
    // image tint color.
    TestState testState = this.config.q().getTestState();
    this.imageView.setImageResource(testState.a);
    ColorStateList stateBackground = ColorStateList.valueOf(this.imageView
        .getResources()
        .getColor(testState.b));
    WeakHashMap viewMap = ViewMaps.cache;
    NativeAdController.setBackgroundTint(
        this.imageView,
        stateBackground
    );

    ImageTints.setImageTint(
        this.imageView,
        ColorStateList.valueOf(this.imageView
            .getResources()
            .getColor(testState.c))
    );

    // Runs after the state visuals, so while loading the progress icon and blue colors replace
    // them.
    if (this.loading) {
      this.imageView.setImageResource(R.drawable.gmts_quantum_ic_progress_activity_white_24);

      int color_bg = this.imageView
          .getResources()
          .getColor(R.color.gmts_blue_bg);

      int color = this.imageView
          .getResources()
          .getColor(R.color.gmts_blue);

      NativeAdController.setBackgroundTint(
          this.imageView,
          ColorStateList.valueOf(color_bg)
      );

      ImageTints.setImageTint(
          this.imageView,
          ColorStateList.valueOf(color)
      );

      this.titleText.setText(R.string.gmts_ad_load_in_progress_title);
      this.actionButton.setText(R.string.gmts_button_cancel);
    } else {
      // With config.A() true the title depends first on config.I(), then on an UNTESTED result,
      // else on the stored result's own text with a Try again button.
      if (this.config.A()) {
        if (this.config.I()) {
          this.titleText.setText(
              SectionRegistry
              .getContext()
              .getString(
                  R.string.gmts_ad_format_load_success_title,
                  this.config.f().e().getDisplayString()
              )
          );
          this.detailText.setVisibility(8);
        } else if (this.config.q().equals(TestResult.UNTESTED)) {
          this.actionButton.setText(R.string.gmts_button_load_ad);
          this.titleText.setText(R.string.gmts_not_tested_title);
          this.detailText.setText(ConfigurationRepository.getInstance().getNotTestedDetail());
        } else {
          this.titleText.setText(this.config.q().getText(this.itemView.getContext()));
          this.detailText.setText(ConfigurationRepository.getInstance().getLoadFailedDetail());
          this.actionButton.setText(R.string.gmts_button_try_again);
        }
      } else {
        // Otherwise the button stays visible but disabled, and the detail shows HTML built from
        // config.u.
        this.titleText.setText(R.string.gmts_error_missing_components_title);
        this.detailText.setText(
            Html.fromHtml(this.config.u(this.imageView.getContext()))
        );

        this.actionButton.setVisibility(View.VISIBLE);
        this.actionButton.setEnabled(false);
      }
    }
  }
}
