package com.renleria.vgtime.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;

import java.util.List;

/**
 * Page cells of an article's page selector: one cell per entry of data (the entries themselves
 * are unused, the list only sets the count), labelled 1 to totalPageNum. The current page's cell
 * is shown selected.
 */
public class ArticlePageSelectorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int currentPageIndex;

    public ArticlePageSelectorAdapter(int currentPageIndex, int totalPageNum, List<String> data) {
        super(R.layout.item_article_page_selector, data);
        this.currentPageIndex = currentPageIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int page = helper.getAdapterPosition() - getHeaderLayoutCount() + 1;
        helper.setText(R.id.tv_name, String.valueOf(page));
        helper.getView(R.id.tv_name).setSelected(page == currentPageIndex);
    }
}
