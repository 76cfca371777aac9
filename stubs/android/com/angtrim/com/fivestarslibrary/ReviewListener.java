package com.angtrim.com.fivestarslibrary;

/**
 * Stand-in for the five-stars rating dialog library's listener for every rating: told the stars
 * chosen.
 */
public interface ReviewListener {

    void onReview(int stars);
}
