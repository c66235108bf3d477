/*
 * Shows one paged list of articles for a single category, chosen by a code from 2 to 5 and kept in
 * the fragment arguments. onActivityCreated wires a pull-to-refresh list to an adapter over
 * taglist and requests page 1. Each request goes through getArticleTagList to NetDao, whose reply
 * arrives in handler; handler ends the refresh animation, appends the parsed rows and stores
 * totalPage. A per-category page counter is advanced before a pull-up request and stepped back by
 * pageBack when that page fails or cannot be sent. Pull-down empties taglist and resets the
 * counters before asking for page 1 again.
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
import com.renleria.vgtime.base.Response;
import com.renleria.vgtime.bean.video.TagArticleList;
import com.renleria.vgtime.bean.video.VideoTagBean;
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

public class ArticleItemFragment extends BaseFragment {
    private Context context;
    /**
     * Category code from 2 to 5; any other value given to the constructor leaves it 0, so no
     * branch below matches and nothing is ever requested.
     */
    private int tag;
    //标记请求第几页的文章数据
    private int pagezhuanlan = 1;
    /**
     * Each category has its own counter, but only the one matching tag is read or changed in a
     * given instance.
     */
    private int pagepandian = 1;
    private int pageqianzan = 1;
    private int pagegonglue = 1;
    //下拉刷新控件
    private PullToRefreshListView lv_mygames;
    //文章标签
    private List<TagArticleList> taglist = new ArrayList<>();
    //总共多少页
    private int totalPage;

    public ArticleItemFragment() {
    }

    /**
     * @param context
     * @param tag     2专栏，3盘点，4前瞻，5攻略
     */
    public ArticleItemFragment(Context context, int tag) {
        this.context = context;
        if (tag == 2) {
            this.tag = 2;
        } else if (tag == 3) {
            this.tag = 3;
        } else if (tag == 4) {
            this.tag = 4;
        } else if (tag == 5) {
            this.tag = 5;
        }
        // Kept in the arguments too, so a fragment the system re-creates loads the same category.
        Bundle arguments = new Bundle();
        arguments.putInt("tag", this.tag);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_showfragment, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Context is reset to the host activity here, and tag read from the arguments, so an
        // instance made with the no-argument constructor still has both.
        context = getActivity();
        if (getArguments() != null) {
            tag = getArguments().getInt("tag");
        }
        lv_mygames = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
        //上下拉列表都有
        lv_mygames.setMode(PullToRefreshBase.Mode.BOTH);
        lv_mygames.setAdapter(baseAdapter);
        // Image loading is paused while the list is scrolled or flung and resumes when it stops.
        lv_mygames.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));
        lv_mygames.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // The old rows are cleared first because handler appends, so page 1 would
                // otherwise land after the stale rows.
                cleartaglist();
                //当下拉刷新时，页码设为1
                pagezhuanlan = 1;
                pagepandian = 1;
                pageqianzan = 1;
                pagegonglue = 1;
                //将数据加载到第一页
                if (tag == 2) {
                    getArticleTagList(tag, pagezhuanlan);
                } else if (tag == 3) {
                    getArticleTagList(tag, pagepandian);
                } else if (tag == 4) {
                    getArticleTagList(tag, pageqianzan);
                } else if (tag == 5) {
                    getArticleTagList(tag, pagegonglue);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                //判断如果当前是最后一页，那么不提供刷新
                if (tag == 2) {
                    // totalPage comes from the last successful response; when the counter has
                    // reached it, no request is made, so the indicator must be released here
                    // because no handler message will arrive.
                    if (totalPage == pagezhuanlan) {
                        lv_mygames.onRefreshComplete();
                        Utils.toastShow(context, "已是最后一页");
                    } else {
                        // The counter moves before the reply arrives; if page 4 fails, pageBack
                        // returns it to 3 so the next pull-up asks for 4 again.
                        getArticleTagList(tag, ++pagezhuanlan);
                    }
                } else if (tag == 3) {
                    if (totalPage == pagepandian) {
                        lv_mygames.onRefreshComplete();
                        Utils.toastShow(context, "已是最后一页");
                    } else {
                        getArticleTagList(tag, ++pagepandian);
                    }
                } else if (tag == 4) {
                    if (totalPage == pageqianzan) {
                        lv_mygames.onRefreshComplete();
                        Utils.toastShow(context, "已是最后一页");
                    } else {
                        getArticleTagList(tag, ++pageqianzan);
                    }
                } else if (tag == 5) {
                    if (totalPage == pagegonglue) {
                        lv_mygames.onRefreshComplete();
                        Utils.toastShow(context, "已是最后一页");
                    } else {
                        getArticleTagList(tag, ++pagegonglue);
                    }
                }
            }
        });
        lv_mygames.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The row position indexes taglist directly, and the id and type of that row are
                // handed to CommonActivity.
                TagArticleList bean = taglist.get(position);
                Intent intent = new Intent(context, CommonActivity.class);
                intent.putExtra("id", bean.getYinyongId());
                intent.putExtra("type", bean.getType());
                startActivity(intent);
            }
        });

        // The first load starts only after the adapter and listeners are set, so the first reply
        // fills an attached adapter.
        if (tag == 2) {
            getArticleTagList(tag, pagezhuanlan);
        } else if (tag == 3) {
            getArticleTagList(tag, pagepandian);
        } else if (tag == 4) {
            getArticleTagList(tag, pageqianzan);
        } else if (tag == 5) {
            getArticleTagList(tag, pagegonglue);
        }
    }

    /**
     * Rows are read straight from taglist; getItem and getItemId return the position, not the
     * bean.
     */
    private BaseAdapter baseAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return taglist.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, which is why the
            // ViewHolder lint warning is suppressed.
            View view = LayoutInflater.from(context).inflate(R.layout.item_show_new, parent, false);
            ImageView item_iv = (ImageView) view.findViewById(R.id.iv_shwonews);
            ImageView item_tag = (ImageView) view.findViewById(R.id.item_news_tag);
            TextView item_tv = (TextView) view.findViewById(R.id.tv_shownewstitle);
            TextView item_num = (TextView) view.findViewById(R.id.tv_newscomment);
            TextView item_author = (TextView) view.findViewById(R.id.item_new_author);
            RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.item_show_newrl);

            TagArticleList taglistbean = taglist.get(position);
            ImageAware imageAware = new ImageViewAware(item_iv, false);
            // The small picture is preferred; when its URL is empty the medium one is used, and
            // either is passed through Utils.geturlsmall.
            if (Utils.isEmpty(taglistbean.getPicMap().getSmall()))
                ImageLoaderManager.loadBitmap(imageLoader, context, Utils.geturlsmall(taglistbean.getPicMap().getMedium()), imageAware);
            else
                ImageLoaderManager.loadBitmap(imageLoader, context, Utils.geturlsmall(taglistbean.getPicMap().getSmall()), imageAware);

            item_tv.setText(taglistbean.getTitle());
            // Prefixing "" turns the count into text, because setText with an int would be treated
            // as a string resource id.
            item_num.setText("" + taglistbean.getAssistNum());
            item_author.setText(taglistbean.getName());

            return view;
        }
    };

    /**
     * Receives what 1 with the response text, what 0 on connection failure, and what 2 when there
     * was no network.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // This runs for every message, so the empty what 2 message, which falls to default,
            // still ends the pull indicator.
            if (lv_mygames != null)
                lv_mygames.onRefreshComplete();
            switch (msg.what) {
                case 0:
                    pageBack();
                    Utils.toastShow(context, "服务器连接失败");
                    break;
                case 1:
                    String str = (String) msg.obj;
                    Response response = JSON.parseObject(new String(str), Response.class);
                    VideoTagBean beansobj = response.parseValToObj(VideoTagBean.class);
                    // A nonzero status counts as success: totalPage is replaced and the rows go
                    // after the existing ones, so page n follows page n-1.
                    if (response.getStatus() != 0) {
                        totalPage = response.getTotalPage();
                        taglist.addAll(beansobj.getData());
                        baseAdapter.notifyDataSetChanged();
                    } else {
                        // A reply with status 0 rolls back the page counter just like a connection
                        // failure.
                        pageBack();
                        Utils.toastShow(context, response.getError());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds the category's base URL plus "&page=n"; the 1 passed to NetDao is the what value that
     * handler parses as a response.
     */
    public void getArticleTagList(int tag, int page) {
        //先判断当前网络状况
        if (NetUtil.checkNet(context)) {
            if (tag == 2) {
                NetDao.getData(Global.sendZhuanlan + "&page=" + page, handler, 1);
            } else if (tag == 3) {
                NetDao.getData(Global.sendPandian + "&page=" + page, handler, 1);
            } else if (tag == 4) {
                NetDao.getData(Global.getQianzhanList + "&page=" + page, handler, 1);
            } else if (tag == 5) {
                NetDao.getData(Global.sendGonglue + "&page=" + page, handler, 1);
            }
        } else {
            // The counter is stepped back before the empty message so a failed pull-up does not
            // skip a page.
            pageBack();
            // Nothing is sent, so an empty message releases the pull indicator.
            handler.sendEmptyMessage(2);
            Utils.toastShow(context, getResources().getString(R.string.noNetWork));
        }
    }

    /**
     * Steps the shown category's page counter back after a page that did not arrive, so the next
     * pull-up asks for it again.
     */
    private void pageBack() {
        // Counters never drop below 1; page 1 has nothing before it to fall back to.
        if (tag == 2 && pagezhuanlan > 1) {
            pagezhuanlan--;
        } else if (tag == 3 && pagepandian > 1) {
            pagepandian--;
        } else if (tag == 4 && pageqianzan > 1) {
            pageqianzan--;
        } else if (tag == 5 && pagegonglue > 1) {
            pagegonglue--;
        }
    }

    /**
     * 下拉刷新时清空taglist的数据
     */
    public void cleartaglist() {
        // Notifying right after clearing empties the visible list immediately, before the new page
        // arrives.
        if (taglist != null) {
            taglist.clear();
            baseAdapter.notifyDataSetChanged();
        }

    }

}
