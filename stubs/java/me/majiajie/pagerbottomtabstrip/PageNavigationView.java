/*
 * Stand-in for the PagerBottomTabStrip library (not served by any registry here): a row of tabs
 * of which one is checked; a tap checks another and tells the listeners.
 */
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class PageNavigationView extends LinearLayout {

    private final List<BaseTabItem> items = new ArrayList<>();
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    private void select(int index) {
        int old = selected;
        if (index == old) {
            for (OnTabItemSelectedListener listener : listeners) listener.onRepeat(index);
            return;
        }
        selected = index;
        if (old >= 0) items.get(old).setChecked(false);
        items.get(index).setChecked(true);
        for (OnTabItemSelectedListener listener : listeners) listener.onSelected(index, old);
    }

    public class CustomBuilder {

        private final List<BaseTabItem> added = new ArrayList<>();

        public CustomBuilder addItem(BaseTabItem item) {
            added.add(item);
            return this;
        }

        public NavigationController build() {
            removeAllViews();
            items.clear();
            for (BaseTabItem item : added) {
                final int index = items.size();
                items.add(item);
                item.setOnClickListener(view -> select(index));
                addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            if (!items.isEmpty()) select(0);
            return new NavigationController();
        }
    }

    /**
     * Only registers listeners; the library's controller also offers setSelect and other calls
     * that this stub lacks.
     */
    public class NavigationController {

        public NavigationController addTabItemSelectedListener(OnTabItemSelectedListener listener) {
            listeners.add(listener);
            return this;
        }
    }
}
