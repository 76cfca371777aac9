package com.angtrim.com.fivestarslibrary;

/**
 * Stand-in for the five-stars rating dialog library's listener for a low rating: told the stars
 * chosen when they are at most the dialog's upper bound (see FiveStarsDialog.setUpperBound).
 */
public interface NegativeReviewListener {

    void onNegativeReview(int stars);
}
