/*
 * Builds and runs the indicator's selection animation. a() reads the type from the indicator d and
 * calls one builder per type. Each builder takes an animation from the b_2 factory and fills it
 * with colors, radius, scale, stroke or x coordinates read from d. It sets the duration, then
 * either passes the stored progress to d(e) or calls the animation's e(). The public entry points
 * g and b set the shared fields f and e before a() runs, and the last animation built is kept in c
 * so that e() can reach it.
 */
package com.smarteist.autoimageslider.IndicatorView.b.b;

import com.smarteist.autoimageslider.IndicatorView.b.d.c_2;
import com.smarteist.autoimageslider.IndicatorView.b.d.d_2;
import com.smarteist.autoimageslider.IndicatorView.b.d.e_2;
import com.smarteist.autoimageslider.IndicatorView.b.d.f_2;
import com.smarteist.autoimageslider.IndicatorView.b.d.g_2;
import com.smarteist.autoimageslider.IndicatorView.b.d.h_2;
import com.smarteist.autoimageslider.IndicatorView.b.d.i_2;
import com.smarteist.autoimageslider.IndicatorView.b.d.j;
import com.smarteist.autoimageslider.IndicatorView.b.d.k;

public class a {

    /**
     * Most recently built animation; it stays null until a builder runs, and the NONE case leaves
     * it unchanged.
     */
    private com.smarteist.autoimageslider.IndicatorView.b.d.b_2 c;

    /**
     * Listener given to the constructor; the NONE case calls its a with null instead of building
     * an animation.
     */
    private b_2.a b;
    private com.smarteist.autoimageslider.IndicatorView.c.c.a d;
    /**
     * Factory created in the constructor with the same listener; every builder takes its animation
     * from it.
     */
    private b_2 a_4;

    /**
     * Progress mode flag, set by g and cleared by b; it decides whether each builder calls d(e) or
     * e() on the new animation.
     */
    private boolean f;
    /**
     * Progress value passed to the animation's d when f is true; b resets it to 0.
     */
    private float e;

    public a(com.smarteist.autoimageslider.IndicatorView.c.c.a indicator, b_2.a listener) {
        this.a_4 = new b_2(listener);
        this.b = listener;
        this.d = indicator;
    }

    /*
     * Sets the interactive progress and re-applies the animation of the indicator's type.
     */
    public void g(float progress) {
        this.f = true;
        this.e = progress;

        a();
    }

    private void a() {
        com.smarteist.autoimageslider.IndicatorView.b.d.a animationType = d.b();

        // One builder per type; default does nothing and leaves c as it was. A null type from
        // d.b() would throw NullPointerException at this switch.
        switch (animationType) {
            case NONE:
                b.a(null);
                break;

            case COLOR:
                c();
                break;

            case SCALE:
                h();
                break;

            case WORM:
                m();
                break;

            case SLIDE:
                j();
                break;

            case FILL:
                f();
                break;

            case THIN_WORM:
                l();
                break;

            case DROP:
                d();
                break;

            case SWAP:
                k();
                break;

            case SCALE_DOWN:
                i();
                break;

            default:
                break;
        }
    }

    /*
     * Clears the interactive progress and re-applies the animation.
     */
    public void b() {
        f = false;
        e = 0;

        a();
    }

    /**
     * Forwards to the current animation's c(); before any builder has run, c is null and nothing
     * happens.
     */
    public void e() {
        if (c != null) {
            c.c();
        }
    }

    private void c() {
        int unselectedColor = d.o();
        int selectedColor = d.s();
        long animationDuration = d.a();

        // Colors are passed selected first, then unselected, the reverse of the order they were
        // read.
        c_2 animation = a_4.a();
        animation.l(selectedColor, unselectedColor);
        animation.b(animationDuration);

        if (f) {
            animation.d(e);
        } else {
            animation.e();
        }

        c = animation;
    }

    private void h() {
        int unselectedColor = d.o();
        int selectedColor = d.s();
        int radius = d.l();
        float scaleFactor = d.n();
        long animationDuration = d.a();

        f_2 animation = a_4.d();
        animation.p(selectedColor, unselectedColor, radius, scaleFactor);
        animation.b(animationDuration);

        if (f) {
            animation.d(e);
        } else {
            animation.e();
        }

        c = animation;
    }

    private void i() {
        int unselectedColor = d.o();
        int selectedColor = d.s();
        int radius = d.l();
        float scaleFactor = d.n();
        long animationDuration = d.a();

        // Same inputs as h, but applied to the g_2 animation from a_4.e().
        g_2 animation = a_4.e();
        animation.p(selectedColor, unselectedColor, radius, scaleFactor);
        animation.b(animationDuration);

        if (f) {
            animation.d(e);
        } else {
            animation.e();
        }

        c = animation;
    }

    private void j() {
        // When d.x() is true the pair is (p, q), otherwise (e, p), so p is the target in one mode
        // and the source in the other.
        int selectedPosition = d.x()
                ? d.p()
                : d.e();

        int selectingPosition = d.x()
                ? d.q()
                : d.p();

        // Both positions become x coordinates through the same helper, and the animation runs
        // between those two values.
        int coordinateX = com.smarteist.autoimageslider.IndicatorView.d.a.a(d, selectedPosition);
        int selectedCoordinateX = com.smarteist.autoimageslider.IndicatorView.d.a.a(d, selectingPosition);
        long animationDuration = d.a();

        h_2 animation = a_4.f();
        animation.l(coordinateX, selectedCoordinateX);
        animation.b(animationDuration);

        if (f) {
            animation.d(e);
        } else {
            animation.e();
        }

        c = animation;
    }

    private void k() {
        int selectedPosition = d.x()
                ? d.p()
                : d.e();

        int selectingPosition = d.x()
                ? d.q()
                : d.p();

        int coordinateX = com.smarteist.autoimageslider.IndicatorView.d.a.a(d, selectedPosition);
        int selectedCoordinateX = com.smarteist.autoimageslider.IndicatorView.d.a.a(d, selectingPosition);
        long animationDuration = d.a();

        i_2 animation = a_4.g();
        animation.l(coordinateX, selectedCoordinateX);
        animation.b(animationDuration);

        if (f) {
            animation.d(e);
        } else {
            animation.e();
        }

        c = animation;
    }

    private void l() {
        int selectedPosition = (d.x() ? d.p() : d.e());
        int selectingPosition = (d.x() ? d.q() : d.p());

        int coordinateX = com.smarteist.autoimageslider.IndicatorView.d.a.a(d, selectedPosition);
        int selectedCoordinateX = com.smarteist.autoimageslider.IndicatorView.d.a.a(d, selectingPosition);
        // True only when the target lies to the right: positions 1 to 3 give true, while 3 to 1 or
        // equal positions give false.
        boolean isRightSide = selectingPosition > selectedPosition;

        int radius = d.l();
        long animationDuration = d.a();

        j animation = a_4.h();
        animation.n(coordinateX, selectedCoordinateX, radius, isRightSide);
        animation.j_3(animationDuration);

        if (f) {
            animation.d(e);
        } else {
            animation.e();
        }

        c = animation;
    }

    private void m() {
        int selectedPosition = (d.x() ? d.p() : d.e());
        int selectingPosition = (d.x() ? d.q() : d.p());

        int coordinateX = com.smarteist.autoimageslider.IndicatorView.d.a.a(d, selectedPosition);
        int selectedCoordinateX = com.smarteist.autoimageslider.IndicatorView.d.a.a(d, selectingPosition);
        boolean isRightSide = selectingPosition > selectedPosition;

        int radius = d.l();
        long animationDuration = d.a();

        // n and j_3 return the k animation, so configuration and duration are chained into one
        // expression.
        k animation = a_4.i().n(coordinateX, selectedCoordinateX, radius, isRightSide).j_3(animationDuration);

        if (f) {
            animation.d(e);
        } else {
            animation.e();
        }

        c = animation;
    }

    private void d() {
        int selectedPosition = d.x() ? d.p() : d.e();
        int selectingPosition = d.x() ? d.q() : d.p();

        int coordinateX = com.smarteist.autoimageslider.IndicatorView.d.a.a(d, selectedPosition);
        int selectedCoordinateX = com.smarteist.autoimageslider.IndicatorView.d.a.a(d, selectingPosition);

        int width = d.k();
        int height = d.i();

        // The dot size is taken from the width for a horizontal orientation, otherwise from the
        // height.
        int dotWidth = d.f() == com.smarteist.autoimageslider.IndicatorView.c.c.b_2.HORIZONTAL ? width : height;
        int dotHeight = d.l();

        // Worked example: dotWidth 40 and d.l() 6 give 40 + 18 = 58 for widthWithRadius and 40 + 6
        // = 46 for heightWithRadius.
        int widthWithRadius = (dotWidth + dotHeight * 3);
        int heightWithRadius = dotWidth + dotHeight;

        long animationDuration = d.a();
        d_2 animation = a_4.b();

        animation.i(animationDuration);
        animation.m(coordinateX, selectedCoordinateX, widthWithRadius, heightWithRadius, dotHeight);

        if (f) {
            animation.d(e);
        } else {
            animation.e();
        }

        c = animation;
    }

    private void f() {
        int unselectedColor = d.o();
        int selectedColor = d.s();
        int radius = d.l();
        int stroke = d.r();
        long animationDuration = d.a();

        e_2 animation = a_4.c();
        // The stroke from d.r() is the extra input that sets FILL apart from SCALE.
        animation.q(selectedColor, unselectedColor, radius, stroke);
        animation.b(animationDuration);

        if (f) {
            animation.d(e);
        } else {
            animation.e();
        }

        c = animation;
    }
}
