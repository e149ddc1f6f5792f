/*
 * Implemented by list rows to report an integer view type for binding.
 */
package mediation.ui;

public interface Typed {
  int getViewType();
}
