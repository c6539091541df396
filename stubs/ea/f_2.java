// Stands in for the kizitonwose calendar view's DayBinder under the minified name the bills
// calendar implements: it makes each day cell's container from the cell's view and binds a day to it.
package ea;

import android.view.View;

import com.kizitonwose.calendarview.model.CalendarDay;

public interface f_2 {
    l_2 create(View view);

    void bind(l_2 container, CalendarDay day);
}
