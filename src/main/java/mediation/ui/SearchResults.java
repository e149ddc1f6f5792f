/*
 * Bundles a list of search results with the SectionType they came from and an int index, all fixed
 * at construction.
 */
package mediation.ui;

import java.util.ArrayList;
import java.util.List;

import sections.SectionType;

public final class SearchResults {

  public final List items;
  public final SectionType source;
  public final int index;

  public SearchResults(ArrayList results, SectionType source, int index) {
    this.items = results;
    this.source = source;
    this.index = index;
  }
}
