/*
 * Backs a ViewPager with fixed, caller-supplied fragments and tab titles. The page count comes
 * from the fragment list, while getPageTitle indexes the title list by the same position. Both
 * lists must therefore be in matching order, with at least as many titles as fragments.
 */
package jack.fowa.com.foewa.Adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Handed back by reference from getItem, so the pager shows these exact instances.
     */
    private ArrayList<Fragment> fragmentsList;
    private Context context;
    private ArrayList<String> pageTitleList;

    public ViewPagerAdapter(Context context, FragmentManager fm, ArrayList<Fragment> fragmentsList, ArrayList<String> pageTitleList) {
        super(fm);
        this.fragmentsList = fragmentsList;
        this.context = context;
        this.pageTitleList = pageTitleList;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException if there are fewer titles than pages.
        return pageTitleList.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentsList.size();
    }
}
