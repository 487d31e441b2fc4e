package believe.cht.fadeintextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * Stand-in for the fade-in text library: a text view that, once d() arms it, shows each text it
 * is given letter by letter, one more letter every letter duration, the rest kept transparent.
 */
public class TextView extends android.widget.TextView {
    private long letterDuration = 50;
    private boolean fadeIn;
    private CharSequence fullText;
    private int shown;
    private final Runnable showNextLetter = new Runnable() {
        @Override
        public void run() {
            SpannableString text = new SpannableString(fullText);
            text.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), shown, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView.super.setText(text, BufferType.SPANNABLE);
            if (shown++ < text.length()) {
                postDelayed(this, letterDuration);
            }
        }
    };

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLetterDuration(long letterDuration) {
        this.letterDuration = letterDuration;
    }

    /** Arms the fade-in for the texts set from now on. */
    public void d() {
        fadeIn = true;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!fadeIn) {
            super.setText(text, type);
            return;
        }
        removeCallbacks(showNextLetter);
        fullText = text;
        shown = 0;
        showNextLetter.run();
    }
}
