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

import java.util.Map;

/**
 * Stand-in for the image slider library's dot value controller, written from its caller
 * (IndicatorView/b/b/a.java): makes each kind of animation once, on first use, all reporting to
 * one listener.
 */
public class b_2 {
    private final a listener;
    private c_2 color;
    private d_2 drop;
    private e_2 fill;
    private f_2 scale;
    private g_2 scaleDown;
    private h_2 slide;
    private i_2 swap;
    private j thinWorm;
    private k worm;

    public b_2(a listener) {
        this.listener = listener;
    }

    public c_2 a() {
        return color != null ? color : (color = new c_2(listener));
    }

    public d_2 b() {
        return drop != null ? drop : (drop = new d_2(listener));
    }

    public e_2 c() {
        return fill != null ? fill : (fill = new e_2(listener));
    }

    public f_2 d() {
        return scale != null ? scale : (scale = new f_2(listener));
    }

    public g_2 e() {
        return scaleDown != null ? scaleDown : (scaleDown = new g_2(listener));
    }

    public h_2 f() {
        return slide != null ? slide : (slide = new h_2(listener));
    }

    public i_2 g() {
        return swap != null ? swap : (swap = new i_2(listener));
    }

    public j h() {
        return thinWorm != null ? thinWorm : (thinWorm = new j(listener));
    }

    public k i() {
        return worm != null ? worm : (worm = new k(listener));
    }

    /** Receives an animation's current values by name ("color", "radius", "x", ...), or null for none. */
    public interface a {
        void a(Map<String, Integer> value);
    }
}
