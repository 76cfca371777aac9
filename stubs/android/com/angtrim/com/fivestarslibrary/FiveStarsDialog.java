package com.angtrim.com.fivestarslibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;

/**
 * Stand-in for the five-stars rating dialog library: a plain AlertDialog with the title, the rate
 * text and a five-star RatingBar. "Rate" reports the stars chosen to the review listener, and also
 * to the negative review listener when they are at most the upper bound; "Not now" reports
 * nothing. No store page is opened and no mail is sent.
 */
public class FiveStarsDialog {

    private final Context context;
    private String title;
    private String message;
    private int upperBound;
    private NegativeReviewListener negativeListener;
    private ReviewListener reviewListener;

    /** The e-mail address is the one feedback would go to; this stand-in sends none. */
    public FiveStarsDialog(Context context, String email) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRateText(String message) {
        this.message = message;
    }

    /** Force mode would open the store page for a high rating; this stand-in has none to open. */
    public void setForceMode(boolean forceMode) {
    }

    /** The most stars that count as a negative rating. */
    public void setUpperBound(int upperBound) {
        this.upperBound = upperBound;
    }

    public void setNegativeReviewListener(NegativeReviewListener listener) {
        negativeListener = listener;
    }

    public void setReviewListener(ReviewListener listener) {
        reviewListener = listener;
    }

    /** Shows the dialog; the argument is not used by this stand-in. */
    public void showAfter(int unused) {
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        LinearLayout frame = new LinearLayout(context);
        frame.setGravity(Gravity.CENTER_HORIZONTAL);
        frame.addView(ratingBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(frame)
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int rating = (int) ratingBar.getRating();
                        if (rating <= upperBound && negativeListener != null) {
                            negativeListener.onNegativeReview(rating);
                        }
                        if (reviewListener != null) {
                            reviewListener.onReview(rating);
                        }
                    }
                })
                .setNegativeButton("Not now", null)
                .show();
    }
}
