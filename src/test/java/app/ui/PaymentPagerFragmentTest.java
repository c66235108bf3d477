/*
 * Sets user 7, serves one payment record from the v2 listByType path, and opens the MY_PAYMENT
 * page in SimpleBackActivity. Among the pager's child fragments it picks the PaymentListFragment
 * with paymentType 0, waits until its list holds the served record, lays the RecyclerView out and
 * checks the first row: the action label, the recipient's name, the price with its unit and the
 * article title. tearDown stops the server and clears the user.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;
import com.renleria.vgtime.fragments.PaymentListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/** The user's payment records, opened from the "me" page, show the payments the server stand-in lists. */
@RunWith(RobolectricTestRunner.class)
public class PaymentPagerFragmentTest {
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.stop();
        BaseApplication.getInstance().setUserBean(null);
    }

    @Test
    public void paymentsMadeShowTheRecipientTheAmountAndTheArticle() throws Exception {
        // This v2 answer uses retcode instead of code; the sender id is 7, the logged-in user, and
        // the row must name the recipient, not the sender.
        standIn = new StandIn().answer("/game-app/api/v2/message/listByType", "{\"retcode\":200,\"data\":["
                + "{\"topicId\":1203,\"sendUserId\":7,\"sendUserName\":\"玩家甲\",\"recUserId\":9,\"recUserName\":\"编辑部\","
                + "\"topicTitle\":\"《塞尔达传说：旷野之息》评测：开放世界的新标杆\",\"price\":\"5.00\"}]}").start();
        UserBaseBean_V4 user = new UserBaseBean_V4();
        user.setUser_id(7);
        // Set before the activity is built, so the fragment already has the user when it asks for
        // the list.
        BaseApplication.getInstance().setUserBean(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class)
                .putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, SimpleBackPage.MY_PAYMENT.getValue());
        SimpleBackActivity activity = Robolectric.buildActivity(SimpleBackActivity.class, intent).setup().get();
        PaymentPagerFragment pager = (PaymentPagerFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fl_simple_content);
        PaymentListFragment made = null;
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            // paymentType 0 is the list of payments the user made, as the test name says; the last
            // match is kept, and none leaves made null so getView throws.
            if (page instanceof PaymentListFragment && ((PaymentListFragment) page).paymentType == 0) {
                made = (PaymentListFragment) page;
            }
        }
        RecyclerView list = made.getView().findViewById(R.id.recycler_view);
        // The list fills after the server answers, so the item count is polled.
        StandIn.await(() -> list.getAdapter().getItemCount() >= 1);
        list.measure(0, 0);
        // Without measure and layout the RecyclerView has no child views and getChildAt(0) returns
        // null.
        list.layout(0, 0, 480, 1600);

        // The row states the action before the recipient's name.
        assertEquals("充电给", ((TextView) list.getChildAt(0).findViewById(R.id.tv_payment_action)).getText().toString());
        assertEquals("编辑部", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The served price "5.00" is shown with the currency unit appended and no other change.
        assertEquals("5.00元", ((TextView) list.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        assertEquals("《塞尔达传说：旷野之息》评测：开放世界的新标杆",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_article_title)).getText().toString());
    }
}
