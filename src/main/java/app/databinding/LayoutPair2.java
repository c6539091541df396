/*
 * An immutable pair of a top LinearLayout and a content FrameLayout, set once at construction.
 */
package app.databinding;

public final class LayoutPair2 {
  public final android.widget.LinearLayout top;

  public final android.widget.FrameLayout content;

  public LayoutPair2(android.widget.LinearLayout top, android.widget.FrameLayout content) {
    this.top = top;
    this.content = content;
  }
}
