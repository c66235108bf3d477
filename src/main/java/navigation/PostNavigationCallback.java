package navigation;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.Utils;

/**
 * Follows the routing to a post editor (long post, short post, comment). A path no screen is
 * registered for is reported to the user; the other outcomes are only logged.
 */
public class PostNavigationCallback implements NavigationCallback {
	private final Context context;

	public PostNavigationCallback(Context context) {
		this.context = context;
	}

	@Override
	public void onFound(Postcard postcard) {
		Logs.loge("PostNavigation", "found " + postcard.getPath());
	}

	@Override
	public void onLost(Postcard postcard) {
		Logs.loge("PostNavigation", "lost " + postcard.getPath() + " from " + context);
		Utils.toastShow("页面不存在：" + postcard.getPath());
	}

	@Override
	public void onArrival(Postcard postcard) {
		Logs.loge("PostNavigation", "arrived " + postcard.getPath());
	}

	@Override
	public void onInterrupt(Postcard postcard) {
		Logs.loge("PostNavigation", "interrupted " + postcard.getPath());
	}
}
