// Stands in for the kizitonwose calendar view's DayBinder under the minified name the bills
// calendar implements (marker: the cells are made and bound by the holders themselves).
package ea;

public interface f_2 {
}
