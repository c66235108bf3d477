/*
 * Connects the three @BindView fields of PsnGameMedalListActivity to their views by id, and clears
 * them again on unbind. findRequiredViewAsType fails with an exception when a view is absent or
 * has another type, naming the field in the message.
 */
package com.renleria.vgtime.activitys.games;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PsnGameMedalListActivity_ViewBinding implements Unbinder {
    private PsnGameMedalListActivity target;

    @UiThread
    public PsnGameMedalListActivity_ViewBinding(PsnGameMedalListActivity target) {
        // Without an explicit root view, the search covers the activity's whole window through its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PsnGameMedalListActivity_ViewBinding(PsnGameMedalListActivity target, View source) {
        this.target = target;

        target.tv_title_right_setting = Utils.findRequiredViewAsType(source, R.id.tv_title_right_setting, "field 'tv_title_right_setting'", TextView.class);
        target.viewpager_indicator = Utils.findRequiredViewAsType(source, R.id.viewpager_indicator_main, "field 'viewpager_indicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_viewpager, "field 'viewPager'", MyViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PsnGameMedalListActivity target = this.target;
        // A second unbind throws, because target is set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title_right_setting = null;
        target.viewpager_indicator = null;
        target.viewPager = null;
    }
}
