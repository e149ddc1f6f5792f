/*
 * A configuration row for a single-format item that behaves in one of two ways chosen by id. Each
 * overridden method switches on id to cast the item held by the superclass and pick matching
 * string resources, so id 0 requires an AdUnit and any other id a YieldGroup, or the casts throw.
 * Detail rows put an info header with ID and format rows before the superclass rows unless the
 * flag is set.
 */
package mediation.ui;

import android.content.Context;

import com.dream.onet.dragon.puzzle.R;
import com.google.android.ads.mediationtestsuite.dataobjects.AdUnit;
import com.google.android.ads.mediationtestsuite.dataobjects.ConfigurationItem;
import com.google.android.ads.mediationtestsuite.dataobjects.SingleFormatConfigurationItem;
import com.google.android.ads.mediationtestsuite.dataobjects.YieldGroup;

import java.util.ArrayList;

// id 0 wraps an ad unit, any other id a yield group
public final class SingleFormatItem extends PropertyBag {

  /**
   * Fixed at construction; every overridden method reads it to choose its branch.
   */
  public final int id;

  public SingleFormatItem(SingleFormatConfigurationItem item, int id) {
    super(item);
    this.id = id;
  }

  @Override
  public final boolean c(CharSequence charSequence) {
    int id = this.id;
    ConfigurationItem item = this.item;
    switch (id) {
      case 0:
        return ((AdUnit) item).c(charSequence);
      default:
        return ((YieldGroup) item).c(charSequence);
    }
  }

  @Override
  public final String getDetailText(Context context) {
    int id = this.id;
    ConfigurationItem item = this.item;
    switch (id) {
      case 0:
        // The same m() display string fills a different label format per id.
        return String.format(
            context.getString(R.string.gmts_ad_unit_format_label_format),
            ((SingleFormatConfigurationItem) item).m().getDisplayString()
        );
      default:
        return String.format(
            context.getString(R.string.gmts_yield_group_format_label_format),
            ((SingleFormatConfigurationItem) item).m().getDisplayString()
        );
    }
  }

  @Override
  public final String getTitle() {
    int id = this.id;
    ConfigurationItem item = this.item;
    switch (id) {
      case 0:
        // A custom name wins over d(); since getCustomName returns null for any id but 0, the
        // other branch always falls back to the yield group's d().
        if (getCustomName() != null) {
          return getCustomName();
        } else {
          return ((AdUnit) item).d();
        }
      default:
        {
          if (getCustomName() != null) {
            return getCustomName();
          } else {
            return ((YieldGroup) item).d();
          }
        }
    }
  }

  @Override
  public final ArrayList buildDetailRows(Context context, boolean bl) {
    ConfigurationItem item = this.item;
    switch (this.id) {
      case 0:
        {
          ArrayList list = new ArrayList();
          // With bl true only the superclass rows are returned; otherwise a header, an ID row from
          // d() and a format row come first.
          if (!bl) {
            SectionHeaderRow sectionHeaderRow = new SectionHeaderRow(R.string.gmts_section_ad_unit_info);
            String string = context.getString(R.string.gmts_ad_unit_id);
            String string2 = context.getString(R.string.gmts_format);
            SuspendStage idRow = new SuspendStage(
                string,
                ((SingleFormatConfigurationItem) item).d(),
                null
            );
            SuspendStage formatRow = new SuspendStage(
                string2,
                ((SingleFormatConfigurationItem) item).m().getDisplayString(),
                null
            );
            list.add(sectionHeaderRow);
            list.add(idRow);
            list.add(formatRow);
          }
          list.addAll(super.buildDetailRows(context, bl));
          return list;
        }
      default:
        {
          ArrayList list = new ArrayList();
          if (!bl) {
            SectionHeaderRow sectionHeaderRow = new SectionHeaderRow(R.string.gmts_section_yield_group_info);
            String string = context.getString(R.string.gmts_yield_groupID);
            String string2 = context.getString(R.string.gmts_format);
            SuspendStage idRow = new SuspendStage(
                string,
                ((SingleFormatConfigurationItem) item).d(),
                null
            );
            SuspendStage formatRow = new SuspendStage(
                string2,
                ((SingleFormatConfigurationItem) item).m().getDisplayString(),
                null
            );
            list.add(sectionHeaderRow);
            list.add(idRow);
            list.add(formatRow);
          }
          list.addAll(super.buildDetailRows(context, bl));
          return list;
        }
    }
  }

  @Override
  public final String getSearchPlaceholder(Context context) {
    switch (this.id) {
      case 0:
        // The placeholder is the ad source search text for 0 and the yield partner search text
        // otherwise.
        return context.getResources().getString(R.string.gmts_placeholder_search_ad_source);
      default:
        return context.getResources().getString(R.string.gmts_placeholder_search_yield_partner);
    }
  }

  @Override
  public final String getDetailsSubtitle(Context current) {
    // Always null, for both ids.
    return null;
  }

  @Override
  public final String getDetailsTitle(Context context) {
    switch (this.id) {
      case 0:
        // Only id 0 can show a custom name here; other ids always get the generic yield group
        // title.
        if (getCustomName() != null) {
          return getCustomName();
        } else {
          return context.getResources()
              .getString(R.string.gmts_ad_unit_details_title);
        }
      default:
        return context.getResources()
            .getString(R.string.gmts_yield_group_details_title);
    }
  }

  /**
   * For id 0 returns the ad unit's f(); other ids return null, though the cast to YieldGroup still
   * runs first.
   */
  public final String getCustomName() {
    int id = this.id;
    ConfigurationItem item = this.item;
    switch (id) {
      case 0:
        return ((AdUnit) item).f();
      default:
        ((YieldGroup) item).getClass();
        return null;
    }
  }
}
