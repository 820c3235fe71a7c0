package u1;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A PagerAdapter under short names: a destroys, b counts, c finishes an update, d instantiates and
 * e matches a view to its page.
 */
public abstract class a_2 extends PagerAdapter {
    public abstract void a(ViewGroup viewGroup, Object obj);

    public abstract int b();

    public abstract void c();

    public abstract Object d(ViewGroup viewGroup, int i);

    public abstract boolean e(View view, Object obj);

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        a(container, object);
    }

    @Override
    public final int getCount() {
        return b();
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        c();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return d(container, position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return e(view, object);
    }
}
