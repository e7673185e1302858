package ch.zenreren.puzzle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the score beside its icon, and the high score when there is one.
 */
public class ScoreView extends LinearLayout {
    private final ImageView mScoreImage;
    private final TextView mScore;
    private final TextView mHighScore;

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScoreImage = new ImageView(context);
        mScore = new TextView(context);
        mHighScore = new TextView(context);
        addView(mScoreImage);
        addView(mScore);
        // A margin keeps the high score apart from the score, so that each reads on its own.
        LayoutParams highScoreParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        highScoreParams.setMarginStart((int) (16 * getResources().getDisplayMetrics().density));
        addView(mHighScore, highScoreParams);
    }

    public void setScoreImageRessource(int drawableId) {
        mScoreImage.setImageResource(drawableId);
    }

    public void setScore(String score) {
        mScore.setText(score);
    }

    /**
     * A null high score hides it.
     */
    public void setHighScore(String highScore) {
        mHighScore.setText(highScore);
        mHighScore.setVisibility(highScore == null ? View.GONE : View.VISIBLE);
    }
}
