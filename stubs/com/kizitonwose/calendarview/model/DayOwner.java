// Stand-in for the kizitonwose calendar view's DayOwner (not served by any registry): which month a
// day cell of the grid belongs to.
package com.kizitonwose.calendarview.model;

public enum DayOwner {
    PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH
}
