package share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.renleria.vgtime.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks why the user doesn't want an ad (the ad's close button opens it): lists the ad's filter
 * words at the bottom of the screen; a tap on one passes it to the listener, which takes the ad
 * out of its list, and closes the dialog.
 */
public class DislikeDialog extends Dialog {

	private final List<FilterWord> filterWords;
	private DislikeListener dislikeListener;

	public DislikeDialog(Context context, List<FilterWord> filterWords) {
		super(context, R.style.MyDialogStyle);
		this.filterWords = filterWords;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_dislike);
		List<String> names = new ArrayList<>();
		for (FilterWord filterWord : filterWords) {
			names.add(filterWord.getName());
		}
		ListView lv_dislike_words = (ListView) findViewById(R.id.lv_dislike_words);
		lv_dislike_words.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
		lv_dislike_words.setOnItemClickListener((parent, view, position, id) -> {
			dislikeListener.onSelected(filterWords.get(position));
			dismiss();
		});
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void setDislikeListener(DislikeListener dislikeListener) {
		this.dislikeListener = dislikeListener;
	}

	/**
	 * Told which reason the user picked.
	 */
	public interface DislikeListener {
		void onSelected(FilterWord filterWord);
	}
}
