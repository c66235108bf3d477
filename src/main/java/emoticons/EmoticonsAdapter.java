package emoticons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renleria.vgtime.R;

import app.config.AppConstants;
import entity.EmoticonEntity;
import entity.EmoticonPageEntity;
import imageloader.ImageLoader;
import listener.EmoticonDisplayListener;
import listener.OnEmoticonClickListener;

/**
 * The cells of one emoticon page: the page's emoticons in order, then (with the delete cell last)
 * blank cells up to the last cell of the grid, which is the delete cell. A display listener, when
 * set, binds each cell; otherwise the cell shows the emoticon's image and reports taps to the
 * click listener as insert actions.
 */
public class EmoticonsAdapter<T> extends BaseAdapter {

    public static class ViewHolder {
        public View root;
        public View container;
        public ImageView icon;
    }

    private final LayoutInflater inflater;
    private final EmoticonPageEntity pageEntity;
    private final OnEmoticonClickListener onEmoticonClickListener;
    private EmoticonDisplayListener<T> emoticonDisplayListener;

    public EmoticonsAdapter(Context context, EmoticonPageEntity pageEntity, OnEmoticonClickListener onEmoticonClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.pageEntity = pageEntity;
        this.onEmoticonClickListener = onEmoticonClickListener;
    }

    public void setEmoticonDisplayListener(EmoticonDisplayListener<T> emoticonDisplayListener) {
        this.emoticonDisplayListener = emoticonDisplayListener;
    }

    @Override
    public int getCount() {
        if (pageEntity.getIconDisplayMode() == EmoticonPageEntity.IconDisplayMode.LAST) {
            return pageEntity.getLine() * pageEntity.getColumns();
        }
        return pageEntity.getEmoticonList().size();
    }

    /** The emoticon of the cell, or null for a blank cell and the delete cell. */
    @Override
    @SuppressWarnings("unchecked")
    public T getItem(int position) {
        if (position < pageEntity.getEmoticonList().size()) {
            return (T) pageEntity.getEmoticonList().get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private boolean isDelBtn(int position) {
        return pageEntity.getIconDisplayMode() == EmoticonPageEntity.IconDisplayMode.LAST && position == getCount() - 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_emoticons_adapter, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.root = convertView;
            viewHolder.container = convertView.findViewById(R.id.rl_content);
            viewHolder.icon = convertView.findViewById(R.id.iv_emoticon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The rows share the page's height.
        if (parent.getHeight() > 0) {
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getHeight() / pageEntity.getLine()));
        }
        // A reused cell may still show another cell's image, background and tap.
        viewHolder.icon.setImageDrawable(null);
        viewHolder.container.setBackground(null);
        viewHolder.root.setOnClickListener(null);

        final T item = getItem(position);
        final boolean isDelBtn = isDelBtn(position);
        if (emoticonDisplayListener != null) {
            emoticonDisplayListener.onBindView(position, parent, viewHolder, item, isDelBtn);
        } else {
            bindView(viewHolder, item, isDelBtn);
        }
        return convertView;
    }

    private void bindView(ViewHolder viewHolder, final T item, final boolean isDelBtn) {
        if (item == null && !isDelBtn) {
            return;
        }
        if (isDelBtn) {
            viewHolder.icon.setImageResource(R.mipmap.compose_emotion_delete);
        } else if (item instanceof EmoticonEntity) {
            ImageLoader.getInstance(viewHolder.icon.getContext()).display(((EmoticonEntity) item).getIconUri(), viewHolder.icon);
        }
        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEmoticonClickListener != null) {
                    onEmoticonClickListener.onEmoticonClick(item, AppConstants.ACTION_EMOTICON_INSERT, isDelBtn);
                }
            }
        });
    }
}
