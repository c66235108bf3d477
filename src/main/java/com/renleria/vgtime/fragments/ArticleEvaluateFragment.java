/*
 * Shows a paged list of PingceListBean items in a pull-to-refresh list and opens CommonActivity
 * for the tapped item. The first page loads when the activity is created. Pulling down clears the
 * list and reloads page 1, and pulling up requests the next page until page equals totalPage.
 * Results come back as Handler messages: what 1 carries the JSON text, which fastjson parses
 * before the items are appended and the adapter refreshed. What 0 and a parse with status 0 both
 * step page back, so the counter always names the last page whose items are in the list.
 */
package com.renleria.vgtime.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.CommonActivity;
import com.renleria.vgtime.base.BaseFragment;
import com.renleria.vgtime.base.NetDao;
import com.renleria.vgtime.bean.evaluate.EvaluateFirstBean;
import com.renleria.vgtime.bean.evaluate.PingceListBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The ViewHolder lint check is suppressed because getView inflates a fresh row on every call and
 * never reuses convertView.
 */
@SuppressLint("ViewHolder")
public class ArticleEvaluateFragment extends BaseFragment {
    private String TAG = "ArticleTestFragment";
    private Context context;
    private PullToRefreshListView lv_mygames;
    private StringBuffer sb;
    /**
     * This is set only from a successful response. Until the first one arrives it is 0, so the
     * last-page test in onPullUpToRefresh cannot match yet.
     */
    private int totalPage;
    /**
     * A 1-based page counter. It is advanced before a request is sent and stepped back whenever
     * that request fails.
     */
    private int page = 1;

    private int tag;
    /**
     * Backs the adapter. Row positions index straight into this list, both in getView and in the
     * click handler.
     */
    private List<PingceListBean> taglist = new ArrayList<PingceListBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.layout_showfragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        lv_mygames = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
        // BOTH turns on pull-down (reload) and pull-up (next page) together.
        lv_mygames.setMode(PullToRefreshBase.Mode.BOTH);
        lv_mygames.setAdapter(baseAdapter);
        // Pauses image loading while the list is scrolled or flung (the two true arguments), which
        // keeps scrolling from being slowed by image decoding.
        lv_mygames.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));
        lv_mygames.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase refreshView) {
                // The list is cleared first because the handler always appends. Without this, page
                // 1 would be added after the items already shown.
                cleartaglist();
                page = 1;
                getArticleTagList(page);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Example: with totalPage 3 and page 3, no request is made. onRefreshComplete must
                // still be called, because no handler message will arrive to release the
                // indicator.
                if (totalPage == page) {
                    lv_mygames.onRefreshComplete();
                    Utils.toastShow(context, "已是最后一页");
                } else {
                    // Pre-increment: the field moves to the new page before the request goes out,
                    // and the handler undoes the step if the request fails.
                    getArticleTagList(++page);
                }
            }

        });

        lv_mygames.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                PingceListBean bean = taglist.get(position);
                Intent intent = new Intent(context, CommonActivity.class);
                // The item's yinyongId and type are passed as the "id" and "type" extras.
                // CommonActivity reads them under those keys.
                intent.putExtra("id", bean.getYinyongId());
                intent.putExtra("type", bean.getType());
                startActivity(intent);
            }
        });

        // The initial load uses page 1.
        getArticleTagList(page);


    }

    /**
     * Appends "&page=N" to Global.PING_CE, e.g. page 3 gives PING_CE + "&page=3". The "&" means
     * PING_CE must already carry a query part. Without a network connection no request is made:
     * a toast is shown, the page counter steps back and the pull indicator is released.
     */
    public void getArticleTagList(int page) {
        if (NetUtil.checkNet(context)) {
            // A new buffer is built for each call, so earlier URLs never leak into a later one.
            sb = new StringBuffer();
            sb.append(Global.PING_CE);
            sb.append("&page=").append(page);
            Utils.showLog(TAG, "资讯评测网址：" + sb.toString());
            NetDao.getData(sb.toString(), handler, 1);
        } else {
            // The parameter page shadows the field, so this.page is needed to step back the
            // counter that onPullUpToRefresh already advanced.
            if (this.page > 1) {
                this.page--;
            }
            // Nothing is sent, so an empty message releases the pull indicator.
            handler.sendEmptyMessage(2);
            Utils.toastShow(context,
                    getResources().getString(R.string.noNetWork));
        }

    }

    public void cleartaglist() {
        if (taglist != null) {
            taglist.clear();
            // Notifies the adapter so the emptied list is redrawn at once rather than at the next
            // data change.
            baseAdapter.notifyDataSetChanged();
        }
    }

    // 获取数据
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Runs for every message, including what 2 from the offline path, which has no case
            // below. This way the pull indicator is always released.
            if (lv_mygames != null) {
                lv_mygames.onRefreshComplete();
            }
            switch (msg.what) {
                case 0:
                    // What 0 is treated as a failed request. Example: page moved from 2 to 3
                    // before the call, so it falls back to 2 and the next pull-up asks for page 3
                    // again.
                    if (page > 1) {
                        page--;
                    }
                    Utils.toastShow(context, "服务器连接失败");
                    break;
                case 1:
                    String str = (String) msg.obj;
                    // msg.obj is expected to be the response body as a String; it is parsed
                    // straight into EvaluateFirstBean.
                    EvaluateFirstBean bean = JSON
                            .parseObject(new String(str), EvaluateFirstBean.class);
                    // A nonzero status is treated as success. totalPage is refreshed from every
                    // such response, and the page's items are appended to the end of the list.
                    if (bean.getStatus() != 0) {
                        totalPage = bean.getTotalPage();
                        taglist.addAll(bean.getData().getPingceList());
                        baseAdapter.notifyDataSetChanged();
                    } else {
                        if (page > 1) {
                            page--;
                        }
                        // A status of 0 means the server's error text is shown, and the page step
                        // is undone just as for a failed connection.
                        Utils.toastShow(context, bean.getError());
                    }
                    break;

            }
        }
    };

    private BaseAdapter baseAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return taglist.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the bean. The click listener reads taglist directly
            // instead of calling getItem.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup view) {
            TextView item_tv, item_author;
            ImageView item_tag1, item_iv;
            TextView item_num;
            RelativeLayout item_rv;
            // A new row is inflated for each position, so each call pays the full inflate and
            // findViewById cost.
            View itemview = LayoutInflater.from(context).inflate(R.layout.item_show_new, view, false);
            item_iv = (ImageView) itemview.findViewById(R.id.iv_shwonews);
            item_tag1 = (ImageView) itemview.findViewById(R.id.item_news_tag);
            item_tv = (TextView) itemview.findViewById(R.id.tv_shownewstitle);
            item_num = (TextView) itemview.findViewById(R.id.tv_newscomment);
            item_author = (TextView) itemview.findViewById(R.id.item_new_author);
            item_rv = (RelativeLayout) itemview.findViewById(R.id.item_show_newrl);
            // 给控件赋值
            PingceListBean taglistbean = taglist.get(position);
            ImageAware imageAware = new ImageViewAware(item_iv, false);
            ImageLoaderManager.loadBitmap(imageLoader, context,
                    Utils.geturl(taglistbean.getFengmian()), imageAware);
            item_tv.setText(taglistbean.getTitle());
            // The int is turned into a String first, because TextView.setText(int) would treat the
            // number as a string resource id.
            item_num.setText(taglistbean.getAssistNum() + "");
            item_author.setText(taglistbean.getName());
            return itemview;
        }
    };
}
