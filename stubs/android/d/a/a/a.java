package d.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;

/**
 * Stand-in for the rating dialog library: a plain AlertDialog with the title, the message and a
 * five-star RatingBar. "Rate" reports the stars chosen, to the b_2 listener when they reach the
 * minimum set with o, otherwise to the e_2 listener; "Not now" reports 0 to the e_2 listener.
 * No store page is opened and no mail is sent.
 */
public class a {

    private final Context context;
    private String title;
    private String message;
    private boolean cancelable = true;
    private int minimumStars;
    private b_2 positiveListener;
    private e_2 negativeListener;

    /** The e-mail address is the one feedback would go to; this stand-in sends none. */
    public a(Context context, String email) {
        this.context = context;
    }

    public void l(String title) {
        this.title = title;
    }

    public void n(String message) {
        this.message = message;
    }

    public void j(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** The fewest stars that count as a positive rating. */
    public void o(int minimumStars) {
        this.minimumStars = minimumStars;
    }

    public void k(b_2 listener) {
        positiveListener = listener;
    }

    public void m(e_2 listener) {
        negativeListener = listener;
    }

    /** Shows the dialog; the argument is not used by this stand-in. */
    public void q(int unused) {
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
                .setCancelable(cancelable)
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int rating = (int) ratingBar.getRating();
                        if (rating >= minimumStars && rating > 0) {
                            if (positiveListener != null) {
                                positiveListener.f(rating);
                            }
                        } else if (negativeListener != null) {
                            negativeListener.r(rating);
                        }
                    }
                })
                .setNegativeButton("Not now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (negativeListener != null) {
                            negativeListener.r(0);
                        }
                    }
                })
                .show();
    }
}
