package entity;

import java.util.ArrayList;
import java.util.List;

import emoticonentity.Emoticon;
import listener.PageViewInstantiateItem;

/**
 * A set of emoticons laid out on pages of line rows by row cells, built by its Builder from the
 * set's emoticon list.
 */
public class EmoticonPageSetEntity extends Emoticon {

    public static class Builder {
        private int line;
        private int row;
        private ArrayList<EmoticonEntity> emoticonList;
        private PageViewInstantiateItem<EmoticonPageEntity> pageViewInstantiateItem;
        private EmoticonPageEntity.IconDisplayMode iconDisplayMode;
        private String iconUri;

        /** The number of rows of a page. */
        public Builder setLine(int line) {
            this.line = line;
            return this;
        }

        /** The number of cells in a row. */
        public Builder setRow(int row) {
            this.row = row;
            return this;
        }

        public Builder setEmoticonList(ArrayList<EmoticonEntity> emoticonList) {
            this.emoticonList = emoticonList;
            return this;
        }

        public Builder setPageViewInstantiateItem(PageViewInstantiateItem<EmoticonPageEntity> pageViewInstantiateItem) {
            this.pageViewInstantiateItem = pageViewInstantiateItem;
            return this;
        }

        public Builder setIconDisplayMode(EmoticonPageEntity.IconDisplayMode iconDisplayMode) {
            this.iconDisplayMode = iconDisplayMode;
            return this;
        }

        public Builder setIconUri(String iconUri) {
            this.iconUri = iconUri;
            return this;
        }

        /**
         * Cuts the emoticon list into pages in its order. With the delete cell last, a page holds
         * line * row - 1 emoticons (4 rows of 7 give 27 per page, so 135 emoticons make 5 pages).
         * A null list gives a set with no page.
         */
        public EmoticonPageSetEntity build() {
            EmoticonPageSetEntity pageSet = new EmoticonPageSetEntity();
            pageSet.iconUri = iconUri;
            pageSet.pageViewInstantiateItem = pageViewInstantiateItem;
            if (emoticonList != null) {
                int perPage = line * row - (iconDisplayMode == EmoticonPageEntity.IconDisplayMode.LAST ? 1 : 0);
                for (int start = 0; start < emoticonList.size(); start += perPage) {
                    List<EmoticonEntity> pageList = emoticonList.subList(start, Math.min(start + perPage, emoticonList.size()));
                    pageSet.pageEntityList.add(new EmoticonPageEntity(pageList, line, row, iconDisplayMode));
                }
            }
            return pageSet;
        }
    }
}
