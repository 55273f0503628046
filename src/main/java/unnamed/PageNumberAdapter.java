/*
 * Adapts a calendar fragment's year range to a list with one item per year, counting from the
 * start year of the fragment's constraints.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import java.util.Locale;

public final class PageNumberAdapter extends RecyclerAdapter {
    public final CalendarFragment fragment;

    public PageNumberAdapter(CalendarFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return this.fragment.constraints.yearCount;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        YearViewHolder yearHolder = (YearViewHolder) holder;
        Object[] args = new Object[1];
        CalendarFragment fragment = this.fragment;
        // Position 0 is the start year, so with start year Y, position 3 binds Y + 3.
        int year = fragment.constraints.start.year + position;
        TextView textView = yearHolder.textView;
        Locale locale = Locale.getDefault();
        args[0] = year;
        // The number is formatted with the default locale, so its digits follow the user's locale.
        textView.setText(String.format(locale, "%d", args));
        Context context = textView.getContext();
        // The content description uses one of two string resources, chosen by whether
        // CalendarUtils.today().get(1) equals the bound year, and each is filled with the year.
        textView.setContentDescription(CalendarUtils.today().get(1) == year ? String.format(context.getString(2131821190), Integer.valueOf(year))
                : String.format(context.getString(2131821191), Integer.valueOf(year)));
        CalendarStyle style = fragment.calendarStyle;
        if(CalendarUtils.today().get(1) == year) {
            Object todayStyle = style.todayYear;
        }
        else {
            Object yearStyle = style.year;
        }

        throw null;
    }
}
