package share;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.renleria.vgtime.util.UIHelper;

/**
 * A clickable span in the text's link colour, used for "@name" mentions and for links inside
 * texts. A tap opens the profile of the user named by the spanned text (a leading "@" is
 * dropped); spans that stand for something else override onClick.
 */
public class UserNameClickableSpan extends ClickableSpan {
	private final boolean underline;
	private final boolean bold;

	public UserNameClickableSpan(boolean underline, boolean bold) {
		this.underline = underline;
		this.bold = bold;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(underline);
		ds.setFakeBoldText(bold);
	}

	@Override
	public void onClick(View widget) {
		if (!(widget instanceof TextView) || !(((TextView) widget).getText() instanceof Spanned)) {
			return;
		}
		Spanned text = (Spanned) ((TextView) widget).getText();
		int start = text.getSpanStart(this);
		int end = text.getSpanEnd(this);
		if (start < 0 || end <= start) {
			return;
		}
		String name = text.subSequence(start, end).toString().trim();
		if (name.startsWith("@")) {
			name = name.substring(1);
		}
		if (name.length() > 0) {
			UIHelper.showOtherPersonalActivity(widget.getContext(), 0, name);
		}
	}
}
